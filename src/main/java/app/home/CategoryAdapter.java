package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemActionClickListener;
import app.databinding.CategoryItemViewBinding;
import com.taltatro.bonmink2.model.CategoryList;

import java.util.ArrayList;

/**
 * RecyclerView Adapter for displaying a list of {@link CategoryList} items.
 * <p>
 * This adapter binds category data (name and icon) to individual item views
 * using view binding and Glide for image loading.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty. Callers fill this list directly and must notify the adapter themselves.
     */
    public final ArrayList<CategoryList> categories;
    public final Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        holder.binding.nameView.setText(categories.get(position).getCategory_name());

        // An empty icon skips loading and clears logoView, so a recycled view drops its
        // earlier image.
        if (!categories.get(position).getCategory_icon().isEmpty()) {
            com.bumptech.glide.Glide.with(context)
                    .load(categories.get(position).getCategory_icon())
                    .into(holder.binding.logoView);
        } else {
            com.bumptech.glide.Glide.with(context).clear(holder.binding.logoView);
        }

        // The listener keeps the position from bind time, so items that move need a rebind to stay
        // correct.
        holder.binding.getRoot().setOnClickListener(
                new ItemActionClickListener(this, position, 1)
        );
    }

    @Override
    public int getItemCount() {
        // Same result as categories.size(), because an empty list already has size 0.
        return categories.isEmpty() ? 0 : categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemViewBinding binding = CategoryItemViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new CategoryViewHolder(binding);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemViewBinding binding;

        public CategoryViewHolder(CategoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
