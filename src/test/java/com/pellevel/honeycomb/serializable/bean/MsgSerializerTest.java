/*
 * Checks MsgSerializer in both directions, without Android. Requests are serialized from
 * RequestParams into a form body. Responses are parsed by message name into a registered response
 * class, with the status read before the body. The last test round-trips beans through their own
 * serialize() output and JSON constructors.
 */
package com.pellevel.honeycomb.serializable.bean;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pellevel.honeycomb.serializable.DeserializeException;
import com.pellevel.honeycomb.serializable.response.CategoryListResponse;
import com.pellevel.honeycomb.serializable.response.RequestParams;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MsgSerializerTest {

	/**
	 * Opening of a successful envelope (resp_code 0), left open so each test appends its body and
	 * the closing brace.
	 */
	private static final String OK = "{\"status\":{\"resp_code\":0,\"resp_msg\":\"ok\"},";

	@Test
	public void requestParamsAreFormEncodedWithBase64Pictures() throws Exception {
		// Multiplying by 37 varies the bytes; 100 bytes give 136 Base64 characters, long enough to
		// wrap once.
		byte[] picture = new byte[100];
		for (int i = 0; i < picture.length; i++) {
			picture[i] = (byte) (i * 37);
		}
		RequestParams params = new RequestParams();
		params.put("content", "a b&c");
		params.put("page_index", -1);
		params.put("name", (String) null);
		params.putDate("starting_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2013-05-06 07:08:09"));
		params.putBytes("picture_data", picture);

		String body = new String(MsgSerializer.getInstance().serialize(params), "UTF-8");
		// Every pair is written with a trailing '&', the last one included.
		assertTrue(body.endsWith("&"));
		Map<String, String> pairs = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			pairs.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		// Five values were put, but only three come out: page_index -1 and the null name are
		// absent from the body.
		assertEquals(3, pairs.size());
		assertEquals("a b&c", pairs.get("content"));
		assertEquals("2013-05-06 07:08:09", pairs.get("starting_time"));
		String encoded = pairs.get("picture_data");
		// The encoded picture is wrapped MIME-style: its first line break comes after 76
		// characters.
		assertEquals(76, encoded.indexOf('\n'));
		assertEquals(Base64.getEncoder().encodeToString(picture), encoded.replaceAll("\\s", ""));
		// The MIME decoder skips the line breaks, so the wrapped text still decodes to the
		// original 100 bytes.
		assertArrayEquals(picture, Base64.getMimeDecoder().decode(encoded));
	}

	@Test
	public void responseBodyIsParsedIntoItsRegisteredClass() {
		// The message name "categories" selects CategoryListResponse as the class to parse into.
		CategoryListResponse response = (CategoryListResponse) MsgSerializer.getInstance().deserialize("categories",
				(OK + "\"body\":{\"categories\":[{\"category_id\":3,\"name\":\"美食\"}]}}").getBytes(UTF_8));
		assertEquals(0, response.getStatusCode());
		assertEquals("美食", ((Category) response.getCategories().get(0)).getName());
	}

	@Test
	public void errorStatusSkipsTheBodyAndBadMessagesThrow() {
		// resp_code 101 is an error, so the malformed categories entry [1] is never read and the
		// list stays empty.
		CategoryListResponse response = (CategoryListResponse) MsgSerializer.getInstance().deserialize("categories",
				"{\"status\":{\"resp_code\":101,\"resp_msg\":\"未绑定\"},\"body\":{\"categories\":[1]}}".getBytes(UTF_8));
		assertEquals(101, response.getStatusCode());
		assertEquals("未绑定", response.getStatusMessage());
		assertTrue(response.getCategories().isEmpty());

		// An unknown name, "logout" with this body, and an envelope without status must each throw
		// DeserializeException; fail names the case that did not.
		String[][] bad = { { "noSuchMessage", OK + "\"body\":{}}" }, { "logout", OK + "\"body\":{}}" },
				{ "categories", "{\"body\":{}}" } };
		for (String[] b : bad) {
			try {
				MsgSerializer.getInstance().deserialize(b[0], b[1].getBytes(UTF_8));
				fail(b[0]);
			} catch (DeserializeException expected) {
			}
		}
	}

	/** A blog passed to the detail screen goes through its own JSON, shop and all (FengwenItemClickListener). */
	@Test
	public void beansKeepTheirDatesAndTheShopsPostsThroughTheirOwnJson() throws Exception {
		String time = "2026-12-17 10:00:00";
		DraftCarton draft = new DraftCarton(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time), 1, "西湖楼外楼", 0,
				null, null, "没写完的蜂闻", null, null, null);
		// The draft's date survives its serialize() round trip, to the second.
		assertEquals(draft.getDate(), new DraftCarton(draft.serialize()).getDate());

		JSONObject none = new JSONObject();
		JSONObject post = new JSONObject().put("blog_id", 5).put("grade", 0).put("forwords_count", 0)
				.put("comments_count", 0).put("praiseds_count", 0).put("favoriteds_count", 0).put("extended_args", none)
				.put("customer", new JSONObject().put("customer_id", "7").put("type", 0).put("status", 0).put("extended_args", none));
		Shop shop = new Shop(new JSONObject().put("shop_id", 1).put("register_time", time).put("extended_args", none)
				.put("following_blogs", new JSONArray().put(post)));
		// The copy is parsed from shop.serialize(), so its register time and its nested following
		// blog must come back intact.
		Shop copy = new Shop(shop.serialize());
		assertEquals(shop.getRegisterTime(), copy.getRegisterTime());
		assertEquals(5, ((Blog) copy.getFollowingBlogs().get(0)).getBlogId());
	}
}
