/*
 * LiveData observer for the home screen that reacts to ApiState emissions of one request, chosen
 * by the type given at construction. Both branches show the progress overlay on Loading, hide it
 * and report through UiUtils.handleApiError on Error, and hide it on Success before using the
 * data. Type 0 loads the first pharma banner's sponsor image into the banner view and saves that
 * value in shared preferences. Any other type fills the Home screen's SliderAdapter or calls
 * Home.updateSlider.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.network.ApiState;
import app.util.UiUtils;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.PharmaBannerBean;
import com.taltatro.bonmink2.model.PharmaBannerResult;
import com.taltatro.bonmink2.model.SliderBean;
import com.taltatro.bonmink2.model.SliderResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.home.Home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;

/**
 * {@code HomeObserver} is a LiveData observer that handles UI updates
 * for {@link PharmaBannerBean} and {@link SliderBean} results on the home screen.
 */
public final class HomeObserver implements Observer {
    /**
     * Fixed at construction; 0 selects the pharma banner branch, and every other value selects the
     * slider branch.
     */
    public final int type;
    /**
     * The screen whose binding, sliderAdapter and timerStarted fields the observer reads and
     * writes directly.
     */
    public final Home home;

    /**
     * Constructs a new {@code HomeObserver} instance.
     *
     * @param home The {@link Home} screen.
     * @param type The type of observer to be used (0 for pharma banner, otherwise slider).
     */
    public HomeObserver(Home home, int type) {
        this.type = type;
        this.home = home;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The value is cast without a check, so only ApiState emissions may reach an
                // observer of this kind.
                ApiState apiState = (ApiState) obj;
                if (apiState instanceof ApiState.Error) {
                    RelativeLayout root = this.home.binding.getRoot();
                    UiUtils.handleApiError(root, (ApiState.Error) apiState, this.home.requireContext());
                    // The progress overlay shows only while a request is loading.
                    this.home.binding.rlProgress.setVisibility(View.GONE);
                    return;
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    this.home.binding.rlProgress.setVisibility(View.VISIBLE);
                    return;
                } else if (apiState instanceof ApiState.Success) {
                    this.home.binding.rlProgress.setVisibility(View.GONE);
                    ApiState.Success success = (ApiState.Success) apiState;
                    // An empty result list ends here with only the overlay hidden.
                    if (!((PharmaBannerBean) success.data).getResults().isEmpty()) {
                        Collection results = ((PharmaBannerBean) success.data).getResults();
                        // With at least one result, the range runs from 0 to size minus 1 and
                        // holds 0, e.g. 0..2 for three results, so index 0 below exists.
                        if (new IntRange(0, results.size() - 1).contains(0)) {
                            ImageView imageView = this.home.binding.banner;
                            // If the binding's banner view is null, nothing is loaded or saved.
                            if (imageView != null) {
                                Context context = this.home.requireContext();
                                com.bumptech.glide.Glide.with(context)
                                        .load(((PharmaBannerResult) ((PharmaBannerBean) success.data).getResults().get(0)).getSponsor_banner())
                                        .into(imageView);
                                // Glide has already been given this value; it is saved only when
                                // non-null.
                                String sponsor_banner = ((PharmaBannerResult) ((PharmaBannerBean) success.data).getResults().get(0)).getSponsor_banner();
                                if (sponsor_banner != null) {
                                    Context homeContext = this.home.requireContext();
                                    // Lazily create the shared preferences manager on the application context
                                    if (PrefsManager.instance == null) {
                                        Context applicationContext = homeContext.getApplicationContext();
                                        PrefsManager.instance = PrefsManagerFactory.create(applicationContext,
                                                "context.applicationContext", applicationContext);
                                    }
                                    SharedPreferences.Editor editor = PrefsManager.instance.editor;
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, storing the value under the key
                                    // pharmaBanner.
                                    editor.putString("pharmaBanner", sponsor_banner).apply();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // States that are neither Error, Loading nor Success change nothing.
                    return;
                }
            default:
                // Reached for any type other than 0, e.g. 1, with the same Error and Loading
                // handling as type 0.
                ApiState apiState2 = (ApiState) obj;
                if (apiState2 instanceof ApiState.Error) {
                    RelativeLayout root2 = this.home.binding.getRoot();
                    UiUtils.handleApiError(root2, (ApiState.Error) apiState2, this.home.requireContext());
                    this.home.binding.rlProgress.setVisibility(View.GONE);
                    return;
                } else if (Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE)) {
                    this.home.binding.rlProgress.setVisibility(View.VISIBLE);
                    return;
                } else if (apiState2 instanceof ApiState.Success) {
                    this.home.binding.rlProgress.setVisibility(View.GONE);
                    Context homeContext = this.home.requireContext();
                    if (PrefsManager.instance == null) {
                        Context applicationContext = homeContext.getApplicationContext();
                        PrefsManager.instance = PrefsManagerFactory.create(applicationContext,
                                "context.applicationContext", applicationContext);
                    }
                    PrefsManager prefsManager = PrefsManager.instance;
                    // A null result means no stored user, and a null or empty token counts the
                    // same as no user.
                    Auth_Bean bean = (Auth_Bean) prefsManager.getUserData();
                    ApiState.Success success2 = (ApiState.Success) apiState2;
                    // The slider is only filled when there are results and no user is logged in
                    if (!(!((SliderBean) success2.data).getResults().isEmpty()) || !(bean == null || bean.getToken() == null || bean.getToken().length() == 0)) {
                        this.home.updateSlider();
                        return;
                    }
                    SliderAdapter sliderAdapter = this.home.sliderAdapter;
                    ArrayList<SliderResult> results = (ArrayList) ((SliderBean) success2.data).getResults();
                    // Clearing before addAll replaces the old slides instead of appending, and
                    // notifyDataSetChanged then rebinds every row.
                    sliderAdapter.slides.clear();
                    sliderAdapter.slides.addAll(results);
                    sliderAdapter.notifyDataSetChanged();
                    // The timer is started only when home.timerStarted is false.
                    if (!this.home.timerStarted) {
                        this.home.startSliderTimer();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
