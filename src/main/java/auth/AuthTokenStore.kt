package auth

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.pref.PrefsManager
import dialog.DeleteConfirmListener

/**
 * The signed-in user's token, and what the screens hand to the floating player: the URL of the
 * video to play (VideoSourceConfig) and its title (VideoTitleConfig).
 */
object AuthTokenStore {

    @JvmField
    val VideoSourceConfig = SourceConfig()

    @JvmField
    val VideoTitleConfig = TitleConfig()

    /** The stored login token, or "" when nobody is signed in. */
    @JvmStatic
    fun getToken(context: Context): String {
        if (PrefsManager.instance == null) {
            PrefsManager.instance = PrefsManager(context.applicationContext)
        }
        return (PrefsManager.instance!!.userData as Auth_Bean?)?.token.orEmpty()
    }

    @JvmStatic
    fun getAuthToken(context: Context): String = getToken(context)

    /** Asks to confirm a delete; Yes has the screen delete its selected item. */
    @JvmStatic
    fun showDeleteConfirmDialog(context: Context, listener: DeleteConfirmListener) {
        val dialog = Dialog(context)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.logout_dialog)
        dialog.findViewById<TextView>(R.id.tvTitle).text = "Delete"
        dialog.findViewById<TextView>(R.id.tv_message).text = "Are you sure you want to delete this item?"
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            listener.deleteSelectedItem()
        }
        dialog.show()
    }

    class SourceConfig : MutableLiveData<String>() {
        fun url(): String? = value

        /** Runs onChange whenever the URL to play changes. */
        fun register(onChange: () -> Unit) = observeForever { onChange() }
    }

    class TitleConfig : MutableLiveData<String>() {
        fun name(): String? = value
    }
}
