package dialog;

/**
 * A screen that deletes its selected item once the user confirms it.
 */
public interface DeleteConfirmListener {
    void deleteSelectedItem();
}
