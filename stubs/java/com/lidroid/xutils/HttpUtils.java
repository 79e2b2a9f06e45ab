// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Sends requests on a small pool of worker threads (see HttpHandler). Requests are not retried, and
 * TLS is the platform's own, so the retry count and socket factory are taken and not used.
 */
public class HttpUtils {
	private int connTimeout = 15000;
	private int soTimeout = 15000;
	private int poolSize = 3;
	private String charset = "UTF-8";
	private ExecutorService pool;

	/** Sets both the connect and the read timeout. */
	public HttpUtils(int connTimeout) {
		this.connTimeout = connTimeout;
		this.soTimeout = connTimeout;
	}

	public HttpUtils configTimeout(int timeout) {
		this.connTimeout = timeout;
		return this;
	}

	public HttpUtils configSoTimeout(int timeout) {
		this.soTimeout = timeout;
		return this;
	}

	public HttpUtils configRequestRetryCount(int count) {
		return this;
	}

	public HttpUtils configRequestThreadPoolSize(int size) {
		this.poolSize = size;
		return this;
	}

	public HttpUtils configSSLSocketFactory(SSLSocketFactory factory) {
		return this;
	}

	public HttpUtils configResponseTextCharset(String charset) {
		this.charset = charset;
		return this;
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callback) {
		return new HttpHandler<T>(method, url, params, callback, null, charset, connTimeout, soTimeout).start(pool());
	}

	/** Saves the answer to target; autoResume and autoRename are not supported (the app passes false). */
	public HttpHandler<File> download(HttpMethod method, String url, String target, RequestParams params,
			boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
		return new HttpHandler<File>(method, url, params, callback, new File(target), charset, connTimeout, soTimeout).start(pool());
	}

	private synchronized ExecutorService pool() {
		if (pool == null)
			pool = Executors.newFixedThreadPool(poolSize, r -> {
				Thread t = new Thread(r, "HttpUtils");
				t.setDaemon(true);
				return t;
			});
		return pool;
	}
}
