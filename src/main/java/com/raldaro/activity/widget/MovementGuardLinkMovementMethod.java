/*
 * Link movement method that can block drag gestures on link text. When the static movementEnabled
 * flag is false, ACTION_MOVE events are reported as handled without reaching LinkMovementMethod.
 * All other events go through the normal link handling. getInstance creates one shared instance
 * lazily.
 */
package com.raldaro.activity.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class MovementGuardLinkMovementMethod extends LinkMovementMethod {

    private static MovementGuardLinkMovementMethod instance;
    private static Object noCopySpan = new NoCopySpan.Concrete();
    /**
     * The flag is static, so changing it affects every TextView that uses this movement method.
     */
    public static boolean movementEnabled;

    public MovementGuardLinkMovementMethod() {
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new MovementGuardLinkMovementMethod();
        }
        return instance;
    }

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Action 2 is MotionEvent.ACTION_MOVE. Returning true marks the move as handled, so it is
        // not passed on to link scrolling.
        return event.getAction() == 2 && !movementEnabled? true:super.onTouchEvent(widget, buffer, event);
    }
}
