/*
 * Holds typed references to the views of one video row: the card, its action icons, an inline
 * player, two progress indicators and two text views. Unlike the bind-based bindings, the public
 * constructor takes views a caller has already found and stores them as given, with no lookup or
 * null check.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of R.layout.video_view. VideoAdapter looks the views up itself and builds this
 * binding; callers read the root both as the field and through getRoot().
 */
public final class ItemVideoBinding implements ViewBinding {
  /**
   * The row's top view; getRoot returns this same object.
   */
  public final CardView root;

  public final AppCompatImageView ivDeletePlayList;

  public final AppCompatImageView ivDownload;

  public final AppCompatImageView ivDownloaded;

  public final AppCompatImageView ivLock;

  public final AppCompatImageView ivLogo;

  public final AppCompatImageView ivMain;

  public final AppCompatImageView ivMenu;

  public final AppCompatImageView ivPlay;

  public final AppCompatImageView ivPlayList;

  public final AppCompatImageView ivShare;

  public final PlayerView player;

  public final ProgressBar progress;

  public final ContentLoadingProgressBar progressWheel;

  public final TextView tvSmallWindow;

  public final TextView tvname;

  /**
   * Stores each argument unchecked, so a null passed in stays null in the field and fails only
   * when that field is used.
   */
  public ItemVideoBinding(CardView root, AppCompatImageView ivDeletePlayList,
      AppCompatImageView ivDownload, AppCompatImageView ivDownloaded, AppCompatImageView ivLock,
      AppCompatImageView ivLogo, AppCompatImageView ivMain, AppCompatImageView ivMenu,
      AppCompatImageView ivPlay, AppCompatImageView ivPlayList, AppCompatImageView ivShare,
      PlayerView player, ProgressBar progress, ContentLoadingProgressBar progressWheel,
      TextView tvSmallWindow, TextView tvname) {
    this.root = root;
    this.ivDeletePlayList = ivDeletePlayList;
    this.ivDownload = ivDownload;
    this.ivDownloaded = ivDownloaded;
    this.ivLock = ivLock;
    this.ivLogo = ivLogo;
    this.ivMain = ivMain;
    this.ivMenu = ivMenu;
    this.ivPlay = ivPlay;
    this.ivPlayList = ivPlayList;
    this.ivShare = ivShare;
    this.player = player;
    this.progress = progress;
    this.progressWheel = progressWheel;
    this.tvSmallWindow = tvSmallWindow;
    this.tvname = tvname;
  }

  /**
   * The CardView return type lets callers use the card without a cast.
   */
  @Override
  public CardView getRoot() {
    return root;
  }
}
