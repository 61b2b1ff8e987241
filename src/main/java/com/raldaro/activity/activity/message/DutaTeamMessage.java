package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:TeamMsg")
public class DutaTeamMessage extends DutaContentMessage {
    public static final Creator<DutaTeamMessage> CREATOR = new DutaTeamMessageCreator();

    public DutaTeamMessage(byte[] data) {
        super(data);
    }

    DutaTeamMessage(Parcel in) {
        super(in);
    }
}
