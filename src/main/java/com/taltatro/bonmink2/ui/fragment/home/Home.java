/*
 * Home screen fragment: it inflates and binds its layout, starts category, banner and slider loads
 * on HomeViewModel in the view-model scope, and wires adapters and LiveData observers to show the
 * results. A stored token decides which loads run, and saved user data decides whether the
 * dashboard grid and slider list are filled. Slides auto-advance through a java.util.Timer whose
 * task posts to the ViewPager2. onPause, onResume and onDestroyView stop and restart that timer,
 * with timerStarted recording that one was started. The view model is built lazily by the helper
 * Function0 classes set up in the constructor.
 */
package com.taltatro.bonmink2.ui.fragment.home;

import app.util.AppCoroutines;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.CallbackDispatcher;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.DashItem_Bean;
import com.taltatro.bonmink2.model.ProfileCategory;
import com.taltatro.bonmink2.model.ProfileData;
import com.taltatro.bonmink2.model.SliderResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.google.android.material.tabs.TabLayout;

import app.databinding.HomeBinding;

import app.home.HiltHomeBaseFragment;
import app.home.CategoryAdapter;
import app.home.coroutines.CategoryFetcher;
import app.home.coroutines.CategoryForUserFetcher;
import app.home.DashAdapter;
import app.home.HomeObserver;
import app.home.coroutines.PharmaBannerFetcher;
import app.home.SliderAdapter;
import app.home.coroutines.SliderFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import auth.AuthTokenStore;

public final class Home extends HiltHomeBaseFragment {
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * One shared instance: buildSliderResults clears and refills this list and returns it, so
     * every caller holds the same object.
     */
    public final ArrayList<SliderResult> sliderResults = new ArrayList<>();
    public int sliderPosition;
    /**
     * Set in onCreateView; the timer task reads it on the Timer thread to reach the ViewPager2.
     */
    public HomeBinding binding;
    public SliderAdapter sliderAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Set to null by onPause after cancelling, so onResume can tell that the timer was stopped.
     */
    public Timer timer;
    public TimerTask sliderTimerTask;
    /**
     * Stays true across pause and resume; only onDestroyView resets it, so a re-created view can
     * start a new timer.
     */
    public boolean timerStarted;
    /**
     * Emptied in onDestroyView after the superclass call.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // The logo is not null-checked, so the binding may hold null for it.
        ImageView ivTextlogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTextlogo);

        // id is set before each required lookup, so if one returns null the exception at the end
        // names that view; for example, a missing rvCategory leaves id at R.id.rvCategory.
        int id = R.id.rl_progress;
        RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rlProgress != null) {
            id = R.id.rl_slider;
            RelativeLayout rlSlider = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlSlider != null) {
                id = R.id.rvCategory;
                RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvCategory != null) {
                    id = R.id.rvDashItem;
                    RecyclerView rvDashItem = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvDashItem != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = R.id.viewpager;
                            ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                            if (viewpager != null) {
                                // The cast requires the layout root to be a RelativeLayout;
                                // tabLayout is checked above but not passed into the binding.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                this.binding = new HomeBinding(rootLayout, ivTextlogo, rlProgress, rvCategory, rvDashItem, viewpager);

                                HomeBinding binding = this.binding;
                                Context context = requireContext();
                                // A non-empty stored token selects the signed-in loads, user
                                // categories and pharma banners, each given the token. Otherwise
                                // only the general category list is fetched.
                                if (AuthTokenStore.getToken(context).length() > 0) {
                                    HomeViewModel viewModel = getViewModel();
                                    Context categoryContext = requireContext();
                                    String token = AuthTokenStore.getToken(categoryContext);
                                    // Launched in the view-model scope, so the load continues when
                                    // the view is destroyed and is cancelled only when the view
                                    // model is cleared.
                                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> new CategoryForUserFetcher(viewModel, token).invoke(continuation));

                                    HomeViewModel bannerViewModel = getViewModel();
                                    Context bannerContext = requireContext();
                                    String bannerToken = AuthTokenStore.getToken(bannerContext);
                                    AppCoroutines.launch(ViewModelKt.getViewModelScope(bannerViewModel), (scope, continuation) -> new PharmaBannerFetcher(bannerViewModel, bannerToken).invoke(continuation));
                                } else {
                                    HomeViewModel viewModel = getViewModel();
                                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> new CategoryFetcher(viewModel).invoke(continuation));
                                }

                                // Sliders are fetched on both paths, with whatever token is
                                // stored, which may be empty.
                                HomeViewModel sliderViewModel = getViewModel();
                                Context sliderContext = requireContext();
                                String sliderToken = AuthTokenStore.getToken(sliderContext);
                                AppCoroutines.launch(ViewModelKt.getViewModelScope(sliderViewModel), (scope, continuation) -> new SliderFetcher(sliderViewModel, sliderToken).invoke(continuation));

                                // Only logs the listing of the app's external Movies directory;
                                // the File is not used further.
                                Context ctxFiles = requireContext();
                                File file = new File(String.valueOf(ctxFiles.getExternalFilesDir(Environment.DIRECTORY_MOVIES)));
                                Log.e("all Videos", String.valueOf(file.listFiles()));

                                FragmentActivity fragmentActivity = requireActivity();
                                // The adapter must exist before updateSlider runs, because
                                // updateSlider writes into its slides list.
                                this.sliderAdapter = new SliderAdapter(fragmentActivity);
                                binding.viewpager.setAdapter(this.sliderAdapter);

                                RecyclerView recyclerView = binding.rvCategory;
                                Context layoutContext = this.requireContext();
                                // A span count of 1 makes the grid a single column.
                                recyclerView.setLayoutManager(new GridLayoutManager(layoutContext, 1));
                                this.categoryAdapter = new CategoryAdapter(this.requireContext());
                                recyclerView = binding.rvCategory;
                                recyclerView.setAdapter(this.categoryAdapter);

                                // Observers are bound to the view lifecycle owner, so they stop
                                // with the view and are registered again on each onCreateView.
                                this.getViewModel().categoriesLiveData.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(5, this));
                                this.getViewModel().slidersLiveData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 1));
                                Context prefsContext = this.requireContext();
                                // The PrefsManager singleton is created on first use from the
                                // application context; buildSliderResults has the same check, and
                                // whichever runs first creates it.
                                if (PrefsManager.instance == null) {
                                    Context applicationContext = prefsContext.getApplicationContext();
                                    PrefsManager.instance = PrefsManagerFactory.create(applicationContext,
                                            "context.applicationContext", applicationContext);
                                }

                                PrefsManager prefsManager = PrefsManager.instance;
                                Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
                                // The dashboard grid is shown only when the saved user data holds
                                // a non-empty token. A null user or an empty token falls through
                                // to hide it. This check reads the PrefsManager user, not the
                                // AuthTokenStore token used for the loads above.
                                if (authBean != null) {
                                    String userToken = authBean.getToken();
                                    if (userToken != null && userToken.length() != 0) {
                                        recyclerView = binding.rvDashItem;
                                        recyclerView.setVisibility(View.VISIBLE);
                                        DashAdapter dashItemAdapter = new DashAdapter(this.requireContext());
                                        recyclerView = binding.rvDashItem;

                                        layoutContext = this.requireContext();
                                        recyclerView.setLayoutManager(new GridLayoutManager(layoutContext, 1));
                                        recyclerView = binding.rvDashItem;
                                        recyclerView.setAdapter(dashItemAdapter);
                                        // Five fixed entries in display order; the adapter list is
                                        // cleared first, so it holds exactly these.
                                        ArrayList dashItems = new ArrayList();
                                        Resources resources = this.requireContext().getResources();
                                        Drawable myContent = resources.getDrawable(R.drawable.my_content);

                                        dashItems.add(new DashItem_Bean("My Content", myContent));
                                        resources = this.requireContext().getResources();

                                        Drawable myProfile = resources.getDrawable(R.drawable.my_profile);

                                        dashItems.add(new DashItem_Bean("My Profile", myProfile));
                                        resources = this.requireContext().getResources();

                                        Drawable myPlaylist = resources.getDrawable(R.drawable.my_playlist);

                                        dashItems.add(new DashItem_Bean("My Playlist", myPlaylist));
                                        resources = this.requireContext().getResources();

                                        Drawable myBookmark = resources.getDrawable(R.drawable.my_bookmark);

                                        dashItems.add(new DashItem_Bean("My Bookmark", myBookmark));
                                        resources = this.requireContext().getResources();

                                        Drawable whiteBoard = resources.getDrawable(R.drawable.ic_whiteboard_50);

                                        dashItems.add(new DashItem_Bean("White Board", whiteBoard));
                                        dashItemAdapter.items.clear();
                                        dashItemAdapter.items.addAll(dashItems);
                                        dashItemAdapter.notifyDataSetChanged();
                                        // Pharma banners are observed, and updateSlider runs, only
                                        // on this signed-in path.
                                        this.getViewModel().pharmaBannersLiveData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 0));
                                        this.updateSlider();
                                        RelativeLayout root = binding.rootView;
                                        return root;
                                    }
                                }

                                // Every other path hides the dashboard grid but keeps the rest of
                                // the screen.
                                recyclerView = binding.rvDashItem;
                                recyclerView.setVisibility(View.GONE);
                                RelativeLayout root = binding.rootView;
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName of the last id tried gives the name of the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPause() {
        // Timer.cancel also drops the scheduled slider task. timerStarted is left true so onResume
        // restarts the timer.
        if (this.timer != null) {
            Timer sliderTimer = this.timer;
            sliderTimer.cancel();
            this.timer = null;
        }
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        TimerTask it;
        // Stops both the task and any remaining timer. purge removes the cancelled task from the
        // timer queue.
        if (this.sliderTimerTask != null) {
            it = this.sliderTimerTask;
            it.cancel();
        }

        if (this.timer != null) {
            Timer sliderTimer = this.timer;
            sliderTimer.cancel();
            sliderTimer = this.timer;
            sliderTimer.purge();
        }

        // Reset so that the next view's updateSlider starts a fresh timer.
        this.timerStarted = false;
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The host activity must be a Home_Activity, or the cast throws ClassCastException.
        Home_Activity activity = (Home_Activity) this.requireActivity();
        activity.setToolbarVisible(true);
        // A slider whose timer the pause cancelled advances again.
        if (this.timerStarted && this.timer == null) {
            this.startSliderTimer();
        }
    }

    /**
     * Rebuilds the slide list from saved user data. Each purchased category adds a slide whose
     * image URL is the media base URL plus the category image path. If the first profile's mobile
     * banner is set and differs from the fixed default path compared below, the list is cleared
     * and holds only that banner. With no saved user the list is empty. Example: two categories
     * and a custom banner give one slide; two categories and the default path give two.
     */
    public final ArrayList<SliderResult> buildSliderResults() {
        this.sliderResults.clear();
        Context context = this.requireContext();
        if (PrefsManager.instance == null) {
            Context applicationContext = context.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                    applicationContext);
        }

        PrefsManager prefsManager = PrefsManager.instance;
        Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
        if (authBean != null) {
            if (!authBean.getPur_cat_val().isEmpty()) {
                for (ProfileCategory category : authBean.getPur_cat_val()) {
                    this.sliderResults.add(new SliderResult("", Boolean.FALSE,
                            new StringBuilder("http://content-host.example/media/")
                            .append(category.getCreatevideocategory__category_image()).toString(), "", ""));
                }
            }

            // Reads the first profile entry, so saved user data is expected to hold at least one
            // profile.
            String defaultBanner = ((ProfileData) authBean.getProfile().get(0)).getDefault_banner_mobile();
            if (defaultBanner != null && defaultBanner.length() != 0) {
                ProfileData profile = (ProfileData) authBean.getProfile().get(0);
                if (!Objects.equals(profile.getDefault_banner_mobile(), "img/ER-Logo-SB.png")) {
                    this.sliderResults.clear();
                    this.sliderResults.add(new SliderResult("", Boolean.FALSE,
                            new StringBuilder("http://content-host.example/media/")
                            .append(profile.getDefault_banner_mobile()).toString(), "", ""));
                }
            }
        }

        return this.sliderResults;
    }

    /**
     * Each buildSliderResults call clears and refills the same list. When the rebuilt list is
     * non-empty, the adapter's slides are replaced and notified, and the timer starts unless one
     * was already started for this view. An empty list leaves the adapter and timer unchanged.
     */
    public final void updateSlider() {
        this.sliderResults.addAll(this.buildSliderResults());
        if (!this.buildSliderResults().isEmpty()) {
            SliderAdapter adapter = this.sliderAdapter;
            ArrayList<SliderResult> newList = this.buildSliderResults();
            adapter.slides.clear();
            adapter.slides.addAll(newList);
            adapter.notifyDataSetChanged();
            if (!this.timerStarted) {
                this.startSliderTimer();
            }
        }
    }

    // Auto-advances the slider every three seconds.
    public final void startSliderTimer() {
        // Set before scheduling so that a later updateSlider does not start a second timer. A new
        // Timer is made on each call because a cancelled java.util.Timer cannot schedule again.
        this.timerStarted = true;
        this.timer = new Timer();
        TimerTask task = this.sliderTimerTask = new TimerTask() {
            @Override
            public final void run() {
                // Runs on the Timer thread, so the change is posted to the ViewPager2 to run on
                // the UI thread as a SliderAdvance for this fragment.
                Home home = Home.this;
                HomeBinding homeBinding = home.binding;
                homeBinding.viewpager.post(new SliderAdvance(home));
            }
        };
        Timer sliderTimer = this.timer;
        // First run after 3000 ms, then every 3000 ms.
        sliderTimer.schedule(task, 3000L, 3000L);
    }

    public Home() {
        super();
        // FragmentOwnerSupplier returns this fragment, ViewModelStoreOwnerSupplier casts it to
        // ViewModelStoreOwner, and LazyKt.lazy caches the result. The store, extras and factory
        // getters share that Lazy. Nothing is resolved until getViewModel first reads
        // viewModelLazy.
        FragmentOwnerSupplier supplier = new FragmentOwnerSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerSupplier(supplier));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasGetter(ownerLazy), new DefaultFactoryGetter(this, ownerLazy));
    }
}
