/*
 * Binds the playlist layout to a ContentBookMarkViewModel: titleInput shows and edits
 * viewModel.sortOrder, and a click on chooseText creates or edits a playlist. The dirty bits work
 * as in ContentBookMarkBindingImpl. 0x2 means a full rebind and 0x1 a new view model, and
 * executeBindings clears both under the lock. onClick validates the title and reads the stored
 * user through the lazily created PrefsManager.instance. It then picks the call from
 * viewModel.pageNumber: -1 launches createPlayListCall, and any other value launches
 * editMyPlayListCall, both in the view model's coroutine scope.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import auth.AuthTokenStore;
import app.bookmark.CreatePlayListCallKt;
import app.bookmark.EditMyPlayListCallKt;
import app.callback.ClickListener;
import app.util.AppCoroutines;
import app.util.UiUtils;
import androidx.lifecycle.ViewModelKt;
import binding.FragmentShowContentBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlaylistBindingImpl extends PlaylistBindingBase implements ClickListener.ClickCallback {

    /**
     * Starts at -1, but the constructor sets it to 0x2 first. It is always read and written inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public androidx.databinding.InverseBindingListener titleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Copies titleInput's text into viewModel.sortOrder, which onClick validates and sends
            // as the playlist title. The edit is dropped if no view model is bound.
            String text = TextViewBindingAdapter.getTextString(titleInput);
            ContentBookMarkViewModel viewModel = PlaylistBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.sortOrder = text;
            }
        }
    };

    /**
     * Built with this binding as its callback and id 1. It is attached to chooseText on the first
     * executeBindings run.
     */
    public final ClickListener createPlaylistListener;



    // view IDs
    public static final SparseIntArray sViewIdIndexes;

    static {
        // Slots 7 to 12 come from these view ids. Slots 0 to 6 come from the layout's binding
        // tags, and the 13 in the constructor is the total slot count.
        sViewIdIndexes = new SparseIntArray();

        sViewIdIndexes.put(R.id.rvMyPlayList, 7);
        sViewIdIndexes.put(R.id.tvNoData, 8);
        sViewIdIndexes.put(R.id.tvLogo, 9);


        sViewIdIndexes.put(R.id.addPlaylist, 10);


        sViewIdIndexes.put(R.id.cvCreatePlayList, 11);
        sViewIdIndexes.put(R.id.tvCancel, 12);
    }

    public PlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIdIndexes));
    }

    private PlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The casts follow PlaylistBindingBase's parameter order. For example, slot 1 becomes
        // categoryLayout, slot 4 chooseContentLayout and slot 3 chooseText.
        super(bindingComponent, root,
                (FloatingActionButton) boundObjects[10],
                (CardView) boundObjects[11],
                (AppCompatEditText) boundObjects[2],
                (RelativeLayout) boundObjects[1],
                (RelativeLayout) boundObjects[4],
                (RecyclerView) boundObjects[7],
                (TextView) boundObjects[12],
                (ImageView) boundObjects[9],
                (TextView) boundObjects[8],
                (TextView) boundObjects[3]);

        this.titleInput.setTag(null);
        ((ConstraintLayout) boundObjects[0]).setTag(null);
        // Slots 5 and 6 are two included layouts. Each is optional and is bound with
        // FragmentShowContentBinding only when its slot is filled.
        Object includedView = boundObjects[5];
        if (includedView != null) {
            FragmentShowContentBinding.bind((View) includedView);
        }
        Object secondIncludedView = boundObjects[6];
        if (secondIncludedView != null) {
            FragmentShowContentBinding.bind((View) secondIncludedView);
        }
        this.categoryLayout.setTag(null);
        this.chooseContentLayout.setTag(null);
        this.chooseText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        createPlaylistListener = new ClickListener(this, 1);
        // The full-rebind bit makes the first run attach titleWatcher and the click listener.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared under the lock, so a setViewModel during the run
        // schedules its own rebind.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;

            // Reset all dirty flags
            dirtyFlags = 0;
        }
        String title = null;

        ContentBookMarkViewModel viewModel = this.viewModel;

        // Read the bound value from the view model
        long dirtyFlagsSelection = dirtyFlagsLocal & 0x3L;
        // Either bit rereads sortOrder. With a null view model, null text is pushed into
        // titleInput.
        if (dirtyFlagsSelection != 0) {
            if (viewModel != null) {
                title = viewModel.sortOrder;
            }
        }

        // Publish updated input fields
        if (dirtyFlagsSelection != 0) {
            // Title text updated
           TextViewBindingAdapter.setText(this.titleInput, title);
        }

        // First binding only: attach the text watcher and the click listener
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            // Attached after the first setText, so the initial value does not echo back through
            // titleWatcher.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleWatcher);
            this.chooseText.setOnClickListener(createPlaylistListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, but the 0x3 mask still rereads sortOrder, and the watcher and
            // listener are attached again.
            dirtyFlags = 0x2L;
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
        // The base passed 0 observable fields, so there is no field change to report.
        return false;
    }

    @Override
    public final void setViewModel(ContentBookMarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The 0x1 bit makes the scheduled run reread sortOrder into titleInput.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(View view, int viewID) {
        // viewID is not read. A null view model does nothing, and an empty sortOrder only shows a
        // message.
        ContentBookMarkViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            String playListTitle = viewModel.sortOrder;
            if (playListTitle == null || playListTitle.length() == 0) {
                UiUtils.showMessage(view, "Please Enter Title of PlayList");
            } else {
                UiUtils.hideKeyboard(view.getContext(), view);

                Context context = view.getContext();
                // Creates the shared PrefsManager on first use from the application context. Later
                // clicks reuse PrefsManager.instance.
                if (PrefsManager.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                            applicationContext);
                }
                PrefsManager prefsManager = PrefsManager.instance;
                // The result of getUserData is cast to Auth_Bean. This value feeds only the create
                // branch.
                Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
                Integer playListId = viewModel.pageNumber.getValue();
                String userId = null;

                // -1 means a new playlist is created, any other value edits an existing one
                if (playListId == null || playListId.intValue() != -1) {

                    // Example: pageNumber holding 42 lands here with playListIdText "42". A null
                    // value also lands here, and String.valueOf turns it into the text "null".
                    Context editContext = view.getContext();
                    // The edit branch runs the same lazy creation again and rereads the user data
                    // itself.
                    if (PrefsManager.instance == null) {
                        Context applicationContext = editContext.getApplicationContext();
                        PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                                applicationContext);
                    }
                    PrefsManager editPrefsManager = PrefsManager.instance;
                    Auth_Bean editAuthBean = (Auth_Bean) editPrefsManager.getUserData();
                    // Only the edit call receives the auth token; createPlayListCall is given the
                    // view instead.
                    String token = AuthTokenStore.getToken(view.getContext());
                    String playListIdText = String.valueOf(viewModel.pageNumber.getValue());
                    String title = viewModel.sortOrder;
                    if (editAuthBean != null) {
                        User user = editAuthBean.getUser();
                        if (user != null) {
                            userId = user.getId();
                        }
                    }
                    // If there is no stored user or id, String.valueOf produces the text "null",
                    // and that text is what gets passed on.
                    String userIdText = String.valueOf(userId);
                    // The id, title, user id and token are captured before launch, so later edits
                    // to sortOrder do not change this request.
                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> EditMyPlayListCallKt.editMyPlayListCall(viewModel, playListIdText, title, userIdText, token, continuation));
                }
                else{
                    User user;
                    // This branch is reached only when pageNumber holds exactly -1. The user id
                    // comes from the Auth_Bean read before the branch.
                    if (authBean != null && (user = authBean.getUser()) != null) {
                        userId = user.getId();
                    }
                    String userIdText = String.valueOf(userId);
                    // Launched in the view model's coroutine scope with the view model, the view
                    // and the user id text.
                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> CreatePlayListCallKt.createPlayListCall(viewModel, view, userIdText, continuation));

                }

            }

        }
    }
}
