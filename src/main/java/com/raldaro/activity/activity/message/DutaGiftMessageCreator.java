/*
 * Rebuilds DutaGiftMessage objects from a Parcel through the message's Parcel constructor, and
 * allocates typed arrays for the Parcelable framework.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaGiftMessageCreator implements Parcelable.Creator<DutaGiftMessage> {
    @Override
    public DutaGiftMessage createFromParcel(Parcel source) {
        return new DutaGiftMessage(source);
    }

    @Override
    public DutaGiftMessage[] newArray(int size) {
        return new DutaGiftMessage[size];
    }
}
