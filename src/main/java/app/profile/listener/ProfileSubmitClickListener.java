/*
 * Handles clicks on the profile screen, chosen by an action code fixed at construction. Action 0
 * reads every profile field, validates the required ones in a fixed order and, if all pass, builds
 * multipart text fields and five image parts, then launches an update coroutine on the view
 * model's scope. Actions 1 and 2 toggle the award and address fields. Action 3 and any other value
 * store slot index 2 or 4 in selectedIndex and request camera permission. Each image part comes
 * from the view model's firstFile to fifthFile when one is set, and otherwise from the value
 * stored in the fragment's userResult, sent as text.
 */
package app.profile.listener;

import app.util.UiUtils;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.databinding.ProfileEditBinding;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.model.UserResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;
import com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppCoroutines;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import auth.AuthTokenStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Works alongside the edit listener: between them they cover edit mode, the field toggles,
 * submission and the five image slots 1 to 5.
 */
public final class ProfileSubmitClickListener implements View.OnClickListener {
   /**
    * 0 submits, 1 and 2 toggle fields, 3 selects slot 2; every other value, including negatives,
    * selects slot 4.
    */
   public final int action;
   public final ProfileFragment fragment;

   public ProfileSubmitClickListener(ProfileFragment fragment, int action) {
       this.action = action;
       this.fragment = fragment;
   }

   /**
    * The clicked view is never read; only action and the fragment's current binding, view model
    * and userResult matter.
    */
   @Override
   public final void onClick(View view) {
       switch (action) {
           case 0 -> {
               // Validates the edited profile and sends it as multipart form fields
               ProfileFragment profileFragment = fragment;
               Intrinsics.checkNotNullParameter(profileFragment, "this$0");
               ProfileViewModel viewModel = profileFragment.getViewModel();
               ProfileEditBinding binding = profileFragment.binding;
               if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               // All field texts are read before validation. String.valueOf turns a null Editable
               // into the text "null", which has a nonzero length and so passes the emptiness
               // checks below.
               String firstName = String.valueOf(binding.tvFirstName.getText());
               ProfileEditBinding profileEditBinding = profileFragment.binding;
               if (profileEditBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String lastName = String.valueOf(profileEditBinding.tvLastName.getText());
               ProfileEditBinding profileEditBinding2 = profileFragment.binding;
               if (profileEditBinding2 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String speciality = String.valueOf(profileEditBinding2.etSpeciality.getText());
               ProfileEditBinding profileEditBinding3 = profileFragment.binding;
               if (profileEditBinding3 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               // etExtraOne's text is validated and sent as phone_no, and etFieldOne's as email.
               String phoneNumber = String.valueOf(profileEditBinding3.etExtraOne.getText());
               ProfileEditBinding profileEditBinding4 = profileFragment.binding;
               if (profileEditBinding4 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String email = String.valueOf(profileEditBinding4.etFieldOne.getText());
               ProfileEditBinding profileEditBinding5 = profileFragment.binding;
               if (profileEditBinding5 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String awards = String.valueOf(profileEditBinding5.etAward.getText());
               ProfileEditBinding profileEditBinding6 = profileFragment.binding;
               if (profileEditBinding6 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String address = String.valueOf(profileEditBinding6.etAddress.getText());
               ProfileEditBinding profileEditBinding7 = profileFragment.binding;
               if (profileEditBinding7 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String aboutYou = String.valueOf(profileEditBinding7.etAboutDoctor.getText());
               ProfileEditBinding profileEditBinding8 = profileFragment.binding;
               if (profileEditBinding8 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String.valueOf(profileEditBinding8.etFieldTwo.getText());
               ProfileEditBinding profileEditBinding9 = profileFragment.binding;
               if (profileEditBinding9 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String.valueOf(profileEditBinding9.etFieldFive.getText());
               ProfileEditBinding profileEditBinding10 = profileFragment.binding;
               if (profileEditBinding10 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               String.valueOf(profileEditBinding10.etFieldSeven.getText());
               UserResult userResult = profileFragment.userResult;
               // The token is read fresh on every submit. The checkNotNullParameter after the
               // getClass call throws if it is null, before any validation message is shown.
               String value = AuthTokenStore.getToken(profileFragment.requireContext());
               Context requireContext = profileFragment.requireContext();

               viewModel.getClass();
               Intrinsics.checkNotNullParameter(value, "token");
               // i serves as a flag: 1 means every check passed and 0 that one failed. Further
               // down it is reused with the opposite sense for the optional links, where 1 means
               // the link is absent.
               int i = 1;
               // Checks run in form order and stop at the first failure, so each click shows at
               // most one message. For example, an empty last name together with a bad email shows
               // only the last-name message. Only emptiness is tested, so a field holding just
               // spaces passes and is then sent trimmed to an empty string.
               if (firstName.length() != 0) {
                   if (lastName.length() != 0) {
                       if (phoneNumber.length() != 0) {
                           if (email.length() != 0) {
                               if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                   if (speciality.length() != 0) {
                                       if (awards.length() != 0) {
                                           if (address.length() != 0) {
                                               if (aboutYou.length() == 0) {
                                                   UiUtils.showMessage(requireContext, "Please Enter About You!!");
                                                   i = 0;
                                               }
                                           } else {
                                               UiUtils.showMessage(requireContext, "Please Enter Your Address!!");
                                               i = 0;
                                           }
                                       } else {
                                           UiUtils.showMessage(requireContext, "Please Enter Your Awards Details!!");
                                           i = 0;
                                       }
                                   } else {
                                       UiUtils.showMessage(requireContext, "Please Add Your Speciality!!");
                                       i = 0;
                                   }
                               } else {
                                   UiUtils.showMessage(requireContext, "Please Enter A Valid Email!!");
                                   i = 0;
                               }
                           } else {
                               UiUtils.showMessage(requireContext, "Please Enter Your Email!!");
                               i = 0;
                           }
                       } else {
                           UiUtils.showMessage(requireContext, "Please Enter Your Contact Number!!");
                           i = 0;
                       }
                   } else {
                       UiUtils.showMessage(requireContext, "Please Enter Your Last Name!!");
                       i = 0;
                   }
               } else {
                   UiUtils.showMessage(requireContext, "Please Enter Your First Name!!");
                   i = 0;
               }
               // Reached with i == 1 only when every check passed; after a failure nothing is
               // built or sent and the branch returns after the single message.
               if (i != 0) {
                   RequestBody.Companion bodyFactory = RequestBody.Companion;
                   // The emptiness checks run on the raw text. trim is applied only to the
                   // values placed in the request.
                   String trimmedFirstName = StringsKt.trim(firstName).toString();
                   MediaType.Companion.getClass();
                   MediaType formDataType = MediaType.get("multipart/form-data");
                   bodyFactory.getClass();
                   RequestBody firstNameReq = RequestBody.create(trimmedFirstName, formDataType);
                   RequestBody lastNameReq = RequestBody.create(StringsKt.trim(lastName).toString(), MediaType.get("multipart/form-data"));
                   RequestBody specialityReq = RequestBody.create(StringsKt.trim(speciality).toString(), MediaType.get("multipart/form-data"));
                   RequestBody phoneNumberReq = RequestBody.create(StringsKt.trim(phoneNumber).toString(), MediaType.get("multipart/form-data"));
                   RequestBody emailReq = RequestBody.create(StringsKt.trim(email).toString(), MediaType.get("multipart/form-data"));
                   RequestBody awardReq = RequestBody.create(StringsKt.trim(awards).toString(), MediaType.get("multipart/form-data"));
                   RequestBody addressReq = RequestBody.create(StringsKt.trim(address).toString(), MediaType.get("multipart/form-data"));
                   RequestBody aboutMeReq = RequestBody.create(StringsKt.trim(aboutYou).toString(), MediaType.get("multipart/form-data"));

                   // Keys are the form field names the update sends. A HashMap keeps no insertion
                   // order, and a second put with the same key replaces the first.
                   HashMap<String, RequestBody> params = new HashMap<>();

                   params.put("first_name", firstNameReq);
                   params.put("last_name", lastNameReq);
                   params.put("email", emailReq);
                   params.put("phone_no", phoneNumberReq);
                   params.put("speciality", specialityReq);
                   params.put("award_and_recog", awardReq);
                   params.put("address", addressReq);
                   params.put("biography", aboutMeReq);

                   // The three optional links are added only when userResult holds a non-empty
                   // value, and they are sent as stored, untrimmed; no form text is read for them.
                   // When userResult is null, all three keys are left out of params.
                   String facebook_profile_link = userResult != null ? userResult.getFacebook_profile_link() : null;
                   if ((facebook_profile_link == null) || ((CharSequence) facebook_profile_link).length() == 0) {
                       i = 1;
                   } else {
                       i = 0;
                   }
                   if (i == 0) {
                       RequestBody facebookReq;
                       if (userResult != null && (facebook_profile_link = userResult.getFacebook_profile_link()) != null) {
                           facebookReq = RequestBody.create(facebook_profile_link, MediaType.get("multipart/form-data"));
                       } else {
                           facebookReq = null;
                       }
params.put("facebook_profile_link", facebookReq);
               }
               String google_review_link = null;
               // Same rule as the Facebook link: an empty or missing google_review_link leaves its
               // key out of params.
               google_review_link = userResult != null ? userResult.getGoogle_review_link() : null;
                   if (google_review_link == null || google_review_link.length() == 0) {
                       i = 1;
                   } else {
                       i = 0;
                   }
                   if (i == 0) {
RequestBody googleReviewReq;
                       if (userResult != null) {
                           google_review_link = userResult.getGoogle_review_link();
                       } else {
                           google_review_link = null;
                       }
                       if (google_review_link != null) {
                           googleReviewReq = RequestBody.create(google_review_link, MediaType.get("multipart/form-data"));
                       } else {
                           googleReviewReq = null;
                       }
   params.put("google_review_link", googleReviewReq);
               }
               // Same rule again for microsite_location_link.
               String microsite_location_link = userResult != null ? userResult.getMicrosite_location_link() : null;
                   if (microsite_location_link == null || microsite_location_link.length() == 0) {
                       i = 1;
                   } else {
                       i = 0;
                   }
                   if (i == 0) {
RequestBody micrositeReq;
                       if (userResult != null) {
                           microsite_location_link = userResult.getMicrosite_location_link();
                       } else {
                           microsite_location_link = null;
                       }if (microsite_location_link != null) {
                           micrositeReq = RequestBody.create(microsite_location_link, MediaType.get("multipart/form-data"));
                       } else {
                           micrositeReq = null;
                       }
                       params.put("microsite_location_link", micrositeReq);

               }
               // Creates the PrefsManager singleton on first use from the application context
               // rather than the fragment's, so the shared instance is not tied to this screen.
               if (PrefsManager.instance == null) {
                       Context applicationContext = requireContext.getApplicationContext();
                       Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                       PrefsManager.instance = new PrefsManager(applicationContext);
                   }
                   PrefsManager prefInstance = PrefsManager.instance;
                   Intrinsics.checkNotNull(prefInstance);

                   // The stored user data is cast to Auth_Bean; any other stored type would throw
                   // ClassCastException here, after validation has already passed.
                   Auth_Bean data = (Auth_Bean) prefInstance.getUserData();
                   // Files map to form names as follows: firstFile to profile_picture, secondFile
                   // to profile_banner_1, thirdFile to profile_banner_2, fourthFile to
                   // profile_banner_3, fifthFile to profile_logo.
                   List<MultipartBody.Part> parts = new ArrayList<>();
                   File firstFile = viewModel.firstFile;
                   String logoName = "";
                   // A picked file is sent under its own name. With no file, the part carries the
                   // value stored in userResult as text with an empty filename, and String.valueOf
                   // sends a null userResult or a null picture as the text "null".
                   if (firstFile != null) {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(firstFile, mediaType);
                       MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
                       String fileName = viewModel.firstFile != null ? viewModel.firstFile.getName() : null;
                       partFactory.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_picture", fileName, requestBody));
                   } else {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(String.valueOf(userResult != null ? userResult.getProfile_picture() : null), mediaType);
                       MultipartBody.Part.Companion.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_picture", "", requestBody));
                   }

                   // Same rule for the profile_banner_1 slot.
                   File secondFile = viewModel.secondFile;
                   if (secondFile != null) {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(secondFile, mediaType);
                       MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
                       String fileName = viewModel.secondFile != null ? viewModel.secondFile.getName() : null;
                       partFactory.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_1", fileName, requestBody));
                   } else {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(String.valueOf(userResult != null ? userResult.getProfile_banner_1() : null), mediaType);
                       MultipartBody.Part.Companion.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_1", "", requestBody));
                   }

                   // Same rule for the profile_banner_2 slot.
                   File thirdFile = viewModel.thirdFile;
                   if (thirdFile != null) {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(thirdFile, mediaType);
                       MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
                       String fileName = viewModel.thirdFile != null ? viewModel.thirdFile.getName() : null;
                       partFactory.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_2", fileName, requestBody));
                   } else {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(String.valueOf(userResult != null ? userResult.getProfile_banner_2() : null), mediaType);
                       MultipartBody.Part.Companion.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_2", "", requestBody));
                   }

                   // Same rule for the profile_banner_3 slot.
                   File fourthFile = viewModel.fourthFile;
                   if (fourthFile != null) {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(fourthFile, mediaType);
                       MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
                       String fileName = viewModel.fourthFile != null ? viewModel.fourthFile.getName() : null;
                       partFactory.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_3", fileName, requestBody));
                   } else {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       RequestBody requestBody = RequestBody.create(String.valueOf(userResult != null ? userResult.getProfile_banner_3() : null), mediaType);
                       MultipartBody.Part.Companion.getClass();
                       parts.add(MultipartBody.Part.createFormData("profile_banner_3", "", requestBody));
                   }

                   // The logo follows the same rule, but the part is built once after the branch,
                   // from whichever body and filename the branch chose.
                   File fifthFile = viewModel.fifthFile;
                   RequestBody logoBody;
                   MultipartBody.Part.Companion logoPartFactory;
                   if (fifthFile != null) {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       logoBody = RequestBody.create(fifthFile, mediaType);
                       logoPartFactory = MultipartBody.Part.Companion;
                       // logoName keeps its initial "" when there is no fifth (logo) file, matching
                       // the "" filename the other fallbacks pass.
                       logoName = viewModel.fifthFile != null ? viewModel.fifthFile.getName() : null;
                   } else {
                       MediaType mediaType = MediaType.get("multipart/form-data");
                       logoBody = RequestBody.create(String.valueOf(userResult != null ? userResult.getProfile_logo() : null), mediaType);
                       logoPartFactory = MultipartBody.Part.Companion;
                   }
                   // Both branches meet here, so exactly one profile_logo part is added, named
                   // after the file or left with the initial empty name.
                   logoPartFactory.getClass();
                   parts.add(MultipartBody.Part.createFormData("profile_logo", logoName, logoBody));

                   // userId comes from the stored Auth_Bean's user. If the bean, its user or the
                   // id is missing, checkNotNull throws after all parts were built and no request
                   // is started.
                   String userId = null;
                   if (data != null) {
                       User user = data.getUser();
                       if (user != null) {
                           userId = user.getId();
                       }
                   }

                   Intrinsics.checkNotNull(userId);
                   // The coroutine gets the view model, the user id, the token, the text fields
                   // and the image parts. Launching it in viewModelScope ties the request to the
                   // view model's lifetime: it is cancelled when the view model is cleared, not
                   // when the fragment's view is destroyed.
                   UpdateProfileCoroutine updateProfile = new UpdateProfileCoroutine(viewModel, userId, value, params, parts);
                   AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> updateProfile.invoke(continuation));
               }
               return;
           }
           // Passes the award field to the static toggleVisibility, which decides how it changes.
           case 1 -> {
               ProfileFragment profileFragment = fragment;
               Intrinsics.checkNotNullParameter(profileFragment, "this$0");
               ProfileEditBinding profileEditBinding = profileFragment.binding;
               if (profileEditBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               AppCompatEditText etAward = profileEditBinding.etAward;
               Intrinsics.checkNotNullExpressionValue(etAward, "binding.etAward");
               ProfileFragment.toggleVisibility(etAward);
           }

           // Same as action 1 but with the address field.
           case 2 -> {
               ProfileFragment profileFragment = fragment;
               Intrinsics.checkNotNullParameter(profileFragment, "this$0");
               ProfileEditBinding profileEditBinding = profileFragment.binding;
               if (profileEditBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
               AppCompatEditText etAddress = profileEditBinding.etAddress;
               Intrinsics.checkNotNullExpressionValue(etAddress, "binding.etAddress");
               ProfileFragment.toggleVisibility(etAddress);
           }

           // Stores slot index 2 before requesting camera permission, in the same order as the
           // edit listener's image branches, so the request sees the new index.
           case 3 -> {
               ProfileFragment profileFragment = fragment;
               Intrinsics.checkNotNullParameter(profileFragment, "this$0");
               profileFragment.getViewModel().selectedIndex.setValue(2);
               profileFragment.requestCameraPermission();
           }

           // Any action not matched above, for example 4 or -1, lands here and stores slot index
           // 4.
           default -> {
               ProfileFragment profileFragment = fragment;
               Intrinsics.checkNotNullParameter(profileFragment, "this$0");
               profileFragment.getViewModel().selectedIndex.setValue(4);
               profileFragment.requestCameraPermission();
           }
       }
   }

}
