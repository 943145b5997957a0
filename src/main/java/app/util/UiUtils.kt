/*
 * Collects small helpers for graphics, background work, animation parsing and on-screen feedback,
 * plus an instance type that serves as a measurement-flag supplier, an empty media sample stream
 * and a point value parser. The companion object compiles OpenGL ES shader programs and checks
 * their errors. It converts between stored integers and WorkManager enums and codes, and reads
 * content-URI triggers back from serialized bytes. It builds Lottie animatable values from JSON
 * keyframes, and it shows API failures and messages as snackbars or toasts. None of the companion
 * helpers keep state between calls.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.taltatro.bonmink2.R
import com.google.android.material.snackbar.Snackbar
import androidx.work.Constraints
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import animation.value.AnimatableValueFactory
import animation.value.FloatAnimatableValue

import app.network.ApiState as Resource

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import lottie.ColorParser
import lottie.FloatParser
import lottie.IntegerParser
import lottie.JsonUtils
import lottie.KeyframesParser
import lottie.PointFParser
import lottie.ValueParser
import measurement.MeasurementFlags
import measurement.Supplier

/**
 * One instance answers three unrelated interfaces: flag supplier, sample stream and JSON value
 * parser; the class itself holds no properties.
 */
class UiUtils() : Supplier<Any?>, SampleStream, ValueParser<Any?> {

    /**
     * The Resources argument is ignored; this simply delegates to the no-argument constructor.
     */
    constructor(resources: Resources) : this()

    /**
     * Fetches the flag anew on every call instead of caching it.
     */
    override fun get(): Any? = MeasurementFlags.INSTANCE.get().flag()

    /**
     * Ignores formatHolder and flags and never writes sample data, so any reader sees the stream
     * end on its first read.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        // Marks the buffer as end of stream.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        // Reporting a buffer read makes the caller act on the end-of-stream flag just set.
        return C.RESULT_BUFFER_READ
    }

    /**
     * Delegates to JsonUtils.jsonToPoint, handing the caller's scale through unchanged.
     */
    override fun parse(reader: JsonReader, scale: Float): Any? = JsonUtils.jsonToPoint(reader, scale)

    override fun maybeThrowError() {}

    /**
     * Always ready, so a player never waits on this stream for data.
     */
    override fun isReady(): Boolean = true

    /**
     * Nothing is buffered, so no samples are ever skipped.
     */
    override fun skipData(positionUs: Long): Int = 0

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        // The three fields hold separate instances, but with no per-instance state they behave
        // identically.
        @JvmField
        val INSTANCE = UiUtils()

        @JvmField
        val SHARED_INSTANCE = UiUtils()

        @JvmField
        val DEFAULT_INSTANCE = UiUtils()

        // A compile failure is only logged; the shader is still attached, so the problem surfaces
        // again at link time.
        @JvmStatic
        fun addShader(type: Int, program: Int, source: String) {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            // One-element array used as GL's out-parameter for the status.
            val result = intArrayOf(0)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0)
            if (result[0] != GLES20.GL_TRUE) {
                Log.e("GlUtil", "${GLES20.glGetShaderInfoLog(shader)}, source: $source")
            }
            GLES20.glAttachShader(program, shader)
            // Deleting after attaching only marks the shader; GL frees it once it is detached, so
            // the program keeps working.
            GLES20.glDeleteShader(shader)
            checkGlError()
        }

        // Needs a current GL context on the calling thread; the handle is returned even when
        // linking fails, with the failure only logged.
        @JvmStatic
        fun compileProgram(vertexCode: String, fragmentCode: String): Int {
            val program = GLES20.glCreateProgram()
            checkGlError()
            addShader(GLES20.GL_VERTEX_SHADER, program, vertexCode)
            addShader(GLES20.GL_FRAGMENT_SHADER, program, fragmentCode)
            GLES20.glLinkProgram(program)
            val linkStatus = intArrayOf(0)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            if (linkStatus[0] != GLES20.GL_TRUE) {
                Log.e("GlUtil", "Unable to link shader program: \n${GLES20.glGetProgramInfoLog(program)}")
            }
            checkGlError()
            return program
        }

        // Four bytes per float.
        @JvmStatic
        fun createBuffer(data: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(data).flip() as FloatBuffer

        // glGetError hands back one pending flag per call, so this loops, logging each, until
        // GL_NO_ERROR shows the queue is drained.
        @JvmStatic
        fun checkGlError() {
            while (true) {
                val error = GLES20.glGetError()
                if (error == GLES20.GL_NO_ERROR) {
                    return
                }
                Log.e("GlUtil", "glError ${GLU.gluErrorString(error)}")
            }
        }

        @JvmStatic
        fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

        // Network failures show the internet_error string; other failures show their message, and
        // a null or empty message shows nothing at all.
        @JvmStatic
        fun handleApiError(view: View, failure: Resource.Error, context: Context) {
            val message = if (failure.isNetworkError) {
                context.resources.getString(R.string.internet_error)
            } else {
                val errorMessage = failure.message
                if (errorMessage.isNullOrEmpty()) {
                    return
                }
                errorMessage
            }
            view.snackbar(message)
        }

        // Returns the numeric code of the backoff policy.
        @JvmStatic
        fun intToBackoffPolicy(value: Int): Int = when (value) {
            // Each accepted input maps to itself plus one: 0 gives 1, 1 gives 2.
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }

        // Returns the numeric code of the network type; the last one needs API 30.
        @JvmStatic
        fun intToNetworkType(value: Int): Int = when (value) {
            // Inputs 0 to 4 map to input plus one, so 2 gives 3.
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> {
                // Input 5 gives 6 only on API 30 or later; on API 29 it throws, as do all other
                // values.
                if (Build.VERSION.SDK_INT < 30 || value != 5) {
                    throw IllegalArgumentException("Could not convert $value to NetworkType")
                }
                6
            }
        }

        // Returns the numeric code of the out-of-quota policy.
        @JvmStatic
        fun intToOutOfQuotaPolicy(value: Int): Int = when (value) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }

        // Inverse of stateToInt: for example 1 gives RUNNING, and anything outside 0 to 5 throws.
        @JvmStatic
        fun intToState(value: Int): WorkInfo.State = when (value) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $value to State")
        }

        // The three factory parsers differ only in the leading int (0, 1, 2), the value parser and
        // the scale; only parsePoint scales by Utils.dpScale() and passes true as the final flag.
        @JvmStatic
        @Throws(IOException::class)
        fun parseInteger(reader: JsonReader, composition: LottieComposition): AnimatableValueFactory =
            AnimatableValueFactory(0, KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))

        // Values are scaled by Utils.dpScale() only when isDp is true, and by 1 otherwise.
        @JvmStatic
        @Throws(IOException::class)
        fun parseFloat(reader: JsonReader, composition: LottieComposition, isDp: Boolean): FloatAnimatableValue =
            FloatAnimatableValue(KeyframesParser.parse(reader, composition, if (isDp) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false))

        @JvmStatic
        @Throws(IOException::class)
        fun parseColor(reader: JsonReader, composition: LottieComposition): AnimatableValueFactory =
            AnimatableValueFactory(1, KeyframesParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false))

        @JvmStatic
        @Throws(IOException::class)
        fun parsePoint(reader: JsonReader, composition: LottieComposition): AnimatableValueFactory =
            AnimatableValueFactory(2, KeyframesParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))

        // The names the screens call these helpers by.
        @JvmStatic
        fun showError(view: View, failure: Resource.Error, context: Context) = handleApiError(view, failure, context)

        @JvmStatic
        fun showApiError(view: View, failure: Resource.Error, context: Context) = handleApiError(view, failure, context)

        // Overloads pick the UI by receiver: a Context gets a short toast, a View a long snackbar.
        @JvmStatic
        fun showMessage(context: Context, message: String) = context.toast(message)

        @JvmStatic
        fun showMessage(view: View, message: String) = view.snackbar(message)

        @JvmStatic
        fun showToast(context: Context, message: String) = context.toast(message)

        @JvmStatic
        fun showSnackbar(view: View, message: String) = view.snackbar(message)

        // Long-lived snackbar whose Ok action lets the user dismiss it early.
        @JvmStatic
        fun View.snackbar(message: String) {
            val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
            snackbar.setAction("Ok") {
                snackbar.dismiss()
            }
            snackbar.show()
        }

        // The when is exhaustive over the enum, so it needs no else; the round trip RUNNING to 1
        // to RUNNING holds for all six states.
        @JvmStatic
        fun stateToInt(state: WorkInfo.State): Int = when (state) {
            WorkInfo.State.ENQUEUED -> 0
            WorkInfo.State.RUNNING -> 1
            WorkInfo.State.SUCCEEDED -> 2
            WorkInfo.State.FAILED -> 3
            WorkInfo.State.BLOCKED -> 4
            WorkInfo.State.CANCELLED -> 5
        }

        @JvmStatic
        fun Context.toast(message: String?) {
            // A null message is handed straight to Toast.makeText.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun View.show() {
            visibility = View.VISIBLE
        }

        // Reads an int count followed by that many pairs of a UTF URI string and a boolean
        // descendants flag; the LinkedHashSet keeps them in read order.
        @JvmStatic
        fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
            // ObjectInputStream reads a stream header in its constructor, which would fail on no
            // bytes, so an empty array returns an empty set first.
            if (bytes.isEmpty()) {
                return triggers
            }
            ByteArrayInputStream(bytes).use { inputStream ->
                try {
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        repeat(objectInputStream.readInt()) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val triggeredForDescendants = objectInputStream.readBoolean()
                            triggers.add(Constraints.ContentUriTrigger(uri, triggeredForDescendants))
                        }
                    }
                } catch (e: IOException) {
                    // A read failure is only printed, and the triggers read before it are still
                    // returned.
                    e.printStackTrace()
                }
            }
            return triggers
        }

        @JvmStatic
        fun View.hide() {
            // GONE also releases the view's layout space, unlike INVISIBLE.
            visibility = View.GONE
        }

        @JvmStatic
        fun Context.hideKeyboard(view: View) {
            // The view supplies the window token; the flags are 0.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Every bit of source must be set on the event: source 0x3 against an event source of 0x1
        // gives false.
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean =
            (event.source and source) == source
    }
}
