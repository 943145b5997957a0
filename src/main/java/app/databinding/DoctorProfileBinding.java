/*
 * Binds a doctor profile screen to a UserResult. The constructor resolves 73 view slots from the
 * inflated layout and keeps the text views it writes. setUser and invalidateAll raise bits in
 * dirtyFlags and call requestRebind. executeBindings later takes a snapshot of those bits and
 * clears them under the object's lock. When either of the two low bits is set, it copies the
 * UserResult strings into all nineteen text views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.UserResult;
import com.taltatro.bonmink2.utils.customview.CircleImageView;

public final class DoctorProfileBinding extends ProfileEditBinding {
    // bit 0: user changed, bit 1: initial binding pending
    public long dirtyFlags;
    /**
     * Maps layout view ids to their slot in the array that mapBindings fills. It covers slots 22
     * to 72, which are the 51 views addressed by id; slots 0 to 21 are not listed here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.constraintLayout, 22);
        viewIdToIndex.put(R.id.ivIcon, 23);
        viewIdToIndex.put(R.id.tvEdit, 24);
        viewIdToIndex.put(R.id.constraintLayout2, 25);
        viewIdToIndex.put(R.id.relativeLayout, 26);
        viewIdToIndex.put(R.id.barrier, 27);
        viewIdToIndex.put(R.id.clName, 28);
        viewIdToIndex.put(R.id.clSpeciality, 29);
        viewIdToIndex.put(R.id.tvSpeciality_btn, 30);
        viewIdToIndex.put(R.id.clAward, 31);
        viewIdToIndex.put(R.id.tvAwards, 32);
        viewIdToIndex.put(R.id.clAboutDoctor, 33);
        viewIdToIndex.put(R.id.tvAboutDoctor, 34);
        viewIdToIndex.put(R.id.clAddress, 35);
        viewIdToIndex.put(R.id.tvAddress, 36);
        viewIdToIndex.put(R.id.clSocial, 37);
        viewIdToIndex.put(R.id.llFacebook, 38);
        viewIdToIndex.put(R.id.llGoogle, 39);
        viewIdToIndex.put(R.id.llLocationLink, 40);
        viewIdToIndex.put(R.id.llCategory, 41);
        viewIdToIndex.put(R.id.rvCategory, 42);
        viewIdToIndex.put(R.id.llProfileLogo, 43);
        viewIdToIndex.put(R.id.ivProfileLogo, 44);
        viewIdToIndex.put(R.id.rlProfileLogo, 45);
        viewIdToIndex.put(R.id.btChooseProfileLogo, 46);
        viewIdToIndex.put(R.id.clUploadItem, 47);
        viewIdToIndex.put(R.id.clChooseProfile, 48);
        viewIdToIndex.put(R.id.tvpr, 49);
        viewIdToIndex.put(R.id.cvProfile, 50);
        viewIdToIndex.put(R.id.ivProfile, 51);
        viewIdToIndex.put(R.id.rlProfilebtn, 52);
        viewIdToIndex.put(R.id.btChooseP, 53);
        viewIdToIndex.put(R.id.clChooseBanner1, 54);
        viewIdToIndex.put(R.id.tvb1, 55);
        viewIdToIndex.put(R.id.cvBanner1, 56);
        viewIdToIndex.put(R.id.ivBanner1, 57);
        viewIdToIndex.put(R.id.rlBanner1Btn, 58);
        viewIdToIndex.put(R.id.btChooseB1, 59);
        viewIdToIndex.put(R.id.clChooseBanner2, 60);
        viewIdToIndex.put(R.id.tvb2, 61);
        viewIdToIndex.put(R.id.cvBanner2, 62);
        viewIdToIndex.put(R.id.ivBanner2, 63);
        viewIdToIndex.put(R.id.rlBanner2Btn, 64);
        viewIdToIndex.put(R.id.btChooseB2, 65);
        viewIdToIndex.put(R.id.clChooseBanner3, 66);
        viewIdToIndex.put(R.id.tvb3, 67);
        viewIdToIndex.put(R.id.cvBanner3, 68);
        viewIdToIndex.put(R.id.ivBanner3, 69);
        viewIdToIndex.put(R.id.rlBanner3Btn, 70);
        viewIdToIndex.put(R.id.btChooseB3, 71);
        viewIdToIndex.put(R.id.tvUpdate, 72);
    }

    // The bound views executeBindings writes, by slot; the base class holds the same views.
    private final TextView headerSpecialityInput;
    private final TextView headerNameInput;
    private final TextView phoneInput;
    private final TextView emailInput;
    private final TextView firstNameInput;
    private final TextView lastNameInput;
    private final TextView fullNameInput;
    private final TextView addressInput;
    private final TextView specialityInput;
    private final TextView awardInput;
    private final TextView biographyInput;
    private final TextView facebookLinkInput;
    private final TextView googleReviewLinkInput;
    private final TextView micrositeLocationLinkInput;
    private final TextView profileLogoText;
    private final TextView banner3Text;
    private final TextView profilePictureText;
    private final TextView banner1Text;
    private final TextView banner2Text;
    /**
     * Slot 20. The constructor only clears its tag, and executeBindings never writes it.
     */
    private final View contentLayout;

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside one synchronized block. A setUser that lands
        // after the copy therefore raises a fresh bit and schedules another pass instead of being
        // lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // mUserResult is read once into a local, so a single pass works from one user even if
        // setUser replaces it in the meantime.
        UserResult userResult = this.mUserResult;
        String biography = null;
        String firstName = null;
        String fullName = null;
        String profilePicture = null;
        String facebookProfileLink = null;
        String email = null;
        String profileLogo = null;
        String profileBanner1 = null;
        String profileBanner2 = null;
        String profileBanner3 = null;
        String address = null;
        String speciality = null;
        String lastName = null;
        String phoneNo = null;
        String awardAndRecog = null;
        String micrositeLocationLink = null;
        String googleReviewLink = null;
        // Mask 3 covers bit 0 from setUser and bit 1 from invalidateAll and the constructor. For
        // example, dirty 1 gives 1 & 3 = 1 and rebinds, while dirty 0 skips all work and leaves
        // the views as they were.
        if ((dirty & 3L) != 0L) {
            // With a null user every local stays null, so the setText calls below clear all
            // nineteen views rather than keep their old text.
            if (userResult != null) {
                speciality = userResult.getSpeciality();
                address = userResult.getAddress();
                firstName = userResult.getFirst_name();
                profileBanner3 = userResult.getProfile_banner_3();
                biography = userResult.getBiography();
                profileBanner1 = userResult.getProfile_banner_1();
                profileLogo = userResult.getProfile_logo();
                email = userResult.getEmail();
                googleReviewLink = userResult.getGoogle_review_link();
                phoneNo = userResult.getPhone_no();
                facebookProfileLink = userResult.getFacebook_profile_link();
                profileBanner2 = userResult.getProfile_banner_2();
                profilePicture = userResult.getProfile_picture();
                awardAndRecog = userResult.getAward_and_recog();
                lastName = userResult.getLast_name();
                micrositeLocationLink = userResult.getMicrosite_location_link();
                // Built from the first name plus a trailing space, then the last name. For example
                // "Ana " and "Lee". The full name feeds both fullNameInput and headerNameInput;
                // with no user it stays null, so both stay empty.
                fullName = Intrinsics.stringPlus(firstName + " ", lastName);
            }
        }
        // There is no bit per field, so any pending change rewrites every view, even if only one
        // UserResult value differs.
        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.biographyInput, biography);
            TextViewBindingAdapter.setText(this.addressInput, address);
            TextViewBindingAdapter.setText(this.awardInput, awardAndRecog);
            TextViewBindingAdapter.setText(this.specialityInput, speciality);
            TextViewBindingAdapter.setText(this.banner1Text, profileBanner1);
            TextViewBindingAdapter.setText(this.banner2Text, profileBanner2);
            TextViewBindingAdapter.setText(this.banner3Text, profileBanner3);
            TextViewBindingAdapter.setText(this.profilePictureText, profilePicture);
            TextViewBindingAdapter.setText(this.profileLogoText, profileLogo);
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.facebookLinkInput, facebookProfileLink);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.fullNameInput, fullName);
            TextViewBindingAdapter.setText(this.googleReviewLinkInput, googleReviewLink);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
            TextViewBindingAdapter.setText(this.micrositeLocationLinkInput, micrositeLocationLink);
            // The same speciality string feeds both the form field and the header, just as
            // fullName feeds two views.
            TextViewBindingAdapter.setText(this.headerSpecialityInput, speciality);
            TextViewBindingAdapter.setText(this.phoneInput, phoneNo);
            TextViewBindingAdapter.setText(this.headerNameInput, fullName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setUser(UserResult userResult) {
        // The field is assigned before the flag is raised, so the pass scheduled by requestRebind
        // reads the new user. notifyChange then tells observers of this binding that its data
        // changed.
        this.mUserResult = userResult;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This build has no BR ids, so no variable is set by id; setUser sets the user.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DoctorProfileBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 73-slot array, placing id-mapped views at the
        // slots given by viewIdToIndex. The private constructor then reads views out of that array
        // by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 73, null, viewIdToIndex));
    }

    private DoctorProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor and the field assignments below both take views from the same
        // array. Renumbering a slot in the layout means updating it in both places.
        super(bindingComponent, view, (TextView) bindings[59], (TextView) bindings[65], (TextView) bindings[71], (TextView) bindings[53], (TextView) bindings[46], (ConstraintLayout) bindings[47], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[8], (ImageView) bindings[57], (ImageView) bindings[63], (ImageView) bindings[69], (CircleImageView) bindings[23], (ImageView) bindings[51], (ImageView) bindings[44], (LinearLayout) bindings[41], (RelativeLayout) bindings[58], (RelativeLayout) bindings[64], (RelativeLayout) bindings[70], (RelativeLayout) bindings[45], (RelativeLayout) bindings[52], (RelativeLayout) bindings[20], (RecyclerView) bindings[42], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[32], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[15], (AppCompatTextView) bindings[24], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[30], (TextView) bindings[72], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[55], (AppCompatTextView) bindings[61], (AppCompatTextView) bindings[67], (AppCompatTextView) bindings[49]);
        this.headerSpecialityInput = (TextView) bindings[1];
        this.headerNameInput = (TextView) bindings[2];
        this.phoneInput = (TextView) bindings[3];
        this.emailInput = (TextView) bindings[4];
        this.firstNameInput = (TextView) bindings[5];
        this.lastNameInput = (TextView) bindings[6];
        this.fullNameInput = (TextView) bindings[7];
        this.addressInput = (TextView) bindings[8];
        this.specialityInput = (TextView) bindings[9];
        this.awardInput = (TextView) bindings[10];
        this.biographyInput = (TextView) bindings[11];
        this.facebookLinkInput = (TextView) bindings[12];
        this.googleReviewLinkInput = (TextView) bindings[13];
        this.micrositeLocationLinkInput = (TextView) bindings[14];
        this.profileLogoText = (TextView) bindings[15];
        this.banner3Text = (TextView) bindings[16];
        this.profilePictureText = (TextView) bindings[17];
        this.banner1Text = (TextView) bindings[18];
        this.banner2Text = (TextView) bindings[19];
        this.contentLayout = (View) bindings[20];
        // All bits are set while the constructor runs. They are narrowed to bit 1 just before the
        // first rebind request.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared once its slot has been resolved into a field.
        this.biographyInput.setTag(null);
        this.addressInput.setTag(null);
        this.awardInput.setTag(null);
        this.specialityInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // included layout, bound only when present
        Object includedView = bindings[21];
        if (includedView != null) {
            // The binding that DataBindingUtil.bind returns for the included view is not kept by
            // this class.
            DataBindingUtil.bind((View) includedView);
        }
        this.contentLayout.setTag(null);
        this.banner1Text.setTag(null);
        this.banner2Text.setTag(null);
        this.banner3Text.setTag(null);
        this.profilePictureText.setTag(null);
        this.profileLogoText.setTag(null);
        this.emailInput.setTag(null);
        this.facebookLinkInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.fullNameInput.setTag(null);
        this.googleReviewLinkInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.micrositeLocationLinkInput.setTag(null);
        this.headerSpecialityInput.setTag(null);
        this.phoneInput.setTag(null);
        this.headerNameInput.setTag(null);
        // Storing this binding under R.id.dataBinding lets data binding look it up later from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This comes after every final field is assigned, so the first pass finds all views.
            // requestRebind schedules executeBindings rather than running it inline.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
