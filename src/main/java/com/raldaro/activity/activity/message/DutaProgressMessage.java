package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:ProgressMsg")
public class DutaProgressMessage extends DutaContentMessage {
    public static final Creator<DutaProgressMessage> CREATOR = new DutaProgressMessageCreator();

    public DutaProgressMessage(byte[] data) {
        super(data);
    }

    DutaProgressMessage(Parcel in) {
        super(in);
    }
}
