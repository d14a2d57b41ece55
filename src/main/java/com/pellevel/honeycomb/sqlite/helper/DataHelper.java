/*
 * ORMLite open helper for the OrmliteLoginDemo.db file, which holds UserGuide and Category tables.
 * Each Dao getter creates its Dao on the first call and caches it in a field, so later calls on
 * the same helper return that instance. onCreate builds both tables. onUpgrade drops both and
 * calls onCreate, so an upgrade discards stored guides and categories.
 */
package com.pellevel.honeycomb.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.sqlite.model.UserGuide;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "OrmliteLoginDemo.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Untyped Dao fields, filled on first use by the getters below.
     */
    private Dao userguideDao = null;
    private Dao shopcategoriesDao = null;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        super.close();
    }

    /**
     * The Category rows reached here live in OrmliteLoginDemo.db, separate from the Category table
     * that LocalUserDataHelper manages in localuser.db.
     */
    public Dao getShopGoriesDataDao() throws SQLException {
        if (shopcategoriesDao == null) {
            shopcategoriesDao = getDao(Category.class);
        }
        return shopcategoriesDao;
    }

    public Dao getUserGuideDataDao() throws SQLException {
        if (userguideDao == null) {
            userguideDao = getDao(UserGuide.class);
        }
        return userguideDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.e(DataHelper.class.getName(), "开始创建数据库");
            TableUtils.createTable(connectionSource, UserGuide.class);
            TableUtils.createTable(connectionSource, Category.class);
            Log.e(DataHelper.class.getName(), "创建数据库成功");

        } catch (SQLException e) {
            // A failed createTable is logged and swallowed, so the helper carries on with only the
            // tables created before the failure.
            Log.e(DataHelper.class.getName(), "创建数据库失败", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a missing table stops neither the other drop nor
            // the rebuild.
            TableUtils.dropTable(connectionSource, UserGuide.class,
                    true);
            TableUtils.dropTable(connectionSource, Category.class,
                    true);
            onCreate(database, connectionSource);

            Log.e(DataHelper.class.getName(), "更新数据库成功");

        } catch (SQLException e) {
            Log.e(DataHelper.class.getName(), "更新数据库失败", e);
            e.printStackTrace();
        }
    }

}
