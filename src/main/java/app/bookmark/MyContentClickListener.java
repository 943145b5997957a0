/*
 * Dispatches clicks for the MyContent fragment by the kind given at construction: kind 0 opens a
 * system document chooser whose result returns to the fragment under its pickRequestCode, and any
 * other kind hides the fragment's panel card.
 */
package app.bookmark;

import android.content.Intent;
import android.view.View;

import app.databinding.ContentBookMarkBindingBase;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentClickListener implements View.OnClickListener {
    /**
     * Only 0 is distinguished in onClick; every other value takes the default branch.
     */
    public final int kind;
    public final MyContent content;

    public MyContentClickListener(MyContent myContent, int kind) {
        this.kind = kind;
        this.content = myContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyContent fragment = this.content;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String[] mimetypes = {"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // The type is a wildcard so that the EXTRA_MIME_TYPES list below narrows choices
                // to PDF and Word documents.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", mimetypes);
                fragment.startActivityForResult(Intent.createChooser(intent, "ChooseFile"), fragment.pickRequestCode);
                return;
            default:
                MyContent myContent = this.content;
                Intrinsics.checkNotNullParameter(myContent, "this$0");
                ContentBookMarkBindingBase contentBookMarkBindingBase = myContent.binding;
                if (contentBookMarkBindingBase != null) {
                    contentBookMarkBindingBase.panelCard.setVisibility(View.GONE);
                    return;
                } else {
                    // Reached when the binding has not been set yet; the helper throws, so the
                    // throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
