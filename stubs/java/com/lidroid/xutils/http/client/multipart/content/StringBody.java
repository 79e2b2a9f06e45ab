// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
// A text part sent as UTF-8.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.UnsupportedEncodingException;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {
	public StringBody(String text) throws UnsupportedEncodingException {
		super(text, ContentType.create("text/plain", Consts.UTF_8));
	}
}
