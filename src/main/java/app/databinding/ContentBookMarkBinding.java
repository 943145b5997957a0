/*
 * Binds the bookmark screen's entry form to its view model in both directions and turns a submit
 * click into a create or edit request. Binding passes copy the view model's token and keyword into
 * the title and url inputs. The two inverse listeners copy typed text back into the same fields
 * without marking anything dirty. onClick checks that both fields are non-empty, then launches a
 * coroutine in the view model's scope that creates a bookmark when pageNumber is -1 and edits one
 * otherwise.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bookmark.CreateBookMarksCallKt;
import app.bookmark.EditBookMarksCallKt;
import app.callback.ClickListener;
import app.util.AppCoroutines;
import app.util.UiUtils;
import auth.AuthTokenStore;
import binding.FragmentShowContentBinding;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements the click callback so that submitListener can route clicks to onClick.
 */
public final class ContentBookMarkBinding extends ContentBookMarkBaseBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 5 have no id entry. Slots 1 to 4 are the form views, and slot 5 is only handed to
    // FragmentShowContentBinding.bind.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout; the ids below fill slots 6 to 12, and the constructor casts each
    // slot to the view type it expects.
    sViewsWithIds.put(R.id.rvBookmark, 6);
    sViewsWithIds.put(R.id.tvNoData, 7);
    sViewsWithIds.put(R.id.tvLogo, 8);
    sViewsWithIds.put(R.id.addBookmark, 9);
    sViewsWithIds.put(R.id.addItem, 10);
    sViewsWithIds.put(R.id.tvCancel, 11);
    sViewsWithIds.put(R.id.rl_progress1, 12);
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copies the title input back into the view model
      final String newValue = TextViewBindingAdapter.getTextString(titleInput);
      final ContentBookMarkViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);


      // When no view model is set yet, the typed text is discarded.
      if (viewModelJavaLangObjectNull) {



        // The title input is stored in token, which onClick checks as the title.
        viewModel.token = newValue;
      }
    }
  };
  public InverseBindingListener urlWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copies the url input back into the view model
      final String newValue = TextViewBindingAdapter.getTextString(urlInput);
      final ContentBookMarkViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);


      if (viewModelJavaLangObjectNull) {



        // The url input is stored in keyword, which onClick checks as the url.
        viewModel.keyword = newValue;
      }
    }
  };

  /**
   * Starts with every bit set, and the constructor narrows it to 0x2. Bit 0x1 means a new view
   * model, bit 0x2 a full rebind.
   */
  public long mDirtyFlags = -1L;

  public ContentBookMarkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ContentBookMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,   (FloatingActionButton) bindings[9],
        (CardView) bindings[10],
        (AppCompatEditText) bindings[2],
        (AppCompatEditText) bindings[3],
        (RelativeLayout) bindings[1],
        (RelativeLayout) bindings[12],
        (RecyclerView) bindings[6],
        (TextView) bindings[11],
        (ImageView) bindings[8],
        (TextView) bindings[7],
        (TextView) bindings[4]
       );
    // Clears the binding tags mapBindings used to find the views without id entries, now that they
    // are held as fields.
    this.titleInput.setTag(null);
    this.urlInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The included view in slot 5 is bound only when the layout has it, and its binding object is
    // not kept.
    if (bindings[5] != null) FragmentShowContentBinding.bind((View) bindings[5]);
    this.formLayout.setTag(null);
    this.submitText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This listener must exist before the first pass with bit 0x2, which attaches it to
    // submitText. onClick does not read the source id 1.
    submitListener = new ClickListener(this, 1);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing the flags in one locked step means a setViewModel call during this
      // pass sets a new bit and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelToken;
    final ContentBookMarkViewModel viewModel = mViewModel;
    java.lang.String viewModelKeyword;
    viewModelToken = null;
    viewModelKeyword = null;

    // Example: after setViewModel the flags are 0x1, so both inputs get the model's text but the
    // listeners are not attached again; the first pass has 0x2 and does both.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          viewModelKeyword = viewModel.keyword;
          viewModelToken = viewModel.token;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // If the text differs, setting it fires the watcher, which writes the same value back into
      // the view model without marking anything dirty, so no further pass follows.
      TextViewBindingAdapter.setText(this.titleInput, viewModelToken);
      TextViewBindingAdapter.setText(this.urlInput, viewModelKeyword);
    }
    // Only a full rebind attaches the watchers and the submit listener, so setViewModel alone does
    // not replace them.
    if ((dirtyFlags & 0x2L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleWatcher);
      TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, urlWatcher);
      this.submitText.setOnClickListener(submitListener);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is set through the generic path; the screens call the typed setter.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(ContentBookMarkViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(View view, int sourceId) {
    final ContentBookMarkViewModel viewModel = mViewModel;
    // The title is checked before the url, so only one message is shown per click; for example, an
    // empty title with an empty url reports just the title.
    boolean valid = true;
    if ((viewModel) != (null)) {
      String title = viewModel.token;
      if (title == null || title.length() == 0) {
        UiUtils.showMessage(view, "Please Enter Title Of BookMark!!");
        valid = false;
      } else {
        String url = viewModel.keyword;
        if (url == null || url.length() == 0) {
          UiUtils.showMessage(view, "Please Enter The Url Of BookMarks!!");
          valid = false;
        }
      }
      if (valid) {
        // Both fields are non-empty here, and the keyboard is hidden before any request starts.
        UiUtils.hideKeyboard(view.getContext(), view);
        Context prefsContext = view.getContext();
        // The shared PrefsManager is created from the application context on the first submit that
        // finds it unset, and is reused afterwards.
        if (PrefsManager.instance == null) {
          Context applicationContext = prefsContext.getApplicationContext();
          PrefsManager.instance = PrefsManagerFactory.create(applicationContext,
              "context.applicationContext", applicationContext);
        }
        PrefsManager prefs = PrefsManager.instance;
        // The stored user data is cast to Auth_Bean, and its user id, if present, is sent with
        // either request.
        Auth_Bean authBean = (Auth_Bean) prefs.getUserData();
        Integer editId = viewModel.pageNumber.getValue();
        String userId = null;
        // an id of -1 means a new bookmark, anything else edits an existing one
        if (editId == null || editId.intValue() != -1) {
          String token = AuthTokenStore.getToken(view.getContext());
          String editIdText = String.valueOf(viewModel.pageNumber.getValue());
          String bookmarkTitle = viewModel.token;
          String bookmarkUrl = viewModel.keyword;
          if (authBean != null) {
            User user = authBean.getUser();
            if (user != null) {
              userId = user.getId();
            }
          }
          String userIdText = String.valueOf(userId);
          // The edit call runs in the view model's coroutine scope, so it is cancelled when the
          // view model is cleared. It receives the view model itself along with the token, id,
          // title, url and user id.
          AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel),
              (scope, continuation) -> EditBookMarksCallKt.editBookMarksCall(viewModel, token, editIdText, bookmarkTitle, bookmarkUrl,
                  userIdText, continuation));
        } else {
          String token = AuthTokenStore.getToken(view.getContext());
          String bookmarkTitle = viewModel.token;
          String bookmarkUrl = viewModel.keyword;
          if (authBean != null) {
            User user = authBean.getUser();
            if (user != null) {
              userId = user.getId();
            }
          }
          String userIdText = String.valueOf(userId);
          AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel),
              (scope, continuation) -> CreateBookMarksCallKt.createBookMarksCall(viewModel, token, bookmarkTitle, bookmarkUrl, userIdText,
                  continuation));
        }
      }
    }
  }
  public final ClickListener submitListener;
}
