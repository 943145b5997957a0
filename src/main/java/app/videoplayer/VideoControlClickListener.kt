/*
 * Handles taps on the full-screen video's drawing controls, with the action code fixed at
 * construction choosing the behaviour. Code 1 sets the brush colour, 0 attaches a
 * PaintViewController, 2 wipes the drawing and hands the screen back to playback, and any other
 * code saves a screenshot that combines the overlay view and the video surface.
 */
package app.videoplayer

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Environment
import android.view.SurfaceView
import android.view.View
import app.paint.PaintViewController
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity
import java.io.File

class VideoControlClickListener(private val fullScreenVideoActivity: FullScreenVideoActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {

                fullScreenVideoActivity.binding.paintView.setColor("#31B637")
            }
            0 -> {
                PaintViewController(fullScreenVideoActivity.binding.paintView).apply {
                    attach(fullScreenVideoActivity.supportFragmentManager, this.owner)
                }
            }
            2 -> {
                fullScreenVideoActivity.binding.apply {
                    // Reset the drawing board to its defaults
                    paintView.drawCanvas?.drawColor(0, PorterDuff.Mode.MULTIPLY)
                    paintView.paths.clear()
                    paintView.mEraserEnabled = false
                    paintView.mBrushColor = Color.RED
                    paintView.mBrushSize = 5
                    paintView.invalidate()
                    // Hiding clDraw and showing the paint button and player controls leaves
                    // drawing mode once the board is empty.
                    clDraw.visibility = View.GONE
                    paint.show()
                    player.showController()
                }
            }
            else -> {
                var takeScreenshot=fullScreenVideoActivity.findViewById<View>(R.id.screenGrab)
                val surfaceView = fullScreenVideoActivity.binding.player.videoSurfaceView as SurfaceView

                // Millisecond time keeps each file name distinct, as w_<millis>.png.
                val id = System.currentTimeMillis()
                try {
                    val filesDir = fullScreenVideoActivity.applicationContext
                        .getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        .toString()
                    // Screenshots go into a fixed subfolder of the app's external Movies
                    // directory, which is created when missing; with id 12345 the path ends in
                    // w_12345.png.
                    var outputFile = File(filesDir, "com.github.dhaval2404.colorpicker")

                    if (!outputFile.exists()) {
                        outputFile.mkdir()
                    }

                    val path = "$outputFile/w_$id.png"

                    // The overlay view is captured to a bitmap first, and the surface capture is
                    // then given a SaveBitmapContinuation that holds that bitmap and the path;
                    // without the overlay view, the blank-board dialog is shown instead.
                    if (takeScreenshot != null) {
                        val bitmap = fullScreenVideoActivity.captureView(takeScreenshot)
                        FullScreenVideoActivity.captureSurface(surfaceView, SaveBitmapContinuation(fullScreenVideoActivity,bitmap,path))

                    }else{
                        fullScreenVideoActivity.showBlankBoardDialog()
                    }

                }catch (ex:Exception){
                    ex.printStackTrace()
                }
            }
        }


    }
}
