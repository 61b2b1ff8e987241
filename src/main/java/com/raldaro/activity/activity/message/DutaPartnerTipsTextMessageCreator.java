/*
 * Restores DutaPartnerTipsTextMessage objects from a Parcel by passing it to the message's Parcel
 * constructor, and allocates arrays of the requested size.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaPartnerTipsTextMessageCreator implements Parcelable.Creator<DutaPartnerTipsTextMessage> {
    @Override
    public DutaPartnerTipsTextMessage createFromParcel(Parcel source) {
        return new DutaPartnerTipsTextMessage(source);
    }

    @Override
    public DutaPartnerTipsTextMessage[] newArray(int size) {
        return new DutaPartnerTipsTextMessage[size];
    }
}
