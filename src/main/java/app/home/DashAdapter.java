/*
 * Adapter that fills the category item layout with each DashItem_Bean's name and drawable. Every
 * row root becomes clickable through a NavigationClickListener given this adapter, the row
 * position and the constant 2.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NavigationClickListener;
import app.databinding.CategoryItemViewBinding;
import com.taltatro.bonmink2.model.DashItem_Bean;

import java.util.ArrayList;

/**
 * RecyclerView adapter for rendering a list of cards containing
 * a title and image, based on the provided list of {@link DashItem_Bean} items.
 * <p>
 * Each item in the adapter represents a clickable dashboard entry.
 */
public final class DashAdapter extends RecyclerView.Adapter {
    public final ArrayList<DashItem_Bean> items;

    /**
     * The context argument is accepted but not kept; items starts empty and callers fill it.
     */
    public DashAdapter(Context context) {
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DashViewHolder holder = (DashViewHolder) viewHolder;

        holder.binding.nameView.setText(items.get(position).getName());
        // The image is a ready drawable set directly, so no image loader is involved.
        holder.binding.logoView.setImageDrawable(items.get(position).getImage());

        // A new listener is built on every bind, so it carries the position this holder currently
        // shows.
        holder.binding.getRoot().setOnClickListener(
                new NavigationClickListener(this, position, 2)
        );
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemViewBinding binding = CategoryItemViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new DashViewHolder(binding);
    }

    public static final class DashViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemViewBinding binding;

        public DashViewHolder(CategoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
