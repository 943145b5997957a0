/*
 * Holds typed references to the root RelativeLayout, the progress overlay and the WebView of the
 * fragment_show_content layout. Both inflate overloads inflate the layout without attaching it,
 * add the root to the parent only when asked, then pass that root to bind. bind looks up each
 * required child by id and either builds the binding or throws, naming the id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatro.bonmink2.R;

/**
 * View binding of fragment_show_content (ShowContentFragment): the progress overlay and the web
 * view that shows the content.
 */
public final class FragmentShowContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final WebView webview;

  private FragmentShowContentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlProgress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which is what bind
    // needs. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_show_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the message below names the first missing view. rl_progress is checked before webview.
    missingId: {
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentShowContentBinding((RelativeLayout) rootView, rlProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
