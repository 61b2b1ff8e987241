/*
 * Parcelable creator for DutaApplyMessage: createFromParcel delegates to its Parcel constructor,
 * and newArray returns an array of the given size with every slot null.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaApplyMessageCreator implements Parcelable.Creator<DutaApplyMessage> {
    @Override
    public DutaApplyMessage createFromParcel(Parcel source) {
        return new DutaApplyMessage(source);
    }

    @Override
    public DutaApplyMessage[] newArray(int size) {
        return new DutaApplyMessage[size];
    }
}
