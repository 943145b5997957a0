/*
 * Lists personal content items in a RecyclerView, binding each row to one PersonalContentResult
 * from contentList. Each bind picks a thumbnail from the file extension of the content URL: the
 * pdf drawable when the extension is "pdf", otherwise Glide loads the URL into the first image
 * view. Three click targets get listeners that capture this adapter and the position.
 * secondImageView shares (PersonalContentClickListener kind 0), iconView asks to delete
 * (NavigationClickListener kind 0) and the whole row opens the content
 * (PersonalContentClickListener kind 1).
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PersonalContentBinding;
import com.bumptech.glide.Glide;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MyContentAdapter extends RecyclerView.Adapter {
    /**
     * Used for the pdf drawable and as Glide's context; the constructor checks only fragment for
     * null, so this must be non-null by the time rows are bound.
     */
    public final Context context;
    public final MyContent fragment;
    public final ArrayList<PersonalContentResult> contentList;

    public MyContentAdapter(Context context, MyContent fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.context = context;
        this.fragment = fragment;
        this.contentList = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyContentViewHolder myContentViewHolder = (MyContentViewHolder) viewHolder;
        myContentViewHolder.binding.setPersonalContent(this.contentList.get(position));
        // getFileExtensionFromUrl takes the text after the last dot of the URL's file name, so a
        // URL ending in notes.pdf gives "pdf". A URL without an extension gives an empty string,
        // which goes to the Glide branch.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(this.contentList.get(position).getContent());
        if (fileExtensionFromUrl != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        // Throws NullPointerException if the extension came back null, which stops the bind before
        // the comparison below.
        Intrinsics.checkNotNull(fileExtensionFromUrl);
        // PDFs get a fixed icon; anything else is loaded as an image
        if (Intrinsics.areEqual(fileExtensionFromUrl, "pdf")) {
            myContentViewHolder.binding.firstImageView.setImageDrawable(this.context.getDrawable(R.drawable.pdf));
        } else {
            // into() clears any earlier Glide request on this ImageView, so a recycled row does
            // not go on to show the previous item's image.
            Glide.with(this.context).load(this.contentList.get(position).getContent()).into(myContentViewHolder.binding.firstImageView);
        }
        myContentViewHolder.binding.secondImageView.setOnClickListener(new PersonalContentClickListener(this, position, 0));
        myContentViewHolder.binding.iconView.setOnClickListener(new NavigationClickListener(this, position, 0));
        myContentViewHolder.itemView.setOnClickListener(new PersonalContentClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        PersonalContentBinding personalContentBindingInflate = (PersonalContentBinding) DataBindingUtil.inflate(
                layoutInflaterFrom, R.layout.mycontent_view, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(personalContentBindingInflate, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new MyContentViewHolder(personalContentBindingInflate);
    }

    @Override
    public final int getItemCount() {
        return this.contentList.size();
    }

    public static final class MyContentViewHolder extends RecyclerView.ViewHolder {
        public final PersonalContentBinding binding;

        public MyContentViewHolder(PersonalContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
