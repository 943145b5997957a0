/*
 * Hosts the main drawer screen. Drawer taps are routed to fragment destinations through a
 * NavController, and account-only drawer items are shown or hidden depending on whether the stored
 * user data holds a token. onCreate wires the toolbar, drawer and navigation graph, then requests
 * app update info from the Play update manager; this activity is the success listener, so
 * onSuccess may offer a store update dialog. onResume rebuilds the drawer state each time the
 * screen returns. Destroying the activity also stops the video player service.
 */
package com.taltatro.bonmink2.ui.activity

import app.util.UiUtils.Companion.hide
import app.util.UiUtils.Companion.show
import app.util.UiUtils.Companion.toast
import app.ui.HiltHomeActivity
import app.ui.TitleUpdater
import app.player.ui.CloseClickListener
import app.player.ui.CallbackDispatcher
import app.player.ui.FullScreenClickListener
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.databinding.ActivityHomeBinding
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.pref.PrefsManager
import com.taltatro.bonmink2.service.VideoPlayerService
import com.taltatro.bonmink2.utils.customview.CircleImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.OnSuccessListener
import com.bumptech.glide.Glide
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

class Home_Activity : HiltHomeActivity(), NavigationView.OnNavigationItemSelectedListener, OnSuccessListener<Any?> {
    /**
     * Registered in a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires. onSuccess launches the store intent through it.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        // The store's answer needs no handling (CallbackDispatcher(1) takes a permission map).
        ActivityResultCallback<ActivityResult> { }
    )
    private lateinit var binding: ActivityHomeBinding
    private lateinit var navigationView: NavigationView
    /**
     * Set in onCreate. onSupportNavigateUp, the drawer handler and any outside caller must not use
     * it before that.
     */
    lateinit var navController: NavController
    private var toolbar: Toolbar? = null
    @JvmField var tvTitle: AppCompatTextView? = null
    private var ivLogo: ImageView? = null
    private var ivSupport: ImageView? = null
    companion object {
        const val DEFAULT_VALUE:Int=0
    }

    /**
     * Builds the same configuration as onCreate, with the same graph and drawer, so up navigation
     * matches the action bar setup. At the start destination it opens the drawer; elsewhere it
     * pops back.
     */
    override fun onSupportNavigateUp():Boolean {
        val appBarConfiguration = AppBarConfiguration(navController.graph, binding.drawerLayout)
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    /**
     * Public and called from every onResume. A user counts as logged in only when the stored token
     * is non-empty.
     */
    fun updateNavigationMenu() {
        val menu = navigationView.menu

        val loginItem = menu.findItem(R.id.nav_login)
        val logoutItem = menu.findItem(R.id.nav_logout)

        val contentItem=menu.findItem(R.id.nav_content)
        val profileItem=menu.findItem(R.id.nav_profile)
        val bookmarksItem=menu.findItem(R.id.nav_bookmarks)
        val playList=menu.findItem(R.id.nav_playlist)

        val view = navigationView.getHeaderView(0)
        val tvname: AppCompatTextView = view.findViewById(R.id.tvname)
        val tvemail: AppCompatTextView = view.findViewById(R.id.tvemail)
        val ivprofile: CircleImageView = view.findViewById(R.id.ivprofile)


        // Creates the shared PrefsManager on first use. The !! on the next lines relies on this
        // step.
        if (PrefsManager.instance == null) {
            PrefsManager.instance = PrefsManager(applicationContext.applicationContext)
        }
        val prefsManager = PrefsManager.instance
        val userData = prefsManager!!.userData as Auth_Bean?

        if (userData?.token.isNullOrEmpty()) {
            loginItem?.isVisible = true
            logoutItem?.isVisible = false
            tvname.text = ""
            tvemail.text = ""

            // Resets the header to the placeholder image so a previous user's picture does not
            // linger after logout.
            val drawable = resources.getDrawable(R.drawable.user_profile)
            ivprofile.setImageDrawable(drawable)

            contentItem?.isVisible=false
            profileItem?.isVisible=false
            bookmarksItem?.isVisible=false
            playList?.isVisible=false
        } else {
            // Only the first profile entry is shown. If the list is empty, the header keeps
            // whatever text and image it already had. The picture loads only when its path is
            // non-null, appended to a fixed media base address.
            userData?.let {
                if (it.profile.isNotEmpty()) {
                    tvname.text = "${it.profile[0].first_name} ${it.profile[0].last_name}"
                    tvemail.text = it.profile[0].email
                    val profile = it.profile[0].profile_picture
                    if (profile != null) {
                        Glide.with(this).load("http://app-server.example/media/"+profile).into(ivprofile)
                    }
                }

            }

            loginItem?.isVisible = false
            logoutItem?.isVisible = true

            contentItem?.isVisible=true
            profileItem?.isVisible=true
            bookmarksItem?.isVisible=true
            playList?.isVisible=true
        }
    }
    /**
     * Each drawer id maps to one destination. nav_home and nav_login reuse the menu id as the
     * destination id. Any other id does nothing, but the drawer still closes and the tap is
     * reported as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                navController.navigate(R.id.nav_home)
            }
            R.id.nav_dashboard -> {
                navController.navigate(R.id.dashBoardFragment)
            }
            R.id.nav_content -> {
                navController.navigate(R.id.myContent)
            }
            R.id.nav_bookmarks -> {
                navController.navigate(R.id.bookMarksFragment)
            }
            R.id.nav_playlist -> {
                navController.navigate(R.id.myPlayListFragment)
            }
            R.id.nav_login -> {
                navController.navigate(R.id.nav_login)
            }

            // The dialog cannot be cancelled, so only its two buttons close it.
            R.id.nav_logout -> {
                // Create custom dialog object
                val dialog = Dialog(this)
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.logout_dialog)
                dialog.setCancelable(false)

                val noBtn = dialog.findViewById(R.id.tv_cancel) as TextView
                val yesBtn = dialog.findViewById(R.id.tv_yes) as TextView

                noBtn.setOnClickListener { dialog.dismiss() }
                yesBtn.setOnClickListener {
                    dialog.dismiss()
                    // commit writes the cleared "PrefsManager" file synchronously before a fresh
                    // Home_Activity starts. The new instance's onResume then builds the drawer
                    // from the cleared state.
                    val sharedPreferences = getSharedPreferences("PrefsManager", Context.MODE_PRIVATE)
                    sharedPreferences.edit().clear().commit()
                    val i= Intent(this,Home_Activity::class.java)
                    startActivity(i)
                    finish()
                    navController.navigate(R.id.nav_home)
                }
                dialog.show()
            }

            R.id.nav_profile -> {
                navController.navigate(R.id.profileFragment)
            }


        }
        // Runs for every item, including logout, where the confirmation dialog stays open over the
        // closed drawer.
        binding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * Sends a mailto: view intent with the recipients and subject as extras. If startActivity
     * throws, for example when no app can handle it, the exception message is shown as a toast
     * instead.
     */
    fun sendEmail(subject: String?, emails: Array<String?>) {
        try {
            val emailIntent = Intent(Intent.ACTION_VIEW)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            startActivity(emailIntent)
        } catch (errorMessage: Exception) {
            toast(errorMessage.message!!)
        }
    }

    /**
     * Runs on every destroy, including the finish() after logout, so the player service stops
     * along with this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        val intent: Intent = Intent(this, VideoPlayerService::class.java)
        stopService(intent)
    }
    public override fun onResume() {
        super.onResume()
        updateNavigationMenu()

    }
    /**
     * setContentView must come before the view lookups and findNavController, because both search
     * the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.root.findViewById(R.id.toolbar)
        val rlTool = binding.root.findViewById(R.id.rl_tool) as RelativeLayout
        tvTitle = rlTool.findViewById(R.id.tv_title)
        ivLogo = rlTool.findViewById(R.id.ivLogo)
        ivSupport = rlTool.findViewById(R.id.ivSupport)

        // This local shadows the toolbar field; both refer to the same view.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Retrieve NavigationView
        navigationView = findViewById(R.id.navigationView)

        navController = findNavController(R.id.nav_host_fragment)

        // Only the graph's start destination is treated as top level
        val appBarConfiguration =
            AppBarConfiguration(navController.graph, binding.drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // setupWithNavController installs its own item listener. The next line replaces it, so
        // drawer taps go through onNavigationItemSelected and the logout dialog can run.
        navigationView.setupWithNavController(navController)

        binding.navigationView.setNavigationItemSelectedListener(this)
        navController.addOnDestinationChangedListener(TitleUpdater(this))

        val menu: Menu = navigationView.menu
        val navVersion: MenuItem = menu.findItem(R.id.navigation_version)
        // The drawer's version label is set here in code rather than in the menu resource.
        navVersion.setTitle("Version 1.2.1");

        ivLogo?.setOnClickListener(CloseClickListener(1,this))
        ivSupport?.setOnClickListener(FullScreenClickListener(1,this))

        // appUpdateInfo is an asynchronous task. On success, its result is delivered to onSuccess
        // on this activity.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(this)
    }

    /**
     * Casts the result to AppUpdateInfo and compares its available version code. For example, an
     * available code of 5 shows the dialog; 4 or lower shows nothing.
     */
    override fun onSuccess(result: Any?) {
        val appUpdateInfo = (result as AppUpdateInfo?)
        // 4 is the version code of this build
        if (4 < appUpdateInfo?.availableVersionCode()!!) {
            // Create custom dialog object
            val dialog = Dialog(this)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Reuses the logout layout. The title, message and yes-button text are overwritten
            // below, so only the wording differs.
            dialog.setContentView(R.layout.logout_dialog)
            dialog.setCancelable(false)

            val noBtn = dialog.findViewById(R.id.tv_cancel) as TextView
            val yesBtn = dialog.findViewById(R.id.tv_yes) as TextView


            val i= Intent(Intent.ACTION_VIEW)
            // Points at this app's store listing, built from the runtime packageName.
            i.data= Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

            noBtn.setOnClickListener { dialog.dismiss() }
            yesBtn.setOnClickListener {
                dialog.dismiss()
                updateLauncher.launch(i)
            }
            val txtTitle = dialog.findViewById(R.id.tvTitle) as TextView
            txtTitle.text="Message"

            val txtMessage = dialog.findViewById(R.id.tv_message) as TextView
            txtMessage.text="There is a newer version of this app available"

            yesBtn.text="Update"

            dialog.show()
        }
    }

    /**
     * Does nothing if called before onCreate, since toolbar is still null then.
     */
    fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            toolbar?.show()
        } else {
            toolbar?.hide()
        }
    }
}
