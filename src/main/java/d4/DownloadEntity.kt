package d4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One downloaded video, a row of the `Download` table that AppDatabase_Impl creates. The names are
 * the ones FileDownloadWorker passes; each column holds what the worker puts in it:
 * [id] is the remote file URL (the item's animation_video), [subCategoryId] the video id that
 * DownloadDao.getDownloadById looks rows up by, [videoTitle] the thumbnail URL, [videoUrl] the
 * file name (the video title) and [videoPath] the URI of the saved file.
 */
@Entity(tableName = "Download")
data class DownloadEntity(
    @ColumnInfo(name = "animation_video") val id: String,
    @ColumnInfo(name = "createvideocategory") val categoryId: Int,
    @PrimaryKey @ColumnInfo(name = "id") val subCategoryId: Int,
    @ColumnInfo(name = "video_active") val isActive: Boolean,
    @ColumnInfo(name = "video_locked_for_non_subscribers") val isLocked: Boolean,
    @ColumnInfo(name = "video_thumbnail") val videoTitle: String,
    @ColumnInfo(name = "video_title") val videoUrl: String,
    @ColumnInfo(name = "isPlaying") val isDownload: Boolean,
    @ColumnInfo(name = "download") val videoPath: String?,
)
