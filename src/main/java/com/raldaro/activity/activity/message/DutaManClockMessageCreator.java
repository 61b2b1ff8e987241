/*
 * Parcelable creator for DutaManClockMessage. createFromParcel delegates to its Parcel
 * constructor, and newArray returns an array of that size filled with nulls.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaManClockMessageCreator implements Parcelable.Creator<DutaManClockMessage> {
    @Override
    public DutaManClockMessage createFromParcel(Parcel in) {
        return new DutaManClockMessage(in);
    }

    @Override
    public DutaManClockMessage[] newArray(int size) {
        return new DutaManClockMessage[size];
    }
}
