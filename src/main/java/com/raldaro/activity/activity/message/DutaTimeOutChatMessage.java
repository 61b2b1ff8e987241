package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:TimeOutChatMsg")
public class DutaTimeOutChatMessage extends MessageContent {
    public static final Creator<DutaTimeOutChatMessage> CREATOR = new DutaTimeOutChatMessageCreator();

    String content;
    String extra;

    /** As the IM delivers it: JSON with the content and the extra. */
    public DutaTimeOutChatMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            extra = json.optString("extra");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    DutaTimeOutChatMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", content).put("extra", extra).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
