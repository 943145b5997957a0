/*
 * Handles the two buttons of ShareDialogFragment, with the action code picking the behaviour.
 * ShareDialogFragment registers code 0 on tvSubmit and code 1 on tvCopy.
 */
package share.dialog;

import androidx.core.content.ContextCompat;

import app.util.UiUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.databinding.ShareDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogClickListener implements View.OnClickListener {
    public ShareDialogClickListener(ShareDialogFragment shareDialogFragment, int action) {
        this.action = action;
        this.dialog = shareDialogFragment;
    }

    public final int action;
    public final ShareDialogFragment dialog;

    @Override
    public final void onClick(View onClick) {
        // Code 0 submits the typed text; every other code copies shareText and closes the dialog.
        switch (this.action) {
            case 0:
                ShareDialogFragment dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context context = onClick.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The keyboard is hidden before the listener runs, even when no listener is set.
                UiUtils.hideKeyboard(context, onClick);
                ShareDialogFragment.ShareListener shareListener = dialog.listener;
                if (shareListener != null) {
                    ShareDialogBinding shareDialogBinding = dialog.binding;
                    if (shareDialogBinding != null) {
                        // Example: typing "hi" calls onSubmit("hi"); an empty field gives
                        // onSubmit(""). The dialog stays open on this path.
                        shareListener.onSubmit(String.valueOf(shareDialogBinding.etText.getText()));
                        return;
                    } else {
                        // A null binding means the view was never created, so the click fails with
                        // an uninitialized-property error.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                ShareDialogFragment dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                Context context2 = dialog2.requireContext();
                ClipboardManager clipboardManager = ContextCompat.getSystemService(context2, ClipboardManager.class);
                // shareText stays "" until setShareText receives a non-null string, so copying
                // earlier puts an empty string on the clipboard.
                ClipData newPlainText = ClipData.newPlainText("label", dialog2.shareText);
                // If the clipboard service is unavailable the copy is skipped, but the listener is
                // still notified and the dialog still closes.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                ShareDialogFragment.ShareListener shareListener2 = dialog2.listener;
                if (shareListener2 != null) {
                    shareListener2.onCopied(dialog2.shareText);
                }
                dialog2.dismiss();
                return;
        }
    }
}
