/*
 * Holds observable state for a profile screen: LiveData holders for a profile request state, a
 * user result state and a selected index, plus a repository reference and five file slots. The
 * constructor only assigns these; the two ApiState holders start with no value and the file slots
 * start null.
 */
package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltatro.bonmink2.model.UserProfileBean;
import com.taltatro.bonmink2.model.UserResult;

import app.network.ApiState;

import java.io.File;

import profile.ProfileRepository;

public final class ProfileViewModel extends ViewModel {

    public final MutableLiveData<ApiState<UserProfileBean>> userProfile;

    public final MutableLiveData<Integer> selectedIndex;

    public final MutableLiveData<ApiState<UserResult>> userResult;

    public final ProfileRepository repository;

    public File firstFile;

    public File secondFile;

    public File thirdFile;

    public File fourthFile;

    public File fifthFile;

    public ProfileViewModel(ProfileRepository profileRepository) {
        this.repository = profileRepository;
        this.userProfile = new MutableLiveData<>();
        // Starts at -1 rather than empty, so observers get a value at once and 0 stays free as a
        // real index.
        this.selectedIndex = new MutableLiveData<>(-1);
        this.userResult = new MutableLiveData<>();
    }
}
