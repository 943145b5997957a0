/*
 * Reacts to API state changes and activity results for the MyContent fragment. As a LiveData
 * observer, kind 0 drives the bookmark list: loading shows emptyContainer, success hides it with
 * the panel card and description and appends the result to the adapter, and errors go through
 * UiUtils.handleApiError. Any other kind handles the share request: success refreshes the share
 * dialog's progress wheel and builds the share link from the returned ShareableBean, while an
 * error is reported and the wheel refreshed. As an ActivityResultCallback it receives a map of
 * string keys to booleans.
 */
package app.bookmark;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import adapter.MyContentAdapter;
import app.network.ApiState;
import app.databinding.ContentBookMarkBindingBase;
import app.util.UiUtils;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.model.ShareableBean;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import share.dialog.ShareDialogFragment;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentObserver implements Observer, ActivityResultCallback {
    /**
     * Chooses the branch in onChanged only; onActivityResult ignores it.
     */
    public final int kind;
    public final MyContent content;

    public MyContentObserver(MyContent myContent, int kind) {
        this.kind = kind;
        this.content = myContent;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MyContent fragment = this.content;
                // Unchecked cast: the observed value must be an ApiState or a ClassCastException
                // is thrown.
                ApiState apiState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (apiState instanceof ApiState.Error) {
                    ViewDataBinding viewDataBinding = fragment.binding;
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiUtils.handleApiError(viewDataBinding.getRoot(), (ApiState.Error) apiState, fragment.requireContext());
                    ContentBookMarkBindingBase contentBookMarkBindingBase = fragment.binding;
                    if (contentBookMarkBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The spinner is hidden on error so it does not stay up after a failure.
                    contentBookMarkBindingBase.emptyContainer.setVisibility(View.GONE);
                    return;
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase2 = fragment.binding;
                    if (contentBookMarkBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Loading only shows the container; the error or success branch hides it
                    // again.
                    contentBookMarkBindingBase2.emptyContainer.setVisibility(View.VISIBLE);
                    return;
                } else if (apiState instanceof ApiState.Success) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase3 = fragment.binding;
                    if (contentBookMarkBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBookMarkBindingBase3.emptyContainer.setVisibility(View.GONE);
                    ContentBookMarkBindingBase contentBookMarkBindingBase4 = fragment.binding;
                    if (contentBookMarkBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBookMarkBindingBase4.panelCard.setVisibility(View.GONE);
                    ContentBookMarkBindingBase contentBookMarkBindingBase5 = fragment.binding;
                    if (contentBookMarkBindingBase5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBookMarkBindingBase5.descriptionText.setVisibility(View.GONE);
                    ContentBookMarkBindingBase contentBookMarkBindingBase6 = fragment.binding;
                    if (contentBookMarkBindingBase6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBookMarkBindingBase6.contentList.setVisibility(View.VISIBLE);
                    // Each success appends one PersonalContentResult and redraws the whole list,
                    // so every delivery of a success state adds another entry.
                    MyContentAdapter myContentAdapter = fragment.adapter;
                    if (myContentAdapter != null) {
                        PersonalContentResult data = (PersonalContentResult) ((ApiState.Success) apiState).data;
                        Intrinsics.checkNotNullParameter(data, "data");
                        myContentAdapter.contentList.add(data);
                        myContentAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Any other ApiState subtype is ignored.
                    return;
                }
            default:
                MyContent myContent = this.content;
                ApiState apiState2 = (ApiState) obj;
                Intrinsics.checkNotNullParameter(myContent, "this$0");
                if (!(apiState2 instanceof ApiState.Error)) {
                    // Only Success continues; Loading and any other state return without touching
                    // the dialog.
                    if (Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE) || !(apiState2 instanceof ApiState.Success)) {
                        return;
                    }
                    ShareDialogFragment shareDialogFragment = myContent.uploadHelper;
                    // Without an upload helper the wheel is not refreshed and the next check
                    // returns before any link is built.
                    if (shareDialogFragment != null) {
                        shareDialogFragment.refreshProgressWheel();
                    }
                    ShareDialogFragment shareDialogFragment2 = myContent.uploadHelper;
                    if (shareDialogFragment2 == null) {
                        return;
                    }
                    // Builds the fixed prefix followed by sharing value, encUid, encVid and
                    // encP_note, each ending in a slash; values a, b, c, d give the prefix plus
                    // a/b/c/d/.
                    StringBuilder builder = new StringBuilder("https://app.example/sharing_personal_content/");
                    builder.append(((ShareableBean) ((ApiState.Success) apiState2).data).getSharing_url().getOriginal_val());
                    builder.append('/');
                    builder.append(((ShareableBean) ((ApiState.Success) apiState2).data).getEncUid());
                    builder.append('/');
                    builder.append(((ShareableBean) ((ApiState.Success) apiState2).data).getEncVid());
                    builder.append('/');
                    builder.append(((ShareableBean) ((ApiState.Success) apiState2).data).getEncP_note());
                    builder.append('/');
                    shareDialogFragment2.setShareText(builder.toString());
                    return;
                }
                // Error path: report through handleApiError against the binding root, then refresh
                // the wheel if the dialog exists.
                ViewDataBinding viewDataBinding2 = myContent.binding;
                if (viewDataBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                UiUtils.handleApiError(viewDataBinding2.getRoot(), (ApiState.Error) apiState2, myContent.requireContext());
                ShareDialogFragment shareDialogFragment3 = myContent.uploadHelper;
                if (shareDialogFragment3 == null) {
                    return;
                }
                shareDialogFragment3.refreshProgressWheel();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Fragment fragment = this.content;
        Map result = (Map) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each entry is logged with its value, and the select_your_content toast is shown once per
        // true entry, so two true entries show it twice; the value casts require Boolean values.
        for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
            Log.e("DEBUG", ((String) entry.getKey()) + " = " + ((Boolean) entry.getValue()).booleanValue());
            if (((Boolean) entry.getValue()).booleanValue()) {
                UiUtils.toast(fragment.requireContext(), fragment.getString(R.string.select_your_content));
            }
        }
    }
}
