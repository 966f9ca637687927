/*
 * Item with twenty-three string fields that can travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the same fields in the same order. CREATOR calls
 * that constructor when the system unparcels an item. A public no-argument constructor also lets
 * code build an instance and fill it field by field.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QiandiaoItem implements Parcelable {

	public String Id;
	public String Title;
	public String SubTitle;
	public String ImgPath;
	public String BannerImgPath;
	public String BannerImgPath1;
	public String TagImgPath;
	public String TempletId;
	public String ACount;
	public String VCount;
	public String Status;
	public String BgColor;
	public String EndImgPath;
	public String ShareImgPath;
	public String Comment;
	public String TagId;
	public String Type;
	public String Url;
	public String ActUrl;
	public String ActType;
	public String FavId;
	public String Time;
	public String ShareUrl;

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field, nulls included, in declaration order. A new field must be added here and
	 * at the same position in the Parcel constructor. If Comment were written here but not read
	 * there, TagId would receive Comment's value and every later field would shift.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// write all properties to the Parcel.
		dest.writeString(Id);
		dest.writeString(Title);
		dest.writeString(SubTitle);
		dest.writeString(ImgPath);
		dest.writeString(BannerImgPath);
		dest.writeString(BannerImgPath1);
		dest.writeString(TagImgPath);
		dest.writeString(TempletId);
		dest.writeString(ACount);
		dest.writeString(VCount);
		dest.writeString(Status);
		dest.writeString(BgColor);
		dest.writeString(EndImgPath);
		dest.writeString(ShareImgPath);
		dest.writeString(Comment);
		dest.writeString(TagId);
		dest.writeString(Type);
		dest.writeString(Url);
		dest.writeString(ActUrl);
		dest.writeString(ActType);
		dest.writeString(FavId);
		dest.writeString(Time);
		dest.writeString(ShareUrl);
	}

	/**
	 * Android uses this to recreate single items and arrays of items from a Parcel.
	 */
	public static final Parcelable.Creator<QiandiaoItem> CREATOR = new Parcelable.Creator<QiandiaoItem>() {

		@Override
		public QiandiaoItem createFromParcel(Parcel source) {
			return new QiandiaoItem(source);
		}

		@Override
		public QiandiaoItem[] newArray(int size) {
			return new QiandiaoItem[size];
		}

	};

	/**
	 * Empty constructor for callers that set the public fields directly instead of unparcelling.
	 */
	public QiandiaoItem() {

	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; position alone maps each
	 * value to its field.
	 */
	public QiandiaoItem(Parcel in) {
		// read all properties from the parcel
		Id = in.readString();
		Title = in.readString();
		SubTitle = in.readString();
		ImgPath = in.readString();
		BannerImgPath = in.readString();
		BannerImgPath1 = in.readString();
		TagImgPath = in.readString();
		TempletId = in.readString();
		ACount = in.readString();
		VCount = in.readString();
		Status = in.readString();
		BgColor = in.readString();
		EndImgPath = in.readString();
		ShareImgPath = in.readString();
		Comment = in.readString();
		TagId = in.readString();
		Type = in.readString();
		Url = in.readString();
		ActUrl = in.readString();
		ActType = in.readString();
		FavId = in.readString();
		Time = in.readString();
		ShareUrl = in.readString();
	}
}
