/*
 * Binds the forgot-password form: an e-mail field kept in step with the view model's email in both
 * directions, a back link and a submit button. executeBindings pushes the model's email into the
 * field and, on a full pass, attaches emailWatcher and both click listeners; from then on typing
 * writes the text back through emailWatcher. A submit tap checks the email and, when it passes,
 * starts a ForgotPasswordRequest in the view model's coroutine scope, while a back tap navigates
 * to login. With no view model set, typed text is not stored and taps do nothing.
 */
package app.databinding;

import app.util.AppCoroutines;
import androidx.navigation.ViewKt;
import app.util.UiUtils;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.auth.ForgotPasswordRequest;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import com.taltatro.bonmink2.databinding.AuthProgressBinding;

public final class ForgotPasswordBinding extends ForgotPasswordBindingBase implements ClickListener.ClickCallback {

    /**
     * Slots 6 to 8 are found by id, and slots 0 to 5 are read directly in the constructor. The
     * array from mapBindings has 9 slots, 0 to 8.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Two-way link from the field to the model: each text change copies the current text into
     * viewModel.email.
     */
    public InverseBindingListener emailWatcher;

    public final ClickListener backListener;

    /**
     * Bit 0 (value 1) marks a new view model, bit 1 (value 2) a full pass; both are read and
     * cleared under the object's lock.
     */
    public long dirtyFlags;

    public final ClickListener submitListener;

    public final AppCompatTextView backToLoginView;

    public final AppCompatImageView submitView;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.webview, 6);
        VIEWS_WITH_IDS.put(R.id.llcontent, 7);
        VIEWS_WITH_IDS.put(R.id.ivlogo, 8);
    }

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {

        // Slots 1, 4 and 6 become emailInput, rlProgress and webview in the base class; the
        // watcher below reads emailInput from there.
        super(
                bindingComponent,
                view,
                (AppCompatEditText) objects[1],
                (RelativeLayout) objects[4],
                (WebView) objects[6]
        );

        this.emailWatcher = new InverseBindingListener() {

            @Override
            public final void onChange() {

                // The text is read at change time, so the model holds what the field currently
                // shows.
                String email = TextViewBindingAdapter.getTextString(emailInput);

                AuthViewModle viewModel = ForgotPasswordBinding.this.viewModel;

                // With no model yet the typed text is not stored anywhere.
                if (viewModel != null) {
                    viewModel.email = email;
                }
            }
        };

        this.dirtyFlags = -1L;

        this.emailInput.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);

        AppCompatTextView tvBackToLogin = (AppCompatTextView) objects[2];
        tvBackToLogin.setTag(null);
        this.backToLoginView = tvBackToLogin;

        AppCompatImageView submitView = (AppCompatImageView) objects[3];
        submitView.setTag(null);
        this.submitView = submitView;

        // Slot 5 holds an included progress layout; it is bound only when present, and the
        // returned binding is not kept.
        Object progressView = objects[5];
        if (progressView != null) {
            AuthProgressBinding.bind((View) progressView);
        }

        this.rlProgress.setTag(null);

        view.setTag(R.id.dataBinding, this);

        this.submitListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);

        synchronized (this) {
            // Leaves only bit 1, so the first pass both fills the field and attaches the watcher
            // and listeners.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long bits;

        synchronized (this) {
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AuthViewModle viewModel = this.viewModel;

        // Stays null without a model, so setText then clears the field.
        String email = null;

        // Bit 0 marks a new view model, bit 1 the first binding after construction.
        if ((bits & 3L) != 0L && viewModel != null) {
            email = viewModel.email;
        }

        if ((bits & 3L) != 0L) {
            // Runs before setTextWatcher on a full pass, so filling the field there does not go
            // through emailWatcher on the first pass.
            TextViewBindingAdapter.setText(this.emailInput, email);
        }

        if ((bits & 2L) != 0L) {

            // The three null arguments mean no before, on or after callbacks; only emailWatcher
            // hears changes.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);

            this.backToLoginView.setOnClickListener(this.backListener);

            this.submitView.setOnClickListener(this.submitListener);
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {

        // Source id 1 is the back link and 2 the submit button; any other id does nothing.
        if (sourceId != 1) {

            if (sourceId == 2) {

                AuthViewModle viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(view, "view");

                    String email = viewModel.email;

                    String message;

                    // A missing or empty email stops here with a prompt to enter one.
                    if (email == null || email.length() == 0) {

                        message = "Please Enter Your Email Address!!";

                    } else {

                        String emailAgain = viewModel.email;

                        boolean validEmail =
                                emailAgain == null || emailAgain.length() == 0 ||
                                        Patterns.EMAIL_ADDRESS
                                                .matcher(String.valueOf(viewModel.email))
                                                .matches();

                        if (validEmail) {

                            var scope = ViewModelKt.getViewModelScope(viewModel);

                            // The request is launched in the view model's scope, so its lifetime
                            // is tied to the model and not to this view.
                            AppCoroutines.launch(
                                    scope,
                                    (s, c) -> new ForgotPasswordRequest(viewModel).invoke(c)
                            );

                            // Returning skips the message below, which is shown only when a check
                            // fails.
                            return;
                        }

                        message = "Please Enter Valid Email!!";
                    }

                    UiUtils.showMessage(view, message);
                }
            }

        } else {

            AuthViewModle viewModel = this.viewModel;

            if (viewModel != null) {

                viewModel.getClass();

                Intrinsics.checkNotNullParameter(view, "view");

                var navController = ViewKt.findNavController(view);

                // Back link: navigates from forgot password to login with no arguments or options.
                navController.navigate(
                        R.id.action_forgotPasswordFragment_to_nav_login,
                        null,
                        null
                );
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full pass: the next run refills the field from the model and reattaches the watcher
            // and listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set only through setViewModel; no variable ids are generated here.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void setViewModel(AuthViewModle viewModel) {

        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0 makes the next pass refill the field from the new model without reattaching
            // listeners.
            this.dirtyFlags |= 1L;
        }

        notifyChange();

        requestRebind();
    }
}
