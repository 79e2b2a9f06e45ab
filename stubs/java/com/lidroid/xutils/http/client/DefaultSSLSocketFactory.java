// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
// HttpUtils of this stand-in talks through HttpURLConnection, which keeps the platform's TLS setup.
package com.lidroid.xutils.http.client;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class DefaultSSLSocketFactory {
	private DefaultSSLSocketFactory() {
	}

	public static SSLSocketFactory getSocketFactory() {
		return SSLSocketFactory.getSocketFactory();
	}
}
