package callback;

/**
 * Receives the click of a dialog button that DialogActionListener forwards (any action id
 * other than 0 to 2).
 */
public interface DialogClickCallback {
    void onDialogClick();
}
