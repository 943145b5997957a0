/*
 * Shows a share dialog with two modes: an input mode where the user types text and submits it, and
 * a display mode, entered through setShareText, that shows a message and offers copying it.
 * onCreateView binds the layout into binding, and onViewCreated wires the submit, close and copy
 * buttons. The click handlers read binding, listener and shareText from this instance. Callers set
 * listener themselves and must call setShareText, showProgressWheel and refreshProgressWheel only
 * after the view exists, otherwise they throw.
 */
package share.dialog;

import app.util.UiUtils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.databinding.ShareDialogBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.utils.customview.CircleImageView;

import app.player.ui.CloseClickListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogFragment extends HiltShareDialogBaseFragment {
    /**
     * Null until onCreateView runs; every accessor here throws instead of continuing when it is
     * still null.
     */
    public ShareDialogBinding binding;
    /**
     * May stay null; the click handlers then skip the callbacks.
     */
    public ShareListener listener;
    /**
     * Emptied in onDestroyView().
     */
    public LinkedHashMap pendingCallbacks = new LinkedHashMap();
    /**
     * Text copied by the copy button; replaced only by a non-null argument to setShareText.
     */
    public String shareText = "";

    /**
     * Callbacks for the two user actions: onSubmit gets the typed text, and onCopied gets the text
     * that was put on the clipboard.
     */
    public interface ShareListener {
        void onCopied(String str);

        void onSubmit(String str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        // A "title" key that maps to null fails here; a missing key passes. The value itself is
        // not stored.
        if (arguments != null && arguments.containsKey("title")) {
            Intrinsics.checkNotNull(arguments.getString("title"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.share_dialog_view, viewGroup, false);
        // viewId always holds the id of the last lookup, so on failure the exception names the
        // first view that is missing.
        int viewId = R.id.View;
        if (ViewBindings.findChildViewById(inflate, viewId) != null) {
            viewId = R.id.etText;
            AppCompatEditText etText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, viewId);
            if (etText != null) {
                viewId = R.id.ivClose;
                CircleImageView ivClose = (CircleImageView) ViewBindings.findChildViewById(inflate, viewId);
                if (ivClose != null) {
                    viewId = R.id.llicons;
                    LinearLayout llIcons = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                    if (llIcons != null) {
                        viewId = R.id.progress_wheel;
                        ContentLoadingProgressBar progressWheel = (ContentLoadingProgressBar) ViewBindings.findChildViewById(inflate, viewId);
                        if (progressWheel != null) {
                            viewId = R.id.relativeLayout2;
                            // View, llicons, relativeLayout2, tvShareLink and tvTitle are only
                            // checked for presence and are not passed to the binding.
                            ConstraintLayout shareLinkLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);
                            if (shareLinkLayout != null) {
                                viewId = R.id.tvCopy;
                                TextView tvCopy = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                if (tvCopy != null) {
                                    viewId = R.id.tvMessage;
                                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (tvMessage != null) {
                                        viewId = R.id.tvShareLink;
                                        TextView tvShareLink = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (tvShareLink != null) {
                                            viewId = R.id.tvSubmit;
                                            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                            if (tvSubmit != null) {
                                                viewId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                if (tvTitle != null) {
                                                    // Assumes the layout root is a ConstraintLayout; any
                                                    // other root type throws a ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    this.binding = new ShareDialogBinding(root, etText, ivClose, progressWheel, tvCopy, tvMessage, tvSubmit);
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, so only the inflated layout's own shape is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        ShareDialogBinding shareDialogBinding = this.binding;
        if (shareDialogBinding != null) {
            shareDialogBinding.tvSubmit.setOnClickListener(new ShareDialogClickListener(this, 0));
            ShareDialogBinding shareDialogBinding2 = this.binding;
            if (shareDialogBinding2 != null) {
                // The close button's behaviour comes from CloseClickListener with code 2 and this
                // fragment.
                shareDialogBinding2.ivClose.setOnClickListener(new CloseClickListener(2, this));
                ShareDialogBinding shareDialogBinding3 = this.binding;
                if (shareDialogBinding3 != null) {
                    shareDialogBinding3.tvCopy.setOnClickListener(new ShareDialogClickListener(this, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.pendingCallbacks.clear();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog cannot be dismissed by back or by touching outside, so only the buttons close
        // it. During creation getDialog() does not yet return the new dialog, so the
        // fragment-level flag is the setting that takes effect.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void show(FragmentManager manager, String str) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Adds this dialog and commits allowing state loss
            manager.beginTransaction().add(this, str).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // A failed show is logged and swallowed, so the caller gets no error and the dialog
            // just does not appear.
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    public final void refreshProgressWheel() {
        ShareDialogBinding shareDialogBinding = this.binding;
        if (shareDialogBinding != null) {
            ContentLoadingProgressBar progressWheel = shareDialogBinding.progressWheel;
            // Uses ContentLoadingProgressBar.hide, which may delay hiding until a minimum display
            // time has passed, whereas showProgressWheel uses UiUtils.show.
            progressWheel.hide();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setShareText(String str) {
        // A null argument keeps the previous shareText and message but still switches to display
        // mode below.
        if (str != null) {
            this.shareText = str;
            ShareDialogBinding shareDialogBinding = this.binding;
            if (shareDialogBinding != null) {
                // Example: setShareText("abc") sets shareText and tvMessage to "abc", so a later
                // copy puts "abc" on the clipboard and reports onCopied("abc").
                shareDialogBinding.tvMessage.setText(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ShareDialogBinding shareDialogBinding2 = this.binding;
        if (shareDialogBinding2 != null) {
            AppCompatEditText etText = shareDialogBinding2.etText;
            Intrinsics.checkNotNullExpressionValue(etText, "binding.etText");
            // Display mode: the input field and submit button are hidden, and the message and copy
            // button are shown.
            UiUtils.hide(etText);
            ShareDialogBinding shareDialogBinding3 = this.binding;
            if (shareDialogBinding3 != null) {
                TextView tvMessage = shareDialogBinding3.tvMessage;
                Intrinsics.checkNotNullExpressionValue(tvMessage, "binding.tvMessage");
                UiUtils.show(tvMessage);
                ShareDialogBinding shareDialogBinding4 = this.binding;
                if (shareDialogBinding4 != null) {
                    TextView tvSubmit = shareDialogBinding4.tvSubmit;
                    Intrinsics.checkNotNullExpressionValue(tvSubmit, "binding.tvSubmit");
                    UiUtils.hide(tvSubmit);
                    ShareDialogBinding shareDialogBinding5 = this.binding;
                    if (shareDialogBinding5 != null) {
                        TextView tvCopy = shareDialogBinding5.tvCopy;
                        Intrinsics.checkNotNullExpressionValue(tvCopy, "binding.tvCopy");
                        UiUtils.show(tvCopy);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void showProgressWheel() {
        ShareDialogBinding shareDialogBinding = this.binding;
        if (shareDialogBinding != null) {
            ContentLoadingProgressBar contentLoadingProgressBar = shareDialogBinding.progressWheel;
            Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "binding.progressWheel");
            // Shows the wheel; refreshProgressWheel is the only method here that hides it.
            UiUtils.show(contentLoadingProgressBar);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
