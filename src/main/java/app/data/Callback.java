/*
 * Two hooks: an event callback with an index and a raw list, and a result callback.
 */
package app.data;

import java.util.ArrayList;

import app.view.ViewUtils;

public interface Callback {
    void onEvent(Event event, int index, ArrayList list, Event current);

    void onResult(ViewUtils viewUtils, Object value);
}
