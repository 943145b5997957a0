package app.downloads;

import androidx.room.ColumnInfo;

/**
 * What DownloadDao.getDownloadById returns for a video: its id, the saved file and its title, read
 * from the `Download` row the download worker wrote. A video without a row gives null.
 */
public final class DownloadedVideo {
    @ColumnInfo(name = "id")
    public int id;

    /** URI of the saved file; null when the row has none. */
    @ColumnInfo(name = "download")
    public String filePath;

    @ColumnInfo(name = "video_title")
    public String title;
}
