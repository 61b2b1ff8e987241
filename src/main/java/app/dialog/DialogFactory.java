/*
 * Returns a new DefaultDialogCallback on every call; the private constructor keeps the class from
 * being instantiated.
 */
package app.dialog;

public class DialogFactory {

    private DialogFactory() {
    }

    public static DialogCallback createDialogCallback() {
        return new DefaultDialogCallback();
    }
}
