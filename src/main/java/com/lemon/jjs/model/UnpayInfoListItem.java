package com.lemon.jjs.model;

public class UnpayInfoListItem {

	public String Id;
	public String Name;
	public String Photo;
	public String Score;//需要积分
	/**
	 * Unlike PayInfoListItem, this comment lists only "0" and "1".
	 */
	public String Type;// 0:按积分兑换 ，1:需付款
	public String GiftNum;//剩余可兑换数量,-1:无限量
	/**
	 * "-1" means the response has no such value.
	 */
	public String GiftRemained;//可兑换数量, -1没有此字段
}
