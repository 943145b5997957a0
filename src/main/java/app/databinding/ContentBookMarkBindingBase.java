/*
 * Holds the views of a bookmark content screen as final fields, plus the view model that a
 * concrete subclass assigns through setViewModel. The constructor only stores the views it is
 * handed, so every view field is fixed once construction ends. The 0 passed to ViewDataBinding
 * means no observable fields of the view model are tracked by this binding, so changes in the
 * model are not picked up by field observation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ContentBookMarkBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final FloatingActionButton addFab;

    public final CardView panelCard;

    public final TextView titleText;

    public final AppCompatEditText searchInput;

    public final AppCompatEditText noteInput;

    public final RelativeLayout listContainer;

    public final RelativeLayout emptyContainer;

    public final RecyclerView contentList;

    public final Spinner sortSpinner;

    public final TextView countText;

    public final TextView nameText;

    public final ImageView iconView;

    public final TextView descriptionText;

    public final TextView dateText;

    /**
     * Not final: it stays null until a setViewModel implementation assigns it, and it can be
     * replaced later.
     */
    public ContentBookMarkViewModel viewModel;

    public ContentBookMarkBindingBase(
            Object bindingComponent,
            View rootView,
            FloatingActionButton addFab,
            CardView panelCard,
            TextView titleText,
            AppCompatEditText searchInput,
            AppCompatEditText noteInput,
            RelativeLayout listContainer,
            RelativeLayout emptyContainer,
            RecyclerView contentList,
            Spinner sortSpinner,
            TextView countText,
            TextView nameText,
            ImageView iconView,
            TextView descriptionText,
            TextView dateText) {

        // The third argument is the count of locally observed fields; 0 means this binding watches
        // none.
        super(bindingComponent, rootView, 0);

        this.addFab = addFab;

        this.panelCard = panelCard;

        this.titleText = titleText;

        this.searchInput = searchInput;

        this.noteInput = noteInput;

        this.listContainer = listContainer;

        this.emptyContainer = emptyContainer;

        this.contentList = contentList;

        this.sortSpinner = sortSpinner;

        this.countText = countText;

        this.nameText = nameText;

        this.iconView = iconView;

        this.descriptionText = descriptionText;

        this.dateText = dateText;
    }

    /**
     * Subclasses decide how a new model reaches the views; this class only declares the field it
     * is stored in.
     */
    public abstract void setViewModel(ContentBookMarkViewModel viewModel);
}
