/*
 * Serializable system message payload: a text body plus a list of buttons. Each button carries
 * display text, action, value, weChat and callback strings, and an int array for the button text
 * color.
 */
package io.rong.imkit.conversation.messgelist.provider;

import androidx.annotation.Keep;

import com.business.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public final class DutaSystemMessage implements Serializable {

    public String content;//文案
    public ArrayList<Button> button;//按钮

    public class Button implements NoProguard {
        public String text;//按钮文案
        public String action;
        public String value;
        public String weChat;
        public String callback;
        public int[] msgColor;//按钮文案颜色
    }
}
