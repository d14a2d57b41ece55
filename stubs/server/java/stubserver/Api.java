package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: the client-method calls of HoneycombWeb, HoneycombPlatform and
 * HoneycombStatistics, answered from the Store. Written from the app's clients (api.*) and the
 * JSON keys its beans read; the User-Token header is the signed-in customer's id.
 */
final class Api {

	static final String WEB = "http://service.example:8080";

	private final Store db;
	private final Random random = new Random();
	/** The signed-in customer of the call being answered. */
	private Map<String, Object> caller;

	Api(Store db) {
		this.db = db;
	}

	/** A refused call: resp_code and resp_msg of the envelope. */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** Answers one call with the JSON envelope; a null body (EmptyResponse keys) is left out. */
	synchronized String call(String key, Map<String, String> p, String token, String rawBody) {
		Map<String, Object> me = token == null || token.length() == 0 ? null
				: db.find("customer", "customer_id", token);
		int code = 0;
		String message = "处理成功";
		Object body = null;
		caller = me;
		try {
			body = handle(key, p, me, rawBody);
		} catch (Fail f) {
			code = f.code;
			message = f.getMessage();
		} catch (RuntimeException e) {
			code = 1002;
			message = "参数错误: " + e.getMessage();
		}
		int unread = me == null ? 0 : count("notice", "customer_id", me.get("customer_id"), "read", 0L);
		return Json.write(map("status", map("resp_code", code, "resp_msg", message, "notices_count", unread),
				"body", body));
	}

	private Object handle(String key, Map<String, String> p, Map<String, Object> me, String rawBody) {
		switch (key) {
		// accounts
		case "getRegisterCaptcha": {
			String phone = need(p, "phone");
			if (db.find("customer", "phone", phone) != null) {
				throw new Fail(4001, "该手机号已注册");
			}
			String captcha = String.valueOf(100000 + random.nextInt(900000));
			db.captchas.put(phone, captcha);
			sms(phone, "您的注册验证码是 " + captcha);
			return null;
		}
		case "register": {
			String phone = str(p, "phone");
			String email = str(p, "email");
			String password = need(p, "password");
			if (phone == null && email == null) {
				throw new Fail(1002, "请填写手机号");
			}
			if (phone != null && !Store.eq(db.captchas.get(phone), p.get("captcha"))) {
				throw new Fail(2002, "验证码错误");
			}
			if (phone != null && db.find("customer", "phone", phone) != null
					|| email != null && db.find("customer", "email", email) != null) {
				throw new Fail(4001, "该用户已注册");
			}
			db.captchas.remove(phone);
			String id = String.valueOf(10000 + db.nextId("customer"));
			String name = str(p, "name");
			Map<String, Object> c = db.insert("customer", "customer_id", id, "type", 1L, "status", 0L,
					"name", name == null ? "蜂友" + id : name, "login_name", phone != null ? phone : email,
					"phone", phone, "email", email, "password", password, "gender", "N", "register_time",
					Store.now(), "last_login_time", Store.now());
			pushToken(c, str(p, "push_token"));
			return customers(Collections.singletonList(c), c);
		}
		case "login": {
			String phone = str(p, "phone");
			String email = str(p, "email");
			Map<String, Object> c = phone != null ? db.find("customer", "phone", phone)
					: email != null ? db.find("customer", "email", email) : null;
			if (c == null || !Store.eq(c.get("password"), p.get("password"))) {
				throw new Fail(2003, "用户名或密码错误");
			}
			c.put("last_login_time", Store.now());
			pushToken(c, str(p, "push_token"));
			return customers(Collections.singletonList(c), c);
		}
		case "logout":
			// the app clears its session before the call, so the customer is the one it names
			me = login(db.find("customer", "customer_id", need(p, "customer_id")));
			for (Map<String, Object> t : db.where("push_token", "customer_id", me.get("customer_id"))) {
				t.remove("customer_id");
			}
			return null;
		case "insertPushToken":
			if (me == null) {
				db.insert("push_token", "push_token", need(p, "push_token"), "device_type", p.get("device_type"));
			} else {
				pushToken(me, need(p, "push_token"));
			}
			return null;
		case "getResetPasswordCaptcha": {
			String phone = str(p, "phone");
			String email = str(p, "email");
			Map<String, Object> c = phone != null ? db.find("customer", "phone", phone)
					: email != null ? db.find("customer", "email", email) : null;
			if (c == null) {
				throw new Fail(3001, "用户不存在");
			}
			String captcha = String.valueOf(100000 + random.nextInt(900000));
			db.captchas.put("reset:" + c.get("customer_id"), captcha);
			sms(phone != null ? phone : email, "您的密码重置验证码是 " + captcha);
			return null;
		}
		case "userResetPassword": {
			String newPassword = need(p, "new_password");
			Map<String, Object> c;
			if (p.containsKey("captcha")) {
				c = db.find("customer", "phone", need(p, "phone"));
				if (c == null || !Store.eq(db.captchas.get("reset:" + c.get("customer_id")), p.get("captcha"))) {
					throw new Fail(2002, "验证码错误");
				}
				db.captchas.remove("reset:" + c.get("customer_id"));
			} else {
				c = login(me);
				if (!Store.eq(c.get("password"), p.get("password"))) {
					throw new Fail(2003, "原密码错误");
				}
			}
			c.put("password", newPassword);
			return null;
		}
		case "getCustomer": {
			Map<String, Object> c = p.containsKey("login_name") ? db.find("customer", "login_name", p.get("login_name"))
					: db.find("customer", "customer_id", p.containsKey("customer_id") ? p.get("customer_id")
							: login(me).get("customer_id"));
			if (c == null) {
				throw new Fail(3001, "用户不存在");
			}
			return customers(Collections.singletonList(c), me);
		}
		case "updateBlogUser": {
			login(me);
			String email = str(p, "email");
			Map<String, Object> other = email == null ? null : db.find("customer", "email", email);
			if (other != null && other != me) {
				throw new Fail(4001, "该邮箱已被使用");
			}
			for (String k : new String[] { "email", "company", "gender", "intro", "school", "msn_email",
					"msn_password", "name" }) {
				if (p.containsKey(k)) {
					me.put(k, p.get(k));
				}
			}
			if (p.containsKey("birth_date")) {
				// a day: the time a Date parameter carries is dropped
				me.put("birth_date", p.get("birth_date").substring(0, Math.min(10, p.get("birth_date").length())));
			}
			if (p.containsKey("address_id")) {
				me.put("address_id", Long.valueOf(p.get("address_id")));
			}
			if (p.containsKey("picture_data")) {
				me.put("picture_url", db.putFile("avatar", picture(p, "picture_data")));
			}
			return customers(Collections.singletonList(me), me);
		}
		case "updateBlogUserStyle":
			login(me);
			if (p.containsKey("cover_picture_data")) {
				me.put("cover_picture_url", db.putFile("cover", picture(p, "cover_picture_data")));
			} else if (db.files.containsKey(need(p, "cover_picture_url"))) {
				me.put("cover_picture_url", p.get("cover_picture_url"));
			} else {
				throw new Fail(3001, "封面不存在");
			}
			return customers(Collections.singletonList(me), me);
		case "searchCustomersList": {
			String text = need(p, "search_text");
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : db.table("customer")) {
				if (c != me && (contains(c.get("name"), text) || contains(c.get("login_name"), text))) {
					found.add(c);
				}
			}
			return customers(found, me, p);
		}
		case "customersListOfBlogUser": {
			Object of = p.containsKey("friend_id") ? p.get("friend_id") : login(me).get("customer_id");
			boolean fans = num(p, "friend_type", 1) == 2;
			long type = num(p, "customer_type", 0);
			String text = str(p, "search_text");
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : db.where("follow", fans ? "to" : "from", of)) {
				Map<String, Object> c = db.find("customer", "customer_id", f.get(fans ? "from" : "to"));
				if (c != null && (type == 0 || Store.eq(c.get("type"), type))
						&& (text == null || contains(c.get("name"), text))) {
					found.add(c);
				}
			}
			return customers(found, me, p);
		}
		case "customerListOfContacts": {
			long type = num(p, "customer_type", 0);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (String phone : ids(p.get("search_text"))) {
				Map<String, Object> c = db.find("customer", "phone", phone);
				if (c != null && c != me && !found.contains(c) && (type == 0 || Store.eq(c.get("type"), type))
						&& (num(p, "friend_type", 0) != 1 || !follows(me, c))) {
					found.add(c);
				}
			}
			return customers(found, me, p);
		}
		case "commonFriends": {
			login(me);
			Map<Map<String, Object>, Integer> common = new LinkedHashMap<Map<String, Object>, Integer>();
			for (Map<String, Object> f : db.where("follow", "from", me.get("customer_id"))) {
				for (Map<String, Object> g : db.where("follow", "from", f.get("to"))) {
					Map<String, Object> c = db.find("customer", "customer_id", g.get("to"));
					if (c != null && c != me && !follows(me, c)) {
						common.put(c, common.containsKey(c) ? common.get(c) + 1 : 1);
					}
				}
			}
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map.Entry<Map<String, Object>, Integer> e : common.entrySet()) {
				if (e.getValue() >= num(p, "total_count", 1)) {
					found.add(e.getKey());
				}
			}
			Map<String, Object> body = customers(found, me, p);
			for (Object o : (List<?>) body.get("customers")) {
				Map<String, Object> c = cast(o);
				cast(c.get("extended_args")).put("total_count",
						common.get(db.find("customer", "customer_id", c.get("customer_id"))).toString());
			}
			return body;
		}
		case "addFriendship": {
			login(me);
			int added = 0;
			int already = 0;
			List<String> unknown = new ArrayList<String>();
			for (String k : new String[] { "friend_ids", "emails", "cellphones" }) {
				for (String id : ids(p.get(k))) {
					Map<String, Object> c = db.find("customer", k.equals("emails") ? "email" : "customer_id", id);
					if (c == null && !k.equals("emails")) {
						c = db.find("customer", "phone", id);
					}
					if (c == null) {
						unknown.add(id);
					} else if (follows(me, c)) {
						already++;
					} else if (c != me) {
						db.insert("follow", "from", me.get("customer_id"), "to", c.get("customer_id"));
						notice(c, 7, me.get("customer_id"), me.get("name") + " 关注了你", null);
						added++;
					}
				}
			}
			for (String id : unknown) {
				if (id.matches("\\d{5,}")) {
					sms(id, me.get("name") + " 邀请你加入蜂巢");
					added++;
				}
			}
			if (added == 0 && !unknown.isEmpty()) {
				throw new Fail(3001, "用户不存在");
			}
			if (added == 0 && already > 0) {
				throw new Fail(2008, "已关注");
			}
			return null;
		}
		case "removeFriendship": {
			login(me);
			Map<String, Object> c = customer(need(p, "friend_id"));
			Map<String, Object> from = num(p, "type", 0) == 1 ? c : me;
			Map<String, Object> to = from == me ? c : me;
			Map<String, Object> f = follow(from, to);
			if (f == null) {
				throw new Fail(3003, "尚未关注");
			}
			db.table("follow").remove(f);
			return null;
		}
		case "statisticsOfCustomer": {
			List<Object> list = new ArrayList<Object>();
			for (String id : ids(need(p, "customer_ids"))) {
				Map<String, Object> c = db.find("customer", "customer_id", id);
				if (c != null) {
					list.add(statistics(c));
				}
			}
			return map("statisticsOfCustomers", list, "statisticsOfCustomer_total_count", list.size());
		}
		case "getPushStatus":
		case "updatePushSwitch": {
			Map<String, Object> c = p.containsKey("customer_id") ? customer(p.get("customer_id")) : login(me);
			if (c != me) {
				throw new Fail(1001, "请先登录");
			}
			Map<String, Object> row = db.find("push_status", "customer_id", c.get("customer_id"));
			if (row == null) {
				row = db.insert("push_status", "customer_id", c.get("customer_id"), "blog", 1L, "comment", 1L,
						"mail", 1L, "invite", 1L, "general", 1L);
			}
			if (key.equals("updatePushSwitch")) {
				for (String k : new String[] { "blog", "comment", "mail", "invite", "general" }) {
					if (p.containsKey(k)) {
						row.put(k, num(p, k, 1));
					}
				}
			}
			return map("pushStatus", Collections.singletonList(row), "push_status_total_count", 1);
		}
		case "createFeedback":
			db.insert("feedback", "customer_id", me == null ? null : me.get("customer_id"), "customer_name",
					p.get("customer_name"), "title", p.get("title"), "content", need(p, "content"), "platform",
					p.get("platform"), "create_time", Store.now());
			return null;

		// places and shops
		case "categories":
			return map("categories", db.table("category"));
		case "cityList": {
			// the province's cities of the app's own regions.xml
			long province = Long.parseLong(need(p, "region_code")) / 10000;
			List<Object> regions = new ArrayList<Object>();
			Matcher m = Pattern.compile("<code>(\\d+)</code><name>([^<]*)</name>").matcher(regionsXml());
			while (m.find()) {
				long code = Long.parseLong(m.group(1));
				if (code / 10000 == province && code % 10000 != 0 && code % 100 == 0) {
					regions.add(map("region_code", code, "name", m.group(2)));
				}
			}
			return map("regions", regions, "regions_total_count", regions.size());
		}
		case "cityByLatLng": {
			Map<String, Object> c = nearestCity(dbl(p, "longitude"), dbl(p, "latitude"));
			return map("cities", Collections.singletonList(map("province", c.get("province"), "city", c.get("name"),
					"city_code", c.get("city_id"), "district", "", "street", "", "street_number", "")));
		}
		case "shopList": {
			double lng = dbl(p, "longitude");
			double lat = dbl(p, "latitude");
			long radius = num(p, "radius", 0);
			long sort = num(p, "sort_by", 0);
			String text = str(p, "search_text");
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> s : db.table("shop")) {
				if (match(s, "category", p, "category_id") && match(s, "city_id", p, "city_id")
						&& match(s, "business_circle_id", p, "circle_id")
						&& (text == null || contains(s.get("name"), text) || contains(s.get("address"), text))
						&& (radius <= 0 || distance(s, lng, lat) <= radius)
						&& (sort != 4 || !((List<?>) shopJson(s, me, p).get("following_blogs")).isEmpty())) {
					found.add(s);
				}
			}
			// sort_by: 0 hot (most posts first), 1 nearest first, 4 only shops that followed users posted about
			if (sort == 1) {
				Collections.sort(found, new Comparator<Map<String, Object>>() {
					public int compare(Map<String, Object> a, Map<String, Object> b) {
						return Double.compare(distance(a, lng, lat), distance(b, lng, lat));
					}
				});
			} else if (sort == 0) {
				Collections.sort(found, new Comparator<Map<String, Object>>() {
					public int compare(Map<String, Object> a, Map<String, Object> b) {
						return blogsOfShop(b).size() - blogsOfShop(a).size();
					}
				});
			}
			return shops(found, me, p);
		}
		case "shopDetail":
			return shops(Collections.singletonList(shop(need(p, "shop_id"))), me, p);
		case "createShop": {
			login(me);
			String name = need(p, "name");
			for (Map<String, Object> s : db.where("shop", "name", name)) {
				if (Store.eq(s.get("city_id"), num(p, "city_id", 0))) {
					throw new Fail(2004, "商户已存在");
				}
			}
			Map<String, Object> s = db.insert("shop", "shop_id", db.nextId("shop"), "name", name, "category",
					num(p, "category", 0), "address", p.get("address"), "lng", dbl(p, "longitude"), "lat",
					dbl(p, "latitude"), "city_id", num(p, "city_id", 0), "business_circle_id",
					num(p, "business_circle_id", 0), "creator_id", me.get("customer_id"));
			shopAccount(s);
			return shops(Collections.singletonList(s), me, p);
		}
		case "shopStatistics": {
			// as for a customer: the shop's account follows attention_count users, fan_count users follow it
			Map<String, Object> s = shop(need(p, "shop_id"));
			return map("statistics", Collections.singletonList(map("shop_id", s.get("shop_id"), "attention_count",
					count("follow", "from", s.get("customer_id")), "fan_count", count("follow", "to", s.get("customer_id")))),
					"shops_total_count", 1);
		}
		case "shopErrorReport":
			shop(need(p, "shop_id"));
			db.insert("shop_error", "shop_id", p.get("shop_id"), "error_type", p.get("error_type"), "content",
					p.get("content"), "customer_id", me == null ? null : me.get("customer_id"));
			return null;
		case "createShopChaim": {
			login(me);
			Map<String, Object> s = shop(need(p, "shop_id"));
			for (Map<String, Object> c : db.where("shop_claim", "shop_id", s.get("shop_id"))) {
				if (Store.eq(c.get("customer_id"), me.get("customer_id"))) {
					throw new Fail(2005, "已提交认领申请");
				}
			}
			db.insert("shop_claim", "shop_id", s.get("shop_id"), "customer_id", me.get("customer_id"), "name",
					need(p, "name"), "phone", p.get("phone"), "email", p.get("email"), "picture_url",
					p.containsKey("picture_data") ? db.putFile("licence", picture(p, "picture_data")) : null);
			return null;
		}
		case "getKeywords": {
			String sub = need(p, "subkey");
			List<Object> list = new ArrayList<Object>();
			for (String t : new String[] { "category", "shop" }) {
				for (Map<String, Object> r : db.table(t)) {
					if (contains(r.get("name"), sub)) {
						list.add(map("keyword_id", list.size() + 1, "keyword", r.get("name")));
					}
				}
			}
			return map("keywords", list, "keywords_total_count", list.size());
		}
		case "activityListOfShop": {
			shop(need(p, "shop_id"));
			List<Object> list = new ArrayList<Object>();
			List<Map<String, Object>> all = db.where("activity", "shop_id", p.get("shop_id"));
			for (Map<String, Object> a : page(all, p)) {
				list.add(activity(a));
			}
			return map("activities", list, "activities_total_count", all.size());
		}
		case "activityDetail":
			return map("activities", Collections.singletonList(activity(activity(need(p, "activity_id")))),
					"activities_total_count", 1);
		case "itemListOfShop": {
			shop(need(p, "shop_id"));
			List<Map<String, Object>> items = db.where("item", "shop_id", p.get("shop_id"));
			for (Map<String, Object> i : items) {
				// an item outside a promotion (activity_id 0) ends at its own end_time
				i.put("ended", ended(Store.eq(i.get("activity_id"), 0) ? i : activity(String.valueOf(i.get("activity_id")))));
			}
			return map("items", items, "items_total_count", items.size());
		}
		case "createCoupon": {
			login(me);
			Map<String, Object> a = activity(need(p, "activity_id"));
			if (ended(a) != 0) {
				throw new Fail(2007, "活动已结束");
			}
			for (Map<String, Object> c : db.where("coupon", "activity_id", a.get("activity_id"))) {
				if (Store.eq(c.get("customer_id"), me.get("customer_id"))) {
					throw new Fail(2006, "您已领取过该优惠");
				}
			}
			db.insert("coupon", "coupon_id", db.nextId("coupon"), "activity_id", a.get("activity_id"), "customer_id",
					me.get("customer_id"), "verification_code", String.valueOf(10000000 + random.nextInt(90000000)),
					"create_time", Store.now());
			return null;
		}
		case "couponListOfCustomer": {
			login(me);
			List<Map<String, Object>> all = db.where("coupon", "customer_id", me.get("customer_id"));
			Collections.reverse(all);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> c : page(all, p)) {
				Map<String, Object> a = activity(String.valueOf(c.get("activity_id")));
				Map<String, Object> s = shop(String.valueOf(a.get("shop_id")));
				list.add(map("coupon_id", c.get("coupon_id"), "activity_id", a.get("activity_id"), "activity_name",
						a.get("name"), "activity_intro", a.get("intro"), "customer_id", me.get("customer_id"),
						"customer_name", me.get("name"), "verification_code", c.get("verification_code"),
						"create_time", c.get("create_time"), "expire_time", a.get("expire_time"), "use_time",
						c.get("use_time"), "picture_url", a.get("picture_url"), "price", a.get("price"), "blog_id",
						activity(a).get("blog_id"), "shop_id", s.get("shop_id"), "shop_name", s.get("name")));
			}
			return map("coupons", list, "coupons_total_count", all.size());
		}
		case "createOrder": {
			login(me);
			Map<String, Object> a = activity(need(p, "activity_id"));
			long amount = num(p, "coupon_amount", 1);
			if (amount < 1 || ended(a) != 0) {
				throw new Fail(2007, amount < 1 ? "数量错误" : "活动已结束");
			}
			double unit = Double.parseDouble(String.valueOf(a.get("price")));
			long id = db.nextId("order");
			Map<String, Object> o = db.insert("order", "order_id", id, "activity_id", a.get("activity_id"),
					"customer_id", me.get("customer_id"), "coupon_amount", amount, "unit_price", money(unit),
					"total_price", money(unit * amount), "pay_id", "P" + (100000 + id), "pay_type", 0L, "status", 0L,
					"create_time", Store.now());
			return map("orders", Collections.singletonList(o), "orders_total_count", 1);
		}
		case "themesList":
		case "themeCityList":
		case "shopEditorsList": {
			List<Object> themes = new ArrayList<Object>();
			List<Object> cities = new ArrayList<Object>();
			List<Object> picks = new ArrayList<Object>();
			for (Map<String, Object> e : db.table("shop_editor")) {
				Map<String, Object> t = db.find("theme", "theme_id", e.get("theme_id"));
				Map<String, Object> s = db.find("shop", "shop_id", e.get("shop_id"));
				Map<String, Object> c = db.find("city", "city_id", s.get("city_id"));
				if (key.equals("themeCityList") ? !match(e, "theme_id", p, "theme_id") : !match(s, "city_id", p, "city_id")) {
					continue;
				}
				Map<String, Object> city = map("city_id", c.get("city_id"), "name", c.get("name"), "cen_lat",
						String.valueOf(c.get("lat")), "cen_lon", String.valueOf(c.get("lng")));
				if (!cities.contains(city)) {
					cities.add(city);
				}
				if (!themes.contains(t)) {
					themes.add(t);
				}
				if (match(e, "theme_id", p, "theme_id")) {
					picks.add(map("shop_id", s.get("shop_id"), "shop_name", s.get("name"), "shop_address",
							s.get("address"), "shop_picture_url", s.get("picture_url"), "theme_id", t.get("theme_id"),
							"theme_title", t.get("title"), "theme_picture_url", t.get("picture_url"), "intro",
							e.get("intro"), "picture_url", e.get("picture_url"), "create_time", e.get("create_time")));
				}
			}
			return key.equals("themesList") ? map("themes", themes, "themes_total_count", themes.size())
					: key.equals("themeCityList") ? map("cities", cities)
					: map("shopEditors", picks, "shopEditors_total_count", picks.size());
		}
		case "advertisementlist":
			return map("advertisements", db.table("advertisement"), "advertisements_total_count",
					db.table("advertisement").size());
		case "checkAppVersion": {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> v : db.where("version", "platform", need(p, "platform"))) {
				if (newer(String.valueOf(v.get("version_number")), need(p, "current_version_number"))) {
					list.add(v);
				}
			}
			Collections.reverse(list);
			return map("appVersions", list, "appVersion_total_count", list.size());
		}
		case "coverPictureList": {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> c : db.table("cover")) {
				list.add(c.get("path"));
			}
			return map("cover_pictures", list);
		}
		case "smsSupplier": {
			List<Map<String, Object>> list = db.where("sms_supplier", "type", num(p, "type", 0));
			return map("smsSuppliers", list, "smsSupplier_total_count", list.size());
		}

		// blogs
		case "createBlog":
		case "sendSinaContent": {
			login(me);
			if (key.equals("sendSinaContent")) {
				sinaBinding(me);
			}
			Map<String, Object> b = createBlog(p, me);
			if (key.equals("sendSinaContent")) {
				db.insert("sina_post", "customer_id", me.get("customer_id"), "blog_id", b.get("blog_id"));
			}
			return num(p, "is_return_body", 0) == 1 ? blogs(Collections.singletonList(b), me, p, 1) : null;
		}
		case "blogDetail":
			return blogs(Collections.singletonList(blog(need(p, "blog_id"))), me, p, 1);
		case "welcome":
			return blogs(newest(db.table("blog"), 10), me, p, 1);
		case "blogsList":
			// without customer_id: the caller's own posts (我的蜂闻)
			return blogs(db.where("blog", "customer_id",
					p.containsKey("customer_id") ? p.get("customer_id") : login(me).get("customer_id")), me, p, 0);
		case "blogsListOfFriends": {
			login(me);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : db.table("blog")) {
				if (Store.eq(b.get("customer_id"), me.get("customer_id")) || follows(me, customer(b.get("customer_id")))) {
					found.add(b);
				}
			}
			return blogs(found, me, p, 0);
		}
		case "blogsListOfShop": {
			Map<String, Object> s = shop(need(p, "shop_id"));
			long type = num(p, "blog_type", 0);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : blogsOfShop(s)) {
				boolean own = Store.eq(b.get("customer_id"), s.get("customer_id"));
				if (own == (type == 1)) {
					found.add(b);
				}
			}
			return blogs(found, me, p, 0);
		}
		case "followingBlogsOfShop": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : blogsOfShop(shop(need(p, "shop_id")))) {
				if (follows(me, customer(b.get("customer_id")))) {
					found.add(b);
				}
			}
			return blogs(found, me, p, 0);
		}
		case "blogsListOfFavorite": {
			login(me);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : db.where("favorite", "customer_id", me.get("customer_id"))) {
				found.add(0, blog(String.valueOf(f.get("blog_id"))));
			}
			return blogs(found, me, p, 1);
		}
		case "blogsHotList": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>(db.table("blog"));
			Collections.sort(found, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return heat(b) - heat(a);
				}
			});
			return blogs(found, me, p, 1);
		}
		case "blogsListOfAround": {
			double lng = dbl(p, "lng");
			double lat = dbl(p, "lat");
			long radius = num(p, "radius", 0);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : db.table("blog")) {
				Map<String, Object> s = db.find("shop", "shop_id", b.get("shop_id"));
				if (s != null && (radius <= 0 || distance(s, lng, lat) <= radius)) {
					found.add(b);
				}
			}
			Collections.reverse(found);
			return blogs(found, me, p, 1);
		}
		case "createComment": {
			login(me);
			Map<String, Object> b = blog(need(p, "blog_id"));
			Map<String, Object> relay = p.containsKey("relay_comment_id") && num(p, "relay_comment_id", 0) > 0
					? db.find("comment", "comment_id", p.get("relay_comment_id")) : null;
			db.insert("comment", "comment_id", db.nextId("comment"), "blog_id", b.get("blog_id"), "customer_id",
					me.get("customer_id"), "content", need(p, "content"), "create_time", Store.now(), "relay_comment_id",
					relay == null ? null : relay.get("comment_id"));
			notice(customer(b.get("customer_id")), 1, b.get("blog_id"), me.get("name") + " 评论了你的蜂闻",
					p.get("content"));
			if (relay != null && !Store.eq(relay.get("customer_id"), b.get("customer_id"))) {
				notice(customer(relay.get("customer_id")), 1, b.get("blog_id"), me.get("name") + " 回复了你的评论",
						p.get("content"));
			}
			return null;
		}
		case "commentsListByBlog": {
			List<Map<String, Object>> all = db.where("comment", "blog_id", blog(need(p, "blog_id")).get("blog_id"));
			Collections.reverse(all);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> c : page(all, p)) {
				list.add(comment(c, me));
			}
			return map("comments", list, "comment_total_count", all.size());
		}
		case "createFavorite":
		case "deleteFavorite":
		case "createPraise": {
			login(me);
			Map<String, Object> b = blog(need(p, "blog_id"));
			String table = key.equals("createPraise") ? "praise" : "favorite";
			Map<String, Object> mark = null;
			for (Map<String, Object> m : db.where(table, "blog_id", b.get("blog_id"))) {
				if (Store.eq(m.get("customer_id"), me.get("customer_id"))) {
					mark = m;
				}
			}
			if (key.equals("deleteFavorite")) {
				if (mark == null) {
					throw new Fail(3003, "尚未收藏");
				}
				db.table(table).remove(mark);
				return null;
			}
			if (mark != null) {
				throw new Fail(4001, table.equals("praise") ? "已经赞过了" : "已经收藏过了");
			}
			db.insert(table, "blog_id", b.get("blog_id"), "customer_id", me.get("customer_id"));
			notice(customer(b.get("customer_id")), table.equals("praise") ? 11 : 10, b.get("blog_id"),
					me.get("name") + (table.equals("praise") ? " 赞了你的蜂闻" : " 收藏了你的蜂闻"), null);
			return null;
		}

		// invitations
		case "createInvite": {
			login(me);
			Map<String, Object> s = num(p, "shop_id", 0) > 0 ? shop(p.get("shop_id")) : null;
			List<Map<String, Object>> members = new ArrayList<Map<String, Object>>();
			List<String> phones = ids(p.get("phones"));
			for (String id : ids(p.get("to_customer_ids"))) {
				members.add(customer(id));
			}
			for (String phone : new ArrayList<String>(phones)) {
				Map<String, Object> c = db.find("customer", "phone", phone);
				if (c != null) {
					members.add(c);
					phones.remove(phone);
				}
			}
			members.remove(me);
			if (members.isEmpty() && phones.isEmpty()) {
				throw new Fail(1002, "请选择邀请的人");
			}
			Map<String, Object> inv = db.insert("invite", "invite_id", db.nextId("invite"), "customer_id",
					me.get("customer_id"), "content", need(p, "content"), "create_time", Store.now(),
					"starting_time", p.containsKey("starting_time") ? p.get("starting_time") : "0001-01-01 00:00:00",
					"shop_id", s == null ? null : s.get("shop_id"), "canceled", 0L, "phones", phones.size());
			db.insert("invite_member", "invite_id", inv.get("invite_id"), "customer_id", me.get("customer_id"),
					"response_status", 1L, "push_switch", 1L);
			for (Map<String, Object> c : members) {
				if (invitee(inv, c) == null) {
					db.insert("invite_member", "invite_id", inv.get("invite_id"), "customer_id", c.get("customer_id"),
							"response_status", -1L, "push_switch", 1L);
					notice(c, 3, inv.get("invite_id"), me.get("name") + " 邀请你参加聚会", p.get("content"));
				}
			}
			for (String phone : phones) {
				sms(phone, me.get("name") + " 邀请你参加聚会: " + p.get("content"));
			}
			return null;
		}
		case "getInvitesOfBlogUser": {
			login(me);
			long type = num(p, "type", 0);
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> m : db.where("invite_member", "customer_id", me.get("customer_id"))) {
				Map<String, Object> inv = invite(String.valueOf(m.get("invite_id")));
				boolean mine = Store.eq(inv.get("customer_id"), me.get("customer_id"));
				if (type == 0 || mine == (type == 1)) {
					all.add(0, inv);
				}
			}
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> inv : page(all, p)) {
				list.add(inviteJson(inv, me));
			}
			return map("invites", list, "invites_total_count", all.size());
		}
		case "getInviteOfBlogUser":
			return map("invites", Collections.singletonList(inviteJson(member(p, me, false), me)),
					"invites_total_count", 1);
		case "getInviteCustomers": {
			Map<String, Object> inv = member(p, me, false);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> m : db.where("invite_member", "invite_id", inv.get("invite_id"))) {
				Map<String, Object> c = customerJson(customer(m.get("customer_id")), me);
				cast(c.get("extended_args")).put("response_status", String.valueOf(m.get("response_status")));
				if (m.get("response_message") != null) {
					cast(c.get("extended_args")).put("response_reason", m.get("response_message"));
				}
				list.add(c);
			}
			return map("customers", list, "customers_total_count", list.size());
		}
		case "processInvite": {
			Map<String, Object> inv = member(p, me, false);
			long type = num(p, "type", 0);
			if (type != 1 && type != 2 || Store.eq(inv.get("customer_id"), me.get("customer_id"))) {
				throw new Fail(1002, "无效的回复");
			}
			Map<String, Object> m = invitee(inv, me);
			m.put("response_status", type);
			m.put("response_message", p.get("response_message"));
			notice(customer(inv.get("customer_id")), type == 1 ? 4 : 5, inv.get("invite_id"),
					me.get("name") + (type == 1 ? " 接受了你的邀请" : " 拒绝了你的邀请"), p.get("response_message"));
			return null;
		}
		case "updateInvite": {
			Map<String, Object> inv = member(p, me, true);
			inv.put("canceled", num(p, "type", 0));
			for (Map<String, Object> m : db.where("invite_member", "invite_id", inv.get("invite_id"))) {
				notice(customer(m.get("customer_id")), 9, inv.get("invite_id"), me.get("name") + " 结束了聚会", null);
			}
			return null;
		}
		case "createInviteDiscuss": {
			Map<String, Object> inv = member(p, me, false);
			db.insert("invite_discuss", "discuss_id", db.nextId("invite_discuss"), "invite_id", inv.get("invite_id"),
					"customer_id", me.get("customer_id"), "content", need(p, "content"), "create_time", Store.now());
			for (Map<String, Object> m : db.where("invite_member", "invite_id", inv.get("invite_id"))) {
				if (!Store.eq(m.get("push_switch"), 2L)) {
					notice(customer(m.get("customer_id")), 13, inv.get("invite_id"),
							me.get("name") + " 在聚会中发言", p.get("content"));
				}
			}
			return null;
		}
		case "getInviteDiscuss": {
			Map<String, Object> inv = member(p, me, false);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> d : db.where("invite_discuss", "invite_id", inv.get("invite_id"))) {
				list.add(0, map("discuss_id", d.get("discuss_id"), "invite_id", d.get("invite_id"), "content",
						d.get("content"), "create_time", d.get("create_time"), "customer",
						customerJson(customer(d.get("customer_id")), me)));
			}
			return map("inviteDiscuss", list, "inviteDiscuss_total_count", list.size());
		}
		case "resetPushSwitchOfInviteComment": {
			Map<String, Object> inv = member(p, me, false);
			// the app's values: 1 turns the invite's notices on, 2 turns them off
			invitee(inv, me).put("push_switch", num(p, "push_switch", 1) == 2 ? 2L : 1L);
			return null;
		}

		// mails and notices
		case "createMail": {
			login(me);
			Map<String, Object> to = customer(need(p, "to_customer_id"));
			if (to == me) {
				throw new Fail(1002, "不能给自己发私信");
			}
			db.insert("mail", "mail_id", db.nextId("mail"), "customer_id", me.get("customer_id"), "to_customer_id",
					to.get("customer_id"), "content", need(p, "content"), "create_time", Store.now(), "read", 0L);
			notice(to, 8, me.get("customer_id"), me.get("name") + " 给你发了私信", p.get("content"));
			return null;
		}
		case "mailsList": {
			login(me);
			Object other = p.get("to_customer_id");
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
			Map<Object, Integer> counts = new LinkedHashMap<Object, Integer>();
			for (Map<String, Object> m : db.table("mail")) {
				Object peer = Store.eq(m.get("customer_id"), me.get("customer_id")) ? m.get("to_customer_id")
						: Store.eq(m.get("to_customer_id"), me.get("customer_id")) ? m.get("customer_id") : null;
				if (peer == null || other != null && !Store.eq(peer, other)) {
					continue;
				}
				if (other == null) {
					// one row a conversation: its newest mail
					for (Map<String, Object> old : new ArrayList<Map<String, Object>>(all)) {
						if (Store.eq(old.get("customer_id"), peer) || Store.eq(old.get("to_customer_id"), peer)) {
							all.remove(old);
						}
					}
					counts.put(peer, counts.containsKey(peer) ? counts.get(peer) + 1 : 1);
				}
				all.add(0, m);
			}
			List<Map<String, Object>> shown = p.containsKey("count") ? all.subList(0,
					(int) Math.min(all.size(), num(p, "count", 0))) : page(all, p);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> m : shown) {
				Object peer = Store.eq(m.get("customer_id"), me.get("customer_id")) ? m.get("to_customer_id") : m.get("customer_id");
				list.add(map("mail_id", m.get("mail_id"), "content", m.get("content"), "create_time",
						m.get("create_time"), "customer", customerJson(customer(m.get("customer_id")), me), "to_customer",
						customerJson(customer(m.get("to_customer_id")), me), "response_status", 1, "to_response_status",
						m.get("read"), "mail_count", other == null ? counts.get(peer) : null));
				if (other != null && Store.eq(m.get("to_customer_id"), me.get("customer_id"))) {
					m.put("read", 1L);
				}
			}
			return map("mails", list, "mail_total_count", all.size());
		}
		case "noticesList": {
			login(me);
			List<Map<String, Object>> all = range(db.where("notice", "customer_id", me.get("customer_id")), "notice_id", p);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> n : all.subList(0, (int) Math.min(all.size(), num(p, "count", 20)))) {
				n.put("read", 1L);
				list.add(map("notice_id", n.get("notice_id"), "create_time", n.get("create_time"), "notice_type",
						n.get("notice_type"), "content", n.get("content"), "title", n.get("title"), "target_id",
						String.valueOf(n.get("target_id"))));
			}
			return map("notices", list, "notice_total_count", all.size());
		}

		// Sina and MSN bindings (HoneycombPlatform)
		case "sinaOAuth": {
			login(me);
			String state = Long.toHexString(random.nextLong());
			me.put("oauth_state", state);
			return map("permits", Collections.singletonList(map("oauth_url", WEB + "/HoneycombPlatform/sinaOAuth.html?customer_id="
					+ me.get("customer_id") + "&state=" + state, "customer_id", me.get("customer_id"))),
					"permits_total_count", 1);
		}
		case "sinaOAuthCallBack": {
			Map<String, Object> c = customer(need(p, "customer_id"));
			if (c.get("oauth_state") == null || !Store.eq(c.get("oauth_state"), p.get("state"))) {
				throw new Fail(4102, "授权失败，请重试");
			}
			String uid = need(p, "u_id");
			Map<String, Object> other = db.find("sina_binding", "u_id", uid);
			if (other != null && !Store.eq(other.get("customer_id"), c.get("customer_id"))) {
				throw new Fail(4103, "该微博帐号已绑定其他用户");
			}
			c.remove("oauth_state");
			db.table("sina_binding").removeAll(db.where("sina_binding", "customer_id", c.get("customer_id")));
			Map<String, Object> b = db.insert("sina_binding", "customer_id", c.get("customer_id"), "access_token",
					Long.toHexString(random.nextLong()), "u_id", uid, "supplier", "sina");
			return map("permits", Collections.singletonList(b), "permits_total_count", 1);
		}
		case "isBinding":
			sinaBinding(login(me));
			return null;
		case "cancelSinaBinding":
			db.table("sina_binding").remove(sinaBinding(login(me)));
			return null;
		case "getSinaFollowings": {
			Map<String, Object> mine = sinaBinding(login(me));
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(db.table("sina_binding"));
			all.remove(mine);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> b : page(all, p)) {
				Map<String, Object> c = customer(b.get("customer_id"));
				list.add(map("display_name", b.get("u_id"), "nickname", c.get("name"), "u_id", b.get("u_id"),
						"customer_id", c.get("customer_id"), "picture_url", c.get("picture_url"), "attention",
						follows(me, c) ? 1 : 0));
			}
			return map("users", list, "users_total_count", all.size());
		}
		case "inviteSinaFriend":
			sinaBinding(login(me));
			db.insert("sina_invite", "customer_id", me.get("customer_id"), "name", need(p, "name"), "create_time",
					Store.now());
			return null;
		case "msnOAuth":
			login(me);
			need(p, "password");
			me.put("msn_email", need(p, "email_address"));
			return null;

		// HoneycombStatistics
		case "eventCreate": {
			Map<String, Object> request = cast(cast(Json.read(rawBody)).get("body"));
			List<?> events = (List<?>) request.get("events");
			if (events == null || events.isEmpty()) {
				throw new Fail(1002, "没有事件");
			}
			Map<String, Object> context = cast(request.get("context"));
			for (Object e : events) {
				Map<String, Object> event = new LinkedHashMap<String, Object>(cast(e));
				event.put("device_id", context == null ? null : context.get("device_id"));
				event.put("customer_id", context == null ? null : context.get("customer_id"));
				db.table("event").add(event);
			}
			return null;
		}
		default:
			throw new Fail(1000, "未知的方法: " + key);
		}
	}

	// ---- rules shared by the calls

	private Map<String, Object> createBlog(Map<String, String> p, Map<String, Object> me) {
		String content = str(p, "content");
		// a forward may come without words of its own
		if (content == null && !p.containsKey("picture_data") && num(p, "relay_blog_id", 0) <= 0) {
			throw new Fail(1002, "内容不能为空");
		}
		Map<String, Object> s = num(p, "shop_id", 0) > 0 ? shop(p.get("shop_id")) : null;
		Map<String, Object> relay = num(p, "relay_blog_id", 0) > 0 ? blog(p.get("relay_blog_id")) : null;
		Map<String, Object> b = db.insert("blog", "blog_id", db.nextId("blog"), "customer_id", me.get("customer_id"),
				"content", content, "picture_url", p.containsKey("picture_data") ? db.putFile("blog",
						picture(p, "picture_data")) : null, "shop_id", s == null ? null : s.get("shop_id"),
				"relay_blog_id", relay == null ? null : relay.get("blog_id"), "grade", num(p, "grade", 0),
				"create_time", Store.now());
		if (relay != null) {
			notice(customer(relay.get("customer_id")), 2, relay.get("blog_id"), me.get("name") + " 转发了你的蜂闻", content);
		}
		return b;
	}

	private Map<String, Object> login(Map<String, Object> me) {
		if (me == null) {
			throw new Fail(1001, "请先登录");
		}
		return me;
	}

	private void pushToken(Map<String, Object> c, String token) {
		if (token != null) {
			db.table("push_token").removeAll(db.where("push_token", "push_token", token));
			db.insert("push_token", "push_token", token, "customer_id", c.get("customer_id"));
		}
	}

	private void sms(String phone, String text) {
		List<String> inbox = db.sms.get(phone);
		if (inbox == null) {
			inbox = new ArrayList<String>();
			db.sms.put(phone, inbox);
		}
		inbox.add(text);
		System.out.println("stubserver: SMS to " + phone + ": " + text);
	}

	private void notice(Map<String, Object> to, int type, Object target, String title, String content) {
		if (to == null || to == caller || Store.eq(to.get("type"), 2L) && to.get("password") == null) {
			return;
		}
		db.insert("notice", "notice_id", db.nextId("notice"), "customer_id", to.get("customer_id"), "notice_type",
				type, "target_id", target, "title", title, "content", content == null ? title : content,
				"create_time", Store.now(), "read", 0L);
	}

	/** The row of table whose table_id is id; a missing one fails as "<what>不存在". */
	private Map<String, Object> existing(String table, Object id, String what) {
		Map<String, Object> row = db.find(table, table + "_id", id);
		if (row == null) {
			throw new Fail(3001, what + "不存在");
		}
		return row;
	}

	private Map<String, Object> customer(Object id) {
		return existing("customer", id, "用户");
	}

	private Map<String, Object> shop(String id) {
		return existing("shop", id, "商户");
	}

	private Map<String, Object> blog(String id) {
		return existing("blog", id, "蜂闻");
	}

	private Map<String, Object> activity(String id) {
		return existing("activity", id, "活动");
	}

	private Map<String, Object> invite(String id) {
		return existing("invite", id, "聚会");
	}

	/** The invite of invite_id, which the signed-in customer takes part in (or created). */
	private Map<String, Object> member(Map<String, String> p, Map<String, Object> me, boolean creator) {
		Map<String, Object> inv = invite(need(p, "invite_id"));
		if (invitee(inv, login(me)) == null || creator && !Store.eq(inv.get("customer_id"), me.get("customer_id"))) {
			throw new Fail(1003, "没有权限");
		}
		return inv;
	}

	private Map<String, Object> invitee(Map<String, Object> inv, Map<String, Object> c) {
		for (Map<String, Object> m : db.where("invite_member", "invite_id", inv.get("invite_id"))) {
			if (Store.eq(m.get("customer_id"), c.get("customer_id"))) {
				return m;
			}
		}
		return null;
	}

	private Map<String, Object> sinaBinding(Map<String, Object> me) {
		Map<String, Object> b = db.find("sina_binding", "customer_id", me.get("customer_id"));
		if (b == null) {
			throw new Fail(4100, "尚未绑定新浪微博");
		}
		return b;
	}

	private Map<String, Object> follow(Map<String, Object> from, Map<String, Object> to) {
		if (from == null || to == null) {
			return null;
		}
		for (Map<String, Object> f : db.where("follow", "from", from.get("customer_id"))) {
			if (Store.eq(f.get("to"), to.get("customer_id"))) {
				return f;
			}
		}
		return null;
	}

	private boolean follows(Map<String, Object> from, Map<String, Object> to) {
		return follow(from, to) != null;
	}

	/** Completes the seed: each shop gets its account, each promotion its shop's post. */
	void prepare() {
		for (Map<String, Object> s : db.table("shop")) {
			shopAccount(s);
		}
		for (Map<String, Object> a : db.table("activity")) {
			Map<String, Object> s = shop(String.valueOf(a.get("shop_id")));
			db.insert("blog", "blog_id", db.nextId("blog"), "customer_id", s.get("customer_id"), "activity_id",
					a.get("activity_id"), "content", a.get("name") + ": " + a.get("intro"), "picture_url",
					a.get("picture_url"), "shop_id", s.get("shop_id"), "grade", 0L, "create_time", a.get("create_time"));
		}
	}

	/** A shop's own account: customers of type 2 stand for shops. */
	private Map<String, Object> shopAccount(Map<String, Object> s) {
		String id = String.valueOf(10000 + db.nextId("customer"));
		db.insert("customer", "customer_id", id, "type", 2L, "status", 0L, "name", s.get("name"), "shop_id",
				s.get("shop_id"), "picture_url", s.get("picture_url"), "intro", s.get("intro"), "register_time",
				Store.now());
		s.put("customer_id", id);
		return s;
	}

	private List<Map<String, Object>> blogsOfShop(Map<String, Object> s) {
		return db.where("blog", "shop_id", s.get("shop_id"));
	}

	private int heat(Map<String, Object> b) {
		return count("comment", "blog_id", b.get("blog_id")) + count("praise", "blog_id", b.get("blog_id"))
				+ count("favorite", "blog_id", b.get("blog_id")) + count("blog", "relay_blog_id", b.get("blog_id"));
	}

	private long ended(Map<String, Object> a) {
		return String.valueOf(a.get("end_time")).compareTo(Store.now()) < 0 ? 1 : 0;
	}

	/** The app's assets/regions.xml, found from the working directory as the seed file is. */
	private static String regionsXml() {
		try {
			return new String(Files.readAllBytes(Paths.get("src/main/assets/regions.xml")), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	Map<String, Object> nearestCity(double lng, double lat) {
		Map<String, Object> best = null;
		for (Map<String, Object> c : db.table("city")) {
			if (best == null || distance(c, lng, lat) < distance(best, lng, lat)) {
				best = c;
			}
		}
		return best;
	}

	/** Metres between a row's lng/lat and a point. */
	static double distance(Map<String, Object> row, double lng, double lat) {
		double lng2 = row.get("lng") == null ? 0 : Double.parseDouble(row.get("lng").toString());
		double lat2 = row.get("lat") == null ? 0 : Double.parseDouble(row.get("lat").toString());
		double dLat = Math.toRadians(lat2 - lat);
		double dLng = Math.toRadians(lng2 - lng);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static boolean newer(String version, String current) {
		String[] a = version.split("\\.");
		String[] b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	private int count(String table, String key, Object value, Object... more) {
		int n = 0;
		for (Map<String, Object> row : db.where(table, key, value)) {
			if (more.length == 0 || Store.eq(row.get(more[0]), more[1])) {
				n++;
			}
		}
		return n;
	}

	// ---- the beans, with the keys the app's serializable.bean classes read

	Map<String, Object> customerJson(Map<String, Object> c, Map<String, Object> me) {
		Map<String, Object> json = new LinkedHashMap<String, Object>(c);
		json.remove("password");
		json.remove("msn_password");
		json.remove("oauth_state");
		int status = (follows(me, c) ? 1 : 0) + (follows(c, me) ? 2 : 0);
		json.put("extended_args", map("cover_picture_url", c.get("cover_picture_url"), "attention_status",
				String.valueOf(status)));
		return json;
	}

	private Map<String, Object> customers(List<Map<String, Object>> all, Map<String, Object> me) {
		return customers(all, me, null);
	}

	private Map<String, Object> customers(List<Map<String, Object>> all, Map<String, Object> me, Map<String, String> p) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> c : p == null ? all : page(all, p)) {
			list.add(customerJson(c, me));
		}
		return map("customers", list, "customers_total_count", all.size());
	}

	private Map<String, Object> statistics(Map<String, Object> c) {
		Object id = c.get("customer_id");
		int persons = 0;
		int shops = 0;
		int buddies = 0;
		for (Map<String, Object> f : db.where("follow", "from", id)) {
			Map<String, Object> to = db.find("customer", "customer_id", f.get("to"));
			if (Store.eq(to.get("type"), 2L)) {
				shops++;
			} else {
				persons++;
			}
			if (follows(to, c)) {
				buddies++;
			}
		}
		return map("customer_id", id, "attention_count", persons, "attention_shop_count", shops, "fan_count",
				count("follow", "to", id), "buddy_count", buddies, "blog_count", count("blog", "customer_id", id),
				"received_mail_count", count("mail", "to_customer_id", id), "sent_mail_count",
				count("mail", "customer_id", id), "favorite_count", count("favorite", "customer_id", id));
	}

	private Map<String, Object> shopJson(Map<String, Object> s, Map<String, Object> me, Map<String, String> p) {
		Map<String, Object> json = new LinkedHashMap<String, Object>(s);
		json.remove("creator_id");
		json.put("lng", s.get("lng") == null ? null : Double.valueOf(s.get("lng").toString()));
		json.put("lat", s.get("lat") == null ? null : Double.valueOf(s.get("lat").toString()));
		json.put("hot_level", blogsOfShop(s).size());
		json.put("extended_args", map("attention_status",
				String.valueOf(follows(me, db.find("customer", "customer_id", s.get("customer_id"))) ? 1 : 0)));
		List<Object> following = new ArrayList<Object>();
		for (Map<String, Object> b : blogsOfShop(s)) {
			if (following.size() < 3 && follows(me, db.find("customer", "customer_id", b.get("customer_id")))) {
				following.add(blogJson(b, me, p, 0));
			}
		}
		json.put("following_blogs", following);
		return json;
	}

	private Map<String, Object> shops(List<Map<String, Object>> all, Map<String, Object> me, Map<String, String> p) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> s : page(all, p)) {
			list.add(shopJson(s, me, p));
		}
		return map("shops", list, "shops_total_count", all.size());
	}

	private Map<String, Object> activity(Map<String, Object> a) {
		Map<String, Object> json = new LinkedHashMap<String, Object>(a);
		json.put("price", String.valueOf(a.get("price")));
		json.put("ended", ended(a));
		json.put("deleted", 0);
		json.put("coupon_count", count("coupon", "activity_id", a.get("activity_id")));
		json.put("used_coupon_count", 0);
		Map<String, Object> blog = db.find("blog", "activity_id", a.get("activity_id"));
		json.put("blog_id", blog == null ? 0 : blog.get("blog_id"));
		json.put("comment_count", blog == null ? 0 : count("comment", "blog_id", blog.get("blog_id")));
		return json;
	}

	private Map<String, Object> comment(Map<String, Object> c, Map<String, Object> me) {
		Map<String, Object> relay = c.get("relay_comment_id") == null ? null
				: db.find("comment", "comment_id", c.get("relay_comment_id"));
		return map("comment_id", c.get("comment_id"), "blog_id", c.get("blog_id"), "customer",
				customerJson(customer(c.get("customer_id")), me), "content", c.get("content"), "create_time",
				c.get("create_time"), "relay_comment_id", c.get("relay_comment_id"), "relay_customer",
				relay == null ? null : customerJson(customer(relay.get("customer_id")), me));
	}

	private Map<String, Object> blogJson(Map<String, Object> b, Map<String, Object> me, Map<String, String> p, int depth) {
		Object id = b.get("blog_id");
		List<Object> replies = new ArrayList<Object>();
		for (Map<String, Object> r : db.where("blog", "relay_blog_id", id)) {
			Map<String, Object> c = customer(r.get("customer_id"));
			replies.add(map("status_id", r.get("blog_id"), "customer_type", c.get("type"), "customer_id",
					c.get("customer_id"), "customer_nickname", c.get("name"), "customer_picture_url",
					c.get("picture_url"), "blog_id", id, "reply_status", r.get("grade")));
		}
		List<Map<String, Object>> all = db.where("comment", "blog_id", id);
		List<Object> comments = new ArrayList<Object>();
		for (int i = all.size() - 1; i >= Math.max(0, all.size() - 3); i--) {
			comments.add(comment(all.get(i), me));
		}
		Map<String, Object> s = db.find("shop", "shop_id", b.get("shop_id"));
		Map<String, Object> relay = depth > 0 || b.get("relay_blog_id") == null ? null
				: db.find("blog", "blog_id", b.get("relay_blog_id"));
		double lng = p == null ? 0 : dbl(p, p.containsKey("lng") ? "lng" : "longitude");
		return map("blog_id", id, "customer", customerJson(customer(b.get("customer_id")), me), "activity_id",
				b.get("activity_id"), "content", b.get("content"), "picture_url", b.get("picture_url"), "create_time",
				b.get("create_time"), "shop", s == null ? null : shopJson(s, null, null), "relay_blog",
				relay == null ? null : blogJson(relay, me, null, 1), "grade", b.get("grade"), "forwords_count",
				replies.size(), "comments_count", all.size(), "praiseds_count", count("praise", "blog_id", id),
				"favoriteds_count", count("favorite", "blog_id", id), "distance", s == null || lng == 0 ? null
						: (int) distance(s, lng, dbl(p, p.containsKey("lat") ? "lat" : "latitude")),
				"extended_args", map("single_blog_url", WEB + "/HoneycombWeb/blog.html?blog_id=" + id),
				"blog_reply_status", replies, "comments", comments);
	}

	/**
	 * A blog list: mode 0 takes since_id/max_id/page_size (newest first), mode 1 page_index/page_size
	 * over the list in the order given.
	 */
	private Map<String, Object> blogs(List<Map<String, Object>> all, Map<String, Object> me, Map<String, String> p, int mode) {
		List<Map<String, Object>> found = mode == 0 ? range(all, "blog_id", p) : all;
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> b : mode == 0 ? found.subList(0, (int) Math.min(found.size(),
				num(p, "page_size", 15))) : page(found, p)) {
			list.add(blogJson(b, me, p, 0));
		}
		return map("blogs", list, "blogs_total_count", found.size());
	}

	private Map<String, Object> inviteJson(Map<String, Object> inv, Map<String, Object> me) {
		Map<String, Object> creator = customer(inv.get("customer_id"));
		Map<String, Object> s = inv.get("shop_id") == null ? null : db.find("shop", "shop_id", inv.get("shop_id"));
		Map<String, Object> mine = invitee(inv, me);
		List<Map<String, Object>> members = db.where("invite_member", "invite_id", inv.get("invite_id"));
		int accepted = 0;
		for (Map<String, Object> m : members) {
			if (Store.eq(m.get("response_status"), 1L) && !Store.eq(m.get("customer_id"), inv.get("customer_id"))) {
				accepted++;
			}
		}
		return map("invite_id", inv.get("invite_id"), "content", inv.get("content"), "customer_id",
				creator.get("customer_id"), "name", creator.get("name"), "create_time", inv.get("create_time"),
				"starting_time", inv.get("starting_time"), "canceled", inv.get("canceled"), "is_out_date",
				String.valueOf(inv.get("starting_time")).compareTo("0002") > 0
						&& String.valueOf(inv.get("starting_time")).compareTo(Store.now()) < 0,
				"total_count", members.size() - 1 + ((Number) inv.get("phones")).intValue(), "accept_count", accepted,
				"response_status", mine.get("response_status"), "push_switch", mine.get("push_switch"), "shop_id",
				s == null ? null : s.get("shop_id"), "shop_name", s == null ? null : s.get("name"), "picture_url",
				creator.get("picture_url"));
	}

	// ---- request parameters and lists

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	private static String str(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null || v.length() == 0 ? null : v;
	}

	private static String need(Map<String, String> p, String key) {
		String v = str(p, key);
		if (v == null) {
			throw new Fail(1002, "缺少参数 " + key);
		}
		return v;
	}

	private static long num(Map<String, String> p, String key, long def) {
		String v = str(p, key);
		return v == null ? def : (long) Double.parseDouble(v);
	}

	private static double dbl(Map<String, String> p, String key) {
		String v = str(p, key);
		return v == null ? 0 : Double.parseDouble(v);
	}

	private static boolean contains(Object value, String text) {
		return value != null && value.toString().contains(text);
	}

	/** A filter parameter: absent or <= 0 matches every row. */
	private static boolean match(Map<String, Object> row, String key, Map<String, String> p, String param) {
		return num(p, param, 0) <= 0 || Store.eq(row.get(key), p.get(param));
	}

	private static List<String> ids(String list) {
		List<String> ids = new ArrayList<String>();
		if (list != null) {
			for (String id : Arrays.asList(list.split("[,;]"))) {
				if (id.trim().length() > 0) {
					ids.add(id.trim());
				}
			}
		}
		return ids;
	}

	private static byte[] picture(Map<String, String> p, String key) {
		return Base64.getMimeDecoder().decode(p.get(key));
	}

	/** Page page_index (from 0) of page_size rows (15 when absent). */
	private static <T> List<T> page(List<T> all, Map<String, String> p) {
		int size = (int) num(p, "page_size", 15);
		int from = (int) Math.min(all.size(), Math.max(0, num(p, "page_index", 0)) * size);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	/** Rows newer than since_id and older than max_id (each when > 0), newest first. */
	private static List<Map<String, Object>> range(List<Map<String, Object>> all, String idKey, Map<String, String> p) {
		long since = num(p, "since_id", 0);
		long max = num(p, "max_id", 0);
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : all) {
			long id = ((Number) row.get(idKey)).longValue();
			if ((since <= 0 || id > since) && (max <= 0 || id < max)) {
				found.add(0, row);
			}
		}
		return found;
	}

	private static List<Map<String, Object>> newest(List<Map<String, Object>> all, int n) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>(all);
		Collections.reverse(found);
		return found.subList(0, Math.min(n, found.size()));
	}
}
