/*
 * Posts batches of client events as JSON to the Honeycomb statistics service, through one lazily
 * created HttpTransport. reportEvents builds the payload and hands its JSON text to
 * callStatistics. callStatistics posts it to the eventCreate method and turns a nonzero status in
 * the reply into ApiException.
 */
package com.pellevel.honeycomb.api;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.MsgSerializer;
import com.pellevel.honeycomb.serializable.response.BaseResponse;
import com.pellevel.honeycomb.serializable.response.EventPayload;
import com.pellevel.honeycomb.statistics.DataTransfer;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 蜂巢平台-对接统计系统 client
 *
 */
public class StatisticsClient {

	private static volatile StatisticsClient instance = null;
	private UserDataManager session;
	private HttpTransport transport;
	private boolean initialized = false;

	public static StatisticsClient getInstance() {
		if (instance == null) {
			synchronized (StatisticsClient.class) {
				if (instance == null) {
					instance = new StatisticsClient();
				}
			}
		}
		return instance;
	}

	/**
	 * 调用Api
	 * @param requestBody 消息
	 * @param clientMethod 接口方法名
	 * @return base response
	 * @throws UnsupportedEncodingException
	 */
	private BaseResponse callStatistics(String requestBody,
			String clientMethod) throws UnsupportedEncodingException {
		initTransport();
		// Same URL scheme as SinaService but on the statistics path, so "eventCreate" gives
		// .../HoneycombStatistics/client-method/eventCreate.json.
		final String siteUrl = MessageFormat
				.format("http://service.example:8080/HoneycombStatistics/client-method/{0}.json",
						clientMethod);

		DefaultLogger.createLogger(this.getClass()).log("url: {0}", siteUrl);

		MsgSerializer msgSerializer = MsgSerializer.getInstance();
		BaseResponse response = null;
		byte[] requestBodyBytes = new byte[] {};
		byte[] responseBytes = null;
		if (requestBody != null) {
			// The JSON text is sent as UTF-8 bytes; a null body posts an empty array.
			requestBodyBytes = requestBody.getBytes("UTF-8");
			DefaultLogger.createLogger(this.getClass()).log("requestBody={0}",
					new String(requestBodyBytes, "UTF-8"));
		}

		DefaultLogger.createLogger(this.getClass()).log("requestUrl={0}",
				siteUrl);

		session = UserDataManager.getInstance();
		// No setUserToken call is made on this client's transport before posting.
		responseBytes = transport.post(siteUrl, requestBodyBytes);
		DefaultLogger.createLogger(this.getClass()).log("responseBody={0}",
				new String(responseBytes, "UTF-8"));

		// The reply is deserialized by the method key, and reportEvents uses only its status
		// check.
		response = msgSerializer.deserialize(clientMethod, responseBytes);
		if (response.getStatusCode() != 0) {
			throw new ApiException(response.getStatusCode(),
					response.getStatusMessage());
		}

		return response;
	}
     /**
      * 初始化Http连接
      */
	private void initTransport() {
		// Runs at the start of every callStatistics, so the transport exists before the first
		// post.
		if (!initialized) {
			synchronized (this) {
				transport = new HttpTransport();
				initialized = true;
			}
		}
	}

	
	/**
	 * client 提交事件
	 * @param events  将要提交的事件数组
	 * @throws UnsupportedEncodingException
	 */
	public void reportEvents(ArrayList events)
			throws UnsupportedEncodingException {		

		/* 生成提交参数对象 */
		EventPayload reqBean = new EventPayload();
		// The context from DataTransfer is loaded first, then the events list is set, and
		// toJsonString serializes both for the eventCreate call.
		reqBean.loadContext(DataTransfer.getInstance().buildContextBean());
		reqBean.setEvents(events);
		String requestBody = reqBean.toJsonString();

		/* 发送事件 */
		callStatistics(requestBody, "eventCreate");
	}
}
