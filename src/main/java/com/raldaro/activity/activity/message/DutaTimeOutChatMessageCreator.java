/*
 * Parcelable creator that rebuilds a DutaTimeOutChatMessage from a parcel through its Parcel
 * constructor and allocates typed arrays for bulk unparcelling.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaTimeOutChatMessageCreator implements Parcelable.Creator<DutaTimeOutChatMessage> {

    @Override
    public DutaTimeOutChatMessage createFromParcel(Parcel source) {
        return new DutaTimeOutChatMessage(source);
    }

    /**
     * Returns an array of null slots with the requested size.
     */
    @Override
    public DutaTimeOutChatMessage[] newArray(int size) {
        return new DutaTimeOutChatMessage[size];
    }
}
