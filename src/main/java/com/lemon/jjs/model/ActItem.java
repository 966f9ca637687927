/*
 * Holds three strings in a Parcelable, so one item can be handed between Android components;
 * toString prints all three fields.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActItem implements Parcelable {
    public String catid;
    public String headpath;
    public String mainpath;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: catid, then headpath, then mainpath.
        dest.writeString(this.catid);
        dest.writeString(this.headpath);
        dest.writeString(this.mainpath);
    }

    /**
     * Because this is the only constructor and it is private, other classes cannot create
     * instances with new; parcelled instances come back through CREATOR.
     */
    private ActItem(Parcel in) {
        this.catid = in.readString();
        this.headpath = in.readString();
        this.mainpath = in.readString();
    }

    public static final Parcelable.Creator<ActItem> CREATOR = new Parcelable.Creator<ActItem>() {
        public ActItem createFromParcel(Parcel source) {
            return new ActItem(source);
        }

        public ActItem[] newArray(int size) {
            return new ActItem[size];
        }
    };

    @Override
    public String toString() {
        return "ActItem{" +
                "catid='" + catid + '\'' +
                ", headpath='" + headpath + '\'' +
                ", mainpath='" + mainpath + '\'' +
                '}';
    }
}
