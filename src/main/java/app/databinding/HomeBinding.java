package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of fragment_home, in the shape the view-binding generator gives; Home looks the
 * views up itself and hands them in. The top image (ivTextlogo) shows the sponsor banner.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public final ImageView banner;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvDashItem;

    @NonNull
    public final ViewPager2 viewpager;

    public HomeBinding(@NonNull RelativeLayout rootView, ImageView ivTextlogo, @NonNull RelativeLayout rlProgress,
            @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDashItem, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.banner = ivTextlogo;
        this.rlProgress = rlProgress;
        this.rvCategory = rvCategory;
        this.rvDashItem = rvDashItem;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
