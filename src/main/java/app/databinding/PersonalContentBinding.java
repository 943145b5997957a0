/*
 * Abstract base for a generated data binding over a personal content item. It keeps an icon, two
 * image views and a title text as final fields set once by the constructor. It also has a public
 * personalContent variable that a concrete subclass updates through setPersonalContent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.model.PersonalContentResult;

public abstract class PersonalContentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView titleText;
    public PersonalContentResult personalContent;

    public abstract void setPersonalContent(@Nullable PersonalContentResult personalContentResult);

    public PersonalContentBinding(Object _bindingComponent, View _root,
                                  AppCompatImageView iconView, ImageView firstImageView,
                                  ImageView secondImageView, TextView titleText) {
        // The zero passed up means no observable fields are tracked, so the views change only when
        // the subclass reacts to setPersonalContent.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.titleText = titleText;
    }

}
