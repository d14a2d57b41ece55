/*
 * Process-wide ORMLite helper for localuser.db at version 9, holding LocalUserInfo, Category, Shop
 * and DraftCarton tables. getHelper returns one shared instance and counts its callers, so each
 * getHelper call must be matched by one close. Only the close that brings the count to zero really
 * closes the database and clears the shared instance, so the next getHelper builds a fresh one.
 * Each Dao getter creates its Dao once per instance and reuses it. onUpgrade brings older files up
 * to date by adding the tables and columns each older version lacks.
 */
package com.pellevel.honeycomb.sqlite.helper;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.sqlite.model.LocalUserInfo;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalUserDataHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "localuser.db";
    /**
     * Raising this makes onUpgrade run with the file's stored version as oldVersion; the branches
     * there handle 8, 7 and anything below 7.
     */
    private static final int DATABASE_VERSION = 9;
    private static LocalUserDataHelper helper = null;
    /**
     * Number of getHelper calls not yet matched by close.
     */
    private static final AtomicInteger usageCounter = new AtomicInteger(0);
    private Dao localuserDao = null;
    private Dao shopcategoriesDao = null;
    private Dao shopHistoryDao = null;
    private Dao draftCartonDao = null;

    public LocalUserDataHelper() {
        // Takes its context from MyApplication rather than a parameter, so getHelper can build it
        // with no arguments.
        super(MyApplication.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The lock is the class monitor, the same one close takes, so creating the instance and
     * counting callers cannot interleave with closing.
     */
    public static synchronized LocalUserDataHelper getHelper() {
        if (helper == null) {
            helper = new LocalUserDataHelper();
        }
        usageCounter.incrementAndGet();
        return helper;
    }

    @Override
    public void close() {
        synchronized (LocalUserDataHelper.class) {
            // For example, three getHelper calls need three closes; the third takes the count from
            // 1 to 0 and really closes the database.
            if (usageCounter.decrementAndGet() == 0) {
                super.close();
                localuserDao = null;
                // With helper cleared, the next getHelper creates a new object whose Dao fields
                // all start null.
                helper = null;
            }
        }

    }

    public Dao getDraftCartonDao() throws SQLException {
        if (draftCartonDao == null) {
            draftCartonDao = getDao(DraftCarton.class);
        }
        return draftCartonDao;
    }

    public Dao getLocalUserDataDao() throws SQLException {
        if (localuserDao == null) {
            localuserDao = getDao(LocalUserInfo.class);
        }
        return localuserDao;
    }

    public Dao getShopGoriesDataDao() throws SQLException {
        if (shopcategoriesDao == null) {
            shopcategoriesDao = getDao(Category.class);
        }
        return shopcategoriesDao;
    }

    public Dao getShopHistoryDao() throws SQLException {
        if (shopHistoryDao == null) {
            shopHistoryDao = getDao(Shop.class);
        }
        return shopHistoryDao;
    }

    /**
     * Runs when localuser.db does not yet exist and creates all four tables at the current schema,
     * so none of the ALTER statements below apply to a new install.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.e(LocalUserInfo.class.getName(), "开始创建数据库");
            TableUtils.createTable(connectionSource, LocalUserInfo.class);
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, Shop.class);
            TableUtils.createTable(connectionSource, DraftCarton.class);
            Log.e(LocalUserInfo.class.getName(), "创建数据库成功");

        } catch (SQLException e) {
            Log.e(LocalUserInfo.class.getName(), "创建数据库失败", e);
            e.printStackTrace();
        }
    }

    /**
     * Chooses steps by the stored version. From 8 it adds the DraftCarton and Shop tables plus
     * isAllowPush; from 7 it also adds isSina; below 7 it also adds pushToken. For example, a
     * version 6 file gets both tables and all three columns. No branch creates the Category table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            // The Dao is fetched here only to run raw ALTER statements on localuserinfo.
            Dao localuserDao = getLocalUserDataDao();
            if (oldVersion == 8) {
                TableUtils.createTable(source, DraftCarton.class);
                TableUtils.createTable(source, Shop.class);
                String ALTER_TAB_LOCALUSER = "ALTER TABLE localuserinfo ADD COLUMN isAllowPush INTEGER";
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER);
            } else if (oldVersion == 7) {
                TableUtils.createTable(source, DraftCarton.class);
                TableUtils.createTable(source, Shop.class);
                String ALTER_TAB_LOCALUSER = "ALTER TABLE localuserinfo ADD COLUMN isSina INTEGER";
                String ALTER_TAB_LOCALUSER_PUSH = "ALTER TABLE localuserinfo ADD COLUMN isAllowPush INTEGER";
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER);
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER_PUSH);
            } else if (oldVersion < 7) {
                TableUtils.createTable(source, DraftCarton.class);
                TableUtils.createTable(source, Shop.class);
                String ALTER_TAB_LOCALUSER = "ALTER TABLE localuserinfo ADD COLUMN pushToken VARCHAR";
                String ALTER_TAB_LOCALUSER_SINA = "ALTER TABLE localuserinfo ADD COLUMN isSina INTEGER";
                String ALTER_TAB_LOCALUSER_PUSH = "ALTER TABLE localuserinfo ADD COLUMN isAllowPush INTEGER";
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER);
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER_SINA);
                localuserDao.executeRaw(ALTER_TAB_LOCALUSER_PUSH);
            }
        } catch (SQLException e) {
            // The exception is printed and swallowed, so the rest of that branch is skipped while
            // onUpgrade still returns normally and SQLiteOpenHelper records version 9.
            e.printStackTrace();
        }
        Log.e(LocalUserInfo.class.getName(), "检测到需要更新");
    }

}
