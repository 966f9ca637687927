/*
 * Parcelable record with four string fields. writeToParcel writes Id, ImgPath, BannerImgPath and
 * Name in that order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in the same order. Adding a field means adding it at matching positions in both places.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TempleImgItem implements Parcelable{

	public String Id;
	public String ImgPath;
	public String BannerImgPath;
	public String Name;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the reads in the Parcel constructor, because a Parcel keeps no
	 * field names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// write all properties to the Parcel.
		dest.writeString(Id);
		dest.writeString(ImgPath);
		dest.writeString(BannerImgPath);
		dest.writeString(Name);
	}

	public static final Parcelable.Creator<TempleImgItem> CREATOR = new Parcelable.Creator<TempleImgItem>() {

		@Override
		public TempleImgItem createFromParcel(Parcel source) {
			return new TempleImgItem(source);
		}

		@Override
		public TempleImgItem[] newArray(int size) {
			return new TempleImgItem[size];
		}

	};

	private TempleImgItem(Parcel in) {
		// read all properties from the parcel
		Id = in.readString();
		ImgPath = in.readString();
		BannerImgPath = in.readString();
		Name = in.readString();
	}

}
