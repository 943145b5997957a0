/*
 * Adapts one object to many callback interfaces from Firebase Tasks, Crashlytics, DataTransport,
 * ExoPlayer, AndroidX input and LiveData by pairing a numeric type code with a target object. Each
 * interface method reads type to pick a branch, casts target to the class that branch expects, and
 * then acts on it or returns from it. The same number means different things in different methods:
 * then uses 17 and 18, execute uses 7 and 8, onChanged uses 1 to 5, and releaseOutputBuffer uses
 * 13, and any other value falls to that method's else branch. An instance therefore behaves
 * sensibly only for the interface and type it was built for, and a mismatched target fails at the
 * cast with a ClassCastException. No state is shared besides the two fields, which never change
 * after construction.
 */
package app.callback

import android.app.Dialog
import android.content.ClipData
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.UiUtils
import app.network.ApiState
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.ListenerSet
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.model.BookMarksBean
import com.taltatro.bonmink2.model.BookMarksResult
import com.taltatro.bonmink2.model.CategoryBean
import com.taltatro.bonmink2.model.CategoryList
import com.taltatro.bonmink2.model.ShareableBean
import com.taltatro.bonmink2.model.UserResult
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity
import com.taltatro.bonmink2.ui.fragment.auth.ForgotPasswordFragment
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment
import com.taltatro.bonmink2.ui.fragment.home.Home
import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import crashlytics.CrashlyticsNativeComponent
import crashlytics.CrashlyticsNativeComponentDeferredProxy
import crashlytics.CrashlyticsReportWithSessionId
import crashlytics.Logger
import datatransport.Uploader
import datatransport.WorkInitializer
import exoplayer.CeaDecoder
import exoplayer.SeekTimestampConverter
import exoplayer.SimpleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import java.util.concurrent.CountDownLatch
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.google.android.exoplayer2.Player
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.Consumer

/**
 * Shared callback object: [type] selects which handler runs, and each
 * interface method casts [target] to the object that handler works on.
 */
class CallbackDispatcher : InputConnectionCompat.OnCommitContentListener, Observer<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, Consumer<Any>, SeekTimestampConverter,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?> {

    /**
     * Chooses the branch inside then, execute, onChanged and releaseOutputBuffer; methods with no
     * when block ignore it.
     */
    val type: Int
    /**
     * The object each handler works on; which class it must be depends on the method called and on
     * type.
     */
    val target: Any

    /**
     * Neither value is checked here, so a wrong pairing is only detected when a method casts
     * target.
     */
    constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    /**
     * Converts a time in microseconds to a FLAC sample index; if totalSamples is 0 the upper bound
     * is -1 and the clamp returns 0.
     */
    override fun timeUsToTargetTime(value: Long): Long {
        val seekSource = target as FlacStreamMetadata
        // Multiplying before dividing keeps precision: with value 500000 and sampleRate 3 the
        // result is 1, where dividing first would give 0. The result is then clamped to
        // 0..totalSamples-1, so value 2500000 with sampleRate 44100 gives 110250, or 99999 if
        // totalSamples is 100000.
        return Util.constrainValue(value * seekSource.sampleRate / 1000000L, 0L, seekSource.totalSamples - 1L)
    }

    /**
     * Returns true or false for type 17, null for every other type, and for the default branch
     * passes the task's outcome on to another task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            17 -> {
                if (task.isSuccessful) {
                    // The successful task's result is cast, so a result of another class throws
                    // instead of being logged.
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.getLogger()
                    logger.d("Crashlytics report successfully enqueued to DataTransport: ${report.sessionId}")
                    val reportFile = report.reportFile
                    // A failed delete is only logged as a warning, and the method still returns
                    // true because the report was enqueued.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: ${reportFile.path}")
                    } else {
                        logger.w("Crashlytics could not delete report file: ${reportFile.path}", null)
                    }
                    return true
                }
                // On failure the report file is left on disk and false is returned.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                return false
            }
            18 -> {
                // The latch counts down whether the task succeeded or failed, so a waiter is
                // released in both cases.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                // Mirrors the finished task into this completion source: a result on success, or
                // its exception on failure.
                val completionSource = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    completionSource.setResult(task.result)
                } else {
                    // A failed task with no exception, such as a cancelled one, sets nothing, so
                    // the completion source stays incomplete.
                    if (task.exception != null) {
                        completionSource.setException(task.exception!!)
                    }
                }
                return null
            }
        }
    }

    /**
     * Called when a deferred provider becomes available; provider.get() is cast to
     * CrashlyticsNativeComponent before it is stored.
     */
    override fun handle(provider: Provider<Any?>) {
        val nativeHolder = target as CrashlyticsNativeComponentDeferredProxy
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The value is set only once the provider delivers it; until then
        // nativeHolder.availableNativeComponent keeps whatever it held before.
        nativeHolder.availableNativeComponent.set(provider.get() as CrashlyticsNativeComponent)
    }

    /**
     * Runs as a DataTransport critical section; only type 7 returns a value, the result of
     * cleanUp, and the other branches return null.
     */
    override fun execute(): Any? {
        when (type) {
            7 -> {
                return (target as EventStore).cleanUp()
            }
            8 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                return null
            }
            else -> {
                // In the default branch the store and the scheduler both come from the
                // WorkInitializer target.
                val initializer = target as WorkInitializer
                // Every active context is scheduled with attempt number 1; none does nothing.
                for (entry in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(entry, 1)
                }
                return null
            }
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * target view.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // the IME asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the permission request throws, false is returned before anything reaches the
            // view.
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // unwrap gives the platform InputContentInfo, which is put into the extras under the
            // AndroidX key below.
            val info = inputContentInfo.unwrap() as InputContentInfo
            // Copying opts into a new Bundle keeps the caller's bundle unchanged; without opts a
            // fresh Bundle is used.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        // The clip holds one item, the content URI, under the description supplied by the input
        // method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // the content comes from the input method
        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Maps each ApiState of an observed LiveData to screen updates; value must be an ApiState or
     * the cast throws.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val activity = target as WhiteBoardActivity
                // Loading is compared with ==, so it matches as a single shared value, while Error
                // and Success are matched by class.
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(activity.binding.root, it, activity.applicationContext)
                    // The safe call makes this a no-op when no share dialog is showing.
                    activity.shareDialog?.refreshProgressWheel()
                } else if (it == ApiState.Loading) {

                } else if (it is ApiState.Success) {
                    activity.shareDialog?.refreshProgressWheel()
                    // The share text is built from four fields of the ShareableBean taken from the
                    // success data.
                    activity.shareDialog?.setShareText("https://media.example/sharing_whiteboard_media/${(it.data as ShareableBean).sharing_url.original_val}/${(it.data as ShareableBean).encUid}/${(it.data as ShareableBean).encVid}/${(it.data as ShareableBean).encP_note}/")
                }
            }
            2 -> {
                // Type 2 repeats type 1 for the full-screen video screen, and also shows the
                // progress view while loading.
                val activity = target as FullScreenVideoActivity
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(activity.binding.root, it, activity.applicationContext)
                    activity.shareDialog?.refreshProgressWheel()
                } else if (it == ApiState.Loading) {
                    activity.binding.progress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    activity.shareDialog?.refreshProgressWheel()
                    activity.shareDialog?.setShareText("https://media.example/sharing_whiteboard_media/${(it.data as ShareableBean).sharing_url.original_val}/${(it.data as ShareableBean).encUid}/${(it.data as ShareableBean).encVid}/${(it.data as ShareableBean).encP_note}/")
                }
            }
            3 -> {
                val fragment = target as ForgotPasswordFragment
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(fragment.binding.root, it, fragment.requireContext())
                    fragment.binding.rlProgress.visibility = View.GONE
                } else if (it == ApiState.Loading) {
                    fragment.binding.rlProgress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    fragment.binding.rlProgress.visibility = View.GONE
                    // The status check ignores case, so "OK" also counts; any other status returns
                    // to the previous screen without a dialog.
                    if ((it.data as Auth_Bean).status.equals("ok", true)) {
                        // The activity is read once here, so the click handler later reuses it
                        // rather than calling requireActivity again.
                        val activity = fragment.requireActivity()
                        val dialog = Dialog(activity)
                        val params = dialog.window?.attributes
                        params?.windowAnimations = R.style.DialogAnimation
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.success_alert_dialog)
                        // With cancelling turned off, only tvCancel closes the dialog, and tapping
                        // it also navigates back.
                        dialog.setCancelable(false)
                        val tvMessage = dialog.findViewById<View>(R.id.tv_message) as TextView
                        val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
                        tvMessage.text = "We have send an Email to this Email-id Please check your mail!!!"
                        tvCancel.setOnClickListener {
                            dialog.dismiss()
                            activity.onBackPressed()
                        }
                        dialog.show()
                    } else {
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
            4 -> {
                val fragment = target as BookMarksFragment
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(fragment.binding.root, it, fragment.requireContext())
                    fragment.binding.progressLayout.visibility = View.GONE
                } else if (it == ApiState.Loading) {
                    // The list is hidden while loading and is shown again only on a success with
                    // results.
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.progressLayout.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    fragment.binding.progressLayout.visibility = View.GONE
                    // Any successful response clears isLoading, even one with no results.
                    fragment.isLoading = false
                    val bean = it.data as BookMarksBean
                    // With no next page, isLastPage is set to true and is not cleared here.
                    if (bean.next.isNullOrEmpty()) fragment.isLastPage = true
                    // Example: a first page (previous empty) with 10 results replaces the list
                    // with 10 rows, and a next page with 10 more is appended to give 20.
                    if (bean.results.isEmpty().not()) {
                        fragment.binding.noDataText.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        val adapter = fragment.adapter
                        // The results must already be an ArrayList, or the cast throws.
                        val results = bean.results as ArrayList<BookMarksResult>
                        // no previous page means this is the first page, so replace the list
                        if (bean.previous.isNullOrEmpty()) {
                            adapter.bookmark.clear()
                        }
                        adapter.bookmark.addAll(results)
                        adapter.notifyDataSetChanged()
                    } else {
                        fragment.binding.recyclerView.visibility = View.GONE
                        fragment.binding.noDataText.visibility = View.VISIBLE
                    }
                }
            }
            5 -> {
                val home = target as Home
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(home.binding.root, it, home.requireContext())
                    home.binding.rlProgress.visibility = View.GONE
                } else if (it == ApiState.Loading) {
                    home.binding.rlProgress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    home.binding.rlProgress.visibility = View.GONE
                    // An empty result leaves the categories already shown in place; a non-empty
                    // one replaces all of them.
                    if ((it.data as CategoryBean).results.isEmpty().not()) {
                        val categoryAdapter = home.categoryAdapter
                        val results = (it.data as CategoryBean).results as ArrayList<CategoryList>
                        categoryAdapter.categories.clear()
                        categoryAdapter.categories.addAll(results)
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // Every type other than 1 to 5 is treated as the profile screen.
                val fragment = target as ProfileFragment
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(fragment.binding.root, it, fragment.requireContext())
                    fragment.binding.rlProgress.visibility = View.GONE
                } else if (it == ApiState.Loading) {
                    fragment.binding.rlProgress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    // On success the form goes back to read-only: editing is turned off, Edit is
                    // shown instead of Update, and the new user is bound, stored and displayed.
                    fragment.binding.rlProgress.visibility = View.GONE
                    fragment.disableEditing()
                    fragment.binding.tvEdit.visibility = View.VISIBLE
                    fragment.binding.tvUpdate.visibility = View.GONE
                    val res = it.data as UserResult
                    fragment.binding.setUser(res)
                    fragment.userResult = res
                    fragment.showUser(res)
                }
            }
        }
    }

    /**
     * Returns a finished output buffer to the decoder's pool so that it can be handed out again.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        when (type) {
            13 -> {
                val decoder = target as SimpleDecoder
                // Type 13 expects a SubtitleOutputBuffer, and any other buffer fails at this cast.
                val outputBuffer = buffer as SubtitleOutputBuffer
                // The buffer is cleared and stored at
                // availableOutputBuffers[availableOutputBufferCount] and the count is incremented,
                // all under decoder.lock. A thread waiting on the lock is woken only when
                // decoder.queuedInputBuffers is non-empty.
                synchronized(decoder.lock) {
                    outputBuffer.clear()
                    decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = outputBuffer
                    if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                        (decoder.lock as java.lang.Object).notify()
                    }
                }
            }
            else -> {
                val decoder = target as CeaDecoder
                val outputBuffer = buffer as CeaDecoder.CeaOutputBuffer
                // This path takes no lock; the buffer is cleared before it is added to
                // decoder.availableOutputBuffers.
                outputBuffer.clear()
                decoder.availableOutputBuffers.add(outputBuffer)
            }
        }
    }

    /**
     * Used as a Consumer for each DRM event dispatcher: it reports the exception held in target as
     * a session manager error.
     */
    override fun accept(o: Any) {
        val exception = target as Exception
        (o as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
    }

    /**
     * Called by a ListenerSet for each registered listener, passing each one the MediaMetadata
     * stored in target.
     */
    override fun invoke(o: Any) {
        val payload = target as MediaMetadata
        (o as Player.Listener).onMediaMetadataChanged(payload)
    }
}
