/*
 * Binds the content bookmark layout to a ContentBookMarkViewModel in both directions:
 * executeBindings copies the view model's title and description into two text inputs, and two
 * inverse listeners copy user edits back into those fields. A long of dirty bits coordinates the
 * work. Bit 0x2 marks a full rebind (constructor, invalidateAll) and bit 0x1 a new view model
 * (setViewModel). requestRebind schedules executeBindings, which snapshots and clears the bits
 * under the instance lock. Taps on dateText reach onClick through the ClickListener built in the
 * constructor; onClick validates the view model, then launches addPersonalContentCall in the view
 * model's coroutine scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import auth.AuthTokenStore;
import app.bookmark.AddPersonalContentCallKt;
import app.callback.ClickListener;
import app.util.AppCoroutines;
import app.util.UiUtils;
import androidx.lifecycle.ViewModelKt;
import binding.FragmentShowContentBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentBookMarkBindingImpl extends ContentBookMarkBindingBase implements ClickListener.ClickCallback {

    // view IDs
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();

    /**
     * Starts at -1, but the constructor replaces it with 0x2 before any binding runs. Every read
     * and write of this field happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    // two-way binding of the content title
    public androidx.databinding.InverseBindingListener contentTitleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of searchInput as a String. If no view model is bound yet,
            // the edit is dropped rather than kept for later.
            String titleInputValue = TextViewBindingAdapter.getTextString(ContentBookMarkBindingImpl.this.searchInput);
            ContentBookMarkViewModel viewModel = ContentBookMarkBindingImpl.this.viewModel;
            if (viewModel != null) {
                // Writes the field directly and sets no dirty bit, so this write does not trigger
                // a rebind.
                viewModel.title = titleInputValue;
            }
        }
    };

    // two-way binding of the content category
    public androidx.databinding.InverseBindingListener contentCategoryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // noteInput feeds viewModel.description, which is the value onClick checks as the
            // category.
            String categoryInputValue = TextViewBindingAdapter.getTextString(ContentBookMarkBindingImpl.this.noteInput);
            ContentBookMarkViewModel viewModel = ContentBookMarkBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.description = categoryInputValue;
            }
        }
    };
    /**
     * Created in the constructor with this binding as its callback and id 1. It is attached to
     * dateText on the first executeBindings run.
     */
    public final ClickListener chooseContentListener;

    static {
        // Slots 6 to 17 come from these view ids. Slots 0 to 5 are not in this map; mapBindings
        // fills them from the layout's binding tags, which is why the constructor later clears
        // those views' tags.
        sViewIdIndexes.put(R.id.rvContent, 6);
        sViewIdIndexes.put(R.id.tvNoData, 7);
        sViewIdIndexes.put(R.id.tvLogo, 8);
        sViewIdIndexes.put(R.id.addContent, 9);
        sViewIdIndexes.put(R.id.addItem, 10);
        sViewIdIndexes.put(R.id.clSpinner, 11);
        sViewIdIndexes.put(R.id.spinner, 12);
        sViewIdIndexes.put(R.id.clChooseContent, 13);
        sViewIdIndexes.put(R.id.tvChoose, 14);
        sViewIdIndexes.put(R.id.btChooseContent, 15);
        sViewIdIndexes.put(R.id.rl_progress1, 16);
        sViewIdIndexes.put(R.id.tvCancel, 17);
    }

    /**
     * The 18 passed to mapBindings is the slot count, one more than the highest index used (17).
     */
    public ContentBookMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIdIndexes));
    }

    private ContentBookMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The casts must match ContentBookMarkBindingBase's constructor parameters in order. A
        // wrong slot index fails here with a ClassCastException.
        super(bindingComponent, root,
                (FloatingActionButton) boundObjects[9],
                (CardView) boundObjects[10],
                (TextView) boundObjects[15],
                (AppCompatEditText) boundObjects[2],
                (AppCompatEditText) boundObjects[3],
                (RelativeLayout) boundObjects[1],
                (RelativeLayout) boundObjects[16],
                (RecyclerView) boundObjects[6],
                (Spinner) boundObjects[12],
                (TextView) boundObjects[17],
                (TextView) boundObjects[14],
                (ImageView) boundObjects[8],
                (TextView) boundObjects[7],
                (TextView) boundObjects[4]);
        this.searchInput.setTag(null);
        this.noteInput.setTag(null);
        ((ConstraintLayout) boundObjects[0]).setTag(null);
        // Slot 5 is an included layout that may be absent, so it is bound only when the slot is
        // filled.
        Object contentItemLayout = boundObjects[5];
        if (contentItemLayout != null) {
            FragmentShowContentBinding.bind((View) contentItemLayout);
        }
        this.listContainer.setTag(null);
        this.dateText.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        chooseContentListener = new ClickListener(this, 1);
        // The full-rebind bit makes the first executeBindings run attach the watchers and the
        // click listener; requestRebind schedules that run.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared in one locked step. A setViewModel that arrives during
        // the run then sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;

            // Reset all dirty flags
            dirtyFlags = 0;
        }
        String contentCategory = null;
        String contentTitle = null;

        ContentBookMarkViewModel viewModel = this.viewModel;

        // Read the bound values from the view model
        long dirtyFlagsSelection = dirtyFlagsLocal & 0x3L;
        // Either bit triggers a reread. Example: setViewModel right after construction leaves 0x3,
        // so one run reads both values, sets both texts and attaches the watchers. A later
        // setViewModel leaves only 0x1, which refreshes the text without re-attaching anything.
        // With a null view model, null text is pushed into both inputs.
        if (dirtyFlagsSelection != 0) {
            if (viewModel != null) {
                contentCategory = viewModel.description;
                contentTitle = viewModel.title;
            }
        }

        // Publish updated input fields
        if (dirtyFlagsSelection != 0) {
            // Title text updated
            TextViewBindingAdapter.setText(this.searchInput, contentTitle);

            // Content category text update
            TextViewBindingAdapter.setText(this.noteInput, contentCategory);
        }

        // First binding only: attach the text watchers and the click listener
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            // The watchers are attached after the first setText above, so the initial values are
            // not written back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, contentTitleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, contentCategoryWatcher);
            this.dateText.setOnClickListener(chooseContentListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the gap between setViewModel and the
            // scheduled executeBindings run.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x2, but the 0x3 mask in executeBindings still rereads the view model, and the
        // watchers are attached again.
        synchronized (this) {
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
        // Returns false for every field, so no observed field change requests a rebind. Text
        // reaches the inputs only through the dirty bits.
        return false;
    }

    @Override
    public final void setViewModel(ContentBookMarkViewModel viewModel) {
        // notifyChange informs observers of this binding. The 0x1 bit makes the scheduled run
        // reread title and description.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(View view, int viewID) {
        // viewID is not read, so every click routed here runs the same checks. A null view model
        // makes the click do nothing.
        ContentBookMarkViewModel viewModel = this.viewModel;
        // Checks run in order and stop at the first failure, so only one message appears: empty
        // title, then empty description, then null cacheFile. Example: title "Notes" with
        // description "" shows the category message and launches nothing.
        boolean isValid = true;
        if (viewModel != null) {
            String title = viewModel.title;
            if (title == null || title.length() == 0) {
                UiUtils.showMessage(view, "Please Enter Your Content Title!!");
                isValid = false;
            } else {
                String category = viewModel.description;
                if (category == null || category.length() == 0) {
                    UiUtils.showMessage(view, "Please Select Content Category!!");
                    isValid = false;
                } else if (viewModel.cacheFile == null) {
                    UiUtils.showMessage(view, "Please Choose Your Content");
                    isValid = false;
                }
            }
            if (isValid) {
                UiUtils.hideKeyboard(view.getContext(), view);
                // The token is read before launching. The lambda captures the view model, the view
                // and the token for addPersonalContentCall.
                String token = AuthTokenStore.getToken(view.getContext());
                AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> AddPersonalContentCallKt.addPersonalContentCall(viewModel, view, token, continuation));
            }
        }
    }

}
