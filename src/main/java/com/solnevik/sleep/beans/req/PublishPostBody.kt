/*
 * Holds the data sent to publish a post, serialized with kotlinx.serialization; only content is
 * required, while pictures, plate and audio default to null and selfVisible to 0. Each audio clip
 * also implements Parcelable by hand so it can be put into Android bundles.
 */
package com.solnevik.sleep.beans.req

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PublishPostBody(val content: String,
                           val picture: List<String>? = null,
                           val plateId: Long? = null,
                           val selfVisible: Int = 0,
                           val audio: List<Audio>? = null) {
    @Serializable
    data class Audio(val url: String, val seconds: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes url then seconds; createFromParcel reads them back in this same order, so the two
         * must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeInt(seconds)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel): Audio {
                    return Audio(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    companion object {
        const val VISIBLE_ALL = 0
        const val VISIBLE_SELF = 1
    }
}
