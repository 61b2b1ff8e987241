package com.raldaro.activity.activity.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageTag;

/** An app message of the IM: its text and a JSON extra that its item provider reads. */
@MessageTag("Duta:PartnerTipsMsg")
public class DutaPartnerTipsTextMessage extends DutaContentMessage {
    public static final Creator<DutaPartnerTipsTextMessage> CREATOR = new DutaPartnerTipsTextMessageCreator();

    public DutaPartnerTipsTextMessage(byte[] data) {
        super(data);
    }

    DutaPartnerTipsTextMessage(Parcel in) {
        super(in);
    }
}
