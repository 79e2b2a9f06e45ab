// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/** The answer to a request: its result (text or downloaded file) and headers. */
public final class ResponseInfo<T> {
	private final HttpResponse response;
	public T result;

	public ResponseInfo(HttpResponse response, T result, boolean resultFormCache) {
		this.response = response;
		this.result = result;
	}

	public Header getFirstHeader(String name) {
		return response == null ? null : response.getFirstHeader(name);
	}
}
