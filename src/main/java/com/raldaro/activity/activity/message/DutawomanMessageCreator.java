/*
 * Parcelable creator that rebuilds a DutawomanMessage through its Parcel constructor and allocates
 * typed arrays for bulk unparcelling.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutawomanMessageCreator implements Parcelable.Creator<DutawomanMessage> {

    @Override
    public DutawomanMessage createFromParcel(Parcel source) {
        return new DutawomanMessage(source);
    }

    /**
     * Returns an array of null slots with the requested size.
     */
    @Override
    public DutawomanMessage[] newArray(int size) {
        return new DutawomanMessage[size];
    }
}
