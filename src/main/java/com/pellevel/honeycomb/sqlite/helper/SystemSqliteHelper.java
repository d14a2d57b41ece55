/*
 * SQLiteOpenHelper whose onCreate builds both system_table, with a single autouserid text column,
 * and home_table, which has a userid column beyond the thirteen that BlogSqliteHelper defines.
 * onUpgrade drops both tables and rebuilds them, so an upgrade loses the stored user id and the
 * cached blogs.
 */
package com.pellevel.honeycomb.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SystemSqliteHelper extends SQLiteOpenHelper {

    public SystemSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version) {
        super(context, name, factory, version);

    }

    // 缓存表的名称
    public static final String TB_NAME = "system_table";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建缓存库
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME + "( autouserid"
                + " TEXT)"

        );
        // Because this creates home_table too, a file first created through this helper already
        // has the blog cache table when BlogDataHelper opens it at the same version.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + BlogSqliteHelper.TB_NAME + "( blogid"
                + " integer , type integer, content"
                + " TEXT, pictureUrl TEXT, datepublished"
                + " TEXT, shopname TEXT, shoptype"
                + " integer, nickname TEXT, renickname"
                + " TEXT, reshopname TEXT, reshoptype"
                + " integer, recontent TEXT, repicture"
                + " TEXT,userid TEXT"
                + ")"

        );
        Log.e("FenGChao", "Database OnCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库更新时，删除缓存表
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
        // Both drops come before onCreate so the rebuilt tables start empty.
        db.execSQL("DROP TABLE IF EXISTS " + BlogSqliteHelper.TB_NAME);
        // 重新建表
        onCreate(db);
        Log.e("FenGChao", "Database onUpgrade");

    }

}
