/*
 * Caches the signed-in user's profile, shop categories, recent shop history and draft cartons in
 * memory, backed by ORMLite tables reached through a shared LocalUserDataHelper, plus two default
 * SharedPreferences entries. Setters assign the field and then write through to the stored user
 * row. Getters return the cached field and, on a miss, read row 0 of the user table and cache it.
 * Every database access brackets its work with acquireHelper and releaseHelper, which count
 * references so that nested calls, such as getUserId inside a setter, share one open helper that
 * the last release closes. SQLException is printed and swallowed, so a failed write leaves the
 * in-memory value already assigned.
 */
package com.pellevel.honeycomb;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.location.LocationInfo;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.sqlite.dao.DraftCartonDao;
import com.pellevel.honeycomb.sqlite.dao.LocalUserInfoDao;
import com.pellevel.honeycomb.sqlite.dao.ShopCategoriesDao;
import com.pellevel.honeycomb.sqlite.dao.ShopHistoryDao;
import com.pellevel.honeycomb.sqlite.helper.LocalUserDataHelper;
import com.pellevel.honeycomb.sqlite.model.LocalUserInfo;
import com.pellevel.honeycomb.utils.RegionRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDataManager {
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * object; release() sets it back to null.
	 */
	private static volatile UserDataManager instance = null;

	private String userId = null; // 用户ID
	private String nickname = null; // 用户昵称
	/**
	 * -1 means not loaded; getCityId goes to the database while it holds -1.
	 */
	private int cityId = -1; // 用户所在城市ID
	private String cityName = null; // 用户所在城市名称
	private String picAddress = null; // 图片地址
	private LocationInfo loginType = null;
	private int shopEditorCityId = -1; // 店铺编辑城市ID
	private String shopEditorCityName = null; // 店铺编辑城市name
	private String userPicUrl = null; // 用户照片地址
	private String userName = null; // 用户姓名

	private String pushToken = null; // 推送token
	/**
	 * -1 means not loaded; getIsSina reads the stored row while it holds -1.
	 */
	private int isSina = -1;

	private String unusedText = null;
	private String unusedTextTwo = null;
	private int unusedCode = -1;

	// 数据库helper的引用计数
	private int referenceCount = 0;

	/**
	 * Stays null while the stored table is empty, so getCategories queries again on each call
	 * until categories exist.
	 */
	private List categories = null;

	private LocalUserDataHelper dataHelper = null;
	/**
	 * saveCategories does not touch this map, so a map built earlier keeps the ids and names it
	 * was built from.
	 */
	private HashMap categoryNameMap = null;

	/**
	 * Newest first after addShopHistory, holding at most four shops; null means not yet loaded.
	 */
	private List shopHistory = null;
	/**
	 * Newest first after addDraftCarton, which keeps at most twenty entries; null means not yet
	 * loaded.
	 */
	private List draftCartons = null;

	/**
	 * The unsynchronized first check skips the lock once the instance exists; the second check
	 * inside the lock stops two threads from both creating one.
	 */
	public static UserDataManager getInstance() {
		if (instance == null) {
			synchronized (UserDataManager.class) {
				if (instance == null) {
					instance = new UserDataManager();
				}
			}
		}

		return instance;
	}

	/**
	 * clearAll deletes the stored shop history and draft cartons before the instance is dropped,
	 * so this removes persisted data and not just memory. The next getInstance builds a fresh
	 * object with empty caches.
	 */
	public static final void release() {
		if (instance != null) {
			instance.clearAll();
			instance = null;
		}
	}

	/**
	 * Lazily obtains the helper and counts each caller. A fresh helper resets the count to zero
	 * before the increment, so the first holder sees 1. Every call must be paired with
	 * releaseHelper in a finally block, or the helper is never closed.
	 */
	private LocalUserDataHelper acquireHelper() {
		if (dataHelper == null) {
			dataHelper = LocalUserDataHelper.getHelper();
			referenceCount = 0;
		}
		++referenceCount;
		return dataHelper;
	}

	/**
	 * Closes and forgets the helper once the count reaches zero, and the next acquire fetches a
	 * new one. Example: a setter acquires (1), a nested getUserId acquires (2) and releases (1),
	 * then the setter's finally releases (0) and closes the helper.
	 */
	private void releaseHelper() {
		--referenceCount;
		if (referenceCount <= 0 && dataHelper != null) {
			dataHelper.close();
			dataHelper = null;
		}
	}

	/**
	 * Deletes every user row first, then resets the profile fields to their not-loaded values
	 * (null or -1). It also drops the cached history and drafts so they reload from the database.
	 * pushToken, isSina and categories keep their cached values.
	 */
	public void clearUser() {

		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.deleteAllUser(acquireHelper().getLocalUserDataDao());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}

		userId = null;
		nickname = null;
		cityId = -1;
		cityName = null;
		picAddress = null;
		loginType = null;
		shopEditorCityId = -1;
		shopEditorCityName = null;
		userPicUrl = null;
		userName = null;

		shopHistory = null;
		draftCartons = null;
	}

	/**
	 * The field is assigned before the write, so after an SQLException the in-memory city id no
	 * longer matches the stored one.
	 */
	public void setCityId(int cityId) {
		this.cityId = cityId;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			// getUserId() may acquire the helper again while this call still holds it; the
			// reference count keeps the helper open until the outer release.
			localUserInfoDao.setCityId(acquireHelper().getLocalUserDataDao(), getUserId(), cityId);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * Moves or inserts a shop at the front of the stored recent-shops list, then rewrites the
	 * whole table from that list.
	 */
	public void addShopHistory(Shop shop) {
		ShopHistoryDao shopHistoryDao = new ShopHistoryDao();
		try {
			Dao shopHistoryOrmDao = acquireHelper().getShopHistoryDao();
			List shopHistories = shopHistoryDao.findShopHistory(shopHistoryOrmDao);
			if (shopHistories != null) {
				int numOfShops = shopHistories.size();
				// Only the first entry with the same shop id is removed, so the shop moves to the
				// front instead of appearing twice. A null shop skips the scan.
				for (int i = 0; shop != null && i < numOfShops; i++) {
					long shopId = shop.getShopId();
					if (shopId == ((Shop) shopHistories.get(i)).getShopId()) {
						shopHistories.remove(i);
						break;
					}
				}
			} else {
				shopHistories = new ArrayList();
				int size = shopHistories.size();
			}
			if (shop != null) {
				int size = shopHistories.size();
				// Keeps at most four entries. With [A,B,C,D] stored, adding E drops D and yields
				// [E,A,B,C]. Re-adding B first removes it, leaving three, so nothing is dropped
				// and the result is [B,A,C,D].
				if (size >= 4) {
					--size;
					shopHistories.remove(size);
				}
				shopHistories.add(0, shop);

			}
			// The table is rewritten only when the list is non-empty, so a null shop with no
			// stored history writes nothing and leaves the cached field unchanged. The rows are
			// read again for deletion because the first loaded list was edited in place.
			if (shopHistories != null && shopHistories.size() > 0) {
				shopHistoryDao.deleteAllData(shopHistoryOrmDao,
						shopHistoryDao.findShopHistory(shopHistoryOrmDao));
				shopHistoryDao.addShopHistory(shopHistoryOrmDao, shopHistories);
				this.shopHistory = shopHistories;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * 存标记是否允许获取地址
	 */
	public void setAllowAddress(Boolean isvaildallowaddress) {
		SharedPreferences mySharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(MyApplication.getInstance());
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// putBoolean takes a primitive, so a null argument throws NullPointerException on
		// unboxing. commit writes synchronously before returning.
		editor.putBoolean("isvaildallowaddress", isvaildallowaddress);
		editor.commit();
	}

	public void setPicAddress(String picAddress) {
		this.picAddress = picAddress;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setPicAddress(acquireHelper().getLocalUserDataDao(), getUserId(), picAddress);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * Replaces the stored categories only when the argument is non-empty; a null or empty list
	 * leaves both the table and the cache unchanged. The existing rows are read before deletion so
	 * they can be passed to deleteAllData.
	 */
	public void saveCategories(List categories) {
		ShopCategoriesDao shopCategoriesDao = new ShopCategoriesDao();
		try {
			Dao shopGoriesDataDao = acquireHelper().getShopGoriesDataDao();
			List categoriesList = shopCategoriesDao.findCategories(shopGoriesDataDao);
			if (categories != null && categories.size() > 0) {
				shopCategoriesDao.deleteAllData(shopGoriesDataDao,
						categoriesList);
				shopCategoriesDao.addCategories(shopGoriesDataDao, categories);
				this.categories = categories;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * Inserts the draft at the front and caps the list at twenty by dropping the last entry: with
	 * 20 stored, the 20th is removed and the new one becomes first. Unlike addShopHistory, it does
	 * not check for duplicates. Returns true after the rewrite, including for a null draft, and
	 * false only when an SQLException was caught.
	 */
	public boolean addDraftCarton(DraftCarton draftCarton) {
		boolean f = false;
		DraftCartonDao draftCartonDao = new DraftCartonDao();
		try {
			Dao draftCartons = acquireHelper().getDraftCartonDao();
			List draftCartonList = draftCartonDao
					.findDraftCartonDao(draftCartons);
			if (draftCartonList == null) {
				draftCartonList = new ArrayList();
			}
			int size = draftCartonList.size();
			if (draftCarton != null) {
				if (size >= 20) {
					--size;
					draftCartonList.remove(size);
				}
				draftCartonList.add(0, draftCarton);
			}
			// draftCartonList is never null at this point. The rows to delete are read again
			// because the loaded list was edited in place.
			if (draftCartonList != null && draftCartonList.size() > 0) {
				draftCartonDao.deleteAllData(draftCartons,
						draftCartonDao.findDraftCartonDao(draftCartons));
				draftCartonDao.addDraftCartonDao(draftCartons, draftCartonList);
				this.draftCartons = draftCartonList;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
		return f;
	}

	public void setShopEditorCityId(int shopEditorCityId) {
		this.shopEditorCityId = shopEditorCityId;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setCityIdOfShopEditor(acquireHelper()
					.getLocalUserDataDao(), getUserId(), shopEditorCityId);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setPushToken(acquireHelper().getLocalUserDataDao(),
					getUserId(), pushToken);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * Replaces the stored drafts with the given list and returns true when no SQLException is
	 * thrown. A null or empty argument clears the table and sets the field to that argument.
	 */
	public boolean saveDraftCartons(List draftCartons) {
		boolean f = false;
		DraftCartonDao draftCartonDao = new DraftCartonDao();
		try {
			Dao draftCartonOrmDao = acquireHelper().getDraftCartonDao();
			List list = draftCartonDao.findDraftCartonDao(draftCartonOrmDao);
			if (list != null && list.size() > 0) {
				draftCartonDao.deleteAllData(draftCartonOrmDao,draftCartonDao.findDraftCartonDao(draftCartonOrmDao));
			}
			if (draftCartons != null && draftCartons.size() > 0) {
				draftCartonDao.addDraftCartonDao(draftCartonOrmDao,
						draftCartons);
			}
			this.draftCartons = draftCartons;
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
		return f;
	}

	public void setIsSina(int isSina) {
		this.isSina = isSina;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setIsSina(acquireHelper().getLocalUserDataDao(),
					getUserId(), isSina);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	/**
	 * Deletes every stored user row and inserts one for the new id, so the table holds at most one
	 * user and the getters always read row 0. The per-field setters find their row through
	 * getUserId(), so this must run before them for a new user.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			Dao localUserInfoOrmDao =acquireHelper().getLocalUserDataDao();
			localUserInfoDao.deleteAllUser(localUserInfoOrmDao);
			localUserInfoDao.addUser(localUserInfoOrmDao,userId,"测试");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	// 此方法耗时长
	public String getPicAddress() {

		String pic = null;
		// Cache-first read shared by the profile getters. A non-null field is returned as is;
		// otherwise row 0 of the user table is loaded and cached. With no rows the result is null
		// and the next call queries again.
		if (picAddress != null) {
			pic = picAddress;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				picAddress = ((LocalUserInfo) userInfoList.get(0))
						.getPicAddress();
				pic = ((LocalUserInfo) userInfoList.get(0)).getPicAddress();
			}
		}
		return pic;
	}

	public void setUserPicUrl(String userPicUrl) {
		this.userPicUrl = userPicUrl;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setUserPicUrl(acquireHelper()
					.getLocalUserDataDao(), getUserId(), userPicUrl);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}

	}

	// 耗时长
	public String getPushToken() {
		String pushToken2 = null;
		// Same cache-then-row-0 lookup as getPicAddress, applied to the push token.
		if (pushToken != null) {
			pushToken2 = pushToken;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				pushToken = ((LocalUserInfo) userInfoList.get(0))
						.getPushToken();
				pushToken2 = ((LocalUserInfo) userInfoList.get(0))
						.getPushToken();
			}
		}
		return pushToken2;
	}

	public void setShopEditorCityName(String shopEditorCityName) {
		this.shopEditorCityName = shopEditorCityName;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setCityNameOfShopEditor(acquireHelper()
					.getLocalUserDataDao(), getUserId(), shopEditorCityName);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}

	}

	public String getUserId() {
		String userId2 = null;
		// Setters call this while they hold the helper, so a cache miss here nests a second
		// acquire. With no stored user it returns null, and the setters then pass null as the id.
		if (userId != null) {
			userId2 = userId;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				userId = ((LocalUserInfo) userInfoList.get(0)).getUserId();
				userId2 = ((LocalUserInfo) userInfoList.get(0)).getUserId();
			}
		}
		return userId2;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setCityName(acquireHelper().getLocalUserDataDao(),getUserId(),cityName);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}


	public String getUserPicUrl() {

		// TextUtils.isEmpty treats an empty string like null, so an empty cached URL also triggers
		// a reload. With no stored row, that empty value is returned unchanged.
		if (!TextUtils.isEmpty(userPicUrl)) {
			return userPicUrl;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				userPicUrl = ((LocalUserInfo) userInfoList.get(0)).getUserPicUrl();
			}
			return userPicUrl;
		}
	}

	public void setUserNickname(String nickname) {
		this.nickname = nickname;
		LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
		try {
			localUserInfoDao.setUserNickname(acquireHelper().getLocalUserDataDao(),
					getUserId(), nickname);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

	public int getCityId() {
		// With a stored row, the row's city id is cached and returned. With none, the region code
		// for the fixed default city name is returned without caching, so later calls query again.
		if (this.cityId != -1) {
			return this.cityId;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();

			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				this.cityId = ((LocalUserInfo) userInfoList.get(0))
						.getOnCityId();
				return ((LocalUserInfo) userInfoList.get(0)).getOnCityId();
			} else {
				RegionRepository region = new RegionRepository();
				int currentLocationCityCode = region.getRegionCode("北京");
				return currentLocationCityCode;
			}
		}

	}

	public String getCityName() {
		// Returns the fixed default city name when no row exists. A stored row caches only the
		// city id; cityName itself stays null, so each call reads the table again until
		// setCityName runs.
		String strCityName = "北京";

		if (this.cityName != null) {
			return this.cityName;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();

			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				this.cityId = ((LocalUserInfo) userInfoList.get(0)).getOnCityId();
				strCityName = ((LocalUserInfo) userInfoList.get(0))
						.getOnCityName();
				return strCityName;
			} else {
				return strCityName;
			}
		}

	}

	// 耗时长
	public String getUserNickname() {
		String nickname2 = null;
		// Same cache-then-row-0 lookup as getPicAddress, applied to the nickname.
		if (nickname != null) {
			nickname2 = nickname;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				nickname = ((LocalUserInfo) userInfoList.get(0))
						.getUserNickname();
				nickname2 = ((LocalUserInfo) userInfoList.get(0))
						.getUserNickname();
			}
		}

		return nickname2;

	}

	public List getCategories() {
		List categories2 = null;
		// A stored list that is empty is turned into null and not cached. Callers therefore see
		// null for no categories, and every call queries the table until categories are saved.
		if (categories != null) {
			categories2 = categories;
		} else {
			ShopCategoriesDao shopCategoriesDao = new ShopCategoriesDao();
			try {
				categories2 = shopCategoriesDao
						.findCategories(acquireHelper().getShopGoriesDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (categories2 != null && categories2.size() >= 1) {
				categories = categories2;
			} else {
				categories2 = null;
			}
		}
		return categories2;
	}

	public int getIsSina() {
		// Returns 1 when no row exists. The cached value is used only when it is not -1, so -1 can
		// come back only from a stored row.
		int isSina2 = 1;
		if (isSina != -1) {
			isSina2 = isSina;
		} else {
			LocalUserInfoDao localUserInfoDao = new LocalUserInfoDao();
			List userInfoList = null;
			try {
				userInfoList = localUserInfoDao.findAllUser(acquireHelper()
						.getLocalUserDataDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			if (userInfoList != null && userInfoList.size() >= 1) {
				isSina = ((LocalUserInfo) userInfoList.get(0)).isSina();
				isSina2 = ((LocalUserInfo) userInfoList.get(0)).isSina();
			}
		}
		return isSina2;
	}

	/**
	 * Maps each category id to its name; a later entry with the same id overwrites the earlier
	 * name. When no categories exist, a new empty map is returned each time without caching, so
	 * categories saved later are still picked up.
	 */
	public HashMap getCategoryNameMap() {
		if (categoryNameMap != null) {
			return categoryNameMap;
		} else {
			List categories = getCategories();
			if (categories == null) {
				return new HashMap();
			}
			categoryNameMap = new HashMap();
			int numOfData = categories.size();
			for (int i = 0; i < numOfData; i++) {
				categoryNameMap.put(
						((Category) categories.get(i)).getCategoryId(),
						((Category) categories.get(i)).getName());
			}
			return categoryNameMap;
		}
	}

	/**
	 * Reads the flag written by setAllowAddress and falls back to false when it was never set.
	 */
	public Boolean getAllowAddress() {
		SharedPreferences mySharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(MyApplication.getInstance());
		return mySharedPreferences.getBoolean("isvaildallowaddress", false);
	}

	/**
	 * 清除首选项里的信息(除了引导码)
	 */
	public void clearPreferences() {

		// Removals are queued on one editor while the snapshot from getAll is iterated, then
		// applied by a single commit. The guideCode key is the one entry kept.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(MyApplication.getInstance());

		Map<String, ?> all = sp.getAll();
		SharedPreferences.Editor edit = sp.edit();
		for (Map.Entry<String, ?> e : all.entrySet()) {
			String key = e.getKey();
			if (!key.equals("guideCode")) {
				edit.remove(key);
			}
		}
		edit.commit();
	}

	/**
	 * 取餐助手店铺列表
	 */
	public List getShopHistory() {
		List localShopHistory = null;

		// If an SQLException is caught, the empty list created before the query is cached and
		// returned. If the query returns null, the field stays null and the next call retries.
		if (this.shopHistory != null) {
			localShopHistory = this.shopHistory;
		} else {
			ShopHistoryDao shopHistoryDao = new ShopHistoryDao();
			localShopHistory = new ArrayList();
			try {
				localShopHistory = shopHistoryDao.findShopHistory(acquireHelper()
						.getShopHistoryDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			this.shopHistory = localShopHistory;

		}
		return localShopHistory;
	}

	/**
	 * 取草稿纸购物车商品列表
	 */
	public List getDraftCartons() {
		List localShopHistory = null;

		// Same load-and-cache pattern as getShopHistory, including caching the empty list after a
		// caught exception.
		if (this.draftCartons != null) {
			localShopHistory = this.draftCartons;
		} else {
			DraftCartonDao draftCartonDao = new DraftCartonDao();
			localShopHistory = new ArrayList();
			try {
				localShopHistory = draftCartonDao.findDraftCartonDao(acquireHelper()
						.getDraftCartonDao());
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				releaseHelper();
			}
			this.draftCartons = localShopHistory;

		}
		return localShopHistory;

	}

	/**
	 * 清除取餐助手列表数据和草稿纸购物车商品列表数据(所有店铺)
	 */
	public void clearAll() {
		// History and drafts are cleared in separate helper acquisitions. Each method catches its
		// own SQLException, so a failure in the first does not stop the second.
		clearShopHistory();
		clearDraftCartons();
	}

	/**
	 * Deletes the stored drafts from the database only; the in-memory draftCartons field is not
	 * reset here.
	 */
	public void clearDraftCartons() {
		DraftCartonDao draftCartonDao = new DraftCartonDao();
		try {
			Dao draftCartonOrmDao = acquireHelper().getDraftCartonDao();
			List shopHistoryList = draftCartonDao.findDraftCartonDao(draftCartonOrmDao);
			draftCartonDao.deleteAllData(draftCartonOrmDao, shopHistoryList);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}

	}

	/**
	 * 清除取餐助手列表信息
	 */
	public void clearShopHistory() {
		// Deletes the stored shop history from the database only; the in-memory shopHistory field
		// is not reset here.
		ShopHistoryDao shopHistoryDao = new ShopHistoryDao();
		try {
			Dao shopHistoryOrmDao = acquireHelper().getShopHistoryDao();
			List shopHistoryList = shopHistoryDao.findShopHistory(shopHistoryOrmDao);
			shopHistoryDao.deleteAllData(shopHistoryOrmDao, shopHistoryList);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			releaseHelper();
		}
	}

}
