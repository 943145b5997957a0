package app.profile.listener;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.ProfileCategory;

import databinding.ProfileCategoryItemBinding;

import java.util.List;

public final class ProfileCategoryAdapter extends RecyclerView.e_2 {

    public final Context context;
    public final List<ProfileCategory> categories;

    /**
     * The list is kept by reference. Later changes to it show only after the matching notify call.
     */
    public ProfileCategoryAdapter(Context context, List<ProfileCategory> list)
    {
        super();
        this.context = context;
        this.categories = list;
    }



    @Override
    public int a() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.b0_2
    {
        public final ProfileCategoryItemBinding binding;

        public CategoryViewHolder( ProfileCategoryItemBinding binding)
        {
            super(binding.v);
            this.binding = binding;
        }
    }

    @Override
    public CategoryViewHolder f(RecyclerView parent, int viewType)
    {
        // attachToParent is false because RecyclerView attaches the item view itself.
        ProfileCategoryItemBinding profileBinding = (ProfileCategoryItemBinding) ViewDataBinding.T(
                LayoutInflater.from(parent.getContext()), R.layout.profile_category_item, parent, false, null);
        return new CategoryViewHolder(profileBinding);
    }

    @Override
    public void e(RecyclerView.b0_2 viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // The title reads as "name (Valid till X)", with X taken as it stands from the category.
        holder.binding.titleView.setText(categories.get(position).getCreatevideocategory__category_name() + " (Valid till "+ categories.get(position).getSubscription_valid_till()+")");
        String url = categories.get(position).getCreatevideocategory__category_icon();
        // The icon is loaded only when a path is given; the path is appended to a fixed media
        // base.
        if (url != null) {
            com.bumptech.glide.b_2.e(context).m("http://media.example/media/"+url).y(holder.binding.iconView);
        }
    }
}
