/*
 * Parcelable creator for SeekBarPreference.SavedState. It rebuilds a state from a parcel and
 * allocates arrays of that type in the requested size.
 */
package com.galleren.renzibility;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel1)
    {
        return new SeekBarPreference.SavedState(parcel1);
    }

    public final Object[] newArray(int arg1)
    {
        return new SeekBarPreference.SavedState[arg1];
    }
	
}
