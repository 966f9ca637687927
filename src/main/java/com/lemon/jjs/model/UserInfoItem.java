/*
 * User profile record with nineteen fields, all strings, including the gender code and the
 * birthday, so any numeric or date use needs parsing.
 */
package com.lemon.jjs.model;

public class UserInfoItem {
	public String FamilyId;
	public String OpenId;
	public String UnionId;
	public String Family;
	public String MemberId;
	public String Mobile;
	public String HeadPicture;
	public String UserNick;
	public String Name;
	public String Blood;
	public String Birthday;
	public String Constellation;
	public String Area;
	public String Gender;//0:女  1:男
	public String Phone;
	public String TaoBao;
	public String Email;
	public String Address;
	public String From;

}
