/*
 * Wraps a set of remote JSON endpoints behind one process-wide client object. Each public method
 * packs its arguments into a RequestParams map under the server's field names and passes it, with
 * an endpoint key, to a private request method. request creates the HttpTransport on first use,
 * serializes the parameters with MsgSerializer, sets the current user id from UserDataManager as
 * the transport's user token, posts the bytes and deserializes the reply by key. request returns
 * only replies whose status code is zero; any other code becomes an ApiException. Callers cast the
 * reply to the response type paired with that key and often unwrap it to a list or a single bean.
 */
package com.pellevel.honeycomb.api;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Activity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.MsgSerializer;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.serializable.bean.ShopStatistics;
import com.pellevel.honeycomb.serializable.response.ActivityListResponse;
import com.pellevel.honeycomb.serializable.response.AdvertisementListResponse;
import com.pellevel.honeycomb.serializable.response.AppVersionListResponse;
import com.pellevel.honeycomb.serializable.response.BaseResponse;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.serializable.response.CategoryListResponse;
import com.pellevel.honeycomb.serializable.response.CityListResponse;
import com.pellevel.honeycomb.serializable.response.CityListResponse2;
import com.pellevel.honeycomb.serializable.response.CommentListResponse;
import com.pellevel.honeycomb.serializable.response.CouponListResponse;
import com.pellevel.honeycomb.serializable.response.CoverPictureListResponse;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.serializable.response.InviteDiscussResponse;
import com.pellevel.honeycomb.serializable.response.InviteListResponse;
import com.pellevel.honeycomb.serializable.response.ItemListResponse;
import com.pellevel.honeycomb.serializable.response.KeywordListResponse;
import com.pellevel.honeycomb.serializable.response.MailListResponse;
import com.pellevel.honeycomb.serializable.response.NoticeListResponse;
import com.pellevel.honeycomb.serializable.response.OrderListResponse;
import com.pellevel.honeycomb.serializable.response.PushStatusListResponse;
import com.pellevel.honeycomb.serializable.response.RegionListResponse;
import com.pellevel.honeycomb.serializable.response.RequestParams;
import com.pellevel.honeycomb.serializable.response.ShopEditorListResponse;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;
import com.pellevel.honeycomb.serializable.response.ShopStatisticsListResponse;
import com.pellevel.honeycomb.serializable.response.SmsSupplierListResponse;
import com.pellevel.honeycomb.serializable.response.StatisticsOfCustomerListResponse;
import com.pellevel.honeycomb.serializable.response.ThemeListResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class HoneycombClient {
	/**
	 * Volatile so that a thread which reads a non-null value in getInstance also sees the fully
	 * constructed client, which the double-checked locking below relies on.
	 */
	private static volatile HoneycombClient instance = null;

	/**
	 * Lazily builds the single shared client. The first null check avoids locking once the
	 * instance exists, and the second check inside the lock stops two threads that both saw null
	 * from each constructing one.
	 */
	public static HoneycombClient getInstance() {
		if (instance == null) {
			synchronized (HoneycombClient.class) {
				if (instance == null) {
					instance = new HoneycombClient();
				}
			}
		}
		return instance;
	}

	/**
	 * Stays null until ensureInitialized runs on the first request. login and register call
	 * setUserToken on it directly, which works only because their request call has already created
	 * it.
	 */
	private HttpTransport httpClient;

	/**
	 * Reassigned from UserDataManager.getInstance() on every request rather than cached once, so
	 * each call reads the user id current at that moment.
	 */
	private UserDataManager appContext;

	/**
	 * Volatile guard for the lazy transport. Because it is written after httpClient is assigned, a
	 * thread that reads true also sees the assigned transport.
	 */
	private volatile boolean initialized = false;

	/**
	 * Runs one round trip for the key: builds the endpoint path from the key, serializes params,
	 * posts, logs, deserializes by the same key and fails on a non-zero status. Every public
	 * method except createBlogForBody goes through this overload.
	 */
	private BaseResponse request(RequestParams params, String key)
			throws UnsupportedEncodingException {
		// Must come before the transport is touched below, since httpClient is null until this
		// runs.
		ensureInitialized();
		// The key becomes the last path segment, so for example "shopList" is posted to
		// shopList.json; the key must therefore match the server's method name exactly.
		String requestUrl = MessageFormat.format(
				"http://service.example:8080/HoneycombWeb/client-method/{0}.json", key);
		DefaultLogger.createLogger(getClass()).log("url: {0}", requestUrl);
		MsgSerializer msgSerializer = MsgSerializer.getInstance();
		// A null params (used by getWelcomeBlogs, getCategories, getCoverPictures and
		// getAdvertisements) leaves this zero-length body, so the post goes out with no content.
		byte[] body = new byte[0];
		if (params != null) {
			body = msgSerializer.serialize(params);
			// only the size is logged, the body may carry passwords
			DefaultLogger.createLogger(getClass()).log("requestBodyLength={0}",
					String.valueOf(body.length));
		}
		DefaultLogger.createLogger(getClass()).log("requestUrl={0}", requestUrl);
		byte[] result = null;
		// The token is refreshed from UserDataManager on every call, which replaces any token that
		// login or register set directly on the transport.
		appContext = UserDataManager.getInstance();
		httpClient.setUserToken(appContext.getUserId());
		result = httpClient.post(requestUrl, body);
		// The charset-name String constructor is what declares UnsupportedEncodingException, which
		// is why nearly every public method declares it.
		DefaultLogger.createLogger(getClass()).log("responseBody={0}",
				new String(result, "UTF-8"));
		// MsgSerializer picks the response class from the key; each caller's cast holds only if
		// that class matches, otherwise the cast throws ClassCastException.
		BaseResponse response = msgSerializer.deserialize(key, result);
		// ApiException is thrown here although only UnsupportedEncodingException is declared, so
		// it must be unchecked; callers are not forced to catch it and it carries the server's
		// code and message.
		if (response.getStatusCode() != 0) {
			throw new ApiException(response.getStatusCode(),
					response.getStatusMessage());
		}
		return response;
	}

	// mapKey picks the response type used for deserialization
	private BaseResponse request(RequestParams params, String key,
			String mapKey) throws UnsupportedEncodingException {
		ensureInitialized();
		String requestUrl = MessageFormat.format(
				"http://service.example:8080/HoneycombWeb/client-method/{0}.json", key);
		DefaultLogger.createLogger(getClass()).log("url: {0}", requestUrl);
		MsgSerializer msgSerializer = MsgSerializer.getInstance();
		byte[] body = new byte[0];
		if (params != null) {
			body = msgSerializer.serialize(params);
			// only the size is logged, the body may carry passwords
			DefaultLogger.createLogger(getClass()).log("requestBodyLength={0}",
					String.valueOf(body.length));
		}
		DefaultLogger.createLogger(getClass()).log("requestUrl={0}", requestUrl);
		byte[] result = null;
		appContext = UserDataManager.getInstance();
		httpClient.setUserToken(appContext.getUserId());
		result = httpClient.post(requestUrl, body);
		DefaultLogger.createLogger(getClass()).log("responseBody={0}",
				new String(result, "UTF-8"));
		// The URL still comes from key, but the response type comes from mapKey; createBlogForBody
		// posts to createBlog.json yet deserializes under createBlogForBody so the reply can be
		// read as a BlogListResponse.
		BaseResponse response = msgSerializer.deserialize(mapKey, result);
		if (response.getStatusCode() != 0) {
			throw new ApiException(response.getStatusCode(),
					response.getStatusMessage());
		}
		return response;
	}

	/**
	 * Creates the shared transport at most once. Locking on this is enough because the client is a
	 * singleton, and the inner check stops a second thread that waited on the lock from replacing
	 * the transport.
	 */
	private void ensureInitialized() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					httpClient = new HttpTransport();
					// Set after the assignment so the volatile write publishes httpClient to any
					// thread that later reads initialized as true.
					initialized = true;
				}
			}
		}
	}

	/**
	 * Pages through one shop's activities by zero-or-more page index and size, returning the whole
	 * response so callers can read paging data along with the list.
	 */
	public ActivityListResponse getActivitiesOfShop(long shopId,
			int pageIndex, int pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		return (ActivityListResponse) request(params, "activityListOfShop");
	}

	/**
	 * Sends all ten filters, mixing category, city, business circle, text and a geographic point
	 * with radius; sort_by selects the server-side ordering.
	 */
	public ShopListResponse getShopList(int categoryId, String searchtext,
			int cityId, int circleId, int pageIndex, int pageSize,
			double longitude, double latitude, int radius, int sortBy)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		params.put("circle_id", circleId);
		params.put("city_id", cityId);
		params.put("category_id", categoryId);
		params.put("sort_by", sortBy);
		params.put("search_text", searchtext);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("radius", radius);
		return (ShopListResponse) request(params, "shopList");
	}

	// the two long values and the int after circleId are accepted but not sent
	public ShopListResponse getShopList(int categoryId, String searchtext,
			int cityId, int circleId, long reservedFirst, long reservedSecond,
			int reservedType, double longitude, double latitude, int radius,
			int sortBy, int pageIndex, int pageSize)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		params.put("circle_id", circleId);
		params.put("city_id", cityId);
		params.put("category_id", categoryId);
		params.put("sort_by", sortBy);
		params.put("search_text", searchtext);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("radius", radius);
		return (ShopListResponse) request(params, "shopList");
	}

	/**
	 * Fetches a page of common friends, sending total_count along with the page index and size.
	 */
	public CustomerListResponse getCommonFriends(int totalCount, int pageIndex,
			int pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("total_count", totalCount);
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		return (CustomerListResponse) request(params, "commonFriends");
	}

	/**
	 * friend_id is sent as a string while the type fields are ints; the server distinguishes lists
	 * by friend_type and customer_type.
	 */
	public CustomerListResponse getBlogUserCustomers(int pageIndex,
			int pageSize, int friendType, String friendId, String searchtext,
			int customerType) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("friend_id", friendId);
		params.put("friend_type", friendType);
		params.put("search_text", searchtext);
		params.put("customer_type", customerType);
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		return (CustomerListResponse) request(params,
				"customersListOfBlogUser");
	}

	/**
	 * Shares the getCustomer endpoint with getCustomerByLoginName; this one sends customer_id and
	 * returns the whole response, the other sends login_name and returns the customer list.
	 */
	public CustomerListResponse getCustomer(String customerId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_id", customerId);
		return (CustomerListResponse) request(params, "getCustomer");
	}

	/**
	 * Sends only search_text, customer_type and friend_type to customerListOfContacts, the same
	 * request as the three-argument getContacts, but returns the full response rather than the
	 * list.
	 */
	public CustomerListResponse getContacts(String searchText, int customerType,
			int totalCount, int pageIndex, int friendType)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("search_text", searchText);
		params.put("customer_type", customerType);
		params.put("friend_type", friendType);
		return (CustomerListResponse) request(params, "customerListOfContacts");
	}

	/**
	 * The page size is fixed at 15 and blog_type at 0 here; since_id and max_id bound the window
	 * of friends' blogs.
	 */
	public BlogListResponse getFriendsBlogs(long sinceId, long maxId, int type)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("since_id", sinceId);
		params.put("max_id", maxId);
		params.put("page_size", 15);
		params.put("blog_type", 0);
		return (BlogListResponse) request(params, "blogsListOfFriends");
	}

	/**
	 * Pages by id window: since_id and max_id bound the range and customer_id picks whose blogs
	 * are returned.
	 */
	public BlogListResponse getBlogs(long sinceId, long maxId, int pageSize,
			String userId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("since_id", sinceId);
		params.put("max_id", maxId);
		params.put("customer_id", userId);
		params.put("page_size", pageSize);
		return (BlogListResponse) request(params, "blogsList");
	}

	/**
	 * Note the parameter order is shopId, maxId, sinceId, which differs from getBlogs; each value
	 * is put under its own key so the order only matters to callers.
	 */
	public BlogListResponse getShopFollowingBlogs(long shopId, long maxId,
			long sinceId, int pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		params.put("since_id", sinceId);
		params.put("max_id", maxId);
		params.put("page_size", pageSize);
		return (BlogListResponse) request(params, "followingBlogsOfShop");
	}

	/**
	 * maxId is sent as page_index and sinceId as page_size, so callers pass page values in these
	 * two slots.
	 */
	public CouponListResponse getCouponsOfCustomer(long maxId, long sinceId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("page_index", maxId);
		params.put("page_size", sinceId);
		return (CouponListResponse) request(params, "couponListOfCustomer");
	}

	/**
	 * type is sent as-is, sinceId goes out as page_size and maxId as page_index.
	 */
	public InviteListResponse getInvitesOfBlogUser(int type, long maxId,
			long sinceId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("page_size", sinceId);
		params.put("page_index", maxId);
		return (InviteListResponse) request(params, "getInvitesOfBlogUser");
	}

	/**
	 * Both getMails overloads and getMailsList post to mailsList with type fixed at 0.
	 */
	public MailListResponse getMails(int pageIndex, int pageSize)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("type", 0);
		params.put("page_size", pageSize);
		params.put("page_index", pageIndex);
		return (MailListResponse) request(params, "mailsList");
	}

	/**
	 * Adds to_customer_id to restrict mails to one counterpart; the argument order (pageSize
	 * first) differs from the two-argument overload.
	 */
	public MailListResponse getMails(int pageSize, String customerId,
			int pageIndex) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("type", 0);
		params.put("page_size", pageSize);
		params.put("to_customer_id", customerId);
		params.put("page_index", pageIndex);
		return (MailListResponse) request(params, "mailsList");
	}

	/**
	 * Returns null when the server answers successfully with an empty list, and otherwise the
	 * first blog.
	 */
	public Blog getBlog(long blogId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("blog_id", blogId);
		BlogListResponse response = (BlogListResponse) request(params,
				"blogDetail");
		return response.getBlogs().size() < 1 ? null : (Blog) response
				.getBlogs().get(0);
	}

	/**
	 * device_type is fixed at 1, the same value register and insertPushToken send.
	 */
	public Customer login(String email, String phone, String password,
			String pushToken) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("email", email);
		params.put("password", password);
		params.put("phone", phone);
		params.put("push_token", pushToken);
		params.put("device_type", 1);
		CustomerListResponse response = (CustomerListResponse) request(params,
				"login");
		// get(0) throws IndexOutOfBoundsException if a successful reply carries no customers.
		Customer customer = (Customer) response.getCustomers().get(0);
		// Sets the new customer id on the shared transport; the next request replaces it with
		// UserDataManager's user id.
		httpClient.setUserToken(customer.getCustomerId());
		return (Customer) response.getCustomers().get(0);
	}

	/**
	 * Same shape as login plus name and an int captcha; the created customer is the first element
	 * of the reply and its id is set as the transport token.
	 */
	public Customer register(String email, String phone,
			String password, String name, String pushToken,
			int captcha) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("email", email);
		params.put("name", name);
		params.put("password", password);
		params.put("phone", phone);
		params.put("push_token", pushToken);
		params.put("device_type", 1);
		params.put("captcha", captcha);
		CustomerListResponse response = (CustomerListResponse) request(params,
				"register");
		Customer customer = (Customer) response.getCustomers().get(0);
		httpClient.setUserToken(customer.getCustomerId());
		return (Customer) response.getCustomers().get(0);
	}

	/**
	 * signature is sent under "intro"; putDate is called without a pattern here, unlike
	 * createInvite, so the date format is whatever RequestParams uses by default.
	 */
	public Customer updateBlogUser(String email, String gender,
			String signature, byte[] pictureData, int addressId,
			String company, String school, String msnEmail, String msnPassword,
			Date birthDay, String customerName)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("email", email);
		params.put("company", company);
		params.put("gender", gender);
		params.put("intro", signature);
		params.putBytes("picture_data", pictureData);
		params.put("address_id", addressId);
		params.put("school", school);
		params.put("msn_email", msnEmail);
		params.put("msn_password", msnPassword);
		params.putDate("birth_date", birthDay);
		params.put("name", customerName);
		CustomerListResponse response = (CustomerListResponse) request(params,
				"updateBlogUser");
		return (Customer) response.getCustomers().get(0);
	}

	/**
	 * The category goes out under "category" (not "category_id" as in getShopList) and
	 * business_circle_id is always sent as 0; the created shop is the first element of the reply.
	 */
	public Shop createShop(String name, int categoryId, double longitude,
			double latitude, String phone, String description, int cityId,
			int businessCircleId, String address, byte[] pictureData)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("category", categoryId);
		params.put("address", address);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("city_id", cityId);
		params.put("business_circle_id", 0);

		ShopListResponse response = (ShopListResponse) request(params,
				"createShop");
		return (Shop) response.getShops().get(0);
	}

	/**
	 * Unboxing with longValue throws NullPointerException for a null shopId before any request is
	 * made.
	 */
	public ShopStatistics getShopStatistics(Long shopId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId.longValue());
		ShopStatisticsListResponse response = (ShopStatisticsListResponse) request(
				params, "shopStatistics");
		return (ShopStatistics) response.getStatistics().get(0);
	}

	/**
	 * Deserializes as CityListResponse2 whereas getThemeCities uses CityListResponse, so the two
	 * city lists come from different response classes.
	 */
	public List getCities(double longitude, double latitude)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		return ((CityListResponse2) request(params, "cityByLatLng"))
				.getCities();
	}

	/**
	 * Uses the keys "lng" and "lat", not "longitude" and "latitude" as the shop search does.
	 */
	public List getBlogsAround(double lng, double lat, int radius,
			int pageIndex, int pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("radius", radius);
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		BlogListResponse response = ((BlogListResponse) request(params,
				"blogsListOfAround"));
		return response.getBlogs();
	}

	/**
	 * The cityList endpoint answers with regions, so the result is read from a RegionListResponse.
	 */
	public List getCityList(int regionCode) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("region_code", regionCode);
		return ((RegionListResponse) request(params, "cityList")).getRegions();
	}

	/**
	 * Lists shop editors for a theme within one city.
	 */
	public List getShopEditors(int cityId, long themeId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("theme_id", themeId);
		params.put("city_id", cityId);
		return ((ShopEditorListResponse) request(params, "shopEditorsList"))
				.getShopEditors();
	}

	/**
	 * Unlike getMails this asks for a count of mails instead of a page index and size.
	 */
	public List getMailsList(int count, String customerId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("type", 0);
		params.put("count", count);
		params.put("to_customer_id", customerId);
		return ((MailListResponse) request(params, "mailsList")).getMails();
	}

	/**
	 * Thin wrapper over getBlogsOfShopResponse that drops the paging data and keeps only the blog
	 * list.
	 */
	public List getBlogsOfShop(long shopId, int type, long maxId, long sinceId,
			long pageSize) throws UnsupportedEncodingException {
		return getBlogsOfShopResponse(shopId, type, maxId, sinceId, pageSize)
				.getBlogs();
	}

	public List getContacts(String text, int customerType, int friendType)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("search_text", text);
		params.put("customer_type", customerType);
		params.put("friend_type", friendType);
		return ((CustomerListResponse) request(params,
				"customerListOfContacts")).getCustomers();
	}

	/**
	 * Either raw picture bytes or a picture URL can be supplied; both are sent and the updated
	 * customer list is returned.
	 */
	public List updateBlogUserStyle(byte[] coverPictureData,
			String coverPictureUrl) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.putBytes("cover_picture_data", coverPictureData);
		params.put("cover_picture_url", coverPictureUrl);
		return ((CustomerListResponse) request(params, "updateBlogUserStyle"))
				.getCustomers();
	}

	/**
	 * result travels as "type"; processInvite posts the same two fields to a different endpoint
	 * plus a response message.
	 */
	public void updateInvite(long inviteId, int result)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		params.put("type", result);
		request(params, "updateInvite");
	}

	public void processInvite(long inviteId, int result, String message)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		params.put("type", result);
		params.put("response_message", message);
		request(params, "processInvite");
	}

	/**
	 * errorId is unboxed, so a null value throws NullPointerException before the request.
	 */
	public void reportShopError(long shopId, Integer errorId, String message)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		params.put("error_type", errorId.intValue());
		params.put("content", message);
		request(params, "shopErrorReport");
	}

	/**
	 * replyCommentId is sent as relay_comment_id. IOException is declared here, which covers the
	 * UnsupportedEncodingException that request throws.
	 */
	public void createComment(long blogId, String content, long replyCommentId)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("blog_id", blogId);
		params.put("content", content);
		params.put("relay_comment_id", replyCommentId);
		request(params, "createComment");
	}

	/**
	 * Uploads a license picture with the claimant's contact details; the endpoint key is used as
	 * written to build the path.
	 */
	public void createShopClaim(long shopId, String claimName, String cellphone,
			String email, byte[] licensePicture)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		params.put("name", claimName);
		params.put("phone", cellphone);
		params.put("email", email);
		params.putBytes("picture_data", licensePicture);
		request(params, "createShopChaim");
	}

	/**
	 * type tells the server which kind of friendship to remove.
	 */
	public void removeFriendship(String id, int type)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("friend_id", id);
		params.put("type", type);
		request(params, "removeFriendship");

	}

	/**
	 * Each int toggles one notification kind; invites goes out under the singular key "invite".
	 */
	public void updatePushSwitch(String customerId, int blog, int comment,
			int mail, int invites, int general, String pushToken)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_id", customerId);
		params.put("blog", blog);
		params.put("comment", comment);
		params.put("mail", mail);
		params.put("invite", invites);
		params.put("general", general);
		params.put("push_token", pushToken);
		request(params, "updatePushSwitch");
	}

	/**
	 * Posts a message into the discussion thread of one invite.
	 */
	public void createInviteDiscuss(String message, long inviteId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		params.put("content", message);
		request(params, "createInviteDiscuss");
	}

	/**
	 * Sends both phone and email to request a reset captcha.
	 */
	public void requestResetPasswordCaptcha(String cellPhone, String email)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("phone", cellPhone);
		params.put("email", email);
		request(params, "getResetPasswordCaptcha");
	}

	/**
	 * Sends the push token with the customer id so the server can stop pushes to this device.
	 */
	public void logout(String customerId, String cellPhone, String pushToken)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_id", customerId);
		params.put("phone", cellPhone);
		params.put("push_token", pushToken);
		request(params, "logout");
	}

	/**
	 * The start time is formatted with the explicit 24-hour pattern, and a null shopId throws
	 * NullPointerException on unboxing before the request.
	 */
	public void createInvite(String addresseeUserIds, Date date, Long shopId,
			String description, String phones)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("to_customer_ids", addresseeUserIds);
		params.putDate("starting_time", date, "yyyy-MM-dd HH:mm:ss");
		params.put("shop_id", shopId.longValue());
		params.put("content", description);
		params.put("phones", phones);
		request(params, "createInvite");
	}

	/**
	 * Posts without an is_asynchronous field; the overload below adds it.
	 */
	public void createBlog(String content, byte[] pictureData, double lat,
			double lng, long shopId, long relayBlogId, int grade)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("relay_blog_id", relayBlogId);
		params.putBytes("picture_data", pictureData);
		params.put("shop_id", shopId);
		params.put("grade", grade);
		request(params, "createBlog");
	}

	/**
	 * Identical to the previous overload except that flag is sent as is_asynchronous.
	 */
	public void createBlog(String content, byte[] pictureData, double lat,
			double lng, long shopId, long relayBlogId, int grade, int flag)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("relay_blog_id", relayBlogId);
		params.putBytes("picture_data", pictureData);
		params.put("shop_id", shopId);
		params.put("grade", grade);
		params.put("is_asynchronous", flag);
		request(params, "createBlog");
	}

	/**
	 * Searches customers by text, paged by index and size.
	 */
	public CustomerListResponse searchCustomers(String searchText,
			int pageIndex, int pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("search_text", searchText);
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		return (CustomerListResponse) request(params, "searchCustomersList");
	}

	public BlogListResponse getFavoriteBlogs(int pageIndex, int pageSize)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		return (BlogListResponse) request(params, "blogsListOfFavorite");
	}

	/**
	 * Returns the whole response; getBlogsOfShop uses it and keeps only the list.
	 */
	public BlogListResponse getBlogsOfShopResponse(long shopId, int type, long maxId,
			long sinceId, long pageSize) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		params.put("blog_type", type);
		params.put("since_id", sinceId);
		params.put("max_id", maxId);
		params.put("page_size", pageSize);
		return (BlogListResponse) request(params, "blogsListOfShop");
	}

	/**
	 * is_return_body set to 1 asks for the created blog in the reply, and the three-argument
	 * request lets that reply be read as a BlogListResponse although the endpoint is createBlog.
	 */
	public BlogListResponse createBlogForBody(String content, byte[] pictureData, double lat,
			double lng, long shopId, long relayBlogId, int grade, int flag)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("relay_blog_id", relayBlogId);
		params.putBytes("picture_data", pictureData);
		params.put("shop_id", shopId);
		params.put("grade", grade);
		params.put("is_return_body", 1);
		params.put("is_asynchronous", flag);
		return (BlogListResponse) request(params, "createBlog",
				"createBlogForBody");
	}
	
	/**
	 * maxId is sent as page_index and sinceId as page_size.
	 */
	public CommentListResponse getComments(long blogId, long maxId, int sinceId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("blog_id", blogId);
		params.put("page_index", maxId);
		params.put("page_size", sinceId);
		return (CommentListResponse) request(params, "commentsListByBlog");
	}

	/**
	 * Lists themes available in one city.
	 */
	public List getThemes(int cityId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("city_id", cityId);
		return ((ThemeListResponse) request(params, "themesList")).getThemes();
	}

	public List getInviteDiscuss(long inviteId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		return ((InviteDiscussResponse) request(params, "getInviteDiscuss"))
				.getInviteDiscuss();
	}

	/**
	 * payinamout goes out as coupon_amount; the created orders are returned as a list.
	 */
	public List createOrder(long activityId, long payinamout)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("activity_id", activityId);
		params.put("coupon_amount", payinamout);
		return ((OrderListResponse) request(params, "createOrder")).getOrders();
	}

	/**
	 * Looks a customer up by login name through the same getCustomer endpoint used by getCustomer.
	 */
	public List getCustomerByLoginName(String loginName)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("login_name", loginName);
		return ((CustomerListResponse) request(params, "getCustomer"))
				.getCustomers();
	}

	/**
	 * Reads push switch states for one customer and device token.
	 */
	public List getPushStatus(String customerId, String pushToken)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_id", customerId);
		params.put("push_token", pushToken);
		return ((PushStatusListResponse) request(params, "getPushStatus"))
				.getPushStatuses();
	}

	/**
	 * Does nothing before the first request, since the transport is still null; afterwards it
	 * aborts the one transport shared by every caller.
	 */
	public void release() {
		if (httpClient != null) {
			httpClient.abort();
		}
	}

	/**
	 * Sets the push switch for comments on one invite.
	 */
	public void resetPushSwitch(long inviteId, int state)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		params.put("push_switch", state);
		request(params, "resetPushSwitchOfInviteComment");
	}

	/**
	 * All three arguments are sent as plain strings under their own keys.
	 */
	public void addFriendship(String friendIds, String emails,
			String cellPhones) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("friend_ids", friendIds);
		params.put("emails", emails);
		params.put("cellphones", cellPhones);
		request(params, "addFriendship");
	}

	/**
	 * Sends feedback with the caller-supplied platform string.
	 */
	public void createFeedback(String customerName, String title,
			String content, String platform)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_name", customerName);
		params.put("title", title);
		params.put("content", content);
		params.put("platform", platform);
		request(params, "createFeedback");
	}

	/**
	 * A single id is sent under the plural key customer_ids.
	 */
	public StatisticsOfCustomerListResponse getCustomerStatistics(String id)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("customer_ids", id);
		return (StatisticsOfCustomerListResponse) request(params,
				"statisticsOfCustomer");
	}

	/**
	 * refreshInteval goes out as since_id and sinceId as count.
	 */
	public NoticeListResponse getNotices(long refreshInteval, long maxId,
			int sinceId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("since_id", refreshInteval);
		params.put("max_id", maxId);
		params.put("count", sinceId);
		return (NoticeListResponse) request(params, "noticesList");
	}

	/**
	 * time_filter is fixed at 0.
	 */
	public List getHotBlogs() throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("time_filter", 0);
		return ((BlogListResponse) request(params, "blogsHotList")).getBlogs();
	}

	/**
	 * Fetches one invite by id; the result is still the invite list from the response.
	 */
	public List getInviteOfBlogUser(long inviteId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		return ((InviteListResponse) request(params, "getInviteOfBlogUser"))
				.getInvites();
	}

	/**
	 * Sends a direct mail to one customer.
	 */
	public void createMail(String toCustomerId, String textMessage)
			throws IOException {
		RequestParams params = new RequestParams();
		params.put("to_customer_id", toCustomerId);
		params.put("content", textMessage);
		request(params, "createMail");
	}

	/**
	 * Shares the userResetPassword endpoint with resetPassword; this variant identifies the user
	 * by phone and captcha instead of the old password.
	 */
	public void resetPasswordByCaptcha(String cellPhone, String captcha,
			String newPassword) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("phone", cellPhone);
		params.put("captcha", captcha);
		params.put("new_password", newPassword);
		request(params, "userResetPassword");
	}

	/**
	 * Returns the uncast base response, since the caller only needs the call to succeed.
	 */
	public BaseResponse getRegisterCaptcha(String cellPhone)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("phone", cellPhone);
		return request(params, "getRegisterCaptcha");
	}

	/**
	 * Passes null params, so the request body is empty.
	 */
	public List getWelcomeBlogs() throws UnsupportedEncodingException {
		return ((BlogListResponse) request(null, "welcome")).getBlogs();
	}

	/**
	 * Lists the customers attached to one invite.
	 */
	public List getInviteCustomers(long inviteId)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("invite_id", inviteId);
		return ((CustomerListResponse) request(params, "getInviteCustomers"))
				.getCustomers();
	}

	/**
	 * Sends the old password under "password" and the new one under "new_password" to the same
	 * endpoint as the captcha reset.
	 */
	public void resetPassword(String oldPassword, String newPassword)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("password", oldPassword);
		params.put("new_password", newPassword);
		request(params, "userResetPassword");
	}

	/**
	 * Passes null params, so the request body is empty.
	 */
	public List getCategories() throws UnsupportedEncodingException {
		return ((CategoryListResponse) request(null, "categories"))
				.getCategories();
	}

	/**
	 * Sends the partial text as "subkey" and returns matching keywords.
	 */
	public List getKeywords(String targetStr)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("subkey", targetStr);
		return ((KeywordListResponse) request(params, "getKeywords"))
				.getKeywords();
	}

	/**
	 * Delegates to checkAppVersion and keeps only the version list.
	 */
	public List getAppUpdates(String platform, String version)
			throws UnsupportedEncodingException {
		return checkAppVersion(platform, version).getAppVersions();
	}

	/**
	 * Marks a blog as a favorite; deleteFavorite sends the same field to the opposite endpoint.
	 */
	public void createFavorite(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("blog_id", id);
		request(params, "createFavorite");
	}

	/**
	 * Sends the current version string and platform and returns the full response.
	 */
	public AppVersionListResponse checkAppVersion(String platform,
			String version) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("current_version_number", version);
		params.put("platform", platform);
		return (AppVersionListResponse) request(params, "checkAppVersion");
	}

	/**
	 * Passes null params, so the request body is empty.
	 */
	public List getCoverPictures() throws UnsupportedEncodingException {
		return ((CoverPictureListResponse) request(null, "coverPictureList"))
				.getCoverPictures();
	}

	public void deleteFavorite(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("blog_id", id);
		request(params, "deleteFavorite");
	}

	/**
	 * Registers the token with device_type 1, matching login and register.
	 */
	public void insertPushToken(String token)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("push_token", token);
		params.put("device_type", 1);
		request(params, "insertPushToken");
	}

	/**
	 * type is fixed at 0.
	 */
	public List getSmsSuppliers() throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("type", 0);
		return ((SmsSupplierListResponse) request(params, "smsSupplier"))
				.getSmsSuppliers();
	}

	/**
	 * Records a praise on one blog.
	 */
	public void createPraise(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("blog_id", id);
		request(params, "createPraise");
	}

	/**
	 * Passes null params and returns the full response uncast to a list.
	 */
	public AdvertisementListResponse getAdvertisements()
			throws UnsupportedEncodingException {
		return (AdvertisementListResponse) request(null, "advertisementlist");
	}

	/**
	 * Returns the shop list from the reply rather than a single shop.
	 */
	public List getShopDetail(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", id);
		return ((ShopListResponse) request(params, "shopDetail")).getShops();
	}

	public List getItemsOfShop(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("shop_id", id);
		return ((ItemListResponse) request(params, "itemListOfShop"))
				.getItems();
	}

	/**
	 * Unlike getBlog, an empty activity list makes get(0) throw IndexOutOfBoundsException instead
	 * of returning null.
	 */
	public Activity getActivityDetail(long id)
			throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("activity_id", id);
		return (Activity) ((ActivityListResponse) request(params,
				"activityDetail")).getActivities().get(0);
	}

	/**
	 * Lists the cities in which a theme is available.
	 */
	public List getThemeCities(long themeId) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("theme_id", themeId);
		return ((CityListResponse) request(params, "themeCityList"))
				.getCities();
	}

	/**
	 * Creates a coupon for an activity; nothing is returned beyond the status check in request.
	 */
	public void createCoupon(long id) throws UnsupportedEncodingException {
		RequestParams params = new RequestParams();
		params.put("activity_id", id);
		request(params, "createCoupon");
	}
}
