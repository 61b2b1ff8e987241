package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:TaskMsg")
public class DutaTaskMessage extends DutaContentMessage {
    public static final Creator<DutaTaskMessage> CREATOR = new DutaTaskMessageCreator();

    public DutaTaskMessage(byte[] data) {
        super(data);
    }

    DutaTaskMessage(Parcel in) {
        super(in);
    }
}
