/*
 * Two-way binds a registration form to an AuthViewModle and handles its two tappable views.
 * executeBindings copies the view model's five strings into the inputs. On the first pass only, it
 * also attaches text watchers, whose InverseBindingListeners write edited text back into the same
 * view-model fields, and the click listeners. onClick either navigates to login, or validates the
 * fields in order and starts a RegisterAction in the view model's scope once every check passes.
 */
package app.databinding;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.util.AppCoroutines;
import androidx.navigation.ViewKt;
import app.util.UiUtils;
import androidx.lifecycle.ViewModelKt;
import app.ui.auth.RegisterAction;
import com.taltatro.bonmink2.databinding.AuthProgressBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

public final class RegisterFragmentBinding extends AuthFragmentBinding implements ClickListener.ClickCallback {
    /**
     * Each listener copies its input's current text into the matching view-model field and does
     * nothing while the view model is null. They are created in the constructor and attached in
     * executeBindings.
     */
    public InverseBindingListener emailInputTextChanged;
    public InverseBindingListener firstNameInputTextChanged;
    public InverseBindingListener lastNameInputTextChanged;
    public InverseBindingListener passwordInputTextChanged;
    public InverseBindingListener userNameInputTextChanged;
    // bit 0: view model changed, bit 1: initial binding pending
    public long dirtyFlags;
    public final AppCompatTextView loginText;
    public final AppCompatImageView registerButton;
    /**
     * Both are built with this binding as callback and with source ids 1 and 2, the ids that
     * onClick switches on.
     */
    public final ClickListener loginClickListener;
    public final ClickListener registerClickListener;
    /**
     * Only slots 10, 11 and 12 are looked up by id; the other ten of the 13 slots are not listed
     * here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.clRegister, 10);
        viewIdToIndex.put(R.id.ivlogo, 11);
        viewIdToIndex.put(R.id.webview, 12);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copy-and-clear under the lock means a setViewModel arriving after the snapshot raises a
        // new bit and gets its own pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthViewModle viewModel = this.viewModel;
        // changed keeps bits 0 and 1. For example, after setViewModel dirty is 1 and changed is 1,
        // so the text is copied but the watchers below are not attached again.
        long changed = 3L & dirty;
        String email = null;
        String firstName;
        String lastName;
        String password;
        String userName;
        // When a pass runs with no view model, all five strings stay null and the inputs are
        // cleared.
        if (changed != 0L && viewModel != null) {
            password = viewModel.password;
            lastName = viewModel.lastName;
            email = viewModel.email;
            userName = viewModel.userName;
            firstName = viewModel.firstName;
        } else {
            firstName = null;
            lastName = null;
            password = null;
            userName = null;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
            TextViewBindingAdapter.setText(this.passwordInput, password);
            TextViewBindingAdapter.setText(this.userNameInput, userName);
        }
        // Bit 1 is set only by the constructor and invalidateAll. Watchers and click listeners are
        // therefore attached on the first pass and on a full invalidation, never on a plain
        // setViewModel.
        if ((dirty & 2L) != 0L) {
            // Only the last argument is given. Its listener fires after the text changes and
            // pushes the new text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null, this.userNameInputTextChanged);
            this.loginText.setOnClickListener(this.loginClickListener);
            this.registerButton.setOnClickListener(this.registerClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces pending bits; bit 1 alone still rebinds the text, because
            // changed checks both bits.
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
            return this.dirtyFlags != 0;
        }
    }

    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 13-slot array from the inflated tree, and the private constructor
        // reads views from it by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, viewIdToIndex));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 1, 2, 5 and 3 become the base class's email, first name, last name, password
        // and user name inputs. Slot 8 is the progress container and slot 12 the web view.
        super(bindingComponent, view, (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[3], (RelativeLayout) bindings[8], (WebView) bindings[12]);
        this.emailInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.emailInput);
                AuthViewModle viewModel = RegisterFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.email = text;
                }
            }
        };
        this.firstNameInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.firstNameInput);
                AuthViewModle viewModel = RegisterFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.firstName = text;
                }
            }
        };
        this.lastNameInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.lastNameInput);
                AuthViewModle viewModel = RegisterFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.lastName = text;
                }
            }
        };
        this.passwordInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.passwordInput);
                AuthViewModle viewModel = RegisterFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.password = text;
                }
            }
        };
        this.userNameInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.userNameInput);
                AuthViewModle viewModel = RegisterFragmentBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.userName = text;
                }
            }
        };
        // All bits are set during construction and narrowed to bit 1 just before the first rebind
        // request.
        this.dirtyFlags = -1L;
        // Tags on the bound views are cleared after their slots have been resolved into fields.
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.userNameInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView loginTextView = (AppCompatTextView) bindings[6];
        this.loginText = loginTextView;
        loginTextView.setTag(null);
        AppCompatImageView registerImageView = (AppCompatImageView) bindings[7];
        this.registerButton = registerImageView;
        registerImageView.setTag(null);
        // included layout, bound only when present
        Object includedView = bindings[9];
        if (includedView != null) {
            AuthProgressBinding.bind((View) includedView);
        }
        this.rlProgress.setTag(null);
        // Lets data binding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // The listeners are built before the first requestRebind because executeBindings attaches
        // them on its first pass.
        this.loginClickListener = new ClickListener(this, 1);
        this.registerClickListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Scheduled last, so the first pass sees every final field already assigned.
        requestRebind();
    }

    // sourceId 1: go to login, sourceId 2: validate the form and register
    @Override
    public final void onClick(View view, int sourceId) {
        // valid becomes true only when every check passes. Any failure shows one message and
        // leaves it false, so nothing is launched.
        boolean valid = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                AuthViewModle viewModel = this.viewModel;
                if (viewModel != null) {
                    String firstName = viewModel.firstName;
                    Integer passwordLength = null;

                    // Checks run in a fixed order: first name, last name, user name, email
                    // present, email format, password present, password length. Only the first
                    // failure is reported.
                    if (firstName == null || firstName.length() == 0) {
                        UiUtils.showMessage(view, "Please Enter Your First Name!!");
                    } else {
                        String lastName = viewModel.lastName;
                        if (lastName == null || lastName.length() == 0) {
                            UiUtils.showMessage(view, "Please Enter Your Last Name!!");
                        } else {
                            String userName = viewModel.userName;
                            if (userName == null || userName.length() == 0) {
                                UiUtils.showMessage(view, "Please Enter Your User Name!!");
                            } else {
                                String email = viewModel.email;
                                if (email == null || email.length() == 0) {
                                    UiUtils.showMessage(view, "Please Enter Your Email Address!!");
                                } else {
                                    String emailToCheck = viewModel.email;
                                    // Patterns.EMAIL_ADDRESS must match the whole string. For
                                    // example, "ana@" fails and shows the valid email message.
                                    if (!(emailToCheck == null || emailToCheck.length() == 0)
                                            && !Patterns.EMAIL_ADDRESS.matcher(String.valueOf(viewModel.email)).matches()) {
                                        UiUtils.showMessage(view, "Please Enter Valid Email!!");
                                    } else {
                                        String password = viewModel.password;
                                        if (password == null || password.length() == 0) {
                                            UiUtils.showMessage(view, "Please enter your Password!!");
                                        } else {
                                            String passwordToCheck = viewModel.password;
                                            if (passwordToCheck != null) {
                                                passwordLength = Integer.valueOf(passwordToCheck.length());
                                            }
                                            // This is reached only with a non-empty password, so
                                            // passwordLength is set. For example, "abc1234" has
                                            // length 7 and is rejected, while "abcd1234" has
                                            // length 8 and passes.
                                            if (passwordLength.intValue() >= 8) {
                                                valid = true;
                                            } else {
                                                UiUtils.showMessage(view, "Password should be minimum of 8 character!!");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (valid) {
                        // RegisterAction runs as a coroutine in the view model's scope, so its
                        // lifetime follows the view model rather than this view. One is launched
                        // per successful tap.
                        AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (s, c) -> new RegisterAction(viewModel).invoke(c));
                    }
                }
                return;
            }
            // Source ids other than 1 and 2 do nothing.
            return;
        }
        AuthViewModle viewModel = this.viewModel;
        // With no view model set, the login tap is ignored and no navigation happens.
        if (viewModel != null) {
            ViewKt.findNavController(view).navigate(R.id.action_registerFragment_to_login, null, null);
        }
    }

    @Override
    public final void setViewModel(@Nullable AuthViewModle viewModel) {
        // The field is written before bit 0 is raised, so the scheduled pass reads the new model.
        // notifyChange then tells observers of this binding about the change.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
