// Stand-in for RongCloud IMLib's InformationNotificationMessage (not served by any registry): a grey notice line.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Holds notice text read from a Parcel; encode sends bare UTF-8 text, unlike RongCloud's JSON.
 */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private final String message;

    public InformationNotificationMessage(Parcel in) {
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    @Override
    public byte[] encode() {
        return String.valueOf(message).getBytes(StandardCharsets.UTF_8);
    }
}
