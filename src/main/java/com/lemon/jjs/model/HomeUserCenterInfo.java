/*
 * Carries a user's profile and activity counters as twenty-four strings and passes them between
 * Android components through a Parcel. writeToParcel flattens every field in declaration order,
 * and the private constructor, reached through CREATOR, reads them back in that order. Because a
 * Parcel stores values by position, the two lists form one format. The counts arrive as strings
 * and need parsing before any arithmetic.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeUserCenterInfo implements Parcelable{
    public String HeadPicture;
    public String UserNick;
    public String FavCount;
    public String FavCCount;
    public String TotalFav;
    public String RemindCount;
    public String ShareCount;
    public String ShareCCount;
    public String ShareFCount;
    public String TotalShare;
    public String GetGift;
    public String TotalGift;
    public String OrderCount;
    public String BindingStatus;
    public String ActCount;
    public String IsComplete;
    public String ShareGCount;
    public String Comment;
    public String PassWord;
    public String BindingFrom;
    public String From;
    public String OauthUserNick;
    public String Mobile;
    public String Push;

    /**
     * Returns 0 because the flattened content holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Suppose a new string were written right after ShareGCount but not read back at that
        // position. Comment would then receive the new value, PassWord would receive Comment's
        // value, and every field after that would shift by one, down to Push.
        dest.writeString(HeadPicture);
        dest.writeString(UserNick);
        dest.writeString(FavCount);
        dest.writeString(FavCCount);
        dest.writeString(TotalFav);
        dest.writeString(RemindCount);
        dest.writeString(ShareCount);
        dest.writeString(ShareCCount);
        dest.writeString(ShareFCount);
        dest.writeString(TotalShare);
        dest.writeString(GetGift);
        dest.writeString(TotalGift);
        dest.writeString(OrderCount);
        dest.writeString(BindingStatus);
        dest.writeString(ActCount);
        dest.writeString(IsComplete);
        dest.writeString(ShareGCount);
        dest.writeString(Comment);
        dest.writeString(PassWord);
        dest.writeString(BindingFrom);
        dest.writeString(From);
        dest.writeString(OauthUserNick);
        dest.writeString(Mobile);
        dest.writeString(Push);
    }
    /**
     * Reads values back purely by position. A parcel produced with a different field list
     * misaligns silently, because readString does not check names.
     */
    private HomeUserCenterInfo(Parcel in){
        HeadPicture=in.readString();
        UserNick=in.readString();
        FavCount=in.readString();
        FavCCount=in.readString();
        TotalFav=in.readString();
        RemindCount=in.readString();
        ShareCount=in.readString();
        ShareCCount=in.readString();
        ShareFCount=in.readString();
        TotalShare=in.readString();
        GetGift=in.readString();
        TotalGift=in.readString();
        OrderCount=in.readString();
        BindingStatus=in.readString();
        ActCount=in.readString();
        IsComplete=in.readString();
        ShareGCount=in.readString();
        Comment=in.readString();
        PassWord=in.readString();
        BindingFrom=in.readString();
        From=in.readString();
        OauthUserNick=in.readString();
        Mobile=in.readString();
        Push=in.readString();
    }

    /**
     * Android looks up this static field, named CREATOR, when it unparcels this type.
     */
    public static final Creator<HomeUserCenterInfo> CREATOR=new Creator<HomeUserCenterInfo>() {
        @Override
        public HomeUserCenterInfo createFromParcel(Parcel source) {
            return new HomeUserCenterInfo(source);
        }

        @Override
        public HomeUserCenterInfo[] newArray(int size) {
            return new HomeUserCenterInfo[size];
        }
    };
}
