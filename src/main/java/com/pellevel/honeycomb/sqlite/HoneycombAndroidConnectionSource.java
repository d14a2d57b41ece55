/*
 * Supplies ORMLite with one Android SQLite connection, built either from an already open
 * SQLiteDatabase or from a SQLiteOpenHelper whose writable database is opened on first use.
 * Read-only and read-write requests both return that connection. If a special connection has been
 * saved through the base class, that one is returned instead. Releasing a connection does nothing,
 * because the single connection is kept for reuse.
 */
package com.pellevel.honeycomb.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.db.SqliteAndroidDatabaseType;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.BaseConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

public class HoneycombAndroidConnectionSource extends BaseConnectionSource implements
        ConnectionSource {

    private static final Logger logger = LoggerFactory.getLogger(AndroidConnectionSource.class);

    private AndroidDatabaseConnection connection = null;

    private volatile boolean isOpen = true;

    private final DatabaseType databaseType = new SqliteAndroidDatabaseType();

    private final SQLiteOpenHelper helper;

    private final SQLiteDatabase sqliteDatabase;

    public HoneycombAndroidConnectionSource(SQLiteDatabase sqliteDatabase) {
        // With this constructor helper stays null, so every connection wraps the database that was
        // passed in.
        this.helper = null;
        this.sqliteDatabase = sqliteDatabase;
    }

    public HoneycombAndroidConnectionSource(SQLiteOpenHelper helper) {
        this.helper = helper;
        this.sqliteDatabase = null;
    }

    @Override
    public void clearSpecialConnection(DatabaseConnection connection) {
        clearSpecial(connection, logger);
    }

    @Override
    public void close() {
        isOpen = false;
    }

    @Override
    public void closeQuietly() {
        close();
    }

    @Override
    public DatabaseType getDatabaseType() {
        return databaseType;
    }

    @Override
    public DatabaseConnection getReadOnlyConnection() {
        return getReadWriteConnection();
    }

    @Override
    public DatabaseConnection getReadWriteConnection() {
        // A connection saved with saveSpecialConnection, such as one held during a transaction,
        // takes precedence over the cached one.
        DatabaseConnection conn = getSavedConnection();
        if (conn != null) {
            return conn;
        }
        // the single connection is created lazily and reused afterwards
        if (connection == null) {
            if (sqliteDatabase == null) {
                connection = new AndroidDatabaseConnection(helper.getWritableDatabase(), true);
            } else {
                connection =
                        new AndroidDatabaseConnection(sqliteDatabase, true);
            }
        }
        return connection;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void releaseConnection(DatabaseConnection connection) {
        // nothing to do
    }

    @Override
    public boolean saveSpecialConnection(DatabaseConnection connection) throws SQLException {
        return saveSpecial(connection);
    }
}
