package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:TimeOutChatMsg")
public class DutaTimeOutChatMessage extends DutaContentMessage {
    public static final Creator<DutaTimeOutChatMessage> CREATOR = new DutaTimeOutChatMessageCreator();

    public DutaTimeOutChatMessage(byte[] data) {
        super(data);
    }

    DutaTimeOutChatMessage(Parcel in) {
        super(in);
    }
}
