/*
 * Rebuilds DutaTaskMessage objects from a Parcel through the message's Parcel constructor, and
 * allocates typed arrays for the Parcelable framework.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaTaskMessageCreator implements Parcelable.Creator<DutaTaskMessage> {
    @Override
    public DutaTaskMessage createFromParcel(Parcel source) {
        return new DutaTaskMessage(source);
    }

    @Override
    public DutaTaskMessage[] newArray(int size) {
        return new DutaTaskMessage[size];
    }
}
