package com.taltatro.bonmink2.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One downloaded video, a row of the `Download` table that AppDatabase_Impl creates, written by
 * FileDownloadWorker: [fileUrl] is the remote file URL (the item's animation_video), [videoId] the
 * video id that DownloadDao.getDownloadById looks rows up by, [thumbnailUrl] the thumbnail URL,
 * [title] the file name (the video title) and [filePath] the URI of the saved file.
 */
@Entity(tableName = "Download")
data class DownloadEntity(
    @ColumnInfo(name = "animation_video") val fileUrl: String,
    @ColumnInfo(name = "createvideocategory") val categoryId: Int,
    @PrimaryKey @ColumnInfo(name = "id") val videoId: Int,
    @ColumnInfo(name = "video_active") val isActive: Boolean,
    @ColumnInfo(name = "video_locked_for_non_subscribers") val isLocked: Boolean,
    @ColumnInfo(name = "video_thumbnail") val thumbnailUrl: String,
    @ColumnInfo(name = "video_title") val title: String,
    @ColumnInfo(name = "isPlaying") val isPlaying: Boolean,
    @ColumnInfo(name = "download") val filePath: String?,
)
