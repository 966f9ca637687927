/*
 * Carries one item's status, source, ids, flags, name, counts, photo and price as strings and
 * moves them through a Parcel. The write order differs from the declaration order and starts with
 * PlatformItemId. The constructor reads in that write order.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiaoshaItemContent implements Parcelable {
    public String Status;
    public String From;
    public String PlatformItemId;
    public String IsRecommend;
    public String IsTop;
    public String Name;
    public String TotalGoods;
    public String ListOrder;
    public String Photo;
    public String Price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence, not the field list above, defines the format. For example, Name is second
        // here, so the constructor must also read Name second.
        dest.writeString(PlatformItemId);
        dest.writeString(Name);
        dest.writeString(TotalGoods);
        dest.writeString(Photo);
        dest.writeString(Price);
        dest.writeString(Status);
        dest.writeString(IsRecommend);
        dest.writeString(IsTop);
        dest.writeString(ListOrder);
        dest.writeString(From);
    }

    private MiaoshaItemContent(Parcel in) {
        PlatformItemId = in.readString();
        Name = in.readString();
        TotalGoods = in.readString();
        Photo = in.readString();
        Price = in.readString();
        Status = in.readString();
        IsRecommend = in.readString();
        IsTop = in.readString();
        ListOrder = in.readString();
        From = in.readString();
    }

    /**
     * Framework hook for the private constructor. newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<MiaoshaItemContent> CREATOR = new Creator<MiaoshaItemContent>() {
        @Override
        public MiaoshaItemContent createFromParcel(Parcel source) {
            return new MiaoshaItemContent(source);
        }

        @Override
        public MiaoshaItemContent[] newArray(int size) {
            return new MiaoshaItemContent[size];
        }
    };
}
