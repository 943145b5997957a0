/*
 * RecyclerView adapter over a fixed array of files. Each row is a TextView showing one file's
 * name, and its click listener is built at bind time from this adapter and the row's position.
 */
package local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.NavigationClickListener;

import com.taltatro.bonmink2.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over the downloaded video files, one row per file with its name. A row click opens the
 * file in the full-screen player (NavigationClickListener kind 1, which reads fragment and
 * listFiles).
 */
public final class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.FileViewHolder> {
    public final Context context;
    public final File[] listFiles;
    public final Fragment fragment;

    public LocalVideoAdapter(Context context, File[] listFiles, Fragment fragment) {
        super();
        // A null file array or fragment fails here rather than at the first bind.
        Intrinsics.checkNotNullParameter(listFiles, "listFiles");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.context = context;
        this.listFiles = listFiles;
        this.fragment = fragment;
    }

    @Override
    public final FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloaded_video_item, parent, false);
        // The item layout's root must itself be the TextView, or this cast fails.
        return new FileViewHolder((TextView) view);
    }

    @Override
    public final void onBindViewHolder(FileViewHolder holder, int position) {
        holder.name.setText(this.listFiles[position].getName());
        // Each bind makes a new listener carrying the current position, so a recycled row opens
        // the file it now shows.
        holder.itemView.setOnClickListener(new NavigationClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        // An array's length cannot change, so the row count stays the same for the life of this
        // adapter.
        return this.listFiles.length;
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FileViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
