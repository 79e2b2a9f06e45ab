/*
 * Loads a three-level table of province, city and county names from JSON into static arrays that
 * every caller shares. The arrays are parallel: cityNames[p] holds the cities of provinceNames[p],
 * and countyNames[p][c] holds the counties of cityNames[p][c]. All three stay null until a load
 * runs.
 */
package com.lanmetor.courier.util;

import com.ralsania.mode.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionData
{
	/**
	 * 省份列表
	 */
	public static String provinceNames[];
	/**
	 * 市级地区列表
	 */
	public static String cityNames[][];
	/**
	 * 区、县级地区列表
	 */
	public static String countyNames[][][];
	      
	/**
	 * Reads the stream to its end and closes it, then parses. Any failure, whether I/O or JSON, is
	 * only printed, which can leave the arrays null or partly filled. buffer.toString() decodes
	 * with the platform default charset.
	 */
	public static void loadFromStream(InputStream is)
	{
		try
		{
			// The bytes are decoded once at the end, so no character is split between reads.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte b[] = new byte[1024 * 4];
			int len;
			while ((len = is.read(b)) > 0)
			{
				buffer.write(b, 0, len);
			}
			is.close();
			Logger.d("---------开始初始化地址数据");
			parseJson(buffer.toString());
			Logger.d("---------初始化地址数据完成");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Expects an array of objects, each with provinceName and cityList. Each city needs cityName
	 * and couList, and each county needs countyName. The outer arrays are replaced before the
	 * loops fill them, so a missing key throws partway and leaves the remaining entries null.
	 */
	public static void parseJson(String json) throws JSONException
	{
		JSONArray arrayProvince = new JSONArray(json);
		int sizeProvince = arrayProvince.length();
		provinceNames = new String[sizeProvince];
		cityNames = new String[sizeProvince][];
		countyNames = new String[sizeProvince][][];

		for (int indexProvince = 0; indexProvince < sizeProvince; indexProvince++)
		{
			JSONObject objProvince = arrayProvince.getJSONObject(indexProvince);
			provinceNames[indexProvince] = objProvince
					.getString("provinceName");

			JSONArray arrayCity = objProvince.getJSONArray("cityList");
			int sizeCity = arrayCity.length();
			// Each row is sized to its own province's city count, so rows differ in length.
			cityNames[indexProvince] = new String[sizeCity]; 
			countyNames[indexProvince] = new String[sizeCity][];
			
			for (int indexCity = 0; indexCity < sizeCity; indexCity++)
			{
				JSONObject objCity = arrayCity.getJSONObject(indexCity);
				cityNames[indexProvince][indexCity] = objCity
						.getString("cityName");

				JSONArray arrayCounty = objCity.getJSONArray("couList");
				int sizeCounty = arrayCounty.length();
				countyNames[indexProvince][indexCity] = new String[sizeCounty];
				for (int indexCounty = 0; indexCounty < sizeCounty; indexCounty++)
				{
					JSONObject objCounty = arrayCounty
							.getJSONObject(indexCounty);
					countyNames[indexProvince][indexCity][indexCounty] = objCounty
							.getString("countyName");
				}
			}
		}
	}

}
