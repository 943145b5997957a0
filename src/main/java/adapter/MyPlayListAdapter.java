/*
 * Shows one RecyclerView row per entry of myPlaylist. onCreateViewHolder inflates a data-bound
 * row, and onBindViewHolder puts the playlist at that position into the binding and attaches four
 * click listeners to the row. Each listener is built with this adapter, the bind-time position and
 * an int that selects one of two actions. The list belongs to the adapter, and
 * MyPlayListPageObserver clears it for a first page and appends later pages before calling
 * notifyDataSetChanged.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaylistItemBaseBinding;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;

import java.util.ArrayList;

/**
 * Adapter over the user's playlists. Callers fill myPlaylist and notify the adapter.
 */
public final class MyPlayListAdapter extends RecyclerView.Adapter {
    /**
     * Kept so the click listeners, which receive the adapter, can reach the hosting fragment.
     */
    public final MyPlayListFragment fragment;
    public final ArrayList<MyPlayListResult> myPlaylist;

    /**
     * The list starts empty, so the adapter reports zero rows until a page has been added.
     */
    public MyPlayListAdapter(MyPlayListFragment fragment) {
        super();
        this.fragment = fragment;
        this.myPlaylist = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyPlayListViewHolder holder = (MyPlayListViewHolder) viewHolder;
        holder.binding.setPlaylist(this.myPlaylist.get(position));
        // Row opens the playlist's videos, edit fills the form; delete asks first, share opens the dialog.
        holder.binding.getRoot().setOnClickListener(new PlaylistClickListener(this, position, 0));
        // The int selects the action within each listener type: 0 and 1 tell row from edit, and
        // delete from share.
        holder.binding.editView.setOnClickListener(new PlaylistClickListener(this, position, 1));
        holder.binding.deleteView.setOnClickListener(new PlaylistActionClickListener(this, position, 0));
        holder.binding.shareView.setOnClickListener(new PlaylistActionClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the row's layout params resolve.
        PlaylistItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.myplay_list_view, viewGroup, false, null);
        return new MyPlayListViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the list, so clearing or appending without a notify call
        // leaves the view out of step with it.
        return this.myPlaylist.size();
    }

    public static final class MyPlayListViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistItemBaseBinding binding;

        public MyPlayListViewHolder(PlaylistItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
