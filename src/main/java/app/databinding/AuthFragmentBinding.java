/*
 * Abstract base for a generated data binding over an authentication form. It holds five text
 * inputs, a progress container and a web view as final fields, each set once by the constructor.
 * Subclasses fill these fields from their own view lookup and implement setViewModel to store the
 * view model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

public abstract class AuthFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatEditText firstNameInput;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final WebView webview;

    @NonNull
    public final AppCompatEditText userNameInput;
    /**
     * Public and mutable. It is set through setViewModel and read by subclasses on every binding
     * pass, so it is null until a view model is supplied.
     */
    public AuthViewModle viewModel;

    public abstract void setViewModel(@Nullable AuthViewModle authViewModle);

    public AuthFragmentBinding(Object _bindingComponent, View _root,
                               AppCompatEditText emailInput, AppCompatEditText firstNameInput,
                               AppCompatEditText lastNameInput, AppCompatEditText passwordInput,
                               AppCompatEditText userNameInput, RelativeLayout relativeLayout,
                               WebView webView) {
        // The zero is the count of observable local fields, so the binding tracks no changes
        // inside its variables and rebinds only when a setter asks.
        super(_bindingComponent, _root, 0);
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.userNameInput = userNameInput;
        this.rlProgress = relativeLayout;
        this.webview = webView;
    }

}
