/*
 * Static helpers that turn the server's JSON replies into the app's beans: banners become Account
 * objects, and order lists become Express objects with an EmpAddress and one photo. Further
 * readers cover addresses, saved cards, the bank list, messages and the user profile. Each list
 * reader walks its JSONArray by index and reads every field with a get call, so one missing or
 * mistyped field throws JSONException and drops the whole list; parseUserInfo alone catches that
 * and returns an empty CourierInfo. Image paths are joined onto the caller's imageHost, and
 * logParams is the logging hook AuthRequest calls before each request is sent.
 */
package com.lanmetor.courier.user.util;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.ralsania.mode.bean.Account;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.CourierInfo;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.EmpCard;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.bean.EmpCardBank;
import com.lanmetor.courier.util.ExpressJson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

  /**
   * Reads only isSuccess and respMsg; AuthRequest's own parser also copies respCode.
   */
  public static ApiResult parseResponse(JSONObject response) throws JSONException {
    ApiResult result = new ApiResult(response.getBoolean("isSuccess"), response);
    if(response.has("respMsg")) {
      result.setMessage(response.getString("respMsg"));
    }
    return result;
  }

  public static Express parseExpress(JSONObject object, String imageHost) {
    // Field parsing is shared with ExpressJson; only the valuation rate is reshaped here.
    Express express = ExpressJson.parseExpress(object, imageHost);
    // the server's decimal rate (0.01) in the form the form shows and sends back (1%)
    if (!StringUtils.isBlank(express.goodValuationRate))
      express.goodValuationRate = StringUtils.formatPercent(express.goodValuationRate);
    return express;
  }

  public static ArrayList parseBanners(JSONArray objects, String imageHost) throws JSONException {
    ArrayList al = new ArrayList();

    int count = objects.length();
    for(int i = 0;i < count;i++) {
      JSONObject object = objects.getJSONObject(i);

      int bannerId = object.getInt("bannerId");
      String bannerName = object.getString("bannerName");
      String bannerImageURI = object.getString("imageURI");
      String jumpType = object.getString("jumpType");
      String jumpAddr = object.getString("jumpAddr");

      // The join adds no separator between imageHost and imageURI.
      al.add(new Account(bannerId, bannerName, imageHost + bannerImageURI, jumpType, jumpAddr));
    }

    return al;
  }

  /**
   * delivery is stored on every Express built from this array, so one call yields orders of a
   * single kind.
   */
  public static ArrayList parseExpresses(JSONArray array, String imageHost, boolean delivery) throws JSONException{
    ArrayList al = new ArrayList();

    int count = array.length();
    for (int i = 0; i < count; i++) {
      JSONObject json = array.getJSONObject(i);
      String id = json.getString("orderNo");
      // status is the wire code that ExpressJson.codeToStatus reads.
      int status = json.getInt("status");
      String date = json.getString("createTime");
      String area = json.getString("area");
      String address = json.getString("addr");
      String name = json.getString("name");
      // parsePhones fills a fixed three-slot array; fewer numbers leave trailing nulls.
      String[] phones = parsePhones(json.getJSONArray("phones"));
      //----photos
      ArrayList photos = new ArrayList<ExpressPhoto>(3);
      // Each order gets exactly one photo, built with an empty first argument, although the list
      // is sized for three.
      String photo = imageHost + json.getString("filePath");
      photos.add(new ExpressPhoto("", photo));

      Express express = new Express(id, ExpressJson.codeToStatus(status), date, delivery,
              new EmpAddress(area, address, phones, name) , photos);
      al.add(express);
    }
    return al;
  }

  private static String[] parsePhones(JSONArray array) throws JSONException {
    // Slots past the JSON array's length stay null, and a fourth number would throw
    // ArrayIndexOutOfBoundsException.
    String[] phones = new String[3];
    int count = array.length();
    for (int i = 0; i < count; i++) {
      phones[i] = array.getString(i);
    }
    return phones;
  }

  public static List parseAddresses(JSONArray array) throws JSONException {
		List<EmpAddress> addresses = new ArrayList<EmpAddress>();
		int count = array.length();
	    for (int i = 0; i < count; i++) {
	      JSONObject obj = array.getJSONObject(i);
	      int id = obj.getInt("id");
	      int addrType = obj.getInt("addrType");
	      // addrType 2 sets isReceiver; any other value gives false.
	      boolean isReceiver = addrType==2;
	      boolean defaulted = obj.getBoolean("defaulted");
	      String area = obj.getString("area");
	      String address= obj.getString("addr");
	      String location= obj.getString("location");
	      String personName = obj.getString("name");
	      
	      JSONArray phoneArray= obj.getJSONArray("phones");
	      // Same three-slot phone filling as parsePhones, written inline here.
	      String[] phones = new String[3];
	      int len = phoneArray.length();
	      for (int j = 0; j < len; j++) {
	    	  phones[j] = phoneArray.getString(j);
	      }
	      
	      addresses.add(new EmpAddress(id,area,address,phones,personName,location,defaulted,isReceiver));
	    }
		return addresses;
	}



  /**
   * Reads a non-multipart entity's body into a string and logs it after the url, query-string
   * style; multipart bodies are not logged at all.
   */
  public static void logParams(String url, HttpEntity entity) {
    if (!(entity instanceof MultipartEntity)) {
      StringBuffer sb = new StringBuffer();
      InputStream stream = null;
      byte[] bytes = new byte[1024];
      int size = 0;
      try {
        stream = entity.getContent();
        while ((size = stream.read(bytes)) != -1) {
          sb.append(new String(bytes, 0, size));
        }
        // An IOException skips the log line and the method just returns.
        Logger.d("参数为--" + url + "?" + sb);
      } catch (IOException e) {
      }
    }
  }
  /*
   * 解析用户信息
   * */
  public static CourierInfo parseUserInfo(JSONObject object) {
	  // Starting from an empty CourierInfo means a JSONException on any field returns that blank
	  // object rather than a partial one.
	  CourierInfo info = new CourierInfo();
	  try {
		String realName = object.getString("realName");
		String mobile = object.getString("phone");
		String headImage = object.getString("headImage");
		int jifen = object.getInt("jifen");
		String queueName = object.getString("queueName");
		int couponsCount = object.getInt("couponsCount");
		int cardCount = object.getInt("cardCount");
		info = new CourierInfo(realName, mobile,headImage, jifen, queueName, couponsCount, cardCount);
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return info;
	}
  
  /*
   * 解析快递银行卡返回json
   * */
  public static List parseCards(JSONArray array) throws JSONException {
	  // Each entry becomes an EmpCard; the JSON name field is passed as realName and id is kept as
	  // a string.
	  List<EmpCard> list = new ArrayList<EmpCard>();
	  int len = array.length();
	    for (int i = 0; i < len; i++) {
	      JSONObject obj = array.getJSONObject(i);
	      String id = obj.getString("id");
	      String cardNum = obj.getString("cardNo");
	      String cnapsNo= obj.getString("cnapsNo");
	      String bankName = obj.getString("bankName");
	      String realName = obj.getString("name");
	      
	      list.add(new EmpCard(id,cardNum, bankName, realName, cnapsNo));
	    }
	  return list;
  }
  
  /*
   * 消息
   * */
  public static ArrayList parseMessages(JSONArray array) throws JSONException{
	  // The readed flag maps to isRead, while msgCode and jumpType pass through unchanged.
	  ArrayList al = new ArrayList();
      int count = array.length();
      for (int i = 0; i < count; i++) {
        JSONObject json = array.getJSONObject(i);
        String id = json.getString("id");
        int msgCode = json.getInt("msgCode");
        String msgContent = json.getString("msgContent");
        String msgData = json.getString("msgData");
        Boolean isRead = json.getBoolean("readed");
        String jumpType = json.getString("jumpType");
        String date = json.getString("createTime");
        Message message = new Message(id, msgCode, jumpType ,msgContent, msgData, isRead, date);
        al.add(message);
      }
      return al;
  }
  
  /*
   * 解析所有的银行卡
   * */
  public static ArrayList parseBankCards(JSONArray array) throws JSONException{
	  // Keeps only cnapsNo and bankName of each entry, in server order.
	  ArrayList<EmpCardBank> totalList = new ArrayList<EmpCardBank>();
	    int count = array.length();
	    for (int i = 0; i < count; i++) {
	      JSONObject json = array.getJSONObject(i);
	      String cnapsNo = json.getString("cnapsNo");
	      String bankName = json.getString("bankName");
	      EmpCardBank cardBank = new EmpCardBank(cnapsNo, bankName);
	      totalList.add(cardBank);
	    }
	  return totalList;
  }
}
