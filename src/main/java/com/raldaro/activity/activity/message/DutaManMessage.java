package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:ManMsg")
public class DutaManMessage extends DutaContentMessage {
    public static final Creator<DutaManMessage> CREATOR = new DutaManMessageCreator();

    public DutaManMessage(byte[] data) {
        super(data);
    }

    DutaManMessage(Parcel in) {
        super(in);
    }
}
