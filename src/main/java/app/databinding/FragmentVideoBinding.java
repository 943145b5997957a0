/*
 * Holds typed references to the views of the fragment_video layout so callers reach them without
 * their own id lookups. inflate always inflates the layout unattached, adds it to the parent only
 * when asked, and then hands the root to bind. bind looks up each required child by id in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find. Because the constructor is private, a binding exists only after bind has found every view,
 * so no field of a built instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatro.bonmink2.R;

/**
 * View binding of R.layout.fragment_video (VideoFragment). Callers read the root as the field.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the root handed to bind; getRoot returns this same object.
   */
  public final ConstraintLayout root;

  public final LinearLayout addToList;

  public final CardView cvCreatePlayList;

  public final ImageView ivClose;

  public final ImageView ivSearch;

  public final LinearLayout llSearch;

  public final EditText playlistNameEditText;

  public final RelativeLayout rlProgress;

  public final RelativeLayout rlProgress1;

  public final RelativeLayout rlProgress2;

  public final RecyclerView rvVideo;

  public final EditText searchEditText;

  public final Spinner spinner;

  public final TextView tvAddTo;

  public final TextView tvCancel;

  public final TextView tvCreatePlaylist;

  public final TextView tvNoData;

  public final TextView tvSubmit;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument here is non-null.
   */
  private FragmentVideoBinding(ConstraintLayout root, LinearLayout addToList,
      CardView cvCreatePlayList, ImageView ivClose, ImageView ivSearch, LinearLayout llSearch,
      EditText playlistNameEditText, RelativeLayout rlProgress, RelativeLayout rlProgress1,
      RelativeLayout rlProgress2, RecyclerView rvVideo, EditText searchEditText, Spinner spinner,
      TextView tvAddTo, TextView tvCancel, TextView tvCreatePlaylist, TextView tvNoData,
      TextView tvSubmit) {
    this.root = root;
    this.addToList = addToList;
    this.cvCreatePlayList = cvCreatePlayList;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.playlistNameEditText = playlistNameEditText;
    this.rlProgress = rlProgress;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rvVideo = rvVideo;
    this.searchEditText = searchEditText;
    this.spinner = spinner;
    this.tvAddTo = tvAddTo;
    this.tvCancel = tvCancel;
    this.tvCreatePlaylist = tvCreatePlaylist;
    this.tvNoData = tvNoData;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the inflater size the view with the parent's layout params while this
    // method decides on attaching; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoBinding bind(View rootView) {
    // The id of the view being looked up, so the exception names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below with id still holding the failed lookup. Example: if addToList is found but
    // cvCreatePlayList is not, id is R.id.cvCreatePlayList and the message ends with that view's
    // resource name.
    missingId: {
      id = R.id.addToList;
      LinearLayout addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }
      id = R.id.cvCreatePlayList;
      CardView cvCreatePlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvCreatePlayList == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      id = R.id.playlistNameEditText;
      EditText playlistNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (playlistNameEditText == null) {
        break missingId;
      }
      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }
      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }
      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.tvAddTo;
      TextView tvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTo == null) {
        break missingId;
      }
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tvCreatePlaylist;
      TextView tvCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlaylist == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentVideoBinding((ConstraintLayout) rootView, addToList, cvCreatePlayList,
          ivClose, ivSearch, llSearch, playlistNameEditText, rlProgress, rlProgress1, rlProgress2,
          rvVideo, searchEditText, spinner, tvAddTo, tvCancel, tvCreatePlaylist, tvNoData,
          tvSubmit);
    }
    // Reached only by a break, so bind never returns null: a caller either gets a full binding or
    // this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
