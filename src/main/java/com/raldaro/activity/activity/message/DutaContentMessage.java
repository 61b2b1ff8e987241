package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The app's messages of the IM (Duta*Message): a text and a JSON extra that their item providers read. */
public abstract class DutaContentMessage extends MessageContent {
    String content;
    String extra;

    /** As the IM delivers it: JSON with the content and the extra. */
    DutaContentMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            extra = json.optString("extra");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    DutaContentMessage(Parcel in) {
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
