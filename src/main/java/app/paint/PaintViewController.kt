package app.paint

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taltatro.bonmink2.ui.paint.PaintView

/**
 * Lets the user pick the brush colour of a PaintView: attach shows a list of colours, and the one
 * picked becomes the view's brush colour (which also leaves eraser mode).
 */
class PaintViewController(private val paintView: PaintView) {

    /** The tag the colour list is shown under. */
    val owner = "PaintViewController"

    fun attach(fragmentManager: FragmentManager, tag: String) {
        ColorListDialog.newInstance(paintView.id).show(fragmentManager, tag)
    }

    /**
     * Finds the PaintView again by its id when a colour is picked, so the choice still lands after
     * the activity was recreated while the list was open.
     */
    class ColorListDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val paintViewId = requireArguments().getInt(PAINT_VIEW_ID)
            return AlertDialog.Builder(requireContext())
                .setTitle("Brush colour")
                .setItems(COLOR_NAMES) { _, which ->
                    activity?.findViewById<PaintView>(paintViewId)?.setColor(COLOR_CODES[which])
                }
                .create()
        }

        companion object {
            private const val PAINT_VIEW_ID = "paint_view_id"

            // The first three are the colours of the red, green and yellow buttons.
            private val COLOR_NAMES = arrayOf("Red", "Green", "Yellow", "Blue", "Black", "White")
            private val COLOR_CODES = arrayOf("#FF0000", "#31B637", "#FAFA03", "#2196F3", "#000000", "#FFFFFF")

            fun newInstance(paintViewId: Int) = ColorListDialog().apply {
                arguments = Bundle().apply { putInt(PAINT_VIEW_ID, paintViewId) }
            }
        }
    }
}
