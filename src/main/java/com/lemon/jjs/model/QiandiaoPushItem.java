/*
 * Parcelable item with nineteen string fields, written by writeToParcel and read back by the
 * private Parcel constructor, which CREATOR calls. Its field order differs from QiandiaoItem's:
 * here TagId comes fourth. The two parcel layouts are therefore not interchangeable, even for the
 * fields they share.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QiandiaoPushItem implements Parcelable {

	public String Id;
	public String Title;
	public String SubTitle;
	public String TagId;
	public String ImgPath;
	public String BannerImgPath;
	public String BannerImgPath1;
	public String BgColor;
	public String TagImgPath;
	public String TempletId;
	public String ACount;
	public String VCount;
	public String Status;
	public String EndImgPath;
	public String ShareImgPath;
	public String Comment;
	public String Url;
	public String Type;
	public String ActUrl;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each field in this fixed sequence. The Parcel constructor below must read the same
	 * sequence, or values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// write all properties to the Parcel.
		dest.writeString(Id);
		dest.writeString(Title);
		dest.writeString(SubTitle);
		dest.writeString(TagId);
		dest.writeString(ImgPath);
		dest.writeString(BannerImgPath);
		dest.writeString(BannerImgPath1);
		dest.writeString(BgColor);
		dest.writeString(TagImgPath);
		dest.writeString(TempletId);
		dest.writeString(ACount);
		dest.writeString(VCount);
		dest.writeString(Status);
		dest.writeString(EndImgPath);
		dest.writeString(ShareImgPath);
		dest.writeString(Comment);
		dest.writeString(Url);
		dest.writeString(Type);
		dest.writeString(ActUrl);
	}

	/**
	 * Gives Android the path to rebuild items and arrays from a Parcel, since the constructor is
	 * private.
	 */
	public static final Parcelable.Creator<QiandiaoPushItem> CREATOR = new Parcelable.Creator<QiandiaoPushItem>() {

		@Override
		public QiandiaoPushItem createFromParcel(Parcel source) {
			return new QiandiaoPushItem(source);
		}

		@Override
		public QiandiaoPushItem[] newArray(int size) {
			return new QiandiaoPushItem[size];
		}

	};

	/**
	 * Mirrors writeToParcel field for field; reordering either side alone corrupts every field
	 * after the change.
	 */
	private QiandiaoPushItem(Parcel in) {
		// read all properties from the parcel
		Id = in.readString();
		Title = in.readString();
		SubTitle = in.readString();
		TagId = in.readString();
		ImgPath = in.readString();
		BannerImgPath = in.readString();
		BannerImgPath1 = in.readString();
		BgColor = in.readString();
		TagImgPath = in.readString();
		TempletId = in.readString();
		ACount = in.readString();
		VCount = in.readString();
		Status = in.readString();
		EndImgPath = in.readString();
		ShareImgPath = in.readString();
		Comment = in.readString();
		Url = in.readString();
		Type = in.readString();
		ActUrl = in.readString();
	}

}
