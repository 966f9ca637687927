/*
 * One comment, holding its text, its time and the author's nick, made Parcelable so it can be
 * passed between Android components.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CmtItem implements Parcelable {

    public String Content;

    public String Time;

    public String UserNick;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (Content, Time, UserNick) must match the reads in the constructor; a
        // mismatch would silently swap values rather than fail.
        dest.writeString(this.Content);
        dest.writeString(this.Time);
        dest.writeString(this.UserNick);
    }

    private CmtItem(Parcel in) {
        this.Content = in.readString();
        this.Time = in.readString();
        this.UserNick = in.readString();
    }

    public static final Parcelable.Creator<CmtItem> CREATOR = new Parcelable.Creator<CmtItem>() {
        public CmtItem createFromParcel(Parcel source) {
            return new CmtItem(source);
        }

        public CmtItem[] newArray(int size) {
            return new CmtItem[size];
        }
    };
}
