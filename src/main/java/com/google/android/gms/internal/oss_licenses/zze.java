/*
 * Parcelable entry whose identity is the string b alone: compareTo, equals, hashCode and toString
 * use only b, so two entries differing just in c, d or e are equal and sort together.
 */
package com.google.android.gms.internal.oss_licenses;

import android.os.Parcel;
import android.os.Parcelable;

import licenses.EntryCreator;

public final class zze implements Comparable, Parcelable {

    public static final Parcelable.Creator<zze> CREATOR = new EntryCreator();

    public final String b;

    public final long c;

    public final int d;

    public final String e;

    public zze(int d, long c, String b) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (string, long, int, string);
     * changing either order corrupts every field after the change.
     */
    public zze(Parcel parcel) {
        this.b = parcel.readString();
        this.c = parcel.readLong();
        this.d = parcel.readInt();
        this.e = parcel.readString();
    }

    @Override
    public final int compareTo(Object object) {
        zze other = (zze) object;
        // Natural String order, so sorting entries orders them by b case-sensitively, with "Z"
        // before "a".
        return this.b.compareTo(other.b);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof zze)) {
            return false;
        }
        zze other = (zze) object;
        return this.b.equals(other.b);
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public final String toString() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.b);
        parcel.writeLong(this.c);
        parcel.writeInt(this.d);
        parcel.writeString(this.e);
    }
}
