/*
 * Wires six tappable dashboard tiles to navigation. Each tile gets a ClickListener carrying a
 * fixed source id, and every tap comes back to onClick, which turns that id into a navigation
 * action away from the dashboard. The constructor takes the root scroll view and the six tile
 * layouts out of the array that mapBindings builds, then sets the dirty bit that makes
 * executeBindings attach the listeners. Dirty bits are read, set and cleared under the object's
 * lock, so setViewModel, invalidateAll and executeBindings do not lose each other's bits. The view
 * model is read only when a tile is tapped, and a tap while it is null does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ViewKt;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardViewModel;

public final class DashBoardBinding extends DashboardBaseBinding implements ClickListener.ClickCallback {

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slots 0 to 6 are not
     * listed here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Each listener is created once in the constructor with its source id (bookmarks 5, downloads
     * 6, home 1, playlist 4, profile 3, video 2) and is reused across rebinds.
     */
    public final ClickListener bookmarksListener;

    public final ClickListener downloadsListener;

    /**
     * Bit 0 (value 1) is set by setViewModel and bit 1 (value 2) by the constructor and
     * invalidateAll; executeBindings acts only on bit 1.
     */
    public long dirtyFlags;

    public final ClickListener homeListener;

    public final ClickListener playlistListener;

    public final ClickListener profileListener;

    public final ClickListener videoListener;

    /**
     * Tile layouts taken from slots 1 to 6 of the mapped array; their tags are cleared in the
     * constructor.
     */
    public final ConstraintLayout bookmarksLayout;

    public final ConstraintLayout downloadsLayout;

    public final ConstraintLayout homeLayout;

    public final ConstraintLayout playlistLayout;

    public final ConstraintLayout profileLayout;

    public final ConstraintLayout videoLayout;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvHeading, 7);
        VIEWS_WITH_IDS.put(R.id.constraintLayout4, 8);
        VIEWS_WITH_IDS.put(R.id.linearLayoutCompat, 9);
        VIEWS_WITH_IDS.put(R.id.cardView, 10);
        VIEWS_WITH_IDS.put(R.id.iv_content, 11);
        VIEWS_WITH_IDS.put(R.id.tv_content, 12);
        VIEWS_WITH_IDS.put(R.id.cardView2, 13);
        VIEWS_WITH_IDS.put(R.id.imageView, 14);
        VIEWS_WITH_IDS.put(R.id.textView, 15);
        VIEWS_WITH_IDS.put(R.id.linearLayoutCompat1, 16);
        VIEWS_WITH_IDS.put(R.id.cardView1, 17);
        VIEWS_WITH_IDS.put(R.id.iv_profile, 18);
        VIEWS_WITH_IDS.put(R.id.tv_profile, 19);
        VIEWS_WITH_IDS.put(R.id.cardView3, 20);
        VIEWS_WITH_IDS.put(R.id.iv_store, 21);
        VIEWS_WITH_IDS.put(R.id.tv_store, 22);
        VIEWS_WITH_IDS.put(R.id.linearLayoutCompat2, 23);
        VIEWS_WITH_IDS.put(R.id.cardView4, 24);
        VIEWS_WITH_IDS.put(R.id.iv_bookmark, 25);
        VIEWS_WITH_IDS.put(R.id.tv_bookmark, 26);
        VIEWS_WITH_IDS.put(R.id.cardView5, 27);
        VIEWS_WITH_IDS.put(R.id.imageView4, 28);
        VIEWS_WITH_IDS.put(R.id.textView4, 29);
    }

    public DashBoardBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for a 30-slot array: the table fills slots 7 to 29 by view id, and
        // slots 0 to 6 are filled without it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 30, null, VIEWS_WITH_IDS));
    }

    private DashBoardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 0 must hold the root ScrollView; any other view type there fails this cast with a
        // ClassCastException.
        super(bindingComponent, view, (ScrollView) objects[0]);
        this.dirtyFlags = -1L;

        // Tags are cleared so the binding tags from the layout do not stay on the views after
        // mapping.
        this.scrollView.setTag(null);

        ConstraintLayout homeConstraintLayout = (ConstraintLayout) objects[1];
        homeConstraintLayout.setTag(null);
        this.homeLayout = homeConstraintLayout;
        ConstraintLayout videoConstraintLayout = (ConstraintLayout) objects[2];
        videoConstraintLayout.setTag(null);
        this.videoLayout = videoConstraintLayout;
        ConstraintLayout profileConstraintLayout = (ConstraintLayout) objects[3];
        profileConstraintLayout.setTag(null);
        this.profileLayout = profileConstraintLayout;
        ConstraintLayout playlistConstraintLayout = (ConstraintLayout) objects[4];
        playlistConstraintLayout.setTag(null);
        this.playlistLayout = playlistConstraintLayout;
        ConstraintLayout bookmarksConstraintLayout = (ConstraintLayout) objects[5];
        bookmarksConstraintLayout.setTag(null);
        this.bookmarksLayout = bookmarksConstraintLayout;
        ConstraintLayout downloadsConstraintLayout = (ConstraintLayout) objects[6];
        downloadsConstraintLayout.setTag(null);
        this.downloadsLayout = downloadsConstraintLayout;

        // Storing the binding on the root view under R.id.dataBinding lets it be found again from
        // that view.
        view.setTag(R.id.dataBinding, this);

        // Source ids pair each listener with a case in onClick; changing an id here without its
        // matching case sends the tap to another screen or drops it.
        this.homeListener = new ClickListener(this, 1);
        this.profileListener = new ClickListener(this, 3);
        this.videoListener = new ClickListener(this, 2);
        this.playlistListener = new ClickListener(this, 4);
        this.bookmarksListener = new ClickListener(this, 5);
        this.downloadsListener = new ClickListener(this, 6);

        synchronized (this) {
            // Only bit 1 is left set, so the first executeBindings pass attaches all six click
            // listeners.
            this.dirtyFlags = 2L;
        }

        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Ids 1 to 6 lead to my content, video, profile, playlist, bookmarks and downloaded video;
        // any other id falls through with no effect.
        switch (sourceId) {

            case 1 -> {

                // Read into a local once, so the null check and the use below see the same model.
                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    // Throws if the tapped view is null, before findNavController is asked.
                    Intrinsics.checkNotNullParameter(view, "view");

                    // findNavController resolves the NavController from the tapped view's place in
                    // the hierarchy, so the tile must sit inside a navigation host's content.
                    var navController = ViewKt.findNavController(view);

                    // No arguments and no NavOptions are passed, so the action's own defaults
                    // apply.
                    navController.navigate(
                            R.id.action_dashBoardFragment_to_myContent,
                            null,
                            null
                    );
                }
            }

            case 2 -> {

                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    var navController = ViewKt.findNavController(view);

                    navController.navigate(
                            R.id.action_dashBoardFragment_to_videoFragment,
                            null,
                            null
                    );
                }
            }

            case 3 -> {

                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    var navController = ViewKt.findNavController(view);

                    navController.navigate(
                            R.id.action_dashBoardFragment_to_profileFragment,
                            null,
                            null
                    );
                }
            }

            case 4 -> {

                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    var navController = ViewKt.findNavController(view);

                    navController.navigate(
                            R.id.action_dashBoardFragment_to_myPlayListFragment,
                            null,
                            null
                    );
                }
            }

            case 5 -> {

                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    var navController = ViewKt.findNavController(view);

                    navController.navigate(
                            R.id.action_dashBoardFragment_to_bookMarksFragment,
                            null,
                            null
                    );
                }
            }

            case 6 -> {

                DashBoardViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    var navController = ViewKt.findNavController(view);

                    navController.navigate(
                            R.id.action_dashBoardFragment_to_downloadedVideoFragment,
                            null,
                            null
                    );
                }
            }
        }
    }

    @Override
    public final void executeBindings() {

        long bits;

        synchronized (this) {
            // Taking and clearing the bits in one locked step means a bit set during this pass
            // schedules another pass instead of being wiped.
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is only set by the constructor, so the listeners are attached once.
        if ((bits & 2L) != 0L) {

            // Each tile gets the listener whose source id matches its onClick case; for example
            // the home layout gets id 1, which navigates to my content.
            this.homeLayout.setOnClickListener(this.homeListener);

            this.videoLayout.setOnClickListener(this.videoListener);

            this.profileLayout.setOnClickListener(this.profileListener);

            this.playlistLayout.setOnClickListener(this.playlistListener);

            this.bookmarksLayout.setOnClickListener(this.bookmarksListener);

            this.downloadsLayout.setOnClickListener(this.downloadsListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 1 alone, so the next pass reattaches the same listener
            // objects; a pending bit 0 is dropped, which executeBindings ignores anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set only through setViewModel; no variable ids are generated here.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including bit 0 from setViewModel, counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void setViewModel(DashBoardViewModel viewModel) {

        // Assigned before the bit is set, so the pass started by this call and any later tap see
        // the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // notifyChange tells observers of this binding that its properties changed.
        notifyChange();

        requestRebind();
    }
}
