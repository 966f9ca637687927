/*
 * Content entry of thirteen string fields that Android can send in a Parcel. writeToParcel and the
 * Parcel constructor step through the fields in the same order, and CREATOR calls that constructor
 * when an entry is unparceled.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FavContentItem implements Parcelable {
    public String Id;
    public String Title;
    public String SubTitle;
    public String ImgPath;
    public String BannerImgPath;
    public String BannerImgPath1;
    public String TagImgPath;
    public String TempletId;
    public String EndImgPath;
    public String FavId;
    public String AddTime;
    public String ShareTo;
    public String ShareImgPath;

    @Override
    public int describeContents() {
        // Returning 0 marks that no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a string, so position alone ties each write to its read; a new field has
        // to be added at the same position here and in the Parcel constructor.
        dest.writeString(Id);
        dest.writeString(Title);
        dest.writeString(SubTitle);
        dest.writeString(ImgPath);
        dest.writeString(BannerImgPath);
        dest.writeString(BannerImgPath1);
        dest.writeString(TagImgPath);
        dest.writeString(TempletId);
        dest.writeString(EndImgPath);
        dest.writeString(FavId);
        dest.writeString(AddTime);
        dest.writeString(ShareTo);
        dest.writeString(ShareImgPath);
    }

    public static final Creator<FavContentItem> CREATOR = new Creator<FavContentItem>() {
        @Override
        public FavContentItem createFromParcel(Parcel source) {
            return new FavContentItem(source);
        }

        @Override
        public FavContentItem[] newArray(int size) {
            return new FavContentItem[size];
        }
    };

    /**
     * The public no-arg constructor leaves every field null, for code that sets the fields
     * directly.
     */
    public FavContentItem() {
    }

    public FavContentItem(Parcel in) {
        Id = in.readString();
        Title = in.readString();
        SubTitle = in.readString();
        ImgPath = in.readString();
        BannerImgPath = in.readString();
        BannerImgPath1 = in.readString();
        TagImgPath = in.readString();
        TempletId = in.readString();
        EndImgPath = in.readString();
        FavId = in.readString();
        AddTime = in.readString();
        ShareTo = in.readString();
        ShareImgPath = in.readString();
    }
}
