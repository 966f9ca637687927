/*
 * Category entry with a sort key, an id and a name, all strings, made Parcelable so a category can
 * be handed between Android components.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CatItem implements Parcelable {
    public String Sort;
    public String CategoryId;
    public String CategoryName;

    @Override
    public String toString() {
        return "CatItem{" +
                "Sort='" + Sort + '\'' +
                "CategoryId='" + CategoryId + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as Sort, CategoryId, CategoryName; the constructor reads the same sequence,
        // because Parcel values are matched by position only.
        dest.writeString(this.Sort);
        dest.writeString(this.CategoryId);
        dest.writeString(this.CategoryName);
    }

    private CatItem(Parcel in) {
        this.Sort = in.readString();
        this.CategoryId = in.readString();
        this.CategoryName = in.readString();
    }

    /**
     * Android reads this field by the name CREATOR when unparcelling, so the name and the public
     * static final modifiers must stay.
     */
    public static final Parcelable.Creator<CatItem> CREATOR = new Parcelable.Creator<CatItem>() {
        public CatItem createFromParcel(Parcel source) {
            return new CatItem(source);
        }

        public CatItem[] newArray(int size) {
            return new CatItem[size];
        }
    };
}
