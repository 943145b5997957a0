/*
 * Runs as a WorkManager job that downloads one file named in its input data into the app's
 * external Movies folder and records it in the download database. doWork posts a notification,
 * reads the input keys, then calls downloadFile. downloadFile rejects names that resolve outside
 * that folder and streams the body to disk in 8 KB chunks. On success doWork inserts a
 * DownloadEntity and returns the file Uri under the output key file_uri. Any exception yields
 * failure, and the notification is removed either way.
 */
package com.taltatro.bonmink2.downloadWorker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.db.AppDatabase
import com.taltatro.bonmink2.db.entities.DownloadEntity
import auth.AuthTokenStore.VideoTitleConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import network.ApiFactory

class FileDownloadWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    /**
     * Set from the input data in doWork before downloadFile runs, and also used as the record
     * title.
     */
    private var fileName:String?=null
    /**
     * Fetched once in init and shared by the posting and cancelling calls in doWork.
     */
    private val notificationManager: NotificationManager
    init {
        notificationManager = appContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }
    override fun doWork(): Result {

        val channelId = "Download File"
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)

        val context = applicationContext
        val notification = NotificationCompat.Builder(context, channelId)
        notification.setContentTitle("${VideoTitleConfig.value} is downloading")
        notification.setSmallIcon(R.drawable.logo)
        // A fixed id, so the cancel calls below remove this same notification; every run posts
        // under this one id.
        val id = 100
        val finalNotification = notification.build()
        notificationManager.notify(id, finalNotification)

        // Extract file details from input data; the file type does not change the flow
        when (workerParams.inputData.getString("file_type")) {
            "PDF" -> {}
            "MP4" -> {}
            "PNG" -> {}
        }
        fileName = workerParams.inputData.getString("file_name")
        val fileUrl = workerParams.inputData.getString("file_url")
        val videoId = workerParams.inputData.getString("id")
        // An absent or non-Boolean value falls back to false.
        val videoActive = workerParams.inputData.keyValueMap["video_Active"] as? Boolean ?: false
        val videoLocked = workerParams.inputData.keyValueMap["video_locked"] as? Boolean ?: false
        val videoCategory = workerParams.inputData.getString("video_category")
        val thumbnailUrl = workerParams.inputData.getString("video_thumbnail")

        // Only the URL is checked before the try; other missing fields fail later inside it.
        if (fileUrl == null) {
            notificationManager.cancel(id)
            return Result.failure()
        }

        // Download the file
        try {
            val downloadedFileUri = downloadFile(fileUrl, fileName)
            // Save the download record in the database
            val dao =
                AppDatabase.DatabaseProvider.getInstance(appContext).getDownloadDao()
            // A null category, id, thumbnail or name throws here and ends as failure, as does
            // non-numeric text such as "abc" passed to toInt; "12" becomes 12.
            val record = DownloadEntity(
                fileUrl = fileUrl,
                categoryId = videoCategory!!.toInt(),
                videoId = videoId!!.toInt(),
                isActive = videoActive,
                isLocked = videoLocked,
                thumbnailUrl = thumbnailUrl!!,
                title = fileName!!,
                isPlaying = false,
                filePath = downloadedFileUri.toString()
            )
            dao.insert(record)
            // Handle the downloaded file
            val outputData = workDataOf("file_uri" to downloadedFileUri.toString())
            return Result.success(outputData)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        } finally {
            // Runs after both returns, so the notification is removed on success and on failure.
            notificationManager.cancel(id)
        }
    }

    @Throws(IOException::class)
    fun downloadFile(url: String?, fileName: String?): Uri {
        val baseDir = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        // A null name throws before any network access.
        val file = File(baseDir, fileName!!)
        // Canonical paths resolve "..", so names that escape baseDir are rejected. The trailing
        // separator also rejects sibling folders whose names merely start with the same prefix.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name: $fileName")
        }
        // use closes both streams even when reading or writing throws.
        URL(ApiFactory.url(url)).openStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // read returns -1 only at end of stream; a 20000-byte body is written as 8192,
                // 8192 and 3616 bytes.
                while (input.read(buffer).also { bytesRead = it } >= 0) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
        // Returns a file-scheme Uri pointing at the written file.
        return Uri.fromFile(file)
    }

}
