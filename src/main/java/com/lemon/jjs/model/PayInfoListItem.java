package com.lemon.jjs.model;

public class PayInfoListItem {

	public String Id;
	public String Name;
	public String Photo;
	public String Score;//需要积分
	/**
	 * Compared as text; any value other than "1" is treated like "0".
	 */
	public String Type;// 0:按积分兑换 ，1:需付款,其他:暂定按积分兑换
	/**
	 * "-1" means there is no limit, so check for it before comparing numbers.
	 */
	public String GiftNum;//剩余可兑换数量,-1:无限量
	public String GiftRemained;//可兑换数量, -1没有此字段
}
