package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:GiftMsg")
public class DutaGiftMessage extends DutaContentMessage {
    public static final Creator<DutaGiftMessage> CREATOR = new DutaGiftMessageCreator();

    public DutaGiftMessage(byte[] data) {
        super(data);
    }

    DutaGiftMessage(Parcel in) {
        super(in);
    }
}
