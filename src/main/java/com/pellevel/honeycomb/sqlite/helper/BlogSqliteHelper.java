/*
 * SQLiteOpenHelper for whatever file name its caller passes. onCreate builds the home_table cache
 * with thirteen columns. onUpgrade drops that table and rebuilds it, so every upgrade discards the
 * cached rows.
 */
package com.pellevel.honeycomb.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BlogSqliteHelper extends SQLiteOpenHelper {

    public BlogSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);

    }

    // 缓存表的名称
    public static final String TB_NAME = "home_table";

    /**
     * Runs only when the file is first created; IF NOT EXISTS leaves an existing home_table
     * untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建缓存库
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME + "( blogid"
                + " integer , type integer, content"
                + " TEXT, pictureUrl TEXT, datepublished"
                + " TEXT, shopname TEXT, shoptype"
                + " integer, nickname TEXT, renickname"
                + " TEXT, reshopname TEXT, reshoptype"
                + " integer, recontent TEXT, repicture"
                + " TEXT" + ")"

        );
        Log.e("FenGChao", "Database OnCreate");
    }

    /**
     * Runs when the stored version is lower than the one passed to the constructor. The drop comes
     * first so the rebuilt table starts empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库更新时，删除缓存表
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
        // 重新建表
        onCreate(db);
        Log.e("FenGChao", "Database onUpgrade");

    }

}
