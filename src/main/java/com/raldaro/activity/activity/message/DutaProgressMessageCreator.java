/*
 * Parcelable creator for DutaProgressMessage. createFromParcel calls its Parcel constructor, and
 * newArray gives a null-filled array of the requested size.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaProgressMessageCreator implements Parcelable.Creator<DutaProgressMessage> {
    @Override
    public DutaProgressMessage createFromParcel(Parcel source) {
        return new DutaProgressMessage(source);
    }

    @Override
    public DutaProgressMessage[] newArray(int size) {
        return new DutaProgressMessage[size];
    }
}
