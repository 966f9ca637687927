/*
 * Address entry that Android can pass between components in a Parcel. writeToParcel writes its
 * nine fields in declaration order, and the private constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.lemon.jjs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ECAddressListItem implements Parcelable {

	public String id;
	public String consignee;
	public String address;
	public String country_name;
	public String province_name;
	public String city_name;
	public String district_name;
	public int default_address;
	public String tel;

		@Override
		public int describeContents() {
				return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
				// The int default_address is written between district_name and tel, so the
				// constructor must read it at that same position or tel and every later read goes
				// wrong.
				dest.writeString(id);
				dest.writeString(consignee);
				dest.writeString(address);
				dest.writeString(country_name);
				dest.writeString(province_name);
				dest.writeString(city_name);
				dest.writeString(district_name);
				dest.writeInt(default_address);
				dest.writeString(tel);
		}

		public static final Creator<ECAddressListItem> CREATOR = new Creator<ECAddressListItem>() {
				@Override
				public ECAddressListItem createFromParcel(Parcel source) {
						return new ECAddressListItem(source);
				}

				@Override
				public ECAddressListItem[] newArray(int size) {
						return new ECAddressListItem[size];
				}
		};

		/**
		 * This constructor is private, so other classes get instances through
		 * CREATOR.createFromParcel.
		 */
		private ECAddressListItem(Parcel in) {
				id = in.readString();
				consignee = in.readString();
				address = in.readString();
				country_name = in.readString();
				province_name = in.readString();
				city_name = in.readString();
				district_name = in.readString();
				default_address = in.readInt();
				tel = in.readString();
		}
}
