package com.taltatro.bonmink2.db;

import app.obfuscated.y0;

import android.content.Context;

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import j1.b_2;
import j1.h_2;
import j1.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lc.f_2;

public final class AppDatabase_Impl extends AppDatabase {

	public static final int VERSION = 0;
	/**
	 * Created lazily in getDownloadDao. Volatile so the unlocked read sees a fully constructed
	 * object.
	 */
	public volatile DownloadDao_Impl downloadDao;

	@Override
	public final Map<Class<?>, List<Class<?>>> i() {
		final Map<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
		hashMap.put(DownloadDao.class, Collections.emptyList());
		return hashMap;
	}

	@Override
	public final n1.c_2 e(final b_2 configuration) {
		final o_2 databaseConfiguration = new o_2(
				configuration,
				new o_2.a_2(1) {

										@Override
										public final void a(final o1.c_2 db) {
											// These columns must stay in step with the ones
											// checked in g. Changing only one side makes
											// validation fail on open.
											db.m(
													"CREATE TABLE IF NOT EXISTS `Download` (`animation_video` TEXT NOT NULL, `createvideocategory` INTEGER NOT NULL, `id` INTEGER NOT NULL, `video_active` INTEGER NOT NULL, `video_locked_for_non_subscribers` INTEGER NOT NULL, `video_thumbnail` TEXT NOT NULL, `video_title` TEXT NOT NULL, `isPlaying` INTEGER NOT NULL, `download` TEXT, PRIMARY KEY(`id`))"
											);
											db.m(
													"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
											);
											// The hash written here is the first hash passed after
											// this callback. Keep the two identical when the
											// schema changes.
											db.m(
													"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '613e1b17aeb780e198c854489f0865ba')"
											);
										}

										@Override
										public final void b(final o1.c_2 db) {
											// Dropping the table discards every stored download.
											db.m("DROP TABLE IF EXISTS `Download`");
											final List s = AppDatabase_Impl.this.g;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.g.get(i).getClass();
												}
											}
										}

										@Override
										public final void c(final o1.c_2 db) {
											final List s = AppDatabase_Impl.this.g;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.g.get(i).getClass();
												}
											}
										}

										@Override
										public final void d(final o1.c_2 db) {
											// The opened database is kept before l(db) runs and
											// before the listeners in g are notified.
											AppDatabase_Impl.this.a = db;
											AppDatabase_Impl.this.l(db);
											final List s = AppDatabase_Impl.this.g;
											if(s != null) {
												for(int size = s.size(), i = 0; i < size; ++i) {
													AppDatabase_Impl.this.g.get(i).a(db);
												}
											}
										}

										@Override
										public final void e() {}

										@Override
										public final void f(final o1.c_2 db) {
											q7.a_2.p(db);
										}

										@Override
										public final o_2.b_2 g(final o1.c_2 db) {
											// Expected shape of Download, with nine columns. id is
											// the only one with 1 in the fourth argument, and
											// download the only one with false in the fifth. This
											// matches its PRIMARY KEY and the one nullable column
											// in the create statement.
											final HashMap hashMap = new HashMap<String, l1.a_2.a_3>(9);
											hashMap.put(
													"animation_video",
													new l1.a_2.a_3(
															"animation_video",
															"TEXT",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"createvideocategory",
													new l1.a_2.a_3(
															"createvideocategory",
															"INTEGER",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"id",
													new l1.a_2.a_3(
															"id",
															"INTEGER",
															null,
															1,
															true,
															1
													)
											);
											hashMap.put(
													"video_active",
													new l1.a_2.a_3(
															"video_active",
															"INTEGER",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"video_locked_for_non_subscribers",
													new l1.a_2.a_3(
															"video_locked_for_non_subscribers",
															"INTEGER",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"video_thumbnail",
													new l1.a_2.a_3(
															"video_thumbnail",
															"TEXT",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"video_title",
													new l1.a_2.a_3(
															"video_title",
															"TEXT",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"isPlaying",
													new l1.a_2.a_3(
															"isPlaying",
															"INTEGER",
															null,
															0,
															true,
															1
													)
											);
											hashMap.put(
													"download",
													new l1.a_2.a_3(
															"download",
															"TEXT",
															null,
															0,
															false,
															1
													)
											);
											final l1.a_2 expected = new l1.a_2(
													"Download",
													hashMap,
													new HashSet(0),
													new HashSet(0)
											);
											final l1.a_2 found = l1.a_2.a(
													db,
													"Download"
											);
											// A mismatch returns a failed result rather than
											// throwing. The message carries both the expected and
											// the found table layouts.
											if(!expected.equals(found)) {
												return new o_2.b_2(
														"Download(com.taltatro.bonmink2.db.entities.MyDownLoads).\n Expected:\n" + expected + "\n Found:\n" + found,
														false
												);
											}
											return new o_2.b_2(
													null,
													true
											);
										}
									},
				"613e1b17aeb780e198c854489f0865ba",
				"0148de8945d09fe14959272276a5a1d9"
		);
		final Context context = configuration.a;
		f_2.f(context, "context");
		return configuration.c.b(new n1.c_2.b_2(
				context,
				configuration.b,
				databaseConfiguration,
				false,
				false
		));
	}

	@Override
	public final h_2 d() {
		return new h_2(
				this,
				new HashMap(0),
				new HashMap(0),
				"Download"
		);
	}

	@Override
	public final List f(final LinkedHashMap linkedHashMap) {
		// Always an empty list, whatever map is passed.
		return Arrays.asList(new k1.a_2[0]);
	}

	@Override
	public final Set<Class<? extends y0>> h() {
		return new HashSet<Class<? extends y0>>();
	}

	@Override
	public final DownloadDao getDownloadDao() {
		// Fast path without locking. The recheck inside synchronized(this) ensures only one
		// instance is created.
		if(downloadDao != null) {
			return downloadDao;
		}
		synchronized(this) {
			if(downloadDao == null) {
				downloadDao = new DownloadDao_Impl(this);
			}
			return downloadDao;
		}
	}
}
