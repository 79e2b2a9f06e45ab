// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.message.BasicHttpResponse;

/**
 * One request, run on a worker thread through HttpURLConnection; its callback is called on the main
 * thread. The answer is read as text, or written to the target file when there is one. cancel()
 * drops the connection, and no callback is called after it.
 */
public class HttpHandler<T> implements Runnable {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callback;
	private final File target;
	private final String charset;
	private final int connTimeout;
	private final int soTimeout;
	private volatile boolean cancelled;
	private volatile HttpURLConnection connection;

	public HttpHandler(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callback,
			File target, String charset, int connTimeout, int soTimeout) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callback = callback;
		this.target = target;
		this.charset = charset;
		this.connTimeout = connTimeout;
		this.soTimeout = soTimeout;
	}

	/**
	 * After cancel nothing is called back here, where xUtils tells the callback through
	 * onCancelled.
	 */
	public void cancel() {
		cancelled = true;
		HttpURLConnection c = connection;
		if (c != null)
			c.disconnect();
	}

	public HttpHandler<T> start(Executor pool) {
		post(() -> callback.onStart());
		pool.execute(this);
		return this;
	}

	private void post(Runnable r) {
		main.post(() -> {
			if (!cancelled)
				r.run();
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		try {
			URL u = new URL(url);
			HttpURLConnection c = connection = (HttpURLConnection) u.openConnection();
			c.setConnectTimeout(connTimeout);
			c.setReadTimeout(soTimeout);
			c.setRequestMethod(method.name());
			HttpEntity entity = null;
			if (params != null) {
				for (Header h : params.headers)
					c.addRequestProperty(h.getName(), h.getValue());
				if (method == HttpMethod.POST)
					entity = params.getEntity();
			}
			if (entity != null) {
				c.setDoOutput(true);
				if (entity.getContentType() != null)
					c.setRequestProperty("Content-Type", entity.getContentType().getValue());
				if (entity.getContentLength() >= 0)
					c.setFixedLengthStreamingMode(entity.getContentLength());
			}
			// Connection failures are told apart the way the callers check them.
			try {
				c.connect();
			} catch (ConnectException e) {
				throw new HttpHostConnectException(e, new HttpHost(u.getHost(), u.getPort()));
			} catch (SocketTimeoutException e) {
				throw new ConnectTimeoutException(e.getMessage());
			}
			if (entity != null) {
				OutputStream out = c.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int code = c.getResponseCode();
			BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, c.getResponseMessage());
			for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet())
				if (e.getKey() != null)
					for (String v : e.getValue())
						response.addHeader(e.getKey(), v);
			// The status code is not kept in the exception here, unlike xUtils, whose
			// HttpException carries it as its exception code.
			if (code >= 300)
				throw new HttpException(c.getResponseMessage());
			if (target != null && target.getParentFile() != null)
				target.getParentFile().mkdirs();
			long total = c.getContentLengthLong(), current = 0, told = 0;
			OutputStream sink = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target);
			try (InputStream in = c.getInputStream()) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					sink.write(buf, 0, n);
					current += n;
					if (System.currentTimeMillis() - told >= 300) {
						told = System.currentTimeMillis();
						loading(total, current);
					}
				}
				loading(total, current);
			} finally {
				sink.close();
			}
			Object result = target != null ? target
					: new String(((ByteArrayOutputStream) sink).toByteArray(), charset);
			ResponseInfo<T> info = new ResponseInfo<T>(response, (T) result, false);
			post(() -> callback.onSuccess(info));
		} catch (Throwable e) {
			HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
			post(() -> callback.onFailure(error, error.getMessage()));
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	private void loading(long total, long current) {
		post(() -> callback.onLoading(total, current, false));
	}
}
