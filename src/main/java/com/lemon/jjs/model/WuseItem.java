/*
 * Carries one goods item as eight nullable strings and lets Android pass it between components as
 * a Parcelable. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order. CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WuseItem implements Parcelable {

	public String PlatformItemId;
	public String Title;
	public String From;
	public String GoodsDes;
	public String FavCount;
	public String Photo;
	public String Price;
	public String Status;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The order written here is the read order. A new field must go at the same position in
		// the constructor below.
		dest.writeString(this.PlatformItemId);
		dest.writeString(this.Title);
		dest.writeString(this.From);
		dest.writeString(this.GoodsDes);
		dest.writeString(this.FavCount);
		dest.writeString(this.Photo);
		dest.writeString(this.Price);
		dest.writeString(this.Status);
	}

	/**
	 * Reads the strings back in exactly the order writeToParcel wrote them. Any mismatch would
	 * shift values into the wrong fields without an error.
	 */
	private WuseItem(Parcel in) {
		this.PlatformItemId = in.readString();
		this.Title = in.readString();
		this.From = in.readString();
		this.GoodsDes = in.readString();
		this.FavCount = in.readString();
		this.Photo = in.readString();
		this.Price = in.readString();
		this.Status = in.readString();

	}

	public static final Parcelable.Creator<WuseItem> CREATOR = new Parcelable.Creator<WuseItem>() {
		public WuseItem createFromParcel(Parcel in) {
			return new WuseItem(in);
		}

		public WuseItem[] newArray(int size) {
			return new WuseItem[size];
		}
	};
}
