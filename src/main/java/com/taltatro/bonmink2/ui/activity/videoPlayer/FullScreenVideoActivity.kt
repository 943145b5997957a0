/*
 * Plays a video given by an intent URL in ExoPlayer, under a set of drawing, colour, eraser and
 * share controls, and can capture a view or a SurfaceView as a Bitmap. onCreate reads VIDEO_URL
 * and POSITION into the activity-scoped view model and builds the player only when the URL is
 * non-empty. It then wires each control to a listener object that takes this activity and an
 * integer code, and enables the orientation listener only when system auto-rotate is on. View
 * model LiveData then drives the blank-board dialog, the content result and the share result.
 * onPause pauses playback, onStop stops it, and onDestroy releases the player and turns the
 * orientation listener off.
 */
package com.taltatro.bonmink2.ui.activity.videoPlayer

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.databinding.FullScreenVideoBinding
import app.player.ui.CallbackDispatcher
import app.videoplayer.FullScreenBaseActivity
import app.videoplayer.FullScreenClickListener
import app.videoplayer.FullScreenLayoutListener
import app.videoplayer.FullScreenOrientationListener
import app.videoplayer.PixelCopyListener
import app.videoplayer.PlayerEventListener
import app.videoplayer.SaveBitmapContinuation
import app.videoplayer.VideoControlClickListener

import com.google.android.exoplayer2.util.Util

import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.model.WhiteBoardContentResult
import com.taltatro.bonmink2.pref.PrefsManager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import share.dialog.ShareDialogFragment

class FullScreenVideoActivity : FullScreenBaseActivity() {
    companion object {
        /**
         * The bitmap takes the surface's width and height at call time, so the surface must
         * already be laid out; the copy runs asynchronously on the handler thread, and the result
         * reaches onComplete through PixelCopyListener, which also receives the thread.
         */
        fun captureSurface(mSurfaceView: SurfaceView, onComplete: SaveBitmapContinuation) {
            val bitmap =
                mSurfaceView.width.let {
                    mSurfaceView.height.let { it1 ->
                        Bitmap.createBitmap(
                            it,
                            it1,
                            Bitmap.Config.ARGB_8888
                        )
                    }
                }

            // Create a handler thread to offload the processing of the image.
            val handlerThread = HandlerThread("PixelCopier")
            // If PixelCopy.request throws IllegalArgumentException, for example when the surface
            // is not valid, the caller gets a null bitmap instead of an exception.
            try {
                handlerThread.start()

                // Make the request to copy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // PixelCopy exists only from API 24 (N); its callback runs on the PixelCopier
                    // looper, not on the main thread.
                    PixelCopy.request(
                        mSurfaceView, bitmap, PixelCopyListener(onComplete, bitmap, handlerThread), Handler(handlerThread.looper)
                    )
                }
            } catch (e: IllegalArgumentException) {
                onComplete.onBitmapReady(null)
                e.printStackTrace()
            }
        }
    }

    /**
     * @param view The `View` to capture
     * @return the captured `View` as a `Bitmap`.
     */
    fun captureView(view: View): Bitmap {
        // The player's drawing cache is turned on as well, whichever view is passed in.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        binding.player.isDrawingCacheEnabled = true
        binding.player.buildDrawingCache(true)
        var screenShot: Bitmap? = null

        try {
            // The size comes from the measured dimensions, so the view must have been measured; a
            // zero width or height makes createBitmap throw, which the catch below logs, leaving
            // screenShot null.
            screenShot = view.measuredWidth.let {
                view.measuredHeight.let { it1 ->
                    Bitmap.createBitmap(
                        it,
                        it1,
                        Bitmap.Config.ARGB_8888
                    )
                }
            }
            //First create a Canvas object, then place the image on the canvas object
            val canvas = screenShot?.let { Canvas(it) }
            //then draw the view on the canvas
            canvas?.let { view.draw(it) }
        } catch (e: Exception) {
            Log.e("GFG", "Failed to capture screenshot because:" + e.message)
        }

        // If creation failed, the !! throws a NullPointerException here instead of returning null.
        return screenShot!!
    }

    /**
     * Stays null when the activity opens without a video URL, which is why every use goes through
     * ?.
     */
    @JvmField var player: SimpleExoPlayer? = null
    lateinit var binding: FullScreenVideoBinding
    lateinit var imageViewFullScreen: ImageView
    /**
     * onBackPressed reads this to decide whether Back exits or toggles full screen.
     */
    @JvmField var isFullScreen = false
    @JvmField var whiteBoardContent: WhiteBoardContentResult? = null
    @JvmField var shareDialog: ShareDialogFragment? = null
    @JvmField var lastRotation: Int = 0

    /**
     * viewModels() scopes the model to this activity, so currentUrl and position survive
     * configuration changes such as rotation.
     */
    val viewModel: VideoViewModel by viewModels()

    var orientationListener: FullScreenOrientationListener? = null

    /**
     * Never changed here, so the player always starts once it is ready after the seek.
     */
    private var playWhenReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            FullScreenVideoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Intent extras overwrite whatever the view model already holds each time onCreate runs.
        if (intent.extras != null) {
            if (intent.hasExtra("VIDEO_URL")) {
                viewModel.currentUrl = intent?.getStringExtra("VIDEO_URL")!!
            }
            if (intent.hasExtra("POSITION")) {
                viewModel.position = intent?.getLongExtra("POSITION", 0)!!
            }
        }

        // With an empty URL, no player is built and imageViewFullScreen stays uninitialized;
        // onBackPressed guards against that with isInitialized.
        if (viewModel.currentUrl.isNotEmpty()) {
            /**
             * Built-In Exo Player
             */
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    this,
                    DefaultHttpDataSource.Factory().setUserAgent(
                        Util.getUserAgent(
                            this,
                            Util.getUserAgent(this, packageName)
                        )
                    )
                )
            )
                .createMediaSource(MediaItem.fromUri(Uri.parse(viewModel.currentUrl)))
            // Build the player; a builder may be built only once
            val builder = SimpleExoPlayer.Builder(this)
            player = builder.build()

            player?.setMediaSource(mediaSource)

            player?.setPlayWhenReady(true)
            binding.player
                .setPlayer(player)

            player?.prepare(mediaSource)
            // The seek follows preparation, so a saved position in milliseconds, such as 30000,
            // resumes 30 s in, and the default 0 starts at the beginning.
            player?.seekTo(viewModel.position)

            player?.setPlayWhenReady(playWhenReady)
            player?.prepare()

            player?.addListener(PlayerEventListener(this))

            imageViewFullScreen = findViewById(R.id.imageViewFullScreen)
            imageViewFullScreen.visibility = View.VISIBLE
            val linearLayoutControlUp: LinearLayout = findViewById(R.id.linearLayoutControlUp)
            val linearLayoutControlBottom: LinearLayout = findViewById(R.id.linearLayoutControlBottom)

            // The icon is replaced only when the view model's initialized flag is already set,
            // which happens outside this method.
            if (viewModel.initialized) {
                // set image dynamically
                imageViewFullScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_baseline_fullscreen
                    )
                )
            }

            imageViewFullScreen.setOnClickListener(FullScreenClickListener(this, 4))
        }

        // A global layout listener fires on every layout pass of the root, not only the first.
        var itemsRes = findViewById<View>(R.id.clRoot)
        itemsRes.viewTreeObserver.addOnGlobalLayoutListener(FullScreenLayoutListener(this))


        // The same integer codes appear under two listener classes, so a code has meaning only
        // together with its class.
        binding.paint.setOnClickListener(FullScreenClickListener(this, 0)) // Enable/disable painting
        binding.ivBrush.setOnClickListener(VideoControlClickListener(this, 0)) // Pencil mode
        binding.ivRed.setOnClickListener(FullScreenClickListener(this, 1)) // Color selection
        binding.ivGreen.setOnClickListener(VideoControlClickListener(this, 1))
        binding.ivYellow.setOnClickListener(FullScreenClickListener(this, 2))
        binding.ivClear.setOnClickListener(VideoControlClickListener(this, 2)) // Clear selection
        binding.ivEraser.setOnClickListener(FullScreenClickListener(this, 3)) // Erase
        binding.shareFAB.setOnClickListener(VideoControlClickListener(this, 3)) // Share

        orientationListener = FullScreenOrientationListener(this)
        // A setting value of 1 means auto-rotate is on, and 0 is the default if it cannot be read;
        // the check runs only in onCreate, so later changes to the setting are not seen.
        val autoRotateOn = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1

        if (autoRotateOn) {
            orientationListener?.enable()
        } else {
            orientationListener?.disable()
        }

        // With the activity as lifecycle owner, events arrive only while it is at least started.
        viewModel.blankBoardEvent.observe(this, Observer {
            showBlankBoardDialog()
        })
        // The upload result keeps the uploaded content and opens the share dialog; the share-URL
        // result fills that dialog.
        viewModel.contentResult.observe(this, CallbackDispatcher(3, this))
        viewModel.shareResult.observe(this, app.callback.CallbackDispatcher(2, this))

        // Enables the cache captureView relies on before any capture is requested.
        binding.player.isDrawingCacheEnabled = true
        binding.player.buildDrawingCache(true)

        // The shared instance is created lazily with the application context, so it does not hold
        // this activity.
        if (PrefsManager.instance == null) {
            PrefsManager.instance =
                PrefsManager(applicationContext)
        }
        val prefsManager = PrefsManager.instance!!

        // Without a stored user or with an empty token, the share button is hidden, so only
        // signed-in users can share.
        val userData = prefsManager.getUserData() as Auth_Bean?

        if ((userData?.token == null || userData.token.isEmpty())) {
            binding.shareFAB.hide()
        }
    }

    override fun onStop() {
        // stop moves the player to the idle state; clearing playWhenReady keeps it from starting
        // on its own afterwards.
        super.onStop();
        player?.stop()
        player?.setPlayWhenReady(false)
    }

    /**
     * Reuses the logout dialog layout as a one-button alert: cancel is hidden, and because the
     * dialog cannot be cancelled, only Dismiss closes it.
     */
    fun showBlankBoardDialog() {
        val dialog = Dialog(this)
        val window: Window? = dialog.window
        window?.attributes?.windowAnimations = R.style.DialogAnimation
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.logout_dialog)
        dialog.setCancelable(false)
        val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val tv_yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_yes.setOnClickListener {
            dialog.dismiss()
        }
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle.text = "Alert"
        val tv_message = dialog.findViewById<View>(R.id.tv_message) as TextView
        tv_message.text = "WhiteBoard is Blank."
        tv_yes.text = "Dismiss"
        tv_cancel.visibility = View.GONE
        dialog.show()
    }

    override fun onBackPressed() {
        // In landscape when not yet full screen, Back acts like the full-screen icon instead of
        // leaving the activity.
        // Opened without a video, the activity has no such icon, and Back leaves.
        if (!isFullScreen && ::imageViewFullScreen.isInitialized && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // performClick runs the icon's FullScreenClickListener with code 4, the same path as a
            // tap on the icon.
            imageViewFullScreen.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the URL and position from this intent object so they are not read from it again.
        intent.data = null
        intent.removeExtra("VIDEO_URL")
        intent.removeExtra("POSITION")
        // Frees the player's decoders and network resources; the field is not set to null
        // afterwards.
        player?.release()
        // The sensor listener enabled in onCreate goes with the activity.
        orientationListener?.disable()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the current position, unlike stop in onStop.
        player?.setPlayWhenReady(false)
    }

}
