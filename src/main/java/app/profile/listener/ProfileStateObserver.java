/*
 * Serves a ProfileFragment as two callbacks: an observer of API state for the user's profile, and
 * the result callback of a request that reports one granted flag per permission. State changes
 * drive the progress overlay. On success the first profile result is bound to the fragment's
 * binding, stored in its userResult field and passed to bindProfileImages. Each granted permission
 * opens the image picker.
 */
package app.profile.listener;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.UserProfileBean;
import com.taltatro.bonmink2.model.UserResult;
import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;

import app.util.UiUtils;

import java.util.Map;
import java.util.Objects;

import app.network.ApiState;

import imagepicker.ImageFiles;

public final class ProfileStateObserver implements ActivityResultCallback, Observer {
    public final ProfileFragment fragment;
    public ProfileStateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiState apiState = (ApiState) o;
        // Error and Success hide the progress overlay and Loading shows it; any other state leaves
        // the screen as it is.
        if (apiState instanceof ApiState.Error) {
            UiUtils.handleApiError(fragment.binding.getRoot(), (ApiState.Error) apiState, fragment.requireContext());
            fragment.binding.rlProgress.setVisibility(View.GONE);
        } else if (Objects.equals(apiState, ApiState.Loading.INSTANCE)) {
            fragment.binding.rlProgress.setVisibility(View.VISIBLE);
        }  else if (apiState instanceof ApiState.Success) {
            fragment.binding.rlProgress.setVisibility(View.GONE);

            // An empty results list leaves the current binding and userResult unchanged; otherwise
            // only the first result is used.
            if (!((UserProfileBean) ((ApiState.Success) apiState).data).getResults().isEmpty()) {
                fragment.binding.setUser((UserResult) ((UserProfileBean) ((ApiState.Success) apiState).data).getResults().get(0));
                fragment.userResult = (UserResult) ((UserProfileBean) ((ApiState.Success) apiState).data).getResults().get(0);
                fragment.bindProfileImages((UserResult) ((UserProfileBean) ((ApiState.Success) apiState).data).getResults().get(0));
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        Map<String, Boolean> isPermissionGranted = (Map<String, Boolean>) o;
        for (Map.Entry<String, Boolean> entry : isPermissionGranted.entrySet()) {
            Log.e("DEBUG", entry.getKey() + " = " + entry.getValue().booleanValue());
            // Runs once for each granted entry, so two granted permissions open the picker twice.
            if (entry.getValue()) {
                ImageFiles.pickImage(this.fragment, fragment.getString(R.string.select_your_image));
            }
        }

    }
}
