/*
 * Holds typed references to the views of the share dialog layout, stored as given through the
 * public constructor with no lookup or null check.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.taltatro.bonmink2.utils.customview.CircleImageView;

/**
 * View binding of share_dialog_view. ShareDialogFragment looks the views up itself and builds
 * this with the ones it keeps.
 */
public final class ShareDialogBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so the root is reached only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText etText;

  public final CircleImageView ivClose;

  public final ContentLoadingProgressBar progressWheel;

  public final TextView tvCopy;

  public final TextView tvMessage;

  public final TextView tvSubmit;

  public ShareDialogBinding(ConstraintLayout rootView, AppCompatEditText etText,
      CircleImageView ivClose, ContentLoadingProgressBar progressWheel, TextView tvCopy,
      TextView tvMessage, TextView tvSubmit) {
    // Each argument is kept unchecked; a null one stays null until that field is used.
    this.rootView = rootView;
    this.etText = etText;
    this.ivClose = ivClose;
    this.progressWheel = progressWheel;
    this.tvCopy = tvCopy;
    this.tvMessage = tvMessage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
