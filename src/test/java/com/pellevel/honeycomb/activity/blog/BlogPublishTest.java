/*
 * Tests the publish flow: the shop picker, the map and @ pickers, the editor's send, its length
 * rule, its drafts and the share switch. editor opens BlogPublishActivity the way the shop picker
 * does, with a shop, type 16 and the text typed in, after turning Sina sync off. shop and
 * lastDraft read the server's shop details and the device's newest stored draft. Picker answers
 * are read from the shadow's result intent, and sent posts are checked on the server through mine.
 * Tests that fake the phone's place set honeycomb.location, which the teardown clears along with
 * the session.
 */
package com.pellevel.honeycomb.activity.blog;

import static com.pellevel.honeycomb.activity.blog.BlogScreens.client;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.intent;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.mine;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.next;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.open;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.photo;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.signIn;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The publish flow: shop picker, map picker, @ picker and the editor (jobs C4-C7). */
@RunWith(ApacheHttpTestRunner.class)
public class BlogPublishTest {

	@After
	public void phoneBackInBeijing() throws Exception {
		finish();
		System.clearProperty("honeycomb.location");
	}

	private static Shop shop(long id) throws Exception {
		// First element of the shop detail list the server returns for that id.
		return (Shop) client.getShopDetail(id).get(0);
	}

	private static DraftCarton lastDraft() {
		List<?> drafts = UserDataManager.getInstance().getDraftCartons();
		// The last draft in the stored list, or null when the list is empty.
		return drafts.isEmpty() ? null : (DraftCarton) drafts.get(drafts.size() - 1);
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The editor as the shop picker opens it, Sina sync set off. */
	private static BlogPublishActivity editor(Shop shop, String text) {
		UserDataManager.getInstance().setIsSina(0);
		BlogPublishActivity editor = open(BlogPublishActivity.class, intent(BlogPublishActivity.class).putExtra("shop", shop)
				.putExtra("blogtypenum", 16).putExtra("isfromselshop", true));
		((EditText) editor.findViewById(R.id.blog_input)).setText(text);
		return editor;
	}

	@Test
	public void shopPickerListsShopsNearThePhoneAndHandsTheChosenOneToTheEditor() throws Exception {
		System.setProperty("honeycomb.location", "120.150,30.262");
		signIn("蜂友");
		BlogPublishSelShopActivity picker = open(BlogPublishSelShopActivity.class,
				intent(BlogPublishSelShopActivity.class).putExtra("blogtypenum", 16));
		until(() -> !picker.allShops.isEmpty());
		// Row position 1 is the shop handed on; the type from the picker's own intent passes
		// through unchanged.
		picker.shopListView.performItemClick(null, 1, 0);
		Intent next = next(picker, BlogPublishActivity.class);
		assertEquals("西湖楼外楼", ((Shop) next.getSerializableExtra("shop")).getName());
		assertEquals(16, next.getIntExtra("blogtypenum", -1));
	}

	@Test
	public void leavingThePickersAfterAnUnsentPostSavesItAsADraft() throws Exception {
		signIn("蜂友");
		// The picker is opened first so the editor's result can be fed back to it, as if the
		// picker had started the editor.
		BlogPublishSelShopActivity picker = open(BlogPublishSelShopActivity.class, intent(BlogPublishSelShopActivity.class));
		BlogPublishActivity editor = editor(shop(1), "下次再写");
		// Back in the editor, with text not yet sent, ends it with a result intent carrying the
		// text and the shop.
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Request code 0 and RESULT_CANCELED reach the picker's onActivityResult together with the
		// editor's result intent, from which the picker later saves the draft.
		shadowOf(picker).callOnActivityResult(0, Activity.RESULT_CANCELED, shadowOf(editor).getResultIntent());
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back in the picker asks what to do with the unsent post; item 0 saves it as a draft and
		// closes the picker.
		shadowOf(dialog()).clickOnItem(0);
		assertTrue(picker.isFinishing());
		assertEquals("下次再写", lastDraft().getBlog());
		assertEquals("西湖楼外楼", lastDraft().getShopName());
	}

	@Test
	public void aDraftWithAPictureKeepsItWhenLeftAgain() throws Exception {
		signIn("蜂友");
		String pic = photo("draft.jpg", 0xFF2C4D75).getPath();
		// A draft for shop 1 with text and a picture path; the other fields are empty or zero.
		DraftCarton draft = new DraftCarton(new Date(), 1, "西湖楼外楼", 0, "", "", "下次再写", pic, "", "");
		BlogPublishActivity editor = open(BlogPublishActivity.class, intent(BlogPublishActivity.class).putExtra("draftcartonobject", draft));
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The result carries the draft back with the same picture path.
		assertEquals(pic, ((DraftCarton) shadowOf(editor).getResultIntent().getSerializableExtra("draftcartonobject")).getPicture());
	}

	@Test
	public void mapPickerReturnsThePhonesPosition() throws Exception {
		System.setProperty("honeycomb.location", "120.150,30.262");
		signIn("蜂友");
		BlogPublishSelWhereActivity map = open(BlogPublishSelWhereActivity.class, intent(BlogPublishSelWhereActivity.class));
		// The status line is filled in once the location has been resolved to a place name.
		until(() -> map.statusText.getText().toString().equals("我的位置：浙江省杭州市"));
		map.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// The confirm button returns the faked position, longitude first, within 1e-4.
		assertEquals(120.150, shadowOf(map).getResultIntent().getDoubleExtra("lon", 0), 1e-4);
		assertEquals(30.262, shadowOf(map).getResultIntent().getDoubleExtra("lat", 0), 1e-4);
	}

	@Test
	public void mentionPickerReturnsTheChosenFollower() throws Exception {
		Customer me = signIn("蜂友");
		Customer fan = signIn("粉丝");
		// Called while the fan is signed in, so the fan follows me; setUserId then makes me the
		// app's user again, so the picker lists one follower.
		client.addFriendship(me.getCustomerId(), null, null);
		UserDataManager.getInstance().setUserId(me.getCustomerId());
		BlogPublishSelAtActivity at = open(BlogPublishSelAtActivity.class, intent(BlogPublishSelAtActivity.class));
		until(() -> at.customerList != null && at.customerList.size() == 1);
		at.listView.performItemClick(null, 0, 0);
		at.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// The chosen name and id come back as one mention token, ending in a space.
		assertEquals("@粉丝:" + fan.getCustomerId() + " ", shadowOf(at).getResultIntent().getStringExtra("str"));
	}

	@Test
	public void userPublishesAPostWithAPictureAboutAShop() throws Exception {
		signIn("蜂友");
		BlogPublishActivity editor = editor(shop(1), "楼外楼的醋鱼很好吃");
		editor.findViewById(R.id.blog_add_pic).performClick();
		// Item 2 of the add-picture dialog starts the collage screen for a result, with
		// Whetherfilter 2.
		shadowOf(dialog()).clickOnItem(2);
		Intent collage = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(2, collage.getIntExtra("Whetherfilter", -1));
		// The collage screen's answer is the path of the finished picture, under fileside.
		shadowOf(editor).receiveResult(collage, Activity.RESULT_OK,
				new Intent().putExtra("fileside", photo("collage.jpg", 0xFF4F81BD).getPath()));
		editor.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// The editor closes at once while the upload continues, so the test then waits for the
		// post to appear on the server.
		assertTrue(editor.isFinishing());
		until(() -> !mine().isEmpty());
		Blog blog = mine().get(0);
		assertEquals("楼外楼的醋鱼很好吃", blog.getContent());
		// Grade 16 is the blogtypenum the editor was opened with.
		assertEquals(16, blog.getGrade());
		assertEquals(1, blog.getShop().getShopId());
		assertNotNull(blog.getPictureUrl());
	}

	/** A Han character counts two, the id of an @mention nothing; at most 140 after halving. */
	@Test
	public void postLengthRuleLeavesMentionIdsOut() throws Exception {
		signIn("蜂友");
		// 138 copies of the same Han character, made by replacing the nulls of a fresh char array.
		String han138 = new String(new char[138]).replace('\0', '好');
		// 141 Han characters count 282, which halves to 141, one over the limit.
		BlogPublishActivity tooLong = editor(shop(1), han138 + "好好好");
		tooLong.findViewById(R.id.actionbar_right_firstbtn).performClick();
		assertFalse(tooLong.isFinishing());
		assertEquals("字数超过限制", shadowOf(dialog()).getTitle());
		// 138 Han characters count 276, which halves to 138; the nine id digits alone would make
		// 285, or 142.5 after halving, so the post passes only because the id counts nothing.
		BlogPublishActivity withMention = editor(shop(1), han138 + "@蜂:123456789");
		withMention.findViewById(R.id.actionbar_right_firstbtn).performClick();
		assertTrue(withMention.isFinishing());
	}

	@Test
	public void aRefusedPostIsKeptAsADraftWithTheServersReason() throws Exception {
		signIn("蜂友");
		// A shop built locally with id 999999, which the server rejects, as the refusal shows.
		Shop closed = new Shop(new JSONObject("{\"shop_id\":999999,\"name\":\"已关门的店\",\"extended_args\":{}}"));
		editor(closed, "还没开门").findViewById(R.id.actionbar_right_firstbtn).performClick();
		until(() -> lastDraft() != null && lastDraft().getBlog().equals("还没开门"));
		// The refusal keeps the text as a draft whose state is the server's message, and nothing
		// is posted.
		assertEquals("商户不存在", lastDraft().getDraftState());
		assertTrue(mine().isEmpty());
	}

	@Test
	public void wechatShareWithoutWechatOffersItsMarketPage() throws Exception {
		signIn("蜂友");
		BlogPublishActivity editor = editor(shop(1), "");
		// The switch with this id opens a share choice; the dialog's negative button leads to a
		// market search when the app to share with is not installed.
		editor.findViewById(R.id.sync_to_sina_weibo).performClick();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Robolectric only records the started market intent, and the switch stays off.
		assertEquals("market://search?q=pname:com.tencent.mm", shadowOf(editor).getNextStartedActivity().getDataString());
		assertFalse(((CompoundButton) editor.findViewById(R.id.sync_to_sina_weibo)).isChecked());
	}

	@Test
	public void wechatMarketPageOnAPhoneWithoutAMarketLeavesTheSwitchOff() throws Exception {
		signIn("蜂友");
		BlogPublishActivity editor = editor(shop(1), "");
		// checkActivities(true) makes starting an intent that nothing resolves throw
		// ActivityNotFoundException, as on a phone without a market.
		shadowOf(editor.getApplication()).checkActivities(true);
		editor.findViewById(R.id.sync_to_sina_weibo).performClick();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The switch stays off and the click raises nothing, so the screen handles the failed
		// start itself.
		assertFalse(((CompoundButton) editor.findViewById(R.id.sync_to_sina_weibo)).isChecked());
	}
}
