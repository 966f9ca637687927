/*
 * Moves one goods entry, including its gallery of ImgItem images, between Android components
 * through a Parcel. writeToParcel produces the layout, the private constructor consumes it, and
 * CREATOR is the hook through which the framework reaches that constructor. The string order
 * differs from the field declaration order: goodsPhoto and commentcount are written before the
 * image array. Edits must therefore follow the writer, not the declarations.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable goods entry with fifteen strings plus a nested list of ImgItem images.
 */
public class JingxuanItem implements Parcelable{
    public String originalprice;
    public String imgtitle;
    public String headerimgpath;
    public String goodsname;
    public String Quantity;
    public String listimgpath;
    public String goodsid;
    public String goodsprice;
    public String goodsdiscount;
    public String RateCount;
    public String goodsurl;
    public String reason;
    public String openiid;
    /**
     * May be null on an instance built elsewhere, but it is not null after a round trip through
     * writeToParcel. The writer substitutes an empty array, and the reader always creates a list.
     */
    public ArrayList<ImgItem> subimgs;
    public String goodsPhoto;
    public String commentcount;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fifteen strings are written first, then subimgs as a Parcelable array. The constructor
     * reads them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(originalprice);
        dest.writeString(imgtitle);
        dest.writeString(headerimgpath);
        dest.writeString(goodsname);
        dest.writeString(Quantity);
        dest.writeString(listimgpath);
        dest.writeString(goodsid);
        dest.writeString(goodsprice);
        dest.writeString(goodsdiscount);
        dest.writeString(RateCount);
        dest.writeString(goodsurl);
        dest.writeString(reason);
        dest.writeString(openiid);
        dest.writeString(goodsPhoto);
        dest.writeString(commentcount);
        // The null check maps a missing list to an empty array, so a round trip turns null into an
        // empty ArrayList. toArray with a presized array copies the elements across; for example,
        // three images become a length-3 ImgItem array.
        dest.writeParcelableArray(subimgs == null ? new ImgItem[0] : subimgs.toArray(new ImgItem[subimgs.size()]),flags);
    }

    private JingxuanItem(Parcel in){
        originalprice=in.readString();
        imgtitle=in.readString();
        headerimgpath=in.readString();
        goodsname=in.readString();
        Quantity=in.readString();
        listimgpath=in.readString();
        goodsid=in.readString();
        goodsprice=in.readString();
        goodsdiscount=in.readString();
        RateCount=in.readString();
        goodsurl=in.readString();
        reason=in.readString();
        openiid=in.readString();
        goodsPhoto=in.readString();
        commentcount=in.readString();
        // ImgItem's class loader is passed so the framework can locate ImgItem.CREATOR when it
        // rebuilds each element.
        Parcelable[] pars=in.readParcelableArray(ImgItem.class.getClassLoader());
        // The list is sized to the array length, for example 0 for an empty gallery. The cast
        // below holds because the writer puts only ImgItem values in this array.
        subimgs=new ArrayList<>(pars.length);
        for (Parcelable p : pars) {
            subimgs.add((ImgItem) p);
        }
    }

    @Override
    public String toString()
    {
        return "GoodsItem{" +
                "originalprice='" + originalprice + '\'' +
                ", imgtitle='" + imgtitle + '\'' +
                ", headerimgpath='" + headerimgpath + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", Quantity='" + Quantity + '\'' +
                ", listimgpath='" + listimgpath + '\'' +
                ", goodsid='" + goodsid + '\'' +
                ", goodsprice='" + goodsprice + '\'' +
                ", goodsdiscount='" + goodsdiscount + '\'' +
                ", RateCount='" + RateCount + '\'' +
                ", goodsurl='" + goodsurl + '\'' +
                ", reason='" + reason + '\'' +
                ", openiid='" + openiid + '\'' +
                ", subimgs=" + subimgs +
                ", goodsPhoto='" + goodsPhoto + '\'' +
                ", commentcount='" + commentcount + '\'' +
                '}';
    }

    public static final Creator<JingxuanItem> CREATOR=new Creator<JingxuanItem>() {
        @Override
        public JingxuanItem createFromParcel(Parcel source) {
            return new JingxuanItem(source);
        }

        @Override
        public JingxuanItem[] newArray(int size) {
            return new JingxuanItem[size];
        }
    };
}
