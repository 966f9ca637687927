/*
 * Address entry kept as six strings, including IsTop as a string flag, and made Parcelable so an
 * address can be passed between Android components.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressItem implements Parcelable {

    public String Id;//地址ID
    public String Name;//收件人姓名
    public String Phone;//联系电话
    public String Address;//地址详情
    public String Area;//地区
    public String IsTop;//是否默认地址
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declared order, and the Parcel constructor must read them in exactly
        // this order, since a Parcel carries no field names.
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
        dest.writeString(this.Address);
        dest.writeString(this.Area);
        dest.writeString(this.IsTop);
    }

    private AddressItem(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Phone = in.readString();
        this.Address = in.readString();
        this.Area = in.readString();
        this.IsTop = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
        public AddressItem createFromParcel(Parcel source) {
            return new AddressItem(source);
        }

        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };
}
