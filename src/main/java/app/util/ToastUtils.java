/*
 * Shows short, centered toasts with a custom layout. Each request is posted to a handler bound to
 * the main looper, where the toast is built and shown. Repeated text is suppressed: the hash of a
 * text is recorded when it is queued and cleared by a delayed message two seconds after the toast
 * shows. Any request whose hash is still recorded is dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.lifecycle.AppContext;

import com.raldaro.activity.R;

import com.business.aop.annotation.TryCatchHandler;

import java.util.HashSet;

/**
 * 需要百分百保证toast显示能正常显示，切莫对消息消费品做任何处理。
 */
public class ToastUtils {
    private static final InnerHandler handler = new InnerHandler();

    private ToastUtils() {
    }

    public static void showToast(int resId) {
        String text = AppUtils.getString(resId);
        showToast(text);
    }

    public static void showToast(String text) {
        handler.enqueueToast(text);
    }

    /**
     * 内部handler
     */
    private static class InnerHandler extends Handler {
        private static final int MSG_REMOVE_KEY = 1;
        /**
         * Holds the hashes of texts queued or shown within the last two seconds; two different
         * texts with the same hash also block each other.
         */
        private static final HashSet<Integer> pendingHashes = new HashSet<>();

        private InnerHandler() {
            super(Looper.getMainLooper());
        }

        private void enqueueToast(String text) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The hash also serves as the message's what code, so toast messages and removal
            // messages are told apart by the type of obj.
            int hashCode = text.hashCode();
            if (pendingHashes.contains(hashCode)) {
                // 当前toast text已经在显示
                return;
            }
            pendingHashes.add(hashCode);
            Message.obtain(this, hashCode, text).sendToTarget();
        }

        @Override
        @TryCatchHandler
        public void handleMessage(Message msg) {
            // The what value alone is not enough: a text whose hash is 1 also arrives with what
            // equal to 1, and only the Integer obj marks a removal message.
            if (msg.what == MSG_REMOVE_KEY && msg.obj instanceof Integer) {
                Integer hashCode = (Integer) msg.obj;
                pendingHashes.remove(hashCode);
                return;
            }

            String text = (String) msg.obj;
            Toast toast = Toast.makeText(AppContext.getApplication(),
                    text, Toast.LENGTH_SHORT);
            LayoutInflater layoutInflater = LayoutInflater.from(AppContext.getApplication());
            // Inflated with no parent; the layout must contain a TextView with id tv_toast.
            View view = layoutInflater.inflate(R.layout.toast_layout, null, false);

            TextView textView = view.findViewById(R.id.tv_toast);
            textView.setText(text);

            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Clears the hash 2000 ms after the toast shows, so the same text can be shown again
            // after that; the hash is autoboxed into the Integer obj checked above.
            sendMessageDelayed(Message.obtain(this, MSG_REMOVE_KEY, text.hashCode()), 2000);
        }
    }

}
