package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.CategoryItemViewBinding;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.SliderResult;

import java.util.ArrayList;

/**
 * RecyclerView adapter for rendering a slider of banner items.
 * Binds data from {@link SliderResult} to views using ViewBinding and Glide image loading.
 */
public final class SliderAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Callers replace the contents in place and must notify the adapter afterwards.
     */
    public ArrayList<SliderResult> slides;

    /**
     * Constructs a new {@code SliderAdapter} with the provided context.
     *
     * @param context The context used for image loading.
     */
    public SliderAdapter(FragmentActivity context) {
        this.context = context;
        this.slides = new ArrayList<>();
    }

    /**
     * Binds data to the view at the specified position.
     *
     * @param viewHolder The ViewHolder which should be updated.
     * @param position   The position of the item in the data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;

        // The image is requested again on every bind, including for recycled holders.
        com.bumptech.glide.Glide.with(context)
                .load(slides.get(position).getSlider_image())
                .into(holder.binding.logoView);

        holder.binding.nameView.setText(slides.get(position).getSlider_name());
    }

    /**
     * Inflates a new item view and returns a ViewHolder for it.
     *
     * @param parent   The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder containing the inflated layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slide_item_layout, parent, false);

        // viewId always holds the id being looked up, so the exception names the view that is
        // missing.
        int viewId = R.id.iv_main;
        AppCompatImageView ivMain = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_main);
        // A null result from either lookup falls through to the exception below.
        if (ivMain != null) {
            viewId = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                // The root of slide_item_layout must be a CardView, or this cast throws.
                CategoryItemViewBinding binding = new CategoryItemViewBinding((CardView) view, ivMain, tvTitle, 1);
                return new SliderViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The size of the slide list, or 0 if empty.
     */
    @Override
    public int getItemCount() {
        // Same result as slides.size(), because an empty list already has size 0.
        return slides.isEmpty() ? 0 : slides.size();
    }

    /**
     * ViewHolder for binding the slider layout.
     */
    public static final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemViewBinding binding;

        public SliderViewHolder(CategoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
