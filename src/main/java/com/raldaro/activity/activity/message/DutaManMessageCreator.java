/*
 * Parcelable creator for DutaManMessage that rebuilds it through its Parcel constructor; newArray
 * returns an array of nulls.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaManMessageCreator implements Parcelable.Creator<DutaManMessage> {
    @Override
    public DutaManMessage createFromParcel(Parcel in) {
        return new DutaManMessage(in);
    }

    @Override
    public DutaManMessage[] newArray(int size) {
        return new DutaManMessage[size];
    }
}
