/*
 * Carries one image path and its description, parcelled as two strings in a fixed order. This lets
 * it travel inside JingxuanItem's subimgs array.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgItem implements Parcelable{
    public String imgpath;
    public String imgdesc;

    @Override
    public String toString()
    {
        // Null fields print as the text null inside quotes. For example, imgpath "a.jpg" with no
        // description gives ImgItem{imgpath='a.jpg', imgdesc='null'}.
        return "ImgItem{" +
                "imgpath='" + imgpath + '\'' +
                ", imgdesc='" + imgdesc + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(imgpath);
        dest.writeString(imgdesc);
    }

    private ImgItem(Parcel in){
        imgpath=in.readString();
        imgdesc=in.readString();
    }

    public static final Creator<ImgItem> CREATOR=new Creator<ImgItem>(){
        @Override
        public ImgItem createFromParcel(Parcel source)
        {
            return new ImgItem(source);
        }

        @Override
        public ImgItem[] newArray(int size)
        {
            return new ImgItem[size];
        }
    };
}
