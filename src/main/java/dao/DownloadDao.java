package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.downloads.DownloadedVideo;

import com.taltatro.bonmink2.db.entities.DownloadEntity;

/**
 * The download table: the worker records each finished download, and the video list watches the
 * row of each video to show its downloaded state.
 */
@Dao
public interface DownloadDao {

    /** Downloading the same video again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity entity);

    /** Emits null while the video has no row, and again on every change of the table. */
    @Query("SELECT * FROM Download WHERE id = :id")
    LiveData<DownloadedVideo> getDownloadById(int id);
}
