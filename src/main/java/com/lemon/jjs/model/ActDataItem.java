/*
 * Carries one activity record as nine strings and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor reads them back in that same order. CREATOR is the hook Android calls to
 * rebuild instances.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActDataItem implements Parcelable {
    //活动ID
    public String Id;
    //活动名称
    public String Name;
    //活动时间
    public String Time;
    //活动类型
    public String Type;
    //活动链接
    public String ActUrl;
    //活动图片
    public String ImgPath;
    //分享图片
    public String ShareImgPath;
    //活动副标题
    public String SubTitle;
    //活动标题
    public String Title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the constructor, field for field; swapping two
        // lines here would put Name into Id on the other side, since a Parcel matches values by
        // position, not by name.
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Time);
        dest.writeString(this.Type);
        dest.writeString(this.ActUrl);
        dest.writeString(this.ImgPath);
        dest.writeString(this.ShareImgPath);
        dest.writeString(this.SubTitle);
        dest.writeString(this.Title);
    }

    private ActDataItem(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Time = in.readString();
        this.Type = in.readString();
        this.ActUrl = in.readString();
        this.ImgPath = in.readString();
        this.ShareImgPath = in.readString();
        this.SubTitle = in.readString();
        this.Title = in.readString();
    }

    /**
     * Android finds this by the name CREATOR, so the name and its public static final modifiers
     * must stay as they are.
     */
    public static final Parcelable.Creator<ActDataItem> CREATOR = new Parcelable.Creator<ActDataItem>() {
        public ActDataItem createFromParcel(Parcel source) {
            return new ActDataItem(source);
        }

        public ActDataItem[] newArray(int size) {
            return new ActDataItem[size];
        }
    };
}
