package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:OfficalTextMsg")
public class DutaOfficalTextMessage extends DutaContentMessage {
    public static final Creator<DutaOfficalTextMessage> CREATOR = new DutaOfficalTextMessageCreator();

    public DutaOfficalTextMessage(byte[] data) {
        super(data);
    }

    DutaOfficalTextMessage(Parcel in) {
        super(in);
    }
}
