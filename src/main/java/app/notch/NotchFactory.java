/*
 * Turns an integer type constant into one of several helper objects, each built by its own
 * factory. The result is cast to whichever NotchBase subtype the caller expects.
 */
package app.notch;

import android.content.Context;

import app.notch.detector.DetectorFactory;
import app.dialog.DialogFactory;
import app.permission.PermissionFactory;
import app.statusbar.StatusBarFactory;

public class NotchFactory {

    public static final int AUTO = 0x01;
    public static final int TYPE_STATUS_BAR = 0x02;   //实现类为 StatusBarFactory
    public static final int TYPE_DIALOG = 0x03;       //实现类为 DialogFactory
    public static final int TYPE_PERMISSION = 0x04;   //实现类为 PermissionFactory

    private NotchFactory() {}

    /**
     * The cast is unchecked, so asking for a type that doesn't match the call site's T fails with
     * ClassCastException at that call site. An unknown type code returns null.
     */
    public static <T extends NotchBase> T create(Context context, int type) {
        switch (type) {
            case TYPE_PERMISSION:
                return (T) PermissionFactory.createPermissionChecker();
            case TYPE_DIALOG:
                return (T) DialogFactory.createDialogCallback();
            case TYPE_STATUS_BAR:
                return (T) StatusBarFactory.createStatusBar();
            case AUTO:
                return (T) DetectorFactory.getDetector();
            default:
                return null;
        }
    }
}
