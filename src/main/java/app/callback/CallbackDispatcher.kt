package app.callback

import app.util.r0_2
import android.app.Dialog
import android.content.ClipData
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
import d8.i_2
import d8.j_2
import g5.l_2
import g5.n_2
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
class CallbackDispatcher : InputConnectionCompat.OnCommitContentListener, Observer<Any?>, i5.b_2.a_2<Any?>, ListenerSet.Event<Any>, Consumer<Any>, r5.a_2.d_2,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, l0.d_2, bb.a_2.a_3<Any?>, d8.a_2<Any?, Any?> {

    val type: Int
    val target: Any

    /**
     * The type must match the class of target for every method this object is used through; a
     * mismatch throws ClassCastException at the cast. Each when falls back to its else branch for
     * any unlisted type.
     */
    constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    override fun a(value: Long): Long {
        val seekSource = target as FlacStreamMetadata
        // Multiplying before dividing keeps precision: with value 500000 and e 3 the result is 1,
        // where dividing first would give 0. The result is then clamped to 0..j-1, so value
        // 2500000 with e 44100 gives 110250, or 99999 if j is 100000.
        return Util.constrainValue(value * seekSource.sampleRate / 1000000L, 0L, seekSource.totalSamples - 1L)
    }

    override fun b(task: i_2<Any?>): Any? {
        when (type) {
            17 -> {
                // The report file is deleted only after a successful enqueue; on failure it stays
                // on disk and false is returned.
                if (task.j()) {
                    val report = task.g() as ja.a0_2
                    val logger = r0_2.r
                    logger.c("Crashlytics report successfully enqueued to DataTransport: ${report.c()}")
                    val reportFile = report.b()
                    if (reportFile.delete()) {
                        logger.c("Deleted report file: ${reportFile.path}")
                    } else {
                        logger.f("Crashlytics could not delete report file: ${reportFile.path}", null)
                    }
                    return true
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.f())
                return false
            }
            18 -> {
                val latch = target as CountDownLatch
                // The latch is released whether the task succeeded or failed, so a waiter never
                // blocks on a failed task.
                latch.countDown()
                return null
            }
            else -> {
                val completionSource = target as j_2
                if (task.j()) {
                    completionSource.b(task.g())
                } else {
                    // A failed task with a null exception leaves completionSource untouched.
                    if (task.f() != null) {
                        completionSource.a(task.f())
                    }
                }
                return null
            }
        }
    }

    override fun c(provider: bb.b_2<Any?>) {
        val nativeHolder = target as ga.b_2
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The value is set only once the provider delivers it; until then nativeHolder.b keeps
        // whatever it held before.
        nativeHolder.b.set(provider.get() as ga.a_2)
    }

    override fun e(): Any? {
        when (type) {
            7 -> {
                return (target as h5.d_2).g()
            }
            8 -> {
                (target as l_2).i.n()
                return null
            }
            else -> {
                val initializer = target as n_2
                // Every entry from initializer.b.H() is passed to initializer.c.a with 1; an empty
                // result does nothing.
                for (entry in initializer.b.H()) {
                    initializer.c.a(entry, 1)
                }
                return null
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // flag 1: the IME asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            // If the permission request throws, the content is rejected with false before any
            // ClipData is built.
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The caller's bundle is copied, not modified, before the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // source 2: content comes from the input method
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)
        // Returns true only when f0_2.i returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val activity = target as WhiteBoardActivity
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(activity.binding.root, it, activity.applicationContext)
                    activity.shareDialog?.refreshProgressWheel()
                } else if (it == ApiState.Loading) {

                } else if (it is ApiState.Success) {
                    activity.shareDialog?.refreshProgressWheel()
                    activity.shareDialog?.setShareText("https://media.example/sharing_whiteboard_media/${(it.data as ShareableBean).sharing_url.original_val}/${(it.data as ShareableBean).encUid}/${(it.data as ShareableBean).encVid}/${(it.data as ShareableBean).encP_note}/")
                }
            }
            2 -> {
                val activity = target as FullScreenVideoActivity
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(activity.binding.root, it, activity.applicationContext)
                    activity.unusedHelper?.refreshProgressWheel()
                } else if (it == ApiState.Loading) {
                    activity.binding.progress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    activity.unusedHelper?.refreshProgressWheel()
                    activity.unusedHelper?.setShareText("https://media.example/sharing_whiteboard_media/${(it.data as ShareableBean).sharing_url.original_val}/${(it.data as ShareableBean).encUid}/${(it.data as ShareableBean).encVid}/${(it.data as ShareableBean).encP_note}/")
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
                    // The status is compared with "ok" ignoring case; any other status goes
                    // straight back without a dialog.
                    if ((it.data as Auth_Bean).status.equals("ok", true)) {
                        val activity = fragment.requireActivity()
                        val dialog = Dialog(activity)
                        val params = dialog.window?.attributes
                        params?.windowAnimations = R.style.DialogAnimation
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.setContentView(R.layout.success_alert_dialog)
                        // Not cancelable, so the only way out is tv_cancel, which also goes back.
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
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.progressLayout.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    fragment.binding.progressLayout.visibility = View.GONE
                    // Any successful response clears isDeleting, even one with no results.
                    fragment.isDeleting = false
                    val bean = it.data as BookMarksBean
                    // With no next page, isLoading is set to true and is not cleared here.
                    if (bean.next.isNullOrEmpty()) fragment.isLoading = true
                    // An empty page hides the list and shows the no-data view even when earlier
                    // pages are already in the adapter.
                    if (bean.results.isEmpty().not()) {
                        fragment.binding.noDataText.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        val adapter = fragment.adapter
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
                    // An empty result keeps the categories already shown rather than clearing
                    // them.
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
                val fragment = target as ProfileFragment
                val it = value as ApiState<*>
                if (it is ApiState.Error) {
                    UiUtils.showError(fragment.binding.root, it, fragment.requireContext())
                    fragment.binding.rlProgress.visibility = View.GONE
                } else if (it == ApiState.Loading) {
                    fragment.binding.rlProgress.visibility = View.VISIBLE
                } else if (it is ApiState.Success) {
                    fragment.binding.rlProgress.visibility = View.GONE
                    // On success the form returns to read-only mode: Edit is shown and Update
                    // hidden.
                    fragment.disableEditing()
                    fragment.binding.tvEdit.visibility = View.VISIBLE
                    fragment.binding.tvUpdate.visibility = View.GONE
                    val res = it.data as UserResult
                    // The same result goes to the binding, to the fragment field and to showUser.
                    fragment.binding.setUser(res)
                    fragment.userResult = res
                    fragment.showUser(res)
                }
            }
        }
    }

    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        when (type) {
            13 -> {
                val decoder = target as o6.b_2
                val outputBuffer = buffer as o6.i_2
                // q and s are cleared, the buffer is stored at f[h] and h is incremented, all
                // under the lock on decoder.b. A thread waiting on decoder.b is woken only when
                // decoder.c is non-empty.
                synchronized(decoder.b) {
                    outputBuffer.q = 0
                    outputBuffer.s = null
                    decoder.f[decoder.h++] = outputBuffer
                    if (!decoder.c.isEmpty() && decoder.h > 0) {
                        (decoder.b as java.lang.Object).notify()
                    }
                }
            }
            else -> {
                val decoder = target as p6.c_2
                val outputBuffer = buffer as p6.c_2.b_2
                // This path takes no lock; q and s are cleared before the buffer is added to
                // decoder.b.
                outputBuffer.q = 0
                outputBuffer.s = null
                decoder.b.add(outputBuffer)
            }
        }
    }

    override fun accept(o: Any) {
        val exception = target as Exception
        (o as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
    }

    override fun invoke(o: Any) {
        val payload = target as MediaMetadata
        (o as Player.Listener).onMediaMetadataChanged(payload)
    }
}
