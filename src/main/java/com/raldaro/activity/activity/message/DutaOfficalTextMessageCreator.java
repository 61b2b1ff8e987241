/*
 * Lets the Parcelable framework rebuild DutaOfficalTextMessage objects from a Parcel through their
 * Parcel constructor and allocate typed arrays.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaOfficalTextMessageCreator implements Parcelable.Creator<DutaOfficalTextMessage> {
    @Override
    public DutaOfficalTextMessage createFromParcel(Parcel source) {
        return new DutaOfficalTextMessage(source);
    }

    @Override
    public DutaOfficalTextMessage[] newArray(int size) {
        return new DutaOfficalTextMessage[size];
    }
}
