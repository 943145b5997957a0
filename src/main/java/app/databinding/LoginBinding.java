/*
 * Binds the login form: e-mail and password fields mirrored with the view model in both
 * directions, plus forgot-password, register and login taps. The constructor takes the views from
 * the mapped array and sets only the full-pass bit, so the first executeBindings fills both fields
 * and attaches the two text watchers and three click listeners. A login tap checks the email and
 * then the password, shows the message of the first failing check and, only if all pass, hides the
 * keyboard and starts a LoginRequest in the view model's coroutine scope. The other two taps
 * navigate away from login, and without a view model every tap is ignored.
 */
package app.databinding;

import app.util.AppCoroutines;
import androidx.navigation.ViewKt;
import app.util.UiUtils;

import android.content.Context;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.auth.LoginRequest;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import com.taltatro.bonmink2.databinding.AuthProgressBinding;

public final class LoginBinding extends LoginBindingBase implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Copies the e-mail field's text into viewModel.email on each change; passwordWatcher does the
     * same for viewModel.password.
     */
    public InverseBindingListener emailWatcher;

    public final ClickListener forgotListener;

    public final ClickListener loginListener;

    public InverseBindingListener passwordWatcher;

    public final ClickListener registerListener;

    /**
     * Bit 0 (value 1) marks a new view model and bit 1 (value 2) a full pass; both are read and
     * cleared under the object's lock.
     */
    public long dirtyFlags;

    public final AppCompatImageView loginButton;

    public final AppCompatTextView forgotPasswordView;

    public final AppCompatTextView registerView;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the logo, in slot 8, is found by id, and slots 0 to 7 are read directly. The array
        // from mapBindings has 9 slots.
        VIEWS_WITH_IDS.put(R.id.ivlogo, 8);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 1, 2 and 6 become emailInput, passwordInput and containerLayout; slot 7 is the
        // included progress layout and slot 8 the logo.
        super(
                bindingComponent,
                view,
                (AppCompatEditText) objects[1],
                (AppCompatEditText) objects[2],
                (RelativeLayout) objects[6]
        );
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(emailInput);
                AuthViewModle authViewModle = viewModel;
                if (authViewModle != null) {
                    authViewModle.email = text;
                }
            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(passwordInput);
                AuthViewModle authViewModle = viewModel;
                if (authViewModle != null) {
                    authViewModle.password = text;
                }
            }
        };
        this.dirtyFlags = -1;

        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);

        // Slots 3 to 5 are the forgot link, the register link and the login button, matching click
        // ids 1, 2 and 3.
        this.forgotPasswordView = (AppCompatTextView) objects[3];
        this.forgotPasswordView.setTag(null);

        this.registerView = (AppCompatTextView) objects[4];
        this.registerView.setTag(null);

        this.loginButton = (AppCompatImageView) objects[5];
        this.loginButton.setTag(null);

        // The included progress layout is bound only when present, and the returned binding is not
        // kept.
        Object progressView = objects[7];
        if (progressView != null) {
            AuthProgressBinding.bind((View) progressView);
        }

        this.containerLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Ids pair with the branches of onClick: forgot 1, register 2, login 3.
        this.loginListener = new ClickListener(this, 3);
        this.forgotListener = new ClickListener(this, 1);
        this.registerListener = new ClickListener(this, 2);

        synchronized (this) {
            // Only bit 1 is left, so the first pass fills both fields and attaches every watcher
            // and listener.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String email, password;
        long state;
        synchronized (this) {
            state = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AuthViewModle viewModel = this.viewModel;
        // Both stay null without a model, which clears both fields on that pass.
        email = null;
        password = null;

        // Bit 0 marks a new view model, bit 1 the first binding after construction.
        if ((state & 3L) != 0L && viewModel != null) {
            password = viewModel.password;
            email = viewModel.email;
        }

        if ((state & 3L) != 0L) {
            // Text is set before the watchers are attached, so on the first pass filling the
            // fields does not write back into the model.
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }

        if ((state & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);

            this.forgotPasswordView.setOnClickListener(this.forgotListener);
            this.registerView.setOnClickListener(this.registerListener);
            this.loginButton.setOnClickListener(this.loginListener);
        }
    }

    @Override
    public final void onClick(View view, int id) {
        // Becomes true only when both the email and the password pass their checks.
        boolean flag = false;
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    AuthViewModle viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(view, "view");
                        String email = viewModel.email;
                        // Empty input stops here with a prompt that accepts either a username or
                        // an email.
                        if (email == null || email.length() == 0) {
                            UiUtils.showMessage(view, "Please Enter Your Username Or Email!!");
                        } else {
                            boolean validEmail = true;
                            String emailToCheck = viewModel.email;
                            if (emailToCheck != null && emailToCheck.length() != 0) {
                                String emailForAt = viewModel.email;
                                // The email is non-empty here, so the null branch is not taken and
                                // the check that follows does not throw.
                                Boolean isContainsAt = (emailForAt != null) ? StringsKt.contains(emailForAt, "@", false) : null;
                                Intrinsics.checkNotNull(isContainsAt);
                                // Input without '@' is taken as a username and not checked as an e-mail address.
                                if (isContainsAt && !Patterns.EMAIL_ADDRESS.matcher(String.valueOf(viewModel.email)).matches()) {
                                    UiUtils.showMessage(view, "Please Enter Valid Email!!");
                                    validEmail = false;
                                }
                            }
                            // Skipped after an invalid email, so at most one message is shown per
                            // tap.
                            if (validEmail) {
                                String password = viewModel.password;
                                if (password == null || password.length() == 0) {
                                    UiUtils.showMessage(view, "Please enter your Password!!");
                                } else {
                                    String passwordToCheck = viewModel.password;
                                    Integer length = (passwordToCheck != null) ? Integer.valueOf(passwordToCheck.length()) : null;
                                    Intrinsics.checkNotNull(length);
                                    // Eight characters is the minimum: "secret12" passes, while
                                    // "secret1" (7 characters) gets the length message.
                                    if (length >= 8) {
                                        flag = true;
                                    } else {
                                        UiUtils.showMessage(view, "Password should be minimum of 8 character!!");
                                    }
                                }
                            }
                            if (flag) {
                                Context context = view.getContext();
                                Intrinsics.checkNotNullExpressionValue(
                                        context, "view.context"
                                );
                                // The keyboard is hidden before the request is launched.
                                UiUtils.hideKeyboard(context, view);
                                var scope = ViewModelKt.getViewModelScope(viewModel);
                                // The request runs in the view model's scope, so its lifetime is
                                // tied to the model and not to this view.
                                AppCoroutines.launch(
                                        scope,
                                        (s, c) -> new LoginRequest(viewModel).invoke(c)
                                );
                            }
                        }
                    }
                }
            } else {
                AuthViewModle viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Register link: navigates from login to the register screen with no arguments
                    // or options.
                    ViewKt.findNavController(view).navigate(R.id.action_login_to_registerFragment, null, null);
                }
            }
        } else {
            AuthViewModle viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                // Forgot link: navigates from login to the forgot-password screen with no
                // arguments or options.
                ViewKt.findNavController(view).navigate(R.id.action_nav_login_to_forgotPasswordFragment, null, null);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full pass: the next run refills both fields and reattaches the watchers and
            // listeners.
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
            // True while any dirty bit, including bit 0 from a new model, is waiting.
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void setViewModel(AuthViewModle viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0 makes the next pass refill both fields from the new model; listeners stay as
            // they were attached.
            this.dirtyFlags |= 1L;
        }

        notifyChange();
        requestRebind();
    }
}
