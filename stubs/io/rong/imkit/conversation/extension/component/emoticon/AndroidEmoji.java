// Stand-in for RongCloud IMKit's AndroidEmoji (not served by any registry): emoji are shown as the text has them.
package io.rong.imkit.conversation.extension.component.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String text) {
        return text;
    }
}
