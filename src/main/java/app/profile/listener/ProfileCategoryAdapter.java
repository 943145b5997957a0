/*
 * RecyclerView adapter that shows one row per profile category, each row inflated from a
 * data-binding layout. onBindViewHolder writes the category name and its subscription end into the
 * title. It also loads the category icon with Glide from the icon path joined to a fixed media
 * prefix. The list is kept by reference, so the caller's later changes to it show only after the
 * adapter is notified.
 */
package app.profile.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.ProfileCategory;

import app.databinding.CategoryItemBaseBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public final class ProfileCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<ProfileCategory> categories;

    public ProfileCategoryAdapter(Context context, List<ProfileCategory> list)
    {
        super();
        this.context = context;
        this.categories = list;
    }



    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public final CategoryItemBaseBinding binding;

        public CategoryViewHolder( CategoryItemBaseBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The view type is ignored and every row uses the same layout. attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CategoryItemBaseBinding profileBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.profile_category_item, parent, false);
        return new CategoryViewHolder(profileBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // For name Music and end value V the title reads Music (Valid till V); a null name or end
        // value shows as the text null.
        holder.binding.titleView.setText(categories.get(position).getCreatevideocategory__category_name() + " (Valid till "+ categories.get(position).getSubscription_valid_till()+")");
        String url = categories.get(position).getCreatevideocategory__category_icon();
        if (url != null) {
            Glide.with(context).load("http://media.example/media/"+url).into(holder.binding.iconView);
        } else {
            // A recycled row drops the icon of the category it showed before.
            Glide.with(context).clear(holder.binding.iconView);
        }
    }
}
