package com.taltatro.bonmink2.service

import a7.p_2
import a7.r_2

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

import b7.a0_2

import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.ui.activity.Home_Activity
import com.google.android.exoplayer2.ui.PlayerView

import l5.e0_2
import l5.f0_2
import l5.m
import l5.p0_2
import l5.q0_2
import l5.y0

import l6.d0_2
import l6.u_2

import q7.a_2

import v4.AuthTokenStore

import y6.h_2

import z.n_2

class VideoPlayerService : Service() {

    lateinit var notificationManager: NotificationManager
    val startedFromNotificationExtra = "packageName.started_from_notification"
    val notificationChannelId = "fcm_default_channel"

    lateinit var windowManager: WindowManager
    var overlayView: View? = null
    var player: y0? = null
    lateinit var fullScreenButton: ImageView
    lateinit var progressBar: ProgressBar
    var playerView: PlayerView? = null
    var playWhenReady = true


    fun setupPlayer(playerView: PlayerView) {

        val builder = y0.a_2(this)
        builder.a()
        builder.b()
        // the builder may only be built once
        a_2.l(!builder.s)
        builder.s = true
        player = y0(builder)

        val userAgent = a0_2.s(this, a0_2.s(this, packageName))
        val httpDataSourceFactory = r_2(userAgent)
        val defaultDataSourceFactory = p_2(this, httpDataSourceFactory)
        val url = Uri.parse(AuthTokenStore.VideoSourceConfig.url())
        val videoSource: u_2 = u_2.b_2(defaultDataSourceFactory)
            .a(url)

        player?.f0(videoSource)
        player?.d(true)
        playerView.setPlayer(player)
        player?.j0(videoSource)
        player?.X(0)
        player?.d(playWhenReady)
        player?.b()


        player?.let {
            it.d_4.a0(object : q0_2.b_2 {
                override fun G(playbackState: Int, playWhenReady: Boolean) {
                    when (playbackState) {
                        1 -> Log.e("TAG", "onPlayerStateChanged - STATE_IDLE")
                        // Buffering shows the progress bar and ready hides it. This needs
                        // progressBar to be set before setupPlayer runs.
                        2 -> {
                            progressBar.visibility = View.VISIBLE
                            Log.e("TAG", "onPlayerStateChanged - STATE_BUFFERING")
                        }
                        3 -> {
                            progressBar.visibility = View.GONE
                            Log.e("TAG", "onPlayerStateChanged - STATE_READY")
                        }
                        4 -> Log.e("TAG", "onPlayerStateChanged - STATE_ENDED")
                    }
                }

                override fun A(flag: Boolean) {}

                override fun I(value: Int, flag: Boolean) {}

                override fun K(reason: Int, oldPosition: q0_2.e_2?, newPosition: q0_2.e_2?) {}

                override fun M(value: Int) {}

                override fun R(flag: Boolean) {}

                override fun S() {}

                override fun X(error: m?) {}

                override fun b() {
                    Log.e("TAG", "onLoadingChanged: ")
                }

                override fun d() {}

                override fun e() {
                    Log.e("TAG", "onPositionDiscontinuity: ")
                }

                override fun f0(item: e0_2?, reason: Int) {}

                override fun g0(events: q0_2.c_2?) {}

                override fun h0(commands: q0_2.a_2?) {}

                override fun k(value: Int) {}

                override fun k0(flag: Boolean) {}

                override fun m(value: Int) {}

                override fun o(playbackParameters: p0_2) {
                    Log.e("TAG", "onPlaybackParametersChanged: ")
                }

                override fun t(trackGroups: d0_2, trackSelections: h_2) {
                    Log.e("TAG", "onTracksChanged: ")
                }

                override fun u(list: List<*>?) {}

                override fun w(metadata: f0_2?) {}

                override fun y(repeatMode: Int) {
                    Log.e("TAG", "onRepeatModeChanged: ")
                }
            })
        }

    }

    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, Home_Activity::class.java)

        val app_name = AuthTokenStore.AppNameConfig.name()
        val pending =
            PendingIntent.getActivity(
                this, 0, intent, if (Build.VERSION.SDK_INT >= 31) {
                    // From API 31 on, a PendingIntent must declare whether it is mutable.
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
            )
        intent.putExtra(startedFromNotificationExtra, true)
        val builder = n_2(this, notificationChannelId)
        builder.f = n_2.b(app_name + " is Playing")

        val notification: Notification = builder.o

        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        builder.h = 4
        notification.icon = R.drawable.bonmink2
        notification.tickerText = n_2.b(app_name)
        builder.g = pending
        builder.o.`when` = System.currentTimeMillis()

        // From Android O on, a notification posts only on an existing channel. Creating a channel
        // that already exists changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName = getString(R.string.app_name)
            val channel = NotificationChannel(
                notificationChannelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
            builder.m = notificationChannelId

        }

        val nb: Notification = builder.a()
        // The service must promote itself to the foreground with a notification to keep running
        // while the overlay is shown.
        startForeground(123, nb)

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        overlayView = inflater.inflate(R.layout.small_palyer_view, null)


        // The touch listener below mutates and reuses this same params object for
        // updateViewLayout.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With TOP|START gravity, x and y count from the top-left corner, so the window opens 200
        // px below the top edge.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        params.y = 200

        // The callback reads player when it fires, so it reaches the player that setupPlayer
        // assigns later in onCreate.
        AuthTokenStore.VideoSourceConfig.register {
            player?.g0()
        }

        try {
            windowManager.addView(overlayView, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val floatView = overlayView!!

        overlayView?.let { view ->
            fullScreenButton = view.findViewById(R.id.imageViewFullScreen)

            val linearlayoutcontrolup: LinearLayout = view.findViewById(R.id.linearLayoutControlUp)
            val linearlayoutcontrolbottom: LinearLayout = view.findViewById(R.id.linearLayoutControlBottom)
            progressBar = view.findViewById(R.id.progress)
            playerView = view.findViewById(R.id.player)

            // progressBar is assigned above, before the player's state listener can touch it.
            setupPlayer(playerView!!)

            fullScreenButton!!.setOnClickListener {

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
        val ivClose: ImageView = floatView.findViewById(R.id.ivClose)

        ivClose.setOnClickListener {
            // stopSelf leads to onDestroy, which runs releaseOverlay and removes the window.
            stopSelf()
            player?.g0()
        }

        // drags the floating window with the finger
        rootLayout.setOnTouchListener(object : View.OnTouchListener
        {
            // These hold the window position and finger position captured on ACTION_DOWN. Each
            // move is computed from them.
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Offsets are measured from where the finger first touched, not from the
                        // previous event. With the window at (0, 200), a touch at raw (100, 300)
                        // that moves to (150, 360) puts the window at (50, 260).
                        params.x = initialX + (event.rawX - initialTouchX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        windowManager.updateViewLayout(floatView, params)
                    }
                }

                // Consuming ACTION_DOWN is what keeps the following ACTION_MOVE events coming to
                // this listener.
                return true

            }
        })

    }

    fun releaseOverlay() {
        try {
            // If removeView throws, for example because the view was never attached, the exception
            // is caught so the player call below still runs.
            if (overlayView != null) {
                windowManager.removeView(overlayView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player?.g0()
    }


    /**
     * Returning null means this service cannot be bound and only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseOverlay()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // If the system kills the service, it is not recreated unless a new start arrives.
        return START_NOT_STICKY
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
