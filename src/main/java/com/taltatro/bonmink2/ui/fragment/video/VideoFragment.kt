/*
 * A fragment that shows a vertical, paged list of videos whose playback goes through the adapter's
 * player. It loads one content item, one playlist or all videos, depending on the arguments read
 * in onCreate, and requests each page through the view model. LiveData results, clicks, text
 * changes, editor actions and scroll events are handed to helper classes built with this fragment
 * and a numeric selector. Those helpers share paging and selection state with the fragment through
 * its public fields. The player is paused on pause and stop and released when the view or the
 * fragment is destroyed.
 */
package com.taltatro.bonmink2.ui.fragment.video

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentVideoBinding
import app.video.list.VideoFragmentBase
import app.video.list.PlaylistClickListener
import app.video.list.SearchTextWatcher
import app.video.list.VideoAdapter
import app.video.list.VideoClickListener
import app.video.list.VideoEditorActionListener
import app.video.list.VideoObserver
import app.video.list.PlaylistObserver
import app.video.list.EndlessScrollListener
import app.ui.ActionClickListener
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.taltatro.bonmink2.R
import com.taltatro.bonmink2.model.MyPlayListResult
import com.taltatro.bonmink2.model.MyPlayListVideoResult
import com.taltatro.bonmink2.model.VideoList
import share.dialog.ShareDialogFragment
import auth.AuthTokenStore
import video.VideoSession
import androidx.work.WorkManager

/**
 * Implements OnItemSelectedListener so the fragment can act as the listener of its own playlist
 * spinner.
 */
class VideoFragment : VideoFragmentBase(), AdapterView.OnItemSelectedListener {

    @JvmField
    var playlistId: String? = null
    @JvmField
    var shareDialog: ShareDialogFragment? = null
    lateinit var binding: FragmentVideoBinding
    @JvmField
    var contentId: String? = null
    val viewModel by viewModels<VideoViewModel>()
    @JvmField
    var videoAdapter: VideoAdapter? = null
    /**
     * -1 means no playlist is chosen; onItemSelected sets this from the spinner position.
     */
    @JvmField
    var selectedPlaylistId = -1
    /**
     * One-based page number, sent as a string with every request from loadVideos and searchVideos.
     */
    @JvmField
    var currentPage: Int = 1
    @JvmField
    var isLoading = false
    @JvmField
    var isLastPage = false
    @JvmField
    var isSearching: Boolean = false
    @JvmField
    var cachedVideoList: VideoList? = null
    @JvmField
    var pendingIndex: Int = -1
    /**
     * Activity result launchers must be registered before the fragment is created, so they are set
     * up in property initializers.
     */
    @JvmField
    var overlayPermissionLauncher = registerForActivityResult(StartActivityForResult(), PlaylistObserver(this, 3))
    @JvmField
    var videoList: VideoList? = null
    @JvmField
    var videoToShare: VideoList? = null
    var activeSession: VideoSession? = null
    @JvmField
    val storagePermissionLauncher = registerForActivityResult(RequestMultiplePermissions(), VideoObserver(this, 3))
    /**
     * Set when a download is enqueued; the download observer reads it back to watch the work.
     */
    lateinit var workManager: WorkManager


    /**
     * The arguments are read before loadVideos so that the first request matches them; the request
     * is made before any view exists, and its result reaches observers that onCreateView attaches
     * later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            contentId = args.getString("id")
            playlistId = args.getString("playlist")
        }
        loadVideos()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoBinding.inflate(inflater, container, false)

        // The search bar is hidden while a playlist is shown
        if (!playlistId.isNullOrEmpty()) {
            binding.llSearch.visibility = View.GONE
        } else {
            binding.llSearch.visibility = View.VISIBLE
        }

        binding.rvVideo.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The adapter receives the fragment, and the fragment's onPause, onStop and destroy
        // callbacks reach the adapter's player.
        videoAdapter = VideoAdapter(requireContext(), this@VideoFragment)
        binding.rvVideo.adapter = videoAdapter


        // The user's playlists are requested only when a token exists, so guests never get a
        // filled spinner.
        if (AuthTokenStore.getToken(requireContext()).isNotEmpty()) viewModel.getMyPlayList(AuthTokenStore.getToken(requireContext()))
        // The cast holds because the layout manager was set to a LinearLayoutManager just above.
        binding.rvVideo.addOnScrollListener(EndlessScrollListener(
            binding.rvVideo.layoutManager as LinearLayoutManager,
            this@VideoFragment))

        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this))


        // Observers are bound to viewLifecycleOwner, so they detach in onDestroyView and are added
        // again when the view is recreated.
        viewModel.videoList.observe(viewLifecycleOwner, VideoObserver(this, 0))
        viewModel.myPlayListVideo.observe(viewLifecycleOwner, PlaylistObserver(this, 0))
        viewModel.myPlayList.observe(viewLifecycleOwner, PlaylistObserver(this, 1))
        viewModel.myPlayListResult.observe(viewLifecycleOwner, VideoObserver(this, 2))
        viewModel.deleteResult.observe(viewLifecycleOwner, PlaylistObserver(this, 2))

        binding.ivSearch.setOnClickListener(VideoClickListener(this, 0))

        binding.searchEditText.setOnEditorActionListener(VideoEditorActionListener(this))

        binding.ivClose.setOnClickListener(VideoClickListener(this, 1))
        binding.tvCreatePlaylist.setOnClickListener(PlaylistClickListener(this, 0))
        binding.tvCancel.setOnClickListener(VideoClickListener(this, 2))
        binding.tvSubmit.setOnClickListener(PlaylistClickListener(this, 1))
        binding.tvAddTo.setOnClickListener(VideoClickListener(this, 3))

        viewModel.shareResult.observe(viewLifecycleOwner, VideoObserver(this, 1))
        viewModel.addToPlayListResult.observe(viewLifecycleOwner, PlaylistObserver(this, 4))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        videoAdapter?.player?.release()
    }

    /**
     * Releases the player when only the view is torn down and the fragment instance stays alive;
     * onDestroy covers the case where the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoAdapter?.player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Clearing playWhenReady pauses playback without releasing the player, so the player can
        // resume later.
        videoAdapter?.player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        videoAdapter?.player?.playWhenReady = false
    }

    // Loads a single video, a playlist's videos or all videos, depending on the arguments
    fun loadVideos() {
        // A content id takes priority over a playlist id. For example, arguments with both id and
        // playlist set still call getVideoById. The token then chooses between the authenticated
        // and guest calls, but the playlist call always passes the token, even when it is empty.
        if (!contentId.isNullOrEmpty()) {
            if (AuthTokenStore.getToken(requireContext()).isNotEmpty()) {
                viewModel.getVideoById(AuthTokenStore.getToken(requireContext()), currentPage.toString(), contentId!!)
            } else {
                viewModel.getGuestVideoById(currentPage.toString(), contentId!!)
            }
        } else if (!playlistId.isNullOrEmpty()) {
            viewModel.getPlayListVideos(AuthTokenStore.getToken(requireContext()), currentPage.toString(), playlistId!!)
        } else {
            viewModel.getAllVideos(currentPage.toString())
        }
    }

    /**
     * Searching always starts again at page 1 and sets isSearching; currentPage stays at 1 until
     * other code advances it.
     */
    fun searchVideos(search: String) {
        // A new search asks for its first page.
        currentPage = 1
        isSearching = true
        val token = AuthTokenStore.getToken(requireContext())
        if (!token.isNullOrEmpty()) viewModel.searchVideos(
            token,
            currentPage.toString(),
            search
        ) else viewModel.searchGuestVideos(
            currentPage.toString(),
            search
        )
    }

    /**
     * True only when a content id is set and a token exists, so on the playlist and all-videos
     * screens this returns false even for a signed-in user.
     */
    fun isLoggedIn(): Boolean =
        contentId.isNullOrEmpty().not() && AuthTokenStore.getToken(requireContext())
            .isNullOrEmpty().not()

    @JvmField
    var playlists: ArrayList<MyPlayListResult> = ArrayList()

    /**
     * Position 0 holds a placeholder, so spinner position i+1 corresponds to playlists[i];
     * onItemSelected depends on this offset.
     */
    fun populatePlaylistSpinner() {
        val items = ArrayList<String>()
        items.add("Please Select Playlist")
        playlists.forEach { playlist ->
            items.add(playlist.Playlist_Name)
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = this
    }

    /**
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
     * leaving it depends on the listener set on tv_cancel.
     */
    fun showSubscriptionDialog() {
        val purchaseDialog = Dialog(requireActivity())
        purchaseDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        purchaseDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        purchaseDialog.setContentView(R.layout.purchase_dialog)
        purchaseDialog.setCancelable(false)

        val tv_message = purchaseDialog.findViewById<View>(R.id.tv_message) as TextView
        val tv_cancel = purchaseDialog.findViewById<View>(R.id.tv_cancel) as TextView

        tv_message.text = "You are not subscribe for play this content!"
        tv_cancel.setOnClickListener(ActionClickListener(2, purchaseDialog, this@VideoFragment))
        purchaseDialog.show()
    }

    /**
     * Undoes the placeholder offset. For example, position 2 selects playlists[1].id and position
     * 0 resets to -1. While playlists is empty, the selection is ignored and the previous value
     * stays.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (playlists.isNotEmpty()) {
            if (pos == 0) selectedPlaylistId = -1 else selectedPlaylistId = playlists[pos - 1].id
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    companion object {
        @JvmStatic
        fun toVideoList(mPlayListVideo: List<MyPlayListVideoResult>): ArrayList<VideoList> {
            val videoList: ArrayList<VideoList> = ArrayList()
            mPlayListVideo.forEach {
                videoList.add(
                    when (it.Video_Url.contains("://")) {
                        false -> {
                            VideoList(
                                "http://videos.example" + it.Video_Url,
                                it.createplayList,
                                it.id,
                                it.is_active,
                                false,
                                "http://videos.example" + it.Thumbnail_Url,
                                it.Video_Title,
                                isPlaying = false,
                                isPlayList = true
                            )
                        }

                        true -> {
                            VideoList(
                                it.Video_Url,
                                it.createplayList,
                                it.id,
                                it.is_active,
                                false,
                                it.Thumbnail_Url,
                                it.Video_Title,
                                isPlaying = false,
                                isPlayList = true
                            )
                        }
                    }
                )
            }
            return videoList
        }
    }
}
