/*
 * Handles clicks on a personal content row: kind 0 shares the item and any other kind opens it.
 * Sharing stores the chosen item on the MyContent fragment as personalContent and builds a
 * ShareDialogFragment with a title and a fixed message. It keeps the dialog in the fragment's
 * uploadHelper field and shows it with a MyContentShareListener bound to that fragment. Opening
 * navigates to the show-content screen with the item's URL and title as string arguments.
 */
package adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;

import share.dialog.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.bookmark.MyContentShareListener;
import androidx.navigation.Navigation;

public final class PersonalContentClickListener implements View.OnClickListener {
    public final int kind;
    public final MyContentAdapter owner;
    public final int position;

    public PersonalContentClickListener(MyContentAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MyContentAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MyContent fragment = adapter.fragment;
                Object item = adapter.contentList.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "contentList[position]");
                PersonalContentResult result = (PersonalContentResult) item;
                fragment.getClass();
                // Set before show is called, so the fragment already holds the item when any share
                // callback arrives.
                fragment.personalContent = result;
                Bundle bundle = new Bundle();
                bundle.putString("title", "Share Personal Content");
                bundle.putString("message", "msg");
                ShareDialogFragment shareDialog = new ShareDialogFragment();
                shareDialog.setArguments(bundle);
                fragment.uploadHelper = shareDialog;
                shareDialog.listener = new MyContentShareListener(fragment);
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                shareDialog.show(fragmentManager, "");
                return;
            }
            default: {
                MyContentAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Bundle bundle = new Bundle();
                // The keys "url" and "title" are what the show-content destination receives; both
                // values come from the same row at the captured position.
                bundle.putString("url", adapter.contentList.get(position).getContent());
                bundle.putString("title", adapter.contentList.get(position).getContent_title());
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(R.id.action_myContent_to_showContentFragment, bundle, null);
                return;
            }
        }
    }
}
