/*
 * Runs a foreground service that shows a draggable floating video window over other apps and plays
 * a stream in it. onCreate posts an ongoing notification and calls startForeground, then adds the
 * inflated overlay window, finds its views and calls setupPlayer. setupPlayer builds the player
 * from the URL that AuthTokenStore.VideoSourceConfig supplies. The player, overlay view and
 * progress bar are shared fields, so the views must be found before setupPlayer runs. The
 * full-screen icon opens Home_Activity, the close icon stops the service, and onDestroy removes
 * the observer, the window and the player.
 */
package com.taltatro.bonmink2.service

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.util.Util

import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.ui.activity.Home_Activity
import com.google.android.exoplayer2.ui.PlayerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import com.google.android.exoplayer2.Timeline

import auth.AuthTokenStore
import app.player.ui.CallbackDispatcher

import com.google.android.exoplayer2.text.Cue

import androidx.core.app.NotificationCompat

class VideoPlayerService : Service() {

    /**
     * Assigned in onCreate and used there to create the channel on Android 8.0 and later.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Extra key set to true on the notification's tap intent, marking Home_Activity as opened from
     * the notification.
     */
    val startedFromNotificationExtra = "packageName.started_from_notification"
    /**
     * Passed both to the notification builder and to the NotificationChannel created on Android
     * 8.0 and later, so the two must match.
     */
    val notificationChannelId = "fcm_default_channel"

    lateinit var windowManager: WindowManager
    /**
     * Inflated in onCreate and stays set even if adding it to the window fails, which is why
     * releaseOverlay guards removeView.
     */
    var overlayView: View? = null
    /**
     * Null until setupPlayer runs; every call goes through ?. so release and the listeners
     * tolerate a missing player.
     */
    @JvmField var player: SimpleExoPlayer? = null
    lateinit var fullScreenButton: ImageView
    lateinit var progressBar: ProgressBar
    @JvmField var playerView: PlayerView? = null
    /**
     * Read by setupPlayer after its forced setPlayWhenReady(true), so this value decides whether
     * playback starts by itself.
     */
    var playWhenReady = true
    // Plays each new URL in the open window, for the service's life (removed in onDestroy).
    private val newSourceObserver = CallbackDispatcher(0, this)


    /**
     * Builds a fresh player for the current VideoSourceConfig URL and attaches it to playerView;
     * its listener writes progressBar, so onCreate must assign progressBar before calling this.
     */
    fun setupPlayer(playerView: PlayerView) {

        val builder = SimpleExoPlayer.Builder(this)
        // the builder may only be built once
        player = builder.build()

        // The inner user agent string, built from the package name, serves as the application name
        // of the outer one; the result becomes the User-Agent header of the HTTP requests.
        val userAgent = Util.getUserAgent(this, Util.getUserAgent(this, packageName))
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val defaultDataSourceFactory = DefaultDataSourceFactory(this, httpDataSourceFactory)
        val url = Uri.parse(AuthTokenStore.VideoSourceConfig.url())
        // A progressive source reads the URL as a single media file through the HTTP-backed
        // factory above.
        val videoSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        player?.setMediaSource(videoSource)
        player?.setPlayWhenReady(true)
        playerView.setPlayer(player)
        player?.prepare(videoSource)
        // Playback starts from the beginning, and the next setPlayWhenReady(playWhenReady)
        // overrides the true set a few lines up.
        player?.seekTo(0)
        player?.setPlayWhenReady(playWhenReady)
        player?.prepare()


        player?.let {
            it.addListener(object : Player.Listener {
                // Only buffering and ready change the UI: the spinner shows while data loads and
                // hides once playback can proceed; idle and ended are only logged.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> Log.e("TAG", "onPlayerStateChanged - STATE_IDLE")
                        Player.STATE_BUFFERING -> {
                            progressBar.visibility = View.VISIBLE
                            Log.e("TAG", "onPlayerStateChanged - STATE_BUFFERING")
                        }
                        Player.STATE_READY -> {
                            progressBar.visibility = View.GONE
                            Log.e("TAG", "onPlayerStateChanged - STATE_READY")
                        }
                        Player.STATE_ENDED -> Log.e("TAG", "onPlayerStateChanged - STATE_ENDED")
                    }
                }

                // The overrides with empty bodies do nothing; only a few others log.
                override fun onIsLoadingChanged(flag: Boolean) {}

                override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {}

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

                override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {}

                override fun onIsPlayingChanged(flag: Boolean) {}

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

                override fun onPlayerError(error: PlaybackException) {}

                override fun onLoadingChanged(isLoading: Boolean) {
                    Log.e("TAG", "onLoadingChanged: ")
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    Log.e("TAG", "onPositionDiscontinuity: ")
                }

                override fun onMediaItemTransition(item: MediaItem?, reason: Int) {}

                override fun onEvents(player: Player, events: Player.Events) {}

                override fun onAvailableCommandsChanged(commands: Player.Commands) {}

                override fun onPlaybackSuppressionReasonChanged(value: Int) {}

                override fun onShuffleModeEnabledChanged(flag: Boolean) {}

                override fun onAudioSessionIdChanged(value: Int) {}

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                    Log.e("TAG", "onPlaybackParametersChanged: ")
                }

                override fun onTracksChanged(tracks: Tracks) {
                    Log.e("TAG", "onTracksChanged: ")
                }

                override fun onCues(list: List<Cue>) {}

                override fun onMediaMetadataChanged(metadata: MediaMetadata) {}

                override fun onRepeatModeChanged(repeatMode: Int) {
                    Log.e("TAG", "onRepeatModeChanged: ")
                }
            })
        }

    }

    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, Home_Activity::class.java)
        // The pending intent copies the intent, so the extra goes in first.
        intent.putExtra(startedFromNotificationExtra, true)

        val videoTitle = AuthTokenStore.VideoTitleConfig.name()
        // Android 12 (API 31) and later require each PendingIntent to state its mutability, so
        // FLAG_MUTABLE is added there; FLAG_ONE_SHOT lets the intent fire only once.
        val pending =
            PendingIntent.getActivity(
                this, 0, intent, if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
            )
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        builder.setContentTitle(videoTitle + " is Playing")

        // Ongoing keeps the notification from being swiped away while the service plays.
        builder.setOngoing(true)
        builder.setPriority(4)
        builder.setSmallIcon(R.drawable.bonmink2)
        builder.setTicker(videoTitle)
        builder.setContentIntent(pending)
        builder.setWhen(System.currentTimeMillis())

        // Notification channels exist only from Android 8.0; on older versions the builder's
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName = getString(R.string.app_name)
            val channel = NotificationChannel(
                notificationChannelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(notificationChannelId)

        }

        val nb: Notification = builder.build()
        // Promotes the service to the foreground with this notification before the overlay is
        // added.
        startForeground(123, nb)

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the window manager, not a view tree, hosts it.
        overlayView = inflater.inflate(R.layout.small_palyer_view, null)


        // TYPE_APPLICATION_OVERLAY draws over other apps and needs the overlay permission; without
        // it addView throws and the catch below ends the service. FLAG_NOT_FOCUSABLE leaves keys
        // and focus to the app underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With TOP or START gravity, x and y are offsets from the top-left corner, so the window
        // starts at the left edge, 200 pixels down.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        params.y = 200

        // The registered lambda releases the player whenever VideoSourceConfig invokes it.
        AuthTokenStore.VideoSourceConfig.register {
            player?.release()
        }
        AuthTokenStore.VideoSourceConfig.observeForever(newSourceObserver)

        try {
            windowManager.addView(overlayView, params)
        } catch (e: Exception) {
            e.printStackTrace()
            // Without its window the player could not be seen or closed, so the service ends.
            stopSelf()
            return
        }

        // Captured as non-null for the close button and the drag listener below.
        val floatView = overlayView!!

        overlayView?.let { view ->
            fullScreenButton = view.findViewById(R.id.imageViewFullScreen)

            val linearlayoutcontrolup: LinearLayout = view.findViewById(R.id.linearLayoutControlUp)
            val linearlayoutcontrolbottom: LinearLayout = view.findViewById(R.id.linearLayoutControlBottom)
            progressBar = view.findViewById(R.id.progress)
            playerView = view.findViewById(R.id.player)

            // Runs only after progressBar and playerView are found, because the player listener
            // touches progressBar.
            setupPlayer(playerView!!)

            fullScreenButton.setOnClickListener {

                // NEW_TASK is required to start an activity from a service context;
                // REORDER_TO_FRONT and SINGLE_TOP bring an existing Home_Activity forward instead
                // of stacking a new one.
                val mainIntent =
                    Intent(this@VideoPlayerService, Home_Activity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(mainIntent)

            }
        }

        val rootLayout: ConstraintLayout = floatView.findViewById(R.id.root_layout)
        val title: TextView = floatView.findViewById(R.id.tvTitle)
        title.text = videoTitle
        val ivClose: ImageView = floatView.findViewById(R.id.ivClose)

        // stopSelf leads to onDestroy, which also removes the window.
        ivClose.setOnClickListener {
            stopSelf()
            player?.release()
        }

        // drags the floating window with the finger
        rootLayout.setOnTouchListener(object : View.OnTouchListener
        {
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            // ACTION_DOWN stores the window and finger positions, and each ACTION_MOVE adds the
            // finger's travel to the stored window position. For example, a window at (0, 200)
            // with the finger down at (100, 300), then moved to (150, 250), ends at (50, 150).
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        params.x = initialX + (event.rawX - initialTouchX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        windowManager.updateViewLayout(floatView, params)
                    }
                }

                // Consuming every event, ACTION_DOWN included, keeps the following ACTION_MOVE
                // events coming to this listener.
                return true

            }
        })

    }

    /**
     * removeView throws if the view was never attached, as after a failed addView, so the
     * exception is caught and the player is still released.
     */
    fun releaseOverlay() {
        try {
            if (overlayView != null) {
                windowManager.removeView(overlayView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player?.release()
    }


    /**
     * Returns null, so clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        AuthTokenStore.VideoSourceConfig.removeObserver(newSourceObserver)
        releaseOverlay()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start follows a new video's title (VideoTitleConfig), shown in the open window.
        overlayView?.findViewById<TextView>(R.id.tvTitle)?.text = AuthTokenStore.VideoTitleConfig.name()
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until it is started again.
        return START_NOT_STICKY
    }
}
