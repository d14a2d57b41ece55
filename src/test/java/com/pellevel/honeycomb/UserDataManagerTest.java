/*
 * Checks that the user fields set on UserDataManager are written to a single row of the local user
 * table and reloaded by a fresh instance after release. clearUser then removes them, and the city
 * falls back to a default.
 */
package com.pellevel.honeycomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pellevel.honeycomb.sqlite.dao.LocalUserInfoDao;
import com.pellevel.honeycomb.sqlite.helper.LocalUserDataHelper;
import com.pellevel.honeycomb.sqlite.model.LocalUserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {

	@Test
	public void signedInUserSurvivesANewSessionAndClearUserForgetsIt() throws Exception {
		UserDataManager manager = UserDataManager.getInstance();
		manager.setUserId("c42");
		manager.setUserNickname("小蜂");
		manager.setCityName("上海");

		LocalUserDataHelper helper = LocalUserDataHelper.getHelper();
		List<LocalUserInfo> rows = new LocalUserInfoDao().findAllUser(helper.getLocalUserDataDao());
		helper.close();
		assertEquals(1, rows.size());
		assertEquals("小蜂", rows.get(0).getUserNickname());

		// Releasing drops the singleton, so getInstance builds a new one from the stored row.
		UserDataManager.release();
		manager = UserDataManager.getInstance();
		assertEquals("c42", manager.getUserId());
		assertEquals("小蜂", manager.getUserNickname());
		assertEquals("上海", manager.getCityName());

		manager.clearUser();
		assertNull(manager.getUserId());
		// After clearUser the city reads as the default, not null.
		assertEquals("北京", manager.getCityName());
	}
}
