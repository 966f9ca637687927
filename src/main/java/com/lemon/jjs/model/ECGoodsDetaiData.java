/*
 * Holds one product's details. Prices, promotion dates, counts and flags are all kept as strings,
 * while properties, pictures, description images and specifications arrive as lists of their own
 * holder types.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECGoodsDetaiData {

	public String id;
	public String cat_id;
	public String goods_sn;
	public String goods_name;
	public String click_count;
	public String brand_id;
	public String goods_weight;
	public String market_price;
	public String shop_price;
	public String promote_price;
	public String is_hot;
	public String promote_start_date;
	public String promote_end_date;
	public String formated_promote_price;
	public String goods_number;
	public String is_shipping;
	public String share_url;
	public String linyuan_temaiinfo;
	public String collected;
	public List<ECGoodsPropertiesData> properties;
	public List<ECGoodsPicData> pictures;
	public List<ECGoodsDetailImg> goods_desc_img;
	public List<ECGoodsSpecificationData> specification;
}
