/*
 * Holds the home page's full state, including isFirstStart, which toUIState leaves out when it
 * builds the HomeUIState for display. Parceling is written by hand: writeToParcel stores the
 * status enum name, then the three booleans as ints, and Creator reads them back in that same
 * order.
 */
package com.weltaza.blitz.ui.pages.home

import android.os.Parcel
import android.os.Parcelable

data class HomeModelState(
    val status: InitializeStatus = InitializeStatus.RUNNING,
    val isFirstStart: Boolean = false,
    val showPrivacyPolicy: Boolean = false,
    val showRetryAlert: Boolean = false,
) : Parcelable {

    fun toUIState(): HomeUIState = HomeUIState(status, showPrivacyPolicy, showRetryAlert)

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, or the flags would be read into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(status.name)
        writeInt(if (isFirstStart) 1 else 0)
        writeInt(if (showPrivacyPolicy) 1 else 0)
        writeInt(if (showRetryAlert) 1 else 0)
    }

    class Creator : Parcelable.Creator<HomeModelState> {
        override fun createFromParcel(parcel: Parcel): HomeModelState = parcel.run {
            HomeModelState(
                status = InitializeStatus.valueOf(readString()!!),
                isFirstStart = readInt() != 0,
                showPrivacyPolicy = readInt() != 0,
                showRetryAlert = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HomeModelState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeModelState> = Creator()
    }
}
