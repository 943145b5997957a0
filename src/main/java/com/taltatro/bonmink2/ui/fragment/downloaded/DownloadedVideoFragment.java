/*
 * Shows the files in the app's external Movies directory in a RecyclerView, or a "no video" text
 * when there are none. The binding is assembled by hand from three child views: player,
 * rvDownloaded and tvNoVideo. It must be complete before any of the later visibility or adapter
 * code runs. onDestroyView empties the item cache each time the view goes away.
 */
package com.taltatro.bonmink2.ui.fragment.downloaded;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.DownloadedVideoBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.google.android.exoplayer2.ui.PlayerView;

import downloadedui.BaseFragment;
import local.LocalVideoAdapter;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class DownloadedVideoFragment extends BaseFragment {
    public LinkedHashMap itemCache = new LinkedHashMap();

    public DownloadedVideoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_downloaded_video, container, false);

        // The views are looked up in a fixed order: player, then rvDownloaded, then tvNoVideo. The
        // first one missing aborts the inflation with its resource name in the message.
        PlayerView player = (PlayerView) ViewBindings.findChildViewById(view, R.id.player);
        if (player != null) {
            RecyclerView rvDownloaded = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvDownloaded);
            if (rvDownloaded != null) {
                TextView tvNoVideo = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoVideo);
                if (tvNoVideo != null) {
                    this.binding = new DownloadedVideoBinding((ConstraintLayout) view, player, rvDownloaded, tvNoVideo);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvNoVideo)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvDownloaded)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.player)));
        }


        // If getExternalFilesDir returns null, String.valueOf yields the text "null". That becomes
        // a relative path whose listing normally comes back null, which leads to the empty-state
        // branch.
        final String path = String.valueOf(requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES));

        final File directory = new File(path);
        // Заповнюємо movies список даними з файлу
        File[] files = directory.listFiles(File::isFile);


         // This is true when the directory holds at least one file; the sub-folder where the
         // drawing screens save their images is not listed.
         Boolean isMovieDirectoryNotEmpty = (
                files != null ?

                        !(files.length == 0)
                        : false
        );

        // For example, a directory holding two files gives a length of 2, so the list is shown. A
        // null listing or a zero length shows tvNoVideo instead.
        if (isMovieDirectoryNotEmpty) {

            binding.rvDownloaded.setVisibility(View.VISIBLE);
            binding.tvNoVideo.setVisibility(View.GONE);

            binding.rvDownloaded.setLayoutManager(new LinearLayoutManager(requireContext()));

            // The directory is listed again here. checkNotNull throws if this second listing
            // returns null, for instance when the directory disappeared after the first check.
            files = directory.listFiles(File::isFile);
            Intrinsics.checkNotNull(files);
            // The adapter receives the second listing, so it sees files added or removed between
            // the two calls.
            LocalVideoAdapter adapter = new LocalVideoAdapter(requireContext(), files, this);
            binding.rvDownloaded.setAdapter(adapter);

        } else {
            binding.rvDownloaded.setVisibility(View.GONE);
            binding.tvNoVideo.setVisibility(View.VISIBLE);
        }


        // Unlike the filtered listings above, this listing also includes sub-directories. It is
        // logged at error level.
        Log.e("all Videos", String.valueOf(directory.listFiles()));

        // The root is the ConstraintLayout passed as the first constructor argument.
        return binding.root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        itemCache.clear();
    }
}
