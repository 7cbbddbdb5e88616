/*
 * Opens one writable SQLite database for the SDK, lazily and at most once while it stays open, and
 * hands it out to other code.
 */
package com.bytedance.ttgame.module.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

/**
 * Opens the SDK's database at start-up, so it is ready for the modules that keep data in it.
 */
public class DatabaseService implements IDatabaseService {
    public static final String DATABASE_NAME = "gsdk.db";
    private SQLiteDatabase database;

    @Override
    public synchronized void init() {
        // A closed database is opened again instead of reused.
        if (database != null && database.isOpen()) {
            return;
        }
        Context context = SdkCoreData.getInstance().getAppContext();
        // Version 1 with empty create and upgrade steps, so the file starts without tables.
        database = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * Null before init.
     */
    public synchronized SQLiteDatabase getDatabase() {
        return database;
    }
}
