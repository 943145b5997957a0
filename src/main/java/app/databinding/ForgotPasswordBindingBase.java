/*
 * Holds the e-mail field, progress container and web view of the forgot-password screen, plus the
 * view model that setViewModel implementations assign. The views are fixed at construction, and
 * the model field starts null.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;

public abstract class ForgotPasswordBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final AppCompatEditText emailInput;

    public final RelativeLayout rlProgress;

    public final WebView webview;

    public AuthViewModle viewModel;

    public ForgotPasswordBindingBase(
            Object bindingComponent,
            View view,
            AppCompatEditText emailInput,
            RelativeLayout containerLayout,
            WebView webView) {

        // 0 observed fields: properties of the view model are not watched by this binding.
        super(bindingComponent, view, 0);

        this.emailInput = emailInput;

        this.rlProgress = containerLayout;

        this.webview = webView;
    }

    public abstract void setViewModel(AuthViewModle viewModel);
}
