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

/**
 * Abstract binding for the profile edit screen. It holds a final reference to every view plus the
 * bound user, and the subclass implements setUser.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
    /**
     * Always 0. It is assigned only in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout clProfile;

    public final AppCompatEditText etName;

    public final AppCompatEditText etEmail;

    public final AppCompatEditText etPhone;

    public final AppCompatEditText etAddress;

    public final ImageView ivAvatar;
    public final ImageView ivAvatar1;
    public final ImageView ivBack;
    public final CircleImageView civProfile1;
    public final ImageView ivIconOne;
    public final ImageView ivIconTwo;
    public final LinearLayout llContainer;

    public final RelativeLayout rlFirst;

    public final RelativeLayout rlSecond;

    public final RelativeLayout rlThird;

    public final RelativeLayout rlFourth;

    public final RelativeLayout rlFifth;

    public final RelativeLayout rlSixth;

    public final RecyclerView rvItems;

    public final AppCompatTextView tvHeaderOne;

    public final AppCompatTextView tvHeaderTwo;

    public final AppCompatTextView tvHeaderThree;

    public final TextView tvValueOne;

    public final TextView tvValueTwo;

    public final TextView tvValueThree;

    public final TextView tvValueFour;

    public final TextView tvValueFive;

    /**
     * tvValueSix is an AppCompatTextView, unlike tvValueOne to tvValueFive. The subclass must pass
     * a view of that type at this position.
     */
    public final AppCompatTextView tvValueSix;

    public final AppCompatEditText etFieldOne;

    public final AppCompatEditText etFieldTwo;

    public final AppCompatEditText etFieldThree;

    public final AppCompatEditText etFieldFour;

    public final AppCompatEditText etFieldFive;

    public final AppCompatEditText etFieldSix;

    public final AppCompatEditText etFieldSeven;

    public final AppCompatEditText etFieldEight;

    public final AppCompatTextView tvSubmit;

    public final TextView tvLogout;

    public final AppCompatEditText etExtraOne;

    public final AppCompatEditText etExtraTwo;

    public final TextView tvFirstLabel;

    public final TextView tvFifthLabel;

    public final TextView tvFourthLabel;

    public final TextView tvThirdLabel;

    public final TextView tvSecondLabel;

    /**
     * Not final, unlike the views. It changes only through the subclass's setUser.
     */
    public UserResult mUser;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The caller passes arguments by position. The labels come first here in the order first,
     * second, third, fourth, fifth, unlike the field order. Most neighbouring parameters share a
     * type, for example the five label TextViews and the eight etField inputs, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ProfileEditBinding(
            Object _bindingComponent,
            View _root,
            final TextView tvFirstLabel,
            final TextView tvSecondLabel,
            final TextView tvThirdLabel,
            final TextView tvFourthLabel,
            final TextView tvFifthLabel,
            final ConstraintLayout clProfile,
            final AppCompatEditText etName,
            final AppCompatEditText etEmail,
            final AppCompatEditText etPhone,
            final AppCompatEditText etAddress,
            final ImageView ivAvatar,
            final ImageView ivAvatar1,
            final ImageView ivBack,
            final CircleImageView civProfile1,
            final ImageView ivIconOne,
            final ImageView ivIconTwo,
            final LinearLayout llContainer,
            final RelativeLayout rlFirst,
            final RelativeLayout rlSecond,
            final RelativeLayout rlThird,
            final RelativeLayout rlFourth,
            final RelativeLayout rlFifth,
            final RelativeLayout rlSixth,
            final RecyclerView rvItems,
            final AppCompatTextView tvHeaderOne,
            final AppCompatTextView tvHeaderTwo,
            final AppCompatTextView tvHeaderThree,
            final TextView tvValueOne,
            final TextView tvValueTwo,
            final TextView tvValueThree,
            final TextView tvValueFour,
            final TextView tvValueFive,
            final AppCompatTextView tvValueSix,
            final AppCompatEditText etFieldOne,
            final AppCompatEditText etFieldTwo,
            final AppCompatEditText etFieldThree,
            final AppCompatEditText etFieldFour,
            final AppCompatEditText etFieldFive,
            final AppCompatEditText etFieldSix,
            final AppCompatEditText etFieldSeven,
            final AppCompatEditText etFieldEight,
            final AppCompatTextView tvSubmit,
            final TextView tvLogout,
            final AppCompatEditText etExtraOne,
            final AppCompatEditText etExtraTwo
    ) {
        super(0, _root, _bindingComponent);
        // Each field is assigned once here. Since the fields are final, the view references never
        // change after construction.
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvFifthLabel = tvFifthLabel;
        this.clProfile = clProfile;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etAddress = etAddress;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivBack = ivBack;
        this.civProfile1 = civProfile1;
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.llContainer = llContainer;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.rlFourth = rlFourth;
        this.rlFifth = rlFifth;
        this.rlSixth = rlSixth;
        this.rvItems = rvItems;
        this.tvHeaderOne = tvHeaderOne;
        this.tvHeaderTwo = tvHeaderTwo;
        this.tvHeaderThree = tvHeaderThree;
        this.tvValueOne = tvValueOne;
        this.tvValueTwo = tvValueTwo;
        this.tvValueThree = tvValueThree;
        this.tvValueFour = tvValueFour;
        this.tvValueFive = tvValueFive;
        this.tvValueSix = tvValueSix;
        this.etFieldOne = etFieldOne;
        this.etFieldTwo = etFieldTwo;
        this.etFieldThree = etFieldThree;
        this.etFieldFour = etFieldFour;
        this.etFieldFive = etFieldFive;
        this.etFieldSix = etFieldSix;
        this.etFieldSeven = etFieldSeven;
        this.etFieldEight = etFieldEight;
        this.tvSubmit = tvSubmit;
        this.tvLogout = tvLogout;
        this.etExtraOne = etExtraOne;
        this.etExtraTwo = etExtraTwo;
    }

    /**
     * Replaces the bound user. The subclass decides how the views refresh.
     */
    public abstract void setUser(UserResult user);
}
