/*
 * Room-style implementation of DownloadDao over one RoomDatabase. insert writes a DownloadEntity
 * through a prepared INSERT OR REPLACE inside a transaction. getDownloadById wraps a one-row
 * SELECT in LiveData that the database's invalidation tracker runs again whenever the Download
 * table changes. The two paths share only the database: the written row fills nine columns, while
 * the read builds a DownloadedVideo from three of them.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.downloads.DownloadedVideo;

import com.taltatro.bonmink2.db.entities.DownloadEntity;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  public DownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes below. Index 3 is id, the key on which
        // REPLACE acts, and the file path goes into the download column.
        return "INSERT OR REPLACE INTO `Download` (`animation_video`,`createvideocategory`,`id`,`video_active`,`video_locked_for_non_subscribers`,`video_thumbnail`,`video_title`,`isPlaying`,`download`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DownloadEntity entity) {
        statement.bindString(1, entity.getFileUrl());
        statement.bindLong(2, entity.getCategoryId());
        statement.bindLong(3, entity.getVideoId());
        // Booleans are stored as 1 or 0, and the same holds for columns 5 and 8.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isLocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindString(6, entity.getThumbnailUrl());
        statement.bindString(7, entity.getTitle());
        final int _tmp_2 = entity.isPlaying() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // Only the file path is checked for null, and it is written as SQL NULL while no path is
        // known.
        if (entity.getFilePath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFilePath());
        }
      }
    };
  }

  @Override
  public void insert(final DownloadEntity entity) {
    // The insert runs in a transaction, so a failing bind or write is rolled back: endTransaction
    // is reached without setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DownloadedVideo> getDownloadById(final int id) {
    final String _sql = "SELECT * FROM Download WHERE id = ?";
    // The statement is bound once and kept by the callable for the LiveData's whole life, so every
    // rerun queries the same id; finalize returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag runs the query outside a transaction, and naming the Download table is what
    // makes changes to that table trigger reruns.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Download"}, false, new Callable<DownloadedVideo>() {
      @Override
      @Nullable
      public DownloadedVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the table lacks that column name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final DownloadedVideo _result;
          // Only the first row is read. With no row, the emitted value is null, for example before
          // the video has been downloaded.
          if (_cursor.moveToFirst()) {
            _result = new DownloadedVideo();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _result.filePath = null;
            } else {
              _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // None of the columns needs a type converter.
    return Collections.emptyList();
  }
}
