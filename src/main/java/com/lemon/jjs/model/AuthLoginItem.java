/*
 * Login result for one member, covering account data, third-party identifiers and the IsOld
 * status. All values are held as strings, and the class is made Parcelable so it can be passed
 * between Android components.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthLoginItem implements Parcelable {
    //会员ID
    public String MemberId;
    //    手机号码
    public String Mobile;
    //    会员来源 0:App 1:Wecaht 2:QQ 3：其他  默认App
    public String From;
    //    会员昵称
    public String UserNick;
    //    头像地址
    public String HeadPicture;
    //    QQ、微信登陆返回过来的唯一ID
    public String UnionId;
    //    微信登陆返回过来的ID
    public String OpenId;
    //    密码
    public String PassWord;
    //是否新用户    0：新用户 1：已有账号 2：手机号已存在，未绑定
    public String IsOld;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings are written in a fixed order, and the constructor below reads the same nine
        // in the same order, so a new field has to be added at the same position in both places.
        dest.writeString(this.MemberId);
        dest.writeString(this.Mobile);
        dest.writeString(this.From);
        dest.writeString(this.UserNick);
        dest.writeString(this.HeadPicture);
        dest.writeString(this.UnionId);
        dest.writeString(this.OpenId);
        dest.writeString(this.PassWord);
        dest.writeString(this.IsOld);
    }

    /**
     * A null string written by writeToParcel comes back as null here, so fields left unset stay
     * unset after the round trip.
     */
    private AuthLoginItem(Parcel in) {
        this.MemberId = in.readString();
        this.Mobile = in.readString();
        this.From = in.readString();
        this.UserNick = in.readString();
        this.HeadPicture = in.readString();
        this.UnionId = in.readString();
        this.OpenId = in.readString();
        this.PassWord = in.readString();
        this.IsOld = in.readString();
    }

    /**
     * newArray only allocates an empty array of the requested size; its elements are filled
     * separately.
     */
    public static final Parcelable.Creator<AuthLoginItem> CREATOR = new Parcelable.Creator<AuthLoginItem>() {
        public AuthLoginItem createFromParcel(Parcel source) {
            return new AuthLoginItem(source);
        }

        public AuthLoginItem[] newArray(int size) {
            return new AuthLoginItem[size];
        }
    };
}
