/*
 * Sends HTTP requests and returns whole response bodies as byte arrays. post goes through a lazily
 * built Apache HttpClient with fixed timeouts and a User-Token header, while get uses
 * HttpURLConnection. Both read through the one per-instance buffer, so they are synchronized on
 * the instance. abort is not synchronized, so another thread can cancel a post in flight through
 * currentPost and the aborted flag. Checked exceptions from post are rethrown unchanged without
 * being declared.
 */
package com.pellevel.honeycomb.api;

import app.logging.DefaultLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * http连接
 * 
 */
public class HttpTransport {
	private static HttpClient sharedClient;
	/**
	 * Milliseconds; used both as the wait for a pooled connection and as the connect timeout,
	 * while soTimeout (60000 ms) bounds each read.
	 */
	final int connectTimeout = 30000;
	final int soTimeout = 60000;
	final int bufferSize = 4096;
	/**
	 * Reused by every read in post and get, so two reads at once on one instance would mix data;
	 * the synchronized methods keep them apart.
	 */
	private byte[] buffer = new byte[bufferSize];
	private HttpClient client;
	private String userToken;
	private HttpContext httpContext = new BasicHttpContext();
	/**
	 * Set only while post runs a request and cleared in its finally block, so abort does nothing
	 * before or after a request.
	 */
	private HttpPost currentPost;
	private final Lock lock = new ReentrantLock();
	/**
	 * Lets post tell a SocketException caused by abort from a real network failure; it is reset at
	 * the start of every post.
	 */
	private boolean aborted = false;

	public HttpTransport() {
	}

	private void initClient() {
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			// Turns off Expect: 100-continue, so the body is sent at once instead of after the
			// server's interim reply.
			params.setBooleanParameter("http.protocol.expect-continue", false);
			ConnManagerParams.setTimeout(params, connectTimeout);
			ConnManagerParams.setMaxTotalConnections(params, 5);
			HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
			HttpConnectionParams.setSoTimeout(params, soTimeout);
			HttpConnectionParams.setSocketBufferSize(params, bufferSize);
			// With redirects off, a 3xx reply reaches the status check in post and fails there
			// like any other non-200 reply.
			HttpClientParams.setRedirecting(params, false);
			HttpProtocolParams.setUserAgent(params,
					"HoneycombClient/Android-1.2");

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));

			ClientConnectionManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			sharedClient = new DefaultHttpClient(cm, params);
			client = new DefaultHttpClient(cm, params);
		}
	}

	public void abort() {
		if (currentPost != null) {
			try {
				aborted = true;
				currentPost.abort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	/**
	 * http post请求
	 * @param url 请求url
	 * @param requestBody 请求体
	 * @return 响应内容
	 */
	// one request at a time: the post, its context and the buffer are shared by the TaskQueue's workers
	public synchronized byte[] post(String url, byte[] requestBody) {
		try {
			initClient();
			aborted = false;
			currentPost = new HttpPost(url);
			currentPost.setHeader("Content-Type", "text/html");
			currentPost.setHeader("User-Token", userToken);

			ByteArrayEntity httpEntity = new ByteArrayEntity(requestBody);
			currentPost.setEntity(httpEntity);

			HttpResponse httpResponse = null;
			// 请求正常完成时不中止连接，以便随后读取响应内容
			boolean completed = false;
			try {
				// Any status other than 200 becomes an IOException that none of the catches below
				// match, so the finally block aborts the request and the exception leaves post.
				httpResponse = client.execute(currentPost, httpContext);
				if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					throw new IOException("服务器开小差啦！请稍后再试试 ");
				}
				completed = true;
			} catch (ClientProtocolException e) {
				throw new IOException("client protocal exception, "
						+ e.getMessage());
			} catch (UnknownHostException e) {
				throw new IOException("网络貌似连接不上请检查你的网络设置或稍后再试试");
			} catch (SocketException e) {
				// After abort, the closed socket shows up here; the exception is swallowed,
				// httpResponse stays null, and the check below reports "request aborted" instead.
				if (aborted) {
					// ignore
					DefaultLogger.createLogger(this.getClass()).log("测试111","ceshi");
				} else {
					throw new IOException("网络貌似连接不上请检查你的网络设置或稍后再试试");
				}
			} finally {
				if (!completed) {
					currentPost.abort();
				}
				// Cleared on every outcome, so a later abort call no longer reaches this request.
				currentPost = null;
			}

			if (httpResponse == null) {
				throw new IOException("request aborted");
			}

			InputStream inputStream = httpResponse.getEntity().getContent();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int bytesRead = 0;
			// read returns -1 at end of stream, which ends the loop; a 10000-byte body arrives in
			// reads of at most 4096 bytes, such as 4096, 4096 and 1808.
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				output.write(buffer, 0, bytesRead);
			}

			return output.toByteArray();
		} catch (Throwable t) {
			// rethrow never returns; writing throw lets the compiler treat this path as ending,
			// and the original exception reaches the caller unchanged.
			throw rethrow(t);
		}
	}

	/**
	 * Sends no User-Token header; a non-200 status is thrown as an IOException naming the code,
	 * after the connection is disconnected.
	 */
	public synchronized byte[] get(String urlStr) throws IOException {
		DefaultLogger.createLogger(this.getClass()).log("urlStr={0}", urlStr);
		HttpURLConnection conn = null;
		URL url = new URL(urlStr);
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("GET");
			conn.setUseCaches(false);
			conn.connect();
			int statusCode = conn.getResponseCode();
			if (statusCode != HttpStatus.SC_OK) {
				throw new IOException("http status exception, statusCode: "
						+ statusCode);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (conn != null) {
				conn.disconnect();
			}
			throw e;
		}

		InputStream inputStream = null;
		try {
			inputStream = conn.getInputStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int bytesRead = 0;
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				output.write(buffer, 0, bytesRead);
			}
			return output.toByteArray();
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			conn.disconnect();
		}
	}

	/**
	 * 不声明受检异常，原样抛出捕获到的异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so a checked Throwable is thrown
		// without the compiler requiring a declaration; the cast is erased at run time.
		throw (T) thrown;
	}
}
