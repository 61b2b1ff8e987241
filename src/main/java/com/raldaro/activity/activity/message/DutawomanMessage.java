package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:WomanMsg")
public class DutawomanMessage extends DutaContentMessage {
    public static final Creator<DutawomanMessage> CREATOR = new DutawomanMessageCreator();

    public DutawomanMessage(byte[] data) {
        super(data);
    }

    DutawomanMessage(Parcel in) {
        super(in);
    }
}
