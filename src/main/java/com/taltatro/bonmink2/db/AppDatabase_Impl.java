/*
 * Room's concrete database class for AppDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates the single Download table, along with Room's master
 * table and its identity hash. The invalidation tracker watches only Download. clearAllTables
 * empties that table. getDownloadDao creates one DownloadDao_Impl per database object on first use
 * and caches it.
 */
package com.taltatro.bonmink2.db;

import androidx.room.migration.AutoMigrationSpec;

import android.content.Context;

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {

	public static final int VERSION = 0;
	/**
	 * Volatile, so the unsynchronized check in getDownloadDao sees a fully built DAO.
	 */
	public volatile DownloadDao_Impl downloadDao;

	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final Map<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
		// DownloadDao needs no type converters, so it maps to an empty list.
		hashMap.put(DownloadDao.class, Collections.emptyList());
		return hashMap;
	}

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
		// The delegate is constructed for schema version 1.
		final RoomOpenHelper databaseConfiguration = new RoomOpenHelper(
				configuration,
				new RoomOpenHelper.Delegate(1) {

										@Override
										public final void createAllTables(final SupportSQLiteDatabase db) {
											// These columns must stay in step with the ones
											// checked in onValidateSchema. Changing only one side makes
											// validation fail on open.
											db.execSQL(
													"CREATE TABLE IF NOT EXISTS `Download` (`animation_video` TEXT NOT NULL, `createvideocategory` INTEGER NOT NULL, `id` INTEGER NOT NULL, `video_active` INTEGER NOT NULL, `video_locked_for_non_subscribers` INTEGER NOT NULL, `video_thumbnail` TEXT NOT NULL, `video_title` TEXT NOT NULL, `isPlaying` INTEGER NOT NULL, `download` TEXT, PRIMARY KEY(`id`))"
											);
											// Room stores the identity hash in row 42 of this
											// table and compares it with the first hash string
											// passed to RoomOpenHelper below. The two literals
											// must be identical.
											db.execSQL(
													"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
											);
											db.execSQL(
													"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '613e1b17aeb780e198c854489f0865ba')"
											);
										}

										@Override
										public final void dropAllTables(final SupportSQLiteDatabase db) {
											// Only Download is dropped here; room_master_table is
											// left in place.
											db.execSQL("DROP TABLE IF EXISTS `Download`");
											final List s = AppDatabase_Impl.this.mCallbacks;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.mCallbacks.get(i).getClass();
												}
											}
										}

										@Override
										public final void onCreate(final SupportSQLiteDatabase db) {
											final List s = AppDatabase_Impl.this.mCallbacks;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.mCallbacks.get(i).getClass();
												}
											}
										}

										@Override
										public final void onOpen(final SupportSQLiteDatabase db) {
											// The opened database is kept before the tracker init runs
											// and before the listeners in mCallbacks are notified.
											AppDatabase_Impl.this.mDatabase = db;
											// The tracker is set up on the opened database before
											// any listener's onOpen runs.
											AppDatabase_Impl.this.internalInitInvalidationTracker(db);
											final List s = AppDatabase_Impl.this.mCallbacks;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
												}
											}
										}

										@Override
										public final void onPostMigrate(final SupportSQLiteDatabase db) {}

										@Override
										public final void onPreMigrate(final SupportSQLiteDatabase db) {
											// Before migrations run, Room's FTS sync triggers are
											// dropped.
											DBUtil.dropFtsSyncTriggers(db);
										}

										@Override
										public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
											// Expected shape of Download, with nine columns. id is
											// the only one with 1 in the fourth argument, and
											// download the only one with false in the third. This
											// matches its PRIMARY KEY and the one nullable column
											// in the create statement.
											final HashMap hashMap = new HashMap<String, TableInfo.Column>(9);
											hashMap.put(
													"animation_video",
													new TableInfo.Column(
															"animation_video",
															"TEXT",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"createvideocategory",
													new TableInfo.Column(
															"createvideocategory",
															"INTEGER",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"id",
													new TableInfo.Column(
															"id",
															"INTEGER",
															true,
															1,
															null,
															1
													)
											);
											hashMap.put(
													"video_active",
													new TableInfo.Column(
															"video_active",
															"INTEGER",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"video_locked_for_non_subscribers",
													new TableInfo.Column(
															"video_locked_for_non_subscribers",
															"INTEGER",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"video_thumbnail",
													new TableInfo.Column(
															"video_thumbnail",
															"TEXT",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"video_title",
													new TableInfo.Column(
															"video_title",
															"TEXT",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"isPlaying",
													new TableInfo.Column(
															"isPlaying",
															"INTEGER",
															true,
															0,
															null,
															1
													)
											);
											hashMap.put(
													"download",
													new TableInfo.Column(
															"download",
															"TEXT",
															false,
															0,
															null,
															1
													)
											);
											// The two empty sets state that Download is expected
											// to have no foreign keys and no indices. An added
											// index must also appear here, or validation fails.
											final TableInfo expected = new TableInfo(
													"Download",
													hashMap,
													new HashSet(0),
													new HashSet(0)
											);
											// Reads the live table's shape from the open database
											// for comparison.
											final TableInfo found = TableInfo.read(
													db,
													"Download"
											);
											// A false result makes the open fail. The message
											// shows both the expected and the found table shape.
											if(!expected.equals(found)) {
												return new RoomOpenHelper.ValidationResult(
														false,
														"Download(com.taltatro.bonmink2.db.entities.MyDownLoads).\n Expected:\n" + expected + "\n Found:\n" + found
												);
											}
											return new RoomOpenHelper.ValidationResult(
													true,
													null
											);
										}
									},
				"613e1b17aeb780e198c854489f0865ba",
				"0148de8945d09fe14959272276a5a1d9"
		);
		final Context context = configuration.context;
		Intrinsics.checkNotNullParameter(context, "context");
		// The configured SQLite factory builds the real helper, and RoomOpenHelper acts as its
		// callback.
		return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(
				context,
				configuration.name,
				databaseConfiguration,
				false,
				false
		));
	}

	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// The two empty maps mean there are no shadow tables and no views. Only changes to
		// Download notify observers.
		return new InvalidationTracker(
				this,
				new HashMap(0),
				new HashMap(0),
				"Download"
		);
	}

	@Override
	public final List getAutoMigrations(final Map linkedHashMap) {
		// No auto-migrations are defined, so version changes rely on the destructive fallback set
		// in AppDatabase.
		return Arrays.asList(new Migration[0]);
	}

	@Override
	public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	public final void clearAllTables() {
		// Throws if called on the main thread, because the delete and VACUUM below can block.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The delete runs in Room's transaction. endTransaction sits in finally, so the
			// transaction is closed even if the delete throws.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `Download`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// A full WAL checkpoint writes the pending log contents into the main database file
			// before VACUUM.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite cannot VACUUM inside a transaction, so VACUUM is skipped while one is still
			// open on this connection.
			if(!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public final DownloadDao getDownloadDao() {
		if(downloadDao != null) {
			return downloadDao;
		}
		// Double-checked locking on this database object, so concurrent first calls still share
		// one DAO instance.
		synchronized(this) {
			if(downloadDao == null) {
				downloadDao = new DownloadDao_Impl(this);
			}
			return downloadDao;
		}
	}
}
