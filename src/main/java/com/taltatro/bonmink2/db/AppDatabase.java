/*
 * Abstract Room database with a single DAO and one instance per process.
 * DatabaseProvider.getInstance builds the database lazily with double-checked locking on the
 * shared lock object. The volatile instance field makes a fully built database visible to threads
 * that skip the lock. The concrete class is AppDatabase_Impl.
 */
package com.taltatro.bonmink2.db;

import androidx.room.Room;

import android.content.Context;

import dao.DownloadDao;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

	/**
	 * Volatile is required so that the unsynchronized first read never sees a partly published
	 * database.
	 */
	public static volatile AppDatabase instance;
	public static final Object lock;

	public static final class DatabaseProvider {
		/**
		 * Method that returns an instance of the database.
		 * If no instance exists it will be created.
		 */
		public static AppDatabase getInstance(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			// Reads the volatile field once into a local, so the fast path needs only one volatile
			// read.
			AppDatabase Instance = instance;
			if(Instance == null) {
				synchronized(lock) {
					// Reads the field again under the lock, because another thread may have built
					// the database while this one waited.
					Instance = instance;
					if(Instance == null) {
						// Uses the application context, so the singleton never keeps the caller's
						// shorter-lived context.
						final Context applicationContext = context.getApplicationContext();
						Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
						final RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
								applicationContext,
								AppDatabase.class,
								"MedxPlain.db"
						);
						// When no migration covers a version change, Room drops and recreates the
						// tables, and the stored downloads are lost.
						builder.fallbackToDestructiveMigration();
						Instance = (AppDatabase) builder.build();
						instance = Instance;
					}
				}
			}
			return Instance;
		}
	}

	static {
		lock = new Object();
	}

	public abstract DownloadDao getDownloadDao();

}
