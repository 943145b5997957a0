package app.click;

import android.view.View;

/**
 * A view's click handed on to its binding with the id the binding gave the view (the data-binding
 * generator's click listener).
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onSubmit(view, sourceId);
    }

    public interface ClickCallback {
        void onSubmit(View view, int sourceId);
    }
}
