/*
 * Caches home-feed blog rows in home_table of the pellevel_honeycomb SQLite file. The constructor
 * opens one writable connection that every other method reuses. Callers construct the helper, call
 * GetBlogList, SaveBlogInfo or getNum, then call Close once; any call after Close works on a
 * closed database. SaveBlogInfo replaces the whole table, so each save throws away the previous
 * cache.
 */
package com.pellevel.honeycomb.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.sqlite.helper.BlogSqliteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the home_table cache in the "pellevel_honeycomb" database through BlogSqliteHelper. The
 * database stays open from construction until Close().
 */
public class BlogDataHelper {
    private SQLiteDatabase mDb; // 用于读取数据库的SQLiteDatabase
    private BlogSqliteHelper mBlogDBHelper; // 使用继承了SQLiteOpenHelper类的DBHelper

    // 设置获取的数据库名和版本号
    private static int DB_VERSION = 2;
    /**
     * SystemDataHelper uses the same name and version, so both helpers open one file. Only the
     * onCreate of whichever helper first creates that file runs, and it decides which tables
     * exist.
     */
    private static String DB_NAME = "pellevel_honeycomb";

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public BlogDataHelper(Context context) {
        mBlogDBHelper = new BlogSqliteHelper(context, DB_NAME, null,
                DB_VERSION);
        mDb = mBlogDBHelper.getWritableDatabase(); // 可写方式打开SQLiteDatabase
    }

    /**
     * 关闭数据库（关闭SQLiteDatabase和自定义SQLiteOpenHelper）
     */
    public void Close() {
        // The connection is closed before the helper that produced it.
        mDb.close();
        mBlogDBHelper.close();
    }

    /**
     * 获取首页缓存数据
     *
     * @return 博客列表
     */
    public List GetBlogList() {
        // Holds the content column strings, one per row, in the order the cursor returns them.
        List caches = new ArrayList();

        // 从BlogSqliteHelper.TB_NAME表从获取游标
        Cursor mCur = mDb.query(BlogSqliteHelper.TB_NAME, null, null, null,
                null, null, null);

        // 移到第一行获得数据
        mCur.moveToFirst();

        // 直到移到最后一行或者不可移动为止
        while (!mCur.isAfterLast()) {

            // 因为CONTENT是第2项，则从第2项（也就是index：1）来获取缓存返回数据
            String blogContent = mCur.getString(1);


            // 当返回数据为空了，就不继续了
            if (blogContent == null) {
                // A null content ends the scan. Rows after the first null are not returned, even
                // if they hold text.
                break;
            }
            caches.add(blogContent);
            // 游标移向下一项
            mCur.moveToNext();
        }

        // 关闭游标
        mCur.close();

        return caches;
    }

    public void SaveBlogInfo(List blogModels) {
        // Every cached row is cleared first, so the table ends up holding only this call's
        // entries.
        String delUserInfo = "Delete from " + BlogSqliteHelper.TB_NAME;
        mDb.execSQL(delUserInfo);

        // 最多缓存25条
        if (blogModels.size() < 25) {

            for (Blog blogModel : (List<Blog>) blogModels) {
                ContentValues values = new ContentValues();
                values.put("blogid", blogModel.getBlogId());
                // Only blogid is written. The logged number is the insert's row id, or -1 if the
                // insert failed.
                Log.e("SaveUserInfo", mDb.insert(BlogSqliteHelper.TB_NAME,
                        "blogid", values) + "");
            }

        } else {
            for (int i = 0; i < 25; i++) {
                Blog blogModel = (Blog) blogModels.get(i);

                ContentValues values = new ContentValues();
                values.put("blogid", blogModel.getBlogId());

                Log.e("SaveUserInfo", mDb.insert(BlogSqliteHelper.TB_NAME,
                        "blogid", values) + "");
            }

        }

    }

    /**
     * Counts rows by running a full-table query and reading the cursor's count.
     */
    public int getNum() {
        Cursor mCur = mDb.query(BlogSqliteHelper.TB_NAME, null, null, null,
                null, null, null);
        int number;
        if (mCur == null) {
            mCur.close();
            number = 0;

        } else {
            mCur.moveToFirst();
            number = mCur.getCount();
            mCur.close();
        }

        return number;

    }
}
