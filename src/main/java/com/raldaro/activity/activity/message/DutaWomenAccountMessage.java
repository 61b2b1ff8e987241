package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:WomenAccountMsg")
public class DutaWomenAccountMessage extends DutaContentMessage {
    public static final Creator<DutaWomenAccountMessage> CREATOR = new DutaWomenAccountMessageCreator();

    public DutaWomenAccountMessage(byte[] data) {
        super(data);
    }

    DutaWomenAccountMessage(Parcel in) {
        super(in);
    }
}
