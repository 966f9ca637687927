/*
 * Item of fifteen string fields that Android can pass in a Parcel. writeToParcel writes the fields
 * in declaration order, and the private constructor, used by CREATOR, reads them back in that same
 * order.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FindItemInfo implements Parcelable {
    public String Type;
    public String Title;
    public String Content;
    public String PlatformItemId;
    public String OpenIid;
    public String Photo;
    public String Url;
    public String ShareImgPath;
    public String Id;
    public String ActTitle;
    public String TempletId;
    public String BannerImgPath;
    public String BannerImgPath1;
    public String EndImgPath;
    public String BgColor;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor exactly; strings carry no
        // tag, so a swapped pair would silently swap values such as Title and Content.
        dest.writeString(Type);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(PlatformItemId);
        dest.writeString(OpenIid);
        dest.writeString(Photo);
        dest.writeString(Url);
        dest.writeString(ShareImgPath);
        dest.writeString(Id);
        dest.writeString(ActTitle);
        dest.writeString(TempletId);
        dest.writeString(BannerImgPath);
        dest.writeString(BannerImgPath1);
        dest.writeString(EndImgPath);
        dest.writeString(BgColor);
    }

    public static final Creator<FindItemInfo> CREATOR = new Creator<FindItemInfo>() {
        @Override
        public FindItemInfo createFromParcel(Parcel source) {
            return new FindItemInfo(source);
        }

        @Override
        public FindItemInfo[] newArray(int size) {
            // Allocates a typed array of the given size whose slots start out null.
            return new FindItemInfo[size];
        }
    };

    /**
     * This is the only constructor and it is private, so ordinary code outside the class gets
     * instances from CREATOR.
     */
    private FindItemInfo(Parcel in){
        Type = in.readString();
        Title = in.readString();
        Content = in.readString();
        PlatformItemId = in.readString();
        OpenIid = in.readString();
        Photo = in.readString();
        Url = in.readString();
        ShareImgPath = in.readString();
        Id = in.readString();
        ActTitle = in.readString();
        TempletId = in.readString();
        BannerImgPath = in.readString();
        BannerImgPath1 = in.readString();
        EndImgPath = in.readString();
        BgColor = in.readString();
    }
}
