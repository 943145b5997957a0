/*
 * Holds the view references and the view model slot for the playlist layout's binding, and leaves
 * setViewModel to a subclass. The subclass passes its mapped views through the constructor, which
 * stores each one in a final field. The subclass then reads and writes the view model through the
 * public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PlaylistBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Null until setViewModel stores a value. PlaylistBindingImpl reads it in executeBindings, in
     * its text watcher and in onClick; each of these skips view model work while it is null.
     */
    public ContentBookMarkViewModel viewModel;

    public final FloatingActionButton addContentButton;
    public final CardView addItemCard;
    public final TextView noDataText;
    public final RelativeLayout categoryLayout;

    public final AppCompatEditText titleInput;

    public final RelativeLayout chooseContentLayout;

    public final TextView cancelText;
    public final ImageView logoImage;
    public final RecyclerView contentList;
    public final TextView chooseText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order, not field declaration order, is the contract. A subclass must pass views in
     * exactly this sequence, and with matching types, or its casts fail.
     */
    public PlaylistBindingBase(Object bindingComponent,
                               View root,
                               FloatingActionButton addContentButton,
                               CardView addItemCard,
                               AppCompatEditText titleInput,
                               RelativeLayout categoryLayout,
                               RelativeLayout chooseContentLayout,
                               RecyclerView contentList,
                               TextView cancelText,
                               ImageView logoImage,
                               TextView noDataText,
                               TextView chooseText) {
        // The 0 is the number of observable local fields, so no fields are registered for
        // observation on this binding.
        super(bindingComponent,
                root,
                0);

        this.addContentButton = addContentButton;
        this.addItemCard = addItemCard;
        this.cancelText = cancelText;

        this.logoImage = logoImage;
        this.noDataText = noDataText;

        this.titleInput = titleInput;


        this.categoryLayout = categoryLayout;

        this.chooseContentLayout = chooseContentLayout;
        this.contentList = contentList;
        this.chooseText = chooseText;
    }

    /**
     * PlaylistBindingImpl's version stores the model, sets dirty bit 0x1, notifies observers and
     * requests a rebind.
     */
    public abstract void setViewModel(ContentBookMarkViewModel viewModel);
}
