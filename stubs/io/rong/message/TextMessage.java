// Stand-in for RongCloud IMLib's TextMessage (not served by any registry): only the members Duta and the kit stand-in call.
package io.rong.message;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {
    private final String content;
    private String extra;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return content.getBytes(StandardCharsets.UTF_8);
    }
}
