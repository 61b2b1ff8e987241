package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:ApplyMsg")
public class DutaApplyMessage extends DutaContentMessage {
    public static final Creator<DutaApplyMessage> CREATOR = new DutaApplyMessageCreator();

    public DutaApplyMessage(byte[] data) {
        super(data);
    }

    DutaApplyMessage(Parcel in) {
        super(in);
    }
}
