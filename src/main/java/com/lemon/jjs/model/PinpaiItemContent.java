/*
 * Brand entry that Android can pass between components as a Parcel. writeToParcel writes all eight
 * string fields in a fixed order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. A Parcel carries no field names, so the two sequences must
 * stay in step.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpaiItemContent implements Parcelable{

	public String Id;
	public String BrandId;
	public String BrandName;
	public String BrandLogo;
	public String IsRecommend;
	public String IsTop;
	public String ListOrder;
	public String BrandHeadImg;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// write all properties to the Parcel.
		dest.writeString(Id);
		dest.writeString(BrandId);
		dest.writeString(BrandName);
		dest.writeString(BrandLogo);
		dest.writeString(IsRecommend);
		dest.writeString(IsTop);
		dest.writeString(ListOrder);
		dest.writeString(BrandHeadImg);
	}

	/**
	 * The only constructor is private, so outside code gets parcelled instances and arrays through
	 * this creator.
	 */
	public static final Parcelable.Creator<PinpaiItemContent> CREATOR = new Parcelable.Creator<PinpaiItemContent>() {

		@Override
		public PinpaiItemContent createFromParcel(Parcel source) {
			return new PinpaiItemContent(source);
		}

		@Override
		public PinpaiItemContent[] newArray(int size) {
			return new PinpaiItemContent[size];
		}

	};

	private PinpaiItemContent(Parcel in) {
		// read all properties from the parcel
		Id = in.readString();
		BrandId = in.readString();
		BrandName = in.readString();
		BrandLogo = in.readString();
		IsRecommend = in.readString();
		IsTop = in.readString();
		ListOrder = in.readString();
		BrandHeadImg = in.readString();
	}

}
