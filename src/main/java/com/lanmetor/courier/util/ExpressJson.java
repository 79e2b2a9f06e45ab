/*
 * Converts Express orders to and from a JSON layout with two top-level parts: imagesList, an array
 * of photos, and orderInfo, an object whose values are mostly strings. It also saves and loads
 * whole order lists in a file. writeExpressList turns each order into text with toJson and writes
 * an array of those texts as strings. readExpressList parses each string again and rebuilds the
 * order with parseExpress. Status and payment type travel as numbers, so the two enums' codes must
 * match on both sides.
 */
package com.lanmetor.courier.util;

import com.ralsania.mode.util.StreamUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.bean.TreatyAccount;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressJson {

	/**
	 * 解析为Json字符串
	 */
	public static String toJson(Express express) {
		// A null express yields "{}". A JSONException stops the filling early and is only printed;
		// because orderInfo is put last, the result can then hold imagesList alone.
		JSONObject json = new JSONObject();
		if (express != null) {
			try {
				JSONArray imagesList = new JSONArray();
				ArrayList photos = express.photos;
				// Each element is cast to ExpressPhoto, so any other type throws
				// ClassCastException, and a null photos list throws NullPointerException; neither
				// is caught here.
				int size = photos.size();
				for (int i = 0; i < size; i++) {
					ExpressPhoto photo = (ExpressPhoto) photos.get(i);
					JSONObject objPhoto = new JSONObject();
					objPhoto.put("id", photo.photoId);
					objPhoto.put("filePath", photo.filePath);
					imagesList.put(objPhoto);
				}
				JSONObject orderInfo = new JSONObject();
				if (express.lgcOrderNo != null) {
					orderInfo.put("lgcOrderNo", express.lgcOrderNo);
				}
				json.put("imagesList", imagesList);
				// In org.json, putting a null value removes the key instead of storing JSON null.
				// Null fields such as orderNo, createTime or takeTimeBegin are therefore simply
				// absent, which is why parseExpress checks has() before reading them.
				orderInfo.put("orderNo", express.orderNo);
				EmpAddress address = express.sendAddress;
				if (address != null) {
					orderInfo.put(
							"sendArea",
							address.area);
					orderInfo
							.put("sendAddr", address.address);
					orderInfo.put("sendName", address.name);
					// Null slots are skipped, so the default three-slot array holding one phone is
					// written as a one-element array.
					if (address.phones != null) {
						JSONArray arrayPhone = new JSONArray();
						for (String phone:address.phones) {
							if (phone != null)
							{
								arrayPhone.put(phone);
							}
						}
						orderInfo.put("sendPhones", arrayPhone);
					}
					orderInfo.put("sendLocation",
							address.location);
				}
				address = express.receiveAddress;
				if (address != null) {
					orderInfo.put(
							"revArea",
							address.area);
					orderInfo
							.put("revAddr", address.address);
					orderInfo.put("revName",
							address.name);
					if (address.phones != null) {
						JSONArray arrayPhone = new JSONArray();
						for (String phone:address.phones) {
							if (phone != null)
							{
								arrayPhone.put(phone);
							}
						}
						orderInfo.put("revPhones", arrayPhone);
					}
					orderInfo.put("revLocation",
							address.location);
				}
				// "2" marks a bulk item and "1" anything else; parseExpress treats only "2" as
				// bulk.
				orderInfo.put("itemType",
						express.isBulk ? "2" : "1");
				orderInfo.put("itemName", express.itemName);
				// Written as text, so the default 0.5f becomes "0.5".
				orderInfo.put("itemWeight", "" + express.itemWeight);
				// The code is the ordinal plus one: sender 1, receiver 2, treaty 3. parseExpress
				// subtracts one to index PaymentType.values(), so reordering that enum changes the
				// codes on both sides.
				orderInfo.put("freightType",
						"" + (express.paymentType.ordinal() + 1));
				// Written for every payment type whenever the account exists, but parseExpress
				// reads these keys back only for code 3.
				if (express.treatyAccount != null) {
					orderInfo.put("monthSettleName",
							express.treatyAccount.name);
					orderInfo.put("monthSettleNo",
							express.treatyAccount.number);
					orderInfo.put("monthSettleCard",
							express.treatyAccount.card);
				}

				// "1" means cash on delivery; goodPrice and the cod card keys are read back only
				// in that case.
				orderInfo.put("cod", express.isCod ? "1" : "0");
				orderInfo.put("goodPrice", "" + express.goodPrice);
				if (express.codCard != null) {
					orderInfo.put("codCardNo",
							express.codCard.cardNo);
					orderInfo.put("codName",
							express.codCard.name);
					orderInfo.put("codCardCnapsNo",
							express.codCard.cnapsNo);
					orderInfo.put("codBank",
							express.codCard.bankName);
				}
				orderInfo.put("itemName", express.itemName);
				if (express.lgcNo != null) {
					orderInfo.put("lgcNo", express.lgcNo);
				}
				orderInfo.put("goodValuation",
						"" + express.goodValuation);
				orderInfo.put("goodValuationRate",
						express.goodValuationRate);
				// Both this method and parseExpress use the key payAcount, so a rename must change
				// both.
				orderInfo.put("payAcount", "" + express.payAccount);
				orderInfo.put("payType", express.payType);
				orderInfo.put("takeTime", express.takeTime);
				orderInfo.put("takeTimeBegin",
						express.takeTimeBegin);
				orderInfo.put("takeAddr", express.takeAddress);
				orderInfo.put("createTime", express.createTime);
				orderInfo.put("orderNote", express.orderNote);
				// Numeric code from statusToCode; for example, cancel is written as 4.
				orderInfo.put("status", ExpressJson.statusToCode(express.status));
				json.put("orderInfo", orderInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json.toString();

	}

	/**
	 * Maps waitSend to 1, waitReceive to 2, over to 3, cancel to 4, refuseSend to 5 and
	 * refuseReceive to 6. all, noSubmit, sended and received fall to 0, which codeToStatus turns
	 * into noSubmit. A round trip therefore keeps only the six coded states.
	 */
	private static int statusToCode(ExpressStatus status) {
		int code = 0;
		switch (status) {
		case waitReceive:
			code = 2;
			break;
		case waitSend:
			code = 1;
			break;
		case over:
			code = 3;
			break;
		case cancel:
			code = 4;
			break;
		case refuseReceive:
			code = 6;
			break;
		case refuseSend:
			code = 5;
			break;
		default:
			break;

		}
		return code;
	}

	/**
	 * Inverse of statusToCode. Any code outside 1 to 6, including 0 and negatives, gives noSubmit.
	 */
	public static ExpressStatus codeToStatus(int code)
	{
		ExpressStatus status = ExpressStatus.noSubmit;
		switch (code)
		{
			case 1:
				status = ExpressStatus.waitSend;
				break;
			case 2:
				status = ExpressStatus.waitReceive;
				break;
			case 3:
				status = ExpressStatus.over;
				break;
			case 4:
				status = ExpressStatus.cancel;
				break;
			case 5:
				status = ExpressStatus.refuseSend;
				break;
			case 6:
				status = ExpressStatus.refuseReceive;
				break;
			default:
				break;
				
		}
		return status;

	}

	/**
	 * Returns an empty list when path is null or the file does not exist; a missing file is
	 * created empty and not read. A JSONException is only printed and ends the loop, keeping the
	 * orders added so far. An existing empty file parses as "", which throws and yields an empty
	 * list.
	 */
	public static ArrayList readExpressList(String path) throws IOException
	{
		ArrayList list = new ArrayList();
		 
		if (path != null)
		{
			File fileExpressList = new File(path);
			if (fileExpressList != null)
			{

				if (!fileExpressList.exists())
				{
					fileExpressList.createNewFile();
				}
				else
				{
					FileInputStream fis = new FileInputStream(fileExpressList);
					try
					{
						Logger.verbose("结果()" + fileExpressList);
						String jsonExpress  = StreamUtil.readToString(fis, "utf-8").trim();
						JSONArray arrayExpress = new JSONArray(jsonExpress);
						Logger.verbose("结果()" + arrayExpress);
						int size = arrayExpress.length();
						for (int i = 0; i < size; i++)
						{
							// Each element is a string holding JSON text, as writeExpressList
							// stores it, so it is parsed a second time. The prefix is empty, so
							// stored photo paths come back unchanged.
							JSONObject objExpress = new JSONObject(arrayExpress.getString(i).trim());
							Express express = parseExpress(objExpress,
									"");
							list.add(express);
						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					fis.close();
				}
			}
		}
		return list;

	}
	
	/**
	 * Rebuilds an Express from the layout that toJson produces. urlPrefix is prepended to every
	 * photo path, so prefix "img/" and filePath "a.jpg" give "img/a.jpg".
	 */
	public static Express parseExpress(JSONObject json,String urlPrefix)
	{
		// The sender and receiver areas, addresses and names, itemType, itemName, itemWeight,
		// freightType, cod and imagesList are read without has() checks. If one is missing, a
		// JSONException is thrown and caught below, and the Express is returned holding only the
		// fields set before that point.
		Express express = new Express();
        try
        {
        	JSONObject orderInfo = json.getJSONObject("orderInfo");
        	if (orderInfo.has("lgcOrderNo"))
        	{
        		express.lgcOrderNo = orderInfo.getString("lgcOrderNo");
        	}
        	if (orderInfo.has("orderNo"))
        	{
        		express.orderNo = orderInfo.getString("orderNo");
        	}
        	String area = orderInfo.getString("sendArea");
        	String addr = orderInfo.getString("sendAddr");
        	String name = orderInfo.getString("sendName");
        	// toJson leaves out null phones and locations, so they are read only when present.
        	String[] phones = null;
        	if (orderInfo.has("sendPhones"))
        	{
        		phones = parseStringArray(orderInfo.getJSONArray("sendPhones"));
        	}
        	express.sendAddress = new EmpAddress(area, addr, phones, name);
        	// optString with a null fallback makes a missing location null rather than the
        	// empty-string default.
        	express.sendAddress.location = orderInfo.optString("sendLocation", null);
        	
        	area = orderInfo.getString("revArea");
        	addr = orderInfo.getString("revAddr");
        	name = orderInfo.getString("revName");
        	phones = orderInfo.has("revPhones") ? parseStringArray(orderInfo.getJSONArray("revPhones")) : null;
        	express.receiveAddress = new EmpAddress(area, addr, phones, name);
        	express.receiveAddress.location = orderInfo.optString("revLocation", null);
        	
        	// Only "2", after trimming, sets bulk; "1" or any other text leaves it false.
        	express.isBulk = orderInfo.getString("itemType").trim().equals("2");
        	express.itemName = orderInfo.getString("itemName");
        	express.itemWeight = StringUtils.parseFloatOrZero(orderInfo.getString("itemWeight"));
        	String paymentType = orderInfo.getString("freightType");
        	if (paymentType!=null)
        	{
        		PaymentType[] paymentTypes = PaymentType.values();
        		try
        		{
        			// The code is one-based: "3" gives index 2, which is treaty. An out-of-range
        			// number keeps the sender default, and non-numeric text is printed and also
        			// keeps the default.
        			int paymentIndex = Integer.parseInt(paymentType.trim()) - 1;
        			if (paymentIndex >= 0 && paymentIndex < paymentTypes.length)
        			{
        				express.paymentType = paymentTypes[paymentIndex];
        			}
        		}
        		catch (NumberFormatException e)
        		{
        			e.printStackTrace();
        		}
        	}
        	// Ordinal 2 is treaty, the third constant. Only then are the settlement keys required,
        	// and a missing one ends parsing through the outer catch.
        	if (express.paymentType.ordinal() == 2)
        	{
        		express.treatyAccount = new TreatyAccount();
        		express.treatyAccount.name = orderInfo.getString("monthSettleName");
        		express.treatyAccount.number = orderInfo.getString("monthSettleNo");
        		express.treatyAccount.card = orderInfo.getString("monthSettleCard");
        	}
        	
        	// goodPrice and the card fields are read only when cod is "1". For any other value
        	// goodPrice stays 0, even if the JSON holds a price.
        	express.isCod = orderInfo.getString("cod").trim().equals("1");
        	if (express.isCod)
        	{
        		express.goodPrice = StringUtils.parseFloatOrZero(orderInfo.getString("goodPrice"));
        		express.codCard.cardNo = orderInfo.getString("codCardNo");
        		express.codCard.name = orderInfo.getString("codName");
        		express.codCard.cnapsNo = orderInfo.getString("codCardCnapsNo");
        		express.codCard.bankName= orderInfo.getString("codBank");
        	}
        	if (orderInfo.has("goodValuation"))
        	{
        		express.goodValuation = StringUtils.parseFloatOrZero(orderInfo.getString("goodValuation"));
        	}
        	if (orderInfo.has("goodValuationRate"))
        	{
        		express.goodValuationRate = orderInfo.getString("goodValuationRate");
        	}
        	if (orderInfo.has("payAcount"))
        	{
        		express.payAccount = orderInfo.getString("payAcount");
        	}
        	if (orderInfo.has("payType"))
        	{
        		express.payType = orderInfo.getString("payType");
        	}
        	if (orderInfo.has("takeTime"))
        	{
        		express.takeTime = orderInfo.getString("takeTime");
        	}
        	if (orderInfo.has("takeTimeBegin"))
        	{
        		express.takeTimeBegin = orderInfo.getString("takeTimeBegin");
        	}
        	if (orderInfo.has("takeAddr"))
        	{
        		express.takeAddress = orderInfo.getString("takeAddr");
        	}
        	if (orderInfo.has("createTime"))
        	{
        		express.createTime = orderInfo.getString("createTime");
        	}
        	if (orderInfo.has("status"))
        	{
        		// Goes through codeToStatus, so a code of 0, or any unknown code, gives noSubmit.
        		express.status = codeToStatus(orderInfo.getInt("status"));
        	}
        	
        	if (orderInfo.has("orderNote"))
        	{
        		express.orderNote = orderInfo.getString("orderNote");
        	}
        	if (orderInfo.has("lgcNo"))
        	{
        		express.lgcNo = orderInfo.getString("lgcNo");
        	}

        	
        	// imagesList sits beside orderInfo at the top level and is read last. If it is
        	// missing, every order field is already set, but the photos list stays empty.
        	JSONArray images = json.getJSONArray("imagesList");
        	int sizeImages = images.length();
        	for (int i = 0; i < sizeImages; i++)
        	{
        		JSONObject objImage = images.getJSONObject(i);
        		String id = objImage.getString("id");
        		String uri = objImage.getString("filePath");
        		uri=urlPrefix+uri;
        		express.photos.add(new ExpressPhoto(id, uri));
        	}
        }
        catch (JSONException e1)
        {
                e1.printStackTrace();
        }
        
        return express;
	}

	/**
	 * Pads the result to at least three slots, matching EmpAddress's default. One phone gives {p,
	 * null, null}; five phones keep all five slots.
	 */
	private static String[] parseStringArray(JSONArray array) throws JSONException
	{
		int size = array.length();
		String[] items = new String[Math.max(3, size)];
		for (int i = 0; i < size; i++)
		{
			items[i] = array.getString(i);
		}
		return items;
	}

	/**
	 * Overwrites the file, when path is not null, with a UTF-8 JSON array holding one toJson
	 * string per order. A null element becomes "{}"; on reading, that string has no orderInfo, so
	 * parseExpress returns a default Express. A null path writes nothing and returns normally.
	 */
	public static void writeExpressList(String path, ArrayList expressList) throws IOException
	{
		FileOutputStream fos = null;
		Logger.info(("文件路径为"+path));
		if (path != null)
		{
			
			File fileExpressList = new File(path);
			if (fileExpressList != null)
			{
				if (!fileExpressList.exists())
				{
					fileExpressList.createNewFile();
				}
				fos = new FileOutputStream(fileExpressList);
				JSONArray array = new JSONArray();
				int size = expressList.size();
				for (int i = 0; i < size; i++)
				{
					Express express = (Express) expressList.get(i);
					// Each order is stored as a string containing JSON, not as a nested object;
					// readExpressList depends on this shape.
					array.put(toJson(express));
				}
				Logger.info(("array.toString()" + array.toString()));
				fos.write(array.toString().getBytes("utf-8"));
				

			}

		}
		if (fos != null)
		{
			fos.flush();
			fos.close();
		}

	}
}
