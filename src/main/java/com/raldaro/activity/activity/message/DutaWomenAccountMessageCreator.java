/*
 * Lets the Parcelable framework rebuild DutaWomenAccountMessage objects from a Parcel through
 * their Parcel constructor and allocate typed arrays.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaWomenAccountMessageCreator implements Parcelable.Creator<DutaWomenAccountMessage> {
    @Override
    public DutaWomenAccountMessage createFromParcel(Parcel source) {
        return new DutaWomenAccountMessage(source);
    }

    @Override
    public DutaWomenAccountMessage[] newArray(int size) {
        return new DutaWomenAccountMessage[size];
    }
}
