/*
 * Fetches a URL with a GET and parses the UTF-8 body into a JSONObject, through one lazily created
 * shared instance. Each call opens its own DefaultHttpClient and shuts its connection manager down
 * afterwards. Network and parse failures reach getJson's caller unwrapped through rethrow.
 */
package com.pellevel.honeycomb.api;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.serializable.bean.MsgSerializer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 用于返回json格式
 * 
 */
public class JsonHttpClient {

	private static volatile JsonHttpClient instance = null;
	private HttpTransport transport;
	private boolean initialized = false;

	public static JsonHttpClient getInstance() {
		// Double-checked locking; because instance is volatile, other threads never see a
		// half-built object.
		if (instance == null) {
			synchronized (JsonHttpClient.class) {
				if (instance == null) {
					instance = new JsonHttpClient();
				}
			}
		}
		return instance;
	}


	/**
	 * GET请求指定url，并将返回内容解析为json
	 * @param urlStr 请求url
	 * @return 解析得到的json对象
	 */
	private JSONObject fetchJson(String urlStr) {
		initTransport();

		HttpClient httpClient = new DefaultHttpClient();
		try {
			MsgSerializer msgSerializer = MsgSerializer.getInstance();

			HttpGet httpRequest = new HttpGet(urlStr);
			// The response status is not checked, so the body of any reply, error or not, is
			// handed to the JSON parser.
			HttpResponse httpResponse = httpClient
					.execute(httpRequest);
			HttpEntity entity = httpResponse.getEntity();

			byte[] bytes = EntityUtils.toByteArray(entity);
			entity.consumeContent();
			String json = new String(bytes, "UTF-8");
			
			DefaultLogger.createLogger(this.getClass()).log("responseBody={0}",
					json);

			JSONObject result = new JSONObject(new String(bytes, "UTF-8"));
			return result;

		} catch (Throwable t) {
			throw rethrow(t);
		} finally {
			// Runs on success and on failure alike, so no connection outlives the call.
			httpClient.getConnectionManager().shutdown();
		}
	}

	private void initTransport() {
		if (!initialized) {
			synchronized (this) {
				transport = new HttpTransport();
				initialized = true;
			}
		}
	}

	public JSONObject getJson(String urlStr) throws ApiException, IOException, JSONException {
		return fetchJson(urlStr);
	}

	/**
	 * 不声明受检异常，原样抛出捕获到的异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
