/*
 * Turns clicks on the profile screen into one of six actions, chosen by a mode fixed when the
 * listener is built. Mode 0 switches the screen into its editable layout by changing the
 * visibility and focus of many views in one pass. Modes 1 and 2 hand the speciality field and the
 * about field to ProfileFragment.toggleVisibility. Modes 3 and 4, and any other value, store an
 * image slot index (1, 3 or 5) in the view model's selectedIndex and then ask the fragment for
 * camera permission. Every branch reads the fragment's binding or view model at click time and
 * keeps no view references, so a click is only valid while the fragment's binding is set.
 */
package app.profile.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;

import app.databinding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

// Click handler for the profile screen; the mode picks which action a click performs.
public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 4 each have their own branch, and every other value,
     * whether negative or above 4, falls to the default branch, which stores slot 5.
     */
    public final int mode;
    /**
     * Screen whose binding and view model each click works on. It is checked for null only when a
     * click arrives, so a null fragment fails at click time rather than at construction.
     */
    public final ProfileFragment fragment;

    /**
     * Stores both values without checks; a null fragment or an out-of-range mode is accepted here
     * and only shows its effect in onClick.
     */
    public ProfileEditClickListener(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The clicked view is never read; the outcome depends only on mode and on the fragment's state
     * at the moment of the click.
     */
    @Override
    public final void onClick(View view) {
        // Each arrow-form case ends on its own, so no branch runs into the next and no break
        // statements are needed.
        switch (mode) {
            case 0 -> {
                // Switches the profile screen into edit mode
                ProfileFragment profileFragment = fragment;

                // Throws if fragment is null, before any view is touched.
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileEditBinding profileEditBinding = profileFragment.binding;

                // binding is read again before every view access instead of once. A null binding,
                // meaning the fragment's view is not created or its binding was cleared, makes
                // throwUninitializedPropertyAccessException throw; the throw null after it is
                // never reached and only ends the branch for the compiler.
                if (profileEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The edit label is removed (View.GONE), so it takes no space, and tvUpdate is shown
                // as the visible action.
                View tvEdit = profileEditBinding.tvEdit;

                Intrinsics.checkNotNullExpressionValue(tvEdit, "binding.tvEdit");
                tvEdit.setVisibility(View.GONE);
                ProfileEditBinding profileEditBinding2 = profileFragment.binding;

                if (profileEditBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View tvUpdate = profileEditBinding2.tvUpdate;

                Intrinsics.checkNotNullExpressionValue(tvUpdate, "binding.tvUpdate");
                tvUpdate.setVisibility(View.VISIBLE);

                ProfileEditBinding profileEditBinding3 = profileFragment.binding;
                if (profileEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Reveals clUploadItem and the separate first and last name fields, then hides
                // tvFullName, so in edit mode the two name fields take the place of the single
                // full-name view.
                View clUploadItem = profileEditBinding3.clUploadItem;
                Intrinsics.checkNotNullExpressionValue(clUploadItem, "binding.clUploadItem");
                clUploadItem.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding4 = profileFragment.binding;

                if (profileEditBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View tvFirstName = profileEditBinding4.tvFirstName;
                Intrinsics.checkNotNullExpressionValue(tvFirstName, "binding.tvFirstName");
                tvFirstName.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding5 = profileFragment.binding;

                if (profileEditBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View tvLastName = profileEditBinding5.tvLastName;

                Intrinsics.checkNotNullExpressionValue(tvLastName, "binding.tvLastName");
                tvLastName.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding6 = profileFragment.binding;

                if (profileEditBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View tvFullName = profileEditBinding6.tvFullName;
                Intrinsics.checkNotNullExpressionValue(tvFullName, "binding.tvFullName");
                tvFullName.setVisibility(View.GONE);

                ProfileEditBinding profileEditBinding7 = profileFragment.binding;
                if (profileEditBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Shows the logo area so the logo can be changed in edit mode; the default branch
                // below is the one that stores the slot index 5.
                View rlProfileLogo = profileEditBinding7.rlProfileLogo;
                Intrinsics.checkNotNullExpressionValue(rlProfileLogo, "binding.rlProfileLogo");
                rlProfileLogo.setVisibility(View.VISIBLE);

                ProfileEditBinding profileEditBinding8 = profileFragment.binding;
                if (profileEditBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The calls from here make the text fields take input. On a touch screen a view
                // must be focusable in touch mode to take focus, and with it the keyboard, from a
                // tap, so most fields get both setFocusable(true) and
                // setFocusableInTouchMode(true). etFieldEight receives only the first of the two
                // calls.
                profileEditBinding8.etFieldEight.setFocusable(true);
                ProfileEditBinding profileEditBinding9 = profileFragment.binding;
                if (profileEditBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding9.tvFirstName.setFocusable(true);

                ProfileEditBinding profileEditBinding10 = profileFragment.binding;
                if (profileEditBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding10.tvFirstName.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding11 = profileFragment.binding;
                if (profileEditBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding11.tvLastName.setFocusable(true);
                ProfileEditBinding profileEditBinding12 = profileFragment.binding;
                if (profileEditBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding12.tvLastName.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding17 = profileFragment.binding;
                if (profileEditBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // etFieldTwo, etFieldFive and etFieldSeven get the same pair of calls; the submit
                // listener reads their text as well.
                profileEditBinding17.etFieldTwo.setFocusable(true);
                ProfileEditBinding profileEditBinding18 = profileFragment.binding;
                if (profileEditBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding18.etFieldTwo.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding19 = profileFragment.binding;
                if (profileEditBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding19.etFieldFive.setFocusable(true);
                ProfileEditBinding profileEditBinding20 = profileFragment.binding;
                if (profileEditBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding20.etFieldFive.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding21 = profileFragment.binding;
                if (profileEditBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                profileEditBinding21.etFieldSeven.setFocusable(true);
                ProfileEditBinding profileEditBinding22 = profileFragment.binding;
                if (profileEditBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding22.etFieldSeven.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding23 = profileFragment.binding;
                if (profileEditBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding23.etSpeciality.setFocusable(true);
                ProfileEditBinding profileEditBinding24 = profileFragment.binding;
                if (profileEditBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding24.etSpeciality.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding25 = profileFragment.binding;
                if (profileEditBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding25.etAward.setFocusable(true);
                ProfileEditBinding profileEditBinding26 = profileFragment.binding;
                if (profileEditBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding26.etAward.setFocusableInTouchMode(true);
                ProfileEditBinding profileEditBinding27 = profileFragment.binding;
                if (profileEditBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding27.etAboutDoctor.setFocusable(true);
                ProfileEditBinding profileEditBinding28 = profileFragment.binding;
                if (profileEditBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding28.etAboutDoctor.setFocusableInTouchMode(true);

                ProfileEditBinding profileEditBinding29 = profileFragment.binding;
                if (profileEditBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding29.etAddress.setFocusable(true);
                ProfileEditBinding profileEditBinding30 = profileFragment.binding;
                if (profileEditBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileEditBinding30.etAddress.setFocusableInTouchMode(true);

                ProfileEditBinding profileEditBinding33 = profileFragment.binding;
                if (profileEditBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The four fields below are made visible as well as focusable. Setting VISIBLE
                // shows them whatever their current state, including any state left by
                // toggleVisibility in modes 1 and 2.
                View etSpeciality = profileEditBinding33.etSpeciality;

                Intrinsics.checkNotNullExpressionValue(etSpeciality, "binding.etSpeciality");
                etSpeciality.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding34 = profileFragment.binding;
                if (profileEditBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View etAboutDoctor = profileEditBinding34.etAboutDoctor;

                Intrinsics.checkNotNullExpressionValue(etAboutDoctor, "binding.etAboutDoctor");
                etAboutDoctor.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding35 = profileFragment.binding;
                if (profileEditBinding35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View etAward = profileEditBinding35.etAward;

                Intrinsics.checkNotNullExpressionValue(etAward, "binding.etAward");
                etAward.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding36 = profileFragment.binding;
                if (profileEditBinding36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View etAddress = profileEditBinding36.etAddress;

                Intrinsics.checkNotNullExpressionValue(etAddress, "binding.etAddress");
                etAddress.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding50 = profileFragment.binding;
                if (profileEditBinding50 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Finally shows rlProfilebtn and the three rlBanner buttons. Nothing in this
                // branch reverses any of its changes, so clicking mode 0 again leaves the screen
                // as it is.
                View rlProfilebtn = profileEditBinding50.rlProfilebtn;

                Intrinsics.checkNotNullExpressionValue(rlProfilebtn, "binding.rlProfilebtn");
                rlProfilebtn.setVisibility(View.VISIBLE);
                ProfileEditBinding profileEditBinding56 = profileFragment.binding;
                if (profileEditBinding56 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View rlBanner1Btn = profileEditBinding56.rlBanner1Btn;

                Intrinsics.checkNotNullExpressionValue(rlBanner1Btn, "binding.rlBanner1Btn");
                rlBanner1Btn.setVisibility(View.VISIBLE);

                ProfileEditBinding profileEditBinding57 = profileFragment.binding;
                if (profileEditBinding57 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View rlBanner2Btn = profileEditBinding57.rlBanner2Btn;

                Intrinsics.checkNotNullExpressionValue(rlBanner2Btn, "binding.rlBanner2Btn");
                rlBanner2Btn.setVisibility(View.VISIBLE);

                ProfileEditBinding profileEditBinding58 = profileFragment.binding;
                if (profileEditBinding58 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rlBanner3Btn = profileEditBinding58.rlBanner3Btn;
                Intrinsics.checkNotNullExpressionValue(rlBanner3Btn, "binding.rlBanner3Btn");
                rlBanner3Btn.setVisibility(View.VISIBLE);
            }

            // Passes the speciality field to the static toggleVisibility; how the field changes is
            // decided there, and this branch only supplies the view.
            case 1 -> {
                ProfileFragment profileFragment = fragment;

                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileEditBinding profileEditBinding = profileFragment.binding;

                if (profileEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                AppCompatEditText etSpeciality = profileEditBinding.etSpeciality;

                Intrinsics.checkNotNullExpressionValue(etSpeciality, "binding.etSpeciality");
                ProfileFragment.toggleVisibility(etSpeciality);

            }

            // Same as mode 1 but with the about field, so the two fields can be toggled on their
            // own.
            case 2 -> {
                ProfileFragment profileFragment = fragment;

                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileEditBinding profileEditBinding = profileFragment.binding;

                if (profileEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                AppCompatEditText etAboutDoctor = profileEditBinding.etAboutDoctor;

                Intrinsics.checkNotNullExpressionValue(etAboutDoctor, "binding.etAboutDoctor");
                ProfileFragment.toggleVisibility(etAboutDoctor);
            }

            // Sets selectedIndex to 1 first and only then requests camera permission, so any code
            // the request runs sees the new index. Modes 3, 4 and default write 1, 3 and 5, while
            // the submit listener writes 2 and 4, so the two listeners share one sequence of slot
            // indices on the same view model.
            case 3 -> {
                ProfileFragment profileFragment = fragment;

                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.getViewModel().selectedIndex.setValue(1);
                profileFragment.requestCameraPermission();
            }

            // Same order of steps, storing slot index 3.
            case 4 -> {
                ProfileFragment profileFragment = fragment;

                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.getViewModel().selectedIndex.setValue(3);

                profileFragment.requestCameraPermission();
            }

            // Any mode not matched above, for example 5 or -1, lands here and stores slot index 5.
            default -> {
                ProfileFragment profileFragment = fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.getViewModel().selectedIndex.setValue(5);

                profileFragment.requestCameraPermission();
            }


        }
    }
}
