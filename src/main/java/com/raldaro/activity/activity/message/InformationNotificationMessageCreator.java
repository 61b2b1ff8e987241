/*
 * Lets the Parcelable framework restore the library's InformationNotificationMessage from a Parcel
 * through its Parcel constructor, and allocate arrays of that type at the requested size.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.message.InformationNotificationMessage;

class InformationNotificationMessageCreator implements Parcelable.Creator<InformationNotificationMessage> {
    @Override
    public InformationNotificationMessage createFromParcel(Parcel source) {
        return new InformationNotificationMessage(source);
    }

    @Override
    public InformationNotificationMessage[] newArray(int size) {
        return new InformationNotificationMessage[size];
    }
}
