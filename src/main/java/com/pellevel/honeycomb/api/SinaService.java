/*
 * Calls the Honeycomb platform's Sina Weibo, MSN and blog endpoints. Each public method packs its
 * arguments into RequestParams and passes them, with a client-method key, to callApi or callApiAt.
 * callApiAt serializes the request and posts it through one lazily created HttpTransport, with the
 * current user's id as the token. It then deserializes the reply by that same key. A nonzero
 * status code in the reply is thrown as ApiException, so the public methods return only on success
 * and cast the BaseResponse to the subtype expected for their key.
 */
package com.pellevel.honeycomb.api;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.MsgSerializer;
import com.pellevel.honeycomb.serializable.response.BaseResponse;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.serializable.response.FollowingsResponse;
import com.pellevel.honeycomb.serializable.response.PermitListResponse;
import com.pellevel.honeycomb.serializable.response.RequestParams;
import com.pellevel.honeycomb.serializable.response.SinaOauthListResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Set;

/**
 * 蜂巢平台-对接新浪api
 * 
 */
public class SinaService {

	private static volatile SinaService instance = null;
	private UserDataManager session;
	private HttpTransport transport;
	private volatile boolean initialized = false;

	public static SinaService getInstance() {
		if (instance == null) {
			synchronized (SinaService.class) {
				if (instance == null) {
					instance = new SinaService();
				}
			}
		}
		return instance;
	}

	/**
	 * 调用api
	 * 
	 * @param request
	 *            请求
	 * @param clientMethod
	 *            消息序列化时使用的key
	 * @return base response
	 * @throws UnsupportedEncodingException
	 */
	private BaseResponse callApi(RequestParams request, String clientMethod)
			throws UnsupportedEncodingException {
		// The key becomes the last path segment, so "isBinding" gives
		// .../client-method/isBinding.json.
		final String siteUrl = MessageFormat
				.format("http://service.example:8080/HoneycombPlatform/client-method/{0}.json",
						clientMethod);

		return callApiAt(request, clientMethod, siteUrl);
	}

	/**
	 * 调用指定site的api
	 * 
	 * @param request
	 *            请求
	 * @param clientMethod
	 *            消息序列化时使用的key
	 * @param url
	 *            请求url
	 * @return base response
	 * @throws UnsupportedEncodingException
	 */
	private BaseResponse callApiAt(RequestParams request, String clientMethod,
			String url) throws UnsupportedEncodingException {
		initTransport();

		DefaultLogger.createLogger(this.getClass()).log("url: {0}", url);

		MsgSerializer msgSerializer = MsgSerializer.getInstance();
		BaseResponse response = null;
		// A null request, as from isBound and unbind, posts an empty body instead of a serialized
		// one.
		byte[] requestBody = new byte[] {};
		byte[] responseBytes = null;
		if (request != null) {
			requestBody = msgSerializer.serialize(request);
		}

		DefaultLogger.createLogger(this.getClass()).log("requestUrl={0}", url);

		// The user id is read again on every call, so a change of logged-in user applies to the
		// next request; it is sent as the User-Token header.
		session = UserDataManager.getInstance();
		// 放入usertoken
		transport.setUserToken(session.getUserId());
		// Network failures and non-200 replies arrive here as IOException, thrown by post without
		// being declared, and pass straight through this method.
		responseBytes = transport.post(url, requestBody);

		DefaultLogger.createLogger(this.getClass()).log("responseBody={0}",
				new String(responseBytes, "UTF-8"));

		// The clientMethod key tells the serializer which response type to build; callers cast the
		// result to that type.
		response = msgSerializer.deserialize(clientMethod, responseBytes);
		// Status 0 means success; any other code is rethrown with the server's own message, so a
		// reply with code 3 gives an ApiException whose getCode() is 3.
		if (response.getStatusCode() != 0) {
			throw new ApiException(response.getStatusCode(),
					response.getStatusMessage());
		}

		return response;
	}

	/**
	 * 初始化http连接
	 */
	private void initTransport() {
		// The volatile flag and the second check inside the lock make sure one HttpTransport is
		// built even if several threads make their first call at once.
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					transport = new HttpTransport();
					initialized = true;
				}
			}
		}
	}

	/**
	 * 获取关注的新浪微博列表
	 * 
	 * @param page
	 *            页码
	 * @param pageSize
	 *            页面大小
	 * @return FollowingsResponse
	 * @throws UnsupportedEncodingException
	 */
	public FollowingsResponse getFollowings(int page, int pageSize)
			throws UnsupportedEncodingException {
		RequestParams request = new RequestParams();
		request.put("page_index", page);
		request.put("page_size", pageSize);

		String clientMethod = "getSinaFollowings";
		// The cast relies on the serializer building a FollowingsResponse for the
		// getSinaFollowings key.
		return (FollowingsResponse) callApi(request, clientMethod);
	}

	/**
	 * 新浪微博授权回调处理
	 * 
	 * @param landingurl
	 *            请求包含的参数
	 * @param fullUrl
	 *            请求url
	 * @return PermitListResponse
	 * @throws UnsupportedEncodingException
	 */
	public PermitListResponse handleOAuthCallback(
			Map landingurl, String fullUrl)
			throws UnsupportedEncodingException {
		RequestParams request = new RequestParams();
		// Each key and value in the raw map is cast to String, so a non-String value fails with
		// ClassCastException. The request goes to fullUrl as given, not to a built client-method
		// URL.
		for (String key : (Set<String>) landingurl.keySet()) {
			request.put(key, (String) landingurl.get(key));
		}

		String clientMethod = "sinaOAuthCallBack";
		return (PermitListResponse) callApiAt(request, clientMethod, fullUrl);
	}

	/**
	 * 邀请新浪微博好友
	 * 
	 * @param followingName
	 *            被邀请的新浪微博好友名称
	 * @throws UnsupportedEncodingException
	 */
	public void inviteFriend(String followingName)
			throws UnsupportedEncodingException {
		RequestParams req = new RequestParams();
		req.put("name", followingName);
		String clientMethod = "inviteSinaFriend";
		callApi(req, clientMethod);
	}

	/**
	 * msn授权接口
	 * 
	 * @param password
	 *            密码
	 * @param email
	 *            邮箱
	 * @throws UnsupportedEncodingException
	 */
	public void authorizeMsn(String password, String email)
			throws UnsupportedEncodingException {
		RequestParams req = new RequestParams();
		req.put("password", password);
		req.put("email_address", email);

		String clientMethod = "msnOAuth";
		callApi(req, clientMethod);
	}

	/**
	 * 发送新浪微博内容
	 * 
	 * @param pictureData
	 *            图片byte值
	 * @param content
	 *            内容
	 * @param shopId
	 *            店铺id
	 * @param forwardContentId
	 *            转发微博id
	 * @param remindUserId
	 *            评分(grade)
	 * @param userId
	 *            是否异步(is_asynchronous)
	 * @throws UnsupportedEncodingException
	 */
	public void sendContent(byte[] pictureData, String content, long shopId,
			int forwardContentId, int remindUserId, int userId)
			throws IOException {
		RequestParams req = new RequestParams();
		req.putBytes("picture_data", pictureData);
		req.put("content", content);
		req.put("shop_id", shopId);
		req.put("relay_blog_id", forwardContentId);
		// Arguments map to keys by position: remindUserId goes out as "grade" and userId as
		// "is_asynchronous".
		req.put("grade", remindUserId);
		req.put("is_asynchronous", userId);

		String clientMethod = "sendSinaContent";
		callApi(req, clientMethod);
	}

	/**
	 * 获取新浪授权
	 * 
	 * @return SinaOauthListResponse
	 * @throws UnsupportedEncodingException
	 */
	public SinaOauthListResponse getSinaOAuth()
			throws UnsupportedEncodingException {
		RequestParams req = new RequestParams();
		req.put("send_type", "android");
		String clientMethod = "sinaOAuth";

		return (SinaOauthListResponse) callApi(req, clientMethod);
	}

	/**
	 * 创建blog并返回其内容
	 * 
	 * @param pictureData
	 *            图片byte数组
	 * @param content
	 *            内容
	 * @param shopId
	 *            店铺id
	 * @param forwardContentId
	 *            转发微博id
	 * @param remindUserId
	 *            评分(grade)
	 * @param userId
	 *            是否异步(is_asynchronous)
	 * @return BlogListResponse
	 * @throws UnsupportedEncodingException
	 */
	public BlogListResponse createBlog(byte[] pictureData, String content,
			long shopId, int forwardContentId, int remindUserId, int userId)
			throws IOException {
		RequestParams req = new RequestParams();
		req.putBytes("picture_data", pictureData);
		req.put("content", content);
		req.put("shop_id", shopId);
		req.put("relay_blog_id", forwardContentId);
		req.put("grade", remindUserId);
		// Differs from sendContent only in this flag and in the key used to deserialize the reply.
		req.put("is_return_body", 1);
		req.put("is_asynchronous", userId);

		final String clientMethod = "sendSinaContent";
		final String siteUrl = MessageFormat
				.format("http://service.example:8080/HoneycombPlatform/client-method/{0}.json",
						clientMethod);

		// The URL is built from "sendSinaContent", the same endpoint sendContent uses, so the post
		// goes to .../sendSinaContent.json; "createBlogForBody" is only the deserialization key.
		return (BlogListResponse) callApiAt(req, "createBlogForBody", siteUrl);
	}

	/**
	 * 判断用户是否已经绑定新浪微博
	 * 
	 * @return boolean
	 * @throws UnsupportedEncodingException
	 */
	public boolean isBound() throws IOException {
		// Returns true whenever the call succeeds; a nonzero status throws ApiException instead,
		// so false is never returned.
		callApi(null, "isBinding");
		return true;
	}

	/**
	 * 取消新浪微博绑定
	 * 
	 * @return boolean
	 * @throws UnsupportedEncodingException
	 */
	public boolean unbind() throws UnsupportedEncodingException {
		// Same pattern as isBound: true on success, ApiException otherwise.
		callApi(null, "cancelSinaBinding");
		return true;
	}

}
