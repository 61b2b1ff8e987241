package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:ManClockMsg")
public class DutaManClockMessage extends DutaContentMessage {
    public static final Creator<DutaManClockMessage> CREATOR = new DutaManClockMessageCreator();

    public DutaManClockMessage(byte[] data) {
        super(data);
    }

    DutaManClockMessage(Parcel in) {
        super(in);
    }
}
