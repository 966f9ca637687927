/*
 * Carries a keyword's id and name and parcels them as two strings. The private constructor must
 * read them in the written order, id first.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordItem implements Parcelable{
    public String id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    private KeywordItem(Parcel in){
        id =in.readString();
        name=in.readString();
    }

    /**
     * Gives outside code its route to the private Parcel constructor.
     */
    public static final Creator<KeywordItem> CREATOR=new Creator<KeywordItem>() {
        @Override
        public KeywordItem createFromParcel(Parcel source) {
            return new KeywordItem(source);
        }

        @Override
        public KeywordItem[] newArray(int size) {
            return new KeywordItem[size];
        }
    };
}
