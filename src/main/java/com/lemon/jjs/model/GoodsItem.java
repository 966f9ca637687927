/*
 * Carries one goods entry as nine nullable strings and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the fields in a fixed sequence, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The two lists must
 * therefore change together.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsItem implements Parcelable
{
    public String goodsOriginalprice;
    public String goodsName;
    public String goodsQuantity;
    public String goodsId;
    public String goodsPrice;//价格
    public String goodsUrl;//url
    public String goodsOpeniid;
    public String goodsPhoto;
    public String goodsGrade;


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the wire format. Adding, removing or reordering a line here without the
        // same edit in the constructor below shifts every later field onto the wrong value.
        dest.writeString(goodsOriginalprice);
        dest.writeString(goodsName);
        dest.writeString(goodsQuantity);
        dest.writeString(goodsId);
        dest.writeString(goodsPrice);
        dest.writeString(goodsUrl);
        dest.writeString(goodsOpeniid);
        dest.writeString(goodsPhoto);
        dest.writeString(goodsGrade);
    }

    private GoodsItem(Parcel in){
        goodsOriginalprice=in.readString();
        goodsName=in.readString();
        goodsQuantity=in.readString();
        goodsId=in.readString();
        goodsPrice=in.readString();
        goodsUrl=in.readString();
        goodsOpeniid=in.readString();
        goodsPhoto=in.readString();
        goodsGrade=in.readString();
    }

    public static final Creator<GoodsItem> CREATOR=new Creator<GoodsItem>(){
        @Override
        public GoodsItem createFromParcel(Parcel source)
        {
            return new GoodsItem(source);
        }

        @Override
        public GoodsItem[] newArray(int size)
        {
            return new GoodsItem[size];
        }
    };
}
