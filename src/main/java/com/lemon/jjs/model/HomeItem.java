/*
 * Carries one home list entry as eight strings and moves it between Android components through a
 * Parcel. writeToParcel and the private constructor must visit the fields in the same order,
 * because a Parcel stores values by position and keeps no names.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeItem implements Parcelable{
    public String ACount;
    public String HId;
    public String MainImgPath;
    public String TagImgPath;
    public String Sort;
    public String TempletId;
    public String Title;
    public String VCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence mirrors the constructor below. A mismatch would not fail; it would
        // silently assign each later value to the wrong field.
        dest.writeString(ACount);
        dest.writeString(HId);
        dest.writeString(MainImgPath);
        dest.writeString(TagImgPath);
        dest.writeString(Sort);
        dest.writeString(TempletId);
        dest.writeString(Title);
        dest.writeString(VCount);

    }

    private HomeItem(Parcel in){
        ACount=in.readString();
        HId=in.readString();
        MainImgPath=in.readString();
        TagImgPath=in.readString();
        Sort=in.readString();
        TempletId=in.readString();
        Title=in.readString();
        VCount=in.readString();
    }

    /**
     * Framework entry point for rebuilding instances. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Creator<HomeItem> CREATOR=new Creator<HomeItem>() {
        @Override
        public HomeItem createFromParcel(Parcel source) {
            return new HomeItem(source);
        }

        @Override
        public HomeItem[] newArray(int size) {
            return new HomeItem[size];
        }
    };
}
