/*
 * Declares the views of a profile editing layout as public final fields, together with a
 * UserResult slot and an abstract setUser for a subclass to implement. A subclass maps the
 * layout's views and passes them through the single constructor, which stores each one as given.
 * Nothing in this class reads or changes them afterwards, so all behaviour belongs to the subclass
 * and to the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.model.UserResult;
import com.taltatro.bonmink2.utils.customview.CircleImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout clUploadItem;

    /**
     * etAward, etAboutDoctor, etSpeciality and etAddress are editable inputs. The constructor
     * takes them in this same order, right after clUploadItem.
     */
    public final AppCompatEditText etAward;

    public final AppCompatEditText etAboutDoctor;

    public final AppCompatEditText etSpeciality;

    public final AppCompatEditText etAddress;

    /**
     * The banner views are named in parallel sets: ivBannerN, rlBannerNBtn and tvBannerNFile for N
     * from 1 to 3. The constructor takes each kind as a group in N order, so changing one set
     * means changing the matching entries in the other groups.
     */
    public final ImageView ivBanner1;
    public final ImageView ivBanner2;
    public final ImageView ivBanner3;
    /**
     * This is the only custom view type here, so a subclass must supply a CircleImageView, not a
     * plain ImageView.
     */
    public final CircleImageView ivProfilePreview;
    public final ImageView ivProfilePicture;
    public final ImageView ivProfileLogo;
    public final LinearLayout llCategory;

    public final RelativeLayout rlBanner1Btn;

    public final RelativeLayout rlBanner2Btn;

    public final RelativeLayout rlBanner3Btn;

    public final RelativeLayout rlProfileLogo;

    public final RelativeLayout rlProfilebtn;

    public final RelativeLayout rlProgress;

    /**
     * The category list and llCategory are separate views; the constructor takes llCategory, then
     * the RelativeLayouts, then rvCategory.
     */
    public final RecyclerView rvCategory;

    public final AppCompatTextView tvHeaderOne;

    public final AppCompatTextView tvHeaderTwo;

    public final AppCompatTextView tvHeaderThree;

    public final TextView tvProfilePictureFile;

    public final TextView tvBanner1File;

    public final TextView tvBanner2File;

    public final TextView tvBanner3File;

    public final TextView tvProfileLogoFile;

    /**
     * tvEdit is an AppCompatTextView, unlike the five file-name TextViews. The subclass must pass
     * a view of that type at this position.
     */
    public final AppCompatTextView tvEdit;

    /**
     * etFieldOne to etFieldEight are interleaved with tvFirstName, tvFullName and tvLastName,
     * which are AppCompatEditText inputs despite their prefix. The constructor keeps this
     * interleaved order.
     */
    public final AppCompatEditText etFieldOne;

    public final AppCompatEditText etFieldTwo;

    public final AppCompatEditText tvFirstName;

    public final AppCompatEditText tvFullName;

    public final AppCompatEditText etFieldFive;

    public final AppCompatEditText tvLastName;

    public final AppCompatEditText etFieldSeven;

    public final AppCompatEditText etFieldEight;

    /**
     * tvSubmit is an AppCompatTextView while tvUpdate is a plain TextView. The field types decide
     * which view classes a subclass may pass.
     */
    public final AppCompatTextView tvSubmit;

    public final TextView tvUpdate;

    public final AppCompatEditText etExtraOne;

    public final AppCompatEditText etExtraTwo;

    /**
     * The five labels are declared in the order First, Fifth, Fourth, Third, Second, but the
     * constructor takes them first and in the order First to Fifth.
     */
    public final TextView tvFirstLabel;

    public final TextView tvFifthLabel;

    public final TextView tvFourthLabel;

    public final TextView tvThirdLabel;

    public final TextView tvSecondLabel;

    /** Titles of the upload slots: banners one to three and the profile picture. */
    public final AppCompatTextView tvb1;

    public final AppCompatTextView tvb2;

    public final AppCompatTextView tvb3;

    public final AppCompatTextView tvpr;

    /**
     * Not assigned in this class, so it stays null unless something outside the constructor sets
     * it.
     */
    public UserResult mUserResult;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field declaration order: the labels come first, then everything
     * from clUploadItem to tvpr. Two swapped arguments of the same type still compile, but bind
     * the wrong view, so a subclass must follow this order exactly.
     */
    public ProfileEditBinding(
            Object _bindingComponent,
            View _root,
            final TextView tvFirstLabel,
            final TextView tvSecondLabel,
            final TextView tvThirdLabel,
            final TextView tvFourthLabel,
            final TextView tvFifthLabel,
            final ConstraintLayout clUploadItem,
            final AppCompatEditText etAward,
            final AppCompatEditText etAboutDoctor,
            final AppCompatEditText etSpeciality,
            final AppCompatEditText etAddress,
            final ImageView ivBanner1,
            final ImageView ivBanner2,
            final ImageView ivBanner3,
            final CircleImageView ivProfilePreview,
            final ImageView ivProfilePicture,
            final ImageView ivProfileLogo,
            final LinearLayout llCategory,
            final RelativeLayout rlBanner1Btn,
            final RelativeLayout rlBanner2Btn,
            final RelativeLayout rlBanner3Btn,
            final RelativeLayout rlProfileLogo,
            final RelativeLayout rlProfilebtn,
            final RelativeLayout rlProgress,
            final RecyclerView rvCategory,
            final AppCompatTextView tvHeaderOne,
            final AppCompatTextView tvHeaderTwo,
            final AppCompatTextView tvHeaderThree,
            final TextView tvProfilePictureFile,
            final TextView tvBanner1File,
            final TextView tvBanner2File,
            final TextView tvBanner3File,
            final TextView tvProfileLogoFile,
            final AppCompatTextView tvEdit,
            final AppCompatEditText etFieldOne,
            final AppCompatEditText etFieldTwo,
            final AppCompatEditText tvFirstName,
            final AppCompatEditText tvFullName,
            final AppCompatEditText etFieldFive,
            final AppCompatEditText tvLastName,
            final AppCompatEditText etFieldSeven,
            final AppCompatEditText etFieldEight,
            final AppCompatTextView tvSubmit,
            final TextView tvUpdate,
            final AppCompatEditText etExtraOne,
            final AppCompatEditText etExtraTwo,
            final AppCompatTextView tvb1,
            final AppCompatTextView tvb2,
            final AppCompatTextView tvb3,
            final AppCompatTextView tvpr
    ) {
        // Passes 0 observable local fields, so no field observation is registered for this
        // binding.
        super(_bindingComponent, _root, 0);
        // Each argument is stored as given, and none is checked for null.
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvFifthLabel = tvFifthLabel;
        this.clUploadItem = clUploadItem;
        this.etAward = etAward;
        this.etAboutDoctor = etAboutDoctor;
        this.etSpeciality = etSpeciality;
        this.etAddress = etAddress;
        this.ivBanner1 = ivBanner1;
        this.ivBanner2 = ivBanner2;
        this.ivBanner3 = ivBanner3;
        this.ivProfilePreview = ivProfilePreview;
        this.ivProfilePicture = ivProfilePicture;
        this.ivProfileLogo = ivProfileLogo;
        this.llCategory = llCategory;
        this.rlBanner1Btn = rlBanner1Btn;
        this.rlBanner2Btn = rlBanner2Btn;
        this.rlBanner3Btn = rlBanner3Btn;
        this.rlProfileLogo = rlProfileLogo;
        this.rlProfilebtn = rlProfilebtn;
        this.rlProgress = rlProgress;
        this.rvCategory = rvCategory;
        this.tvHeaderOne = tvHeaderOne;
        this.tvHeaderTwo = tvHeaderTwo;
        this.tvHeaderThree = tvHeaderThree;
        this.tvProfilePictureFile = tvProfilePictureFile;
        this.tvBanner1File = tvBanner1File;
        this.tvBanner2File = tvBanner2File;
        this.tvBanner3File = tvBanner3File;
        this.tvProfileLogoFile = tvProfileLogoFile;
        this.tvEdit = tvEdit;
        this.etFieldOne = etFieldOne;
        this.etFieldTwo = etFieldTwo;
        this.tvFirstName = tvFirstName;
        this.tvFullName = tvFullName;
        this.etFieldFive = etFieldFive;
        this.tvLastName = tvLastName;
        this.etFieldSeven = etFieldSeven;
        this.etFieldEight = etFieldEight;
        this.tvSubmit = tvSubmit;
        this.tvUpdate = tvUpdate;
        this.etExtraOne = etExtraOne;
        this.etExtraTwo = etExtraTwo;
        this.tvb1 = tvb1;
        this.tvb2 = tvb2;
        this.tvb3 = tvb3;
        this.tvpr = tvpr;
    }

    /**
     * The abstract hook through which a subclass receives the UserResult; this class itself never
     * calls it.
     */
    public abstract void setUser(UserResult user);
}
