/*
 * Holds the login screen's e-mail and password fields and progress container, fixed at
 * construction, and the view model field that setViewModel implementations assign. The model
 * starts null, and the 0 passed to ViewDataBinding means none of its fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

public abstract class LoginBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText passwordInput;

    public final RelativeLayout containerLayout;

    public AuthViewModle viewModel;

    public LoginBindingBase(
            Object bindingComponent,
            View view,
            AppCompatEditText emailInput,
            AppCompatEditText passwordInput,
            RelativeLayout containerLayout) {

        // 0 observed fields: only explicit rebinds, not field observation, can carry model changes
        // into the views.
        super(bindingComponent, view, 0);

        this.emailInput = emailInput;

        this.passwordInput = passwordInput;

        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(AuthViewModle viewModel);
}
