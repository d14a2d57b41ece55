/*
 * Stores a user id in the autouserid column of system_table in the pellevel_honeycomb SQLite file.
 * The file is opened writable at construction and released by Close. SaveUserIdInfo empties the
 * table before inserting, so a successful save leaves exactly one row. GetUserId reads the first
 * row, delInfo empties the table, and getNum counts the rows.
 */
package com.pellevel.honeycomb.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pellevel.honeycomb.sqlite.helper.SystemSqliteHelper;

/**
 * Keeps the auto user id as the only row of system_table in the shared "pellevel_honeycomb" file.
 */
public class SystemDataHelper {
    private SQLiteDatabase mDb; // 用于读取数据库的SQLiteDatabase
    private SystemSqliteHelper mSystemSqliteHelper; // 使用继承了SQLiteOpenHelper类的DBHelper

    // 设置获取的数据库名和版本号
    private static int DB_VERSION = 2;
    /**
     * Matches BlogDataHelper's name and version, so both helpers read and write the same file.
     */
    private static String DB_NAME = "pellevel_honeycomb";

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public SystemDataHelper(Context context) {
        mSystemSqliteHelper = new SystemSqliteHelper(context, DB_NAME, null,
                DB_VERSION);
        mDb = mSystemSqliteHelper.getWritableDatabase(); // 可写方式打开SQLiteDatabase
    }

    /**
     * 关闭数据库（关闭SQLiteDatabase和自定义SQLiteOpenHelper）
     */
    public void Close() {
        mDb.close(); // 关闭SQLiteDatabase
        mSystemSqliteHelper.close(); // 关闭自定义SQLiteOpenHelper
    }


    /**
     * Callers need getNum() > 0 before calling this: on an empty table moveToFirst finds no row,
     * and getString(0) has nothing to read.
     */
    public String GetUserId() {

        String userid;

        // 从SystemSqliteHelper.TB_NAME表从获取游标
        Cursor mCur = mDb.query(SystemSqliteHelper.TB_NAME, null, null, null,
                null, null, null);

        // 移到第一行获得数据
        mCur.moveToFirst();
        // autouserid 是第1项（也就是index：0）
        userid = mCur.getString(0);

        // 关闭游标
        mCur.close();

        return userid;
    }

    public void SaveUserIdInfo(String userid) {

        String delUserInfo = "Delete from " + SystemSqliteHelper.TB_NAME;
        // Deleting first keeps just one id. For example, saving "a" and then "b" leaves only "b".
        mDb.execSQL(delUserInfo);

        ContentValues values = new ContentValues();
        values.put("autouserid", userid);

        // The logged number is the new row id, or -1 if the insert failed.
        Log.e("SaveUserInfo", mDb.insert(SystemSqliteHelper.TB_NAME,
                "blogid", values) + "");

    }

    public void delInfo() {

        String delUserInfo = "Delete from " + SystemSqliteHelper.TB_NAME;
        mDb.execSQL(delUserInfo);


    }

    /**
     * 0 before any save or after delInfo, and 1 after a successful SaveUserIdInfo.
     */
    public int getNum() {
        Cursor mCur = mDb.query(SystemSqliteHelper.TB_NAME, null, null, null,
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
