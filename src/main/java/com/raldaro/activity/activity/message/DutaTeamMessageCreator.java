/*
 * Parcelable creator for DutaTeamMessage that delegates to its Parcel constructor; newArray
 * returns a null-filled array of the given size.
 */
package com.raldaro.activity.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

class DutaTeamMessageCreator implements Parcelable.Creator<DutaTeamMessage> {
    @Override
    public DutaTeamMessage createFromParcel(Parcel in) {
        return new DutaTeamMessage(in);
    }

    @Override
    public DutaTeamMessage[] newArray(int size) {
        return new DutaTeamMessage[size];
    }
}
