/*
 * Holds the current user and a signed-in flag, with hand-written Parcelable support. The user is
 * written as a Serializable and then the flag as an int.
 */
package com.weltaza.blitz.ui.providers

import android.os.Parcel
import android.os.Parcelable
import com.weltaza.blitz.services.repo.model.User

/**
 * session 对应的state
 */
data class SessionModelState(val user: User? = null, val isSignedIn: Boolean = false) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(user)
        // The flag is stored as 1 or 0; createFromParcel treats any non-zero int as true.
        out.writeInt(if (isSignedIn) 1 else 0)
    }

    class Creator : Parcelable.Creator<SessionModelState> {
        override fun createFromParcel(parcel: Parcel): SessionModelState {
            // Fields are read in the same order writeToParcel writes them; changing one order
            // without the other breaks restoration.
            val user = parcel.readSerializable() as User?
            val isSignedIn = parcel.readInt() != 0
            return SessionModelState(user, isSignedIn)
        }

        override fun newArray(size: Int): Array<SessionModelState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionModelState> = Creator()
    }
}
