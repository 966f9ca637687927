/*
 * Binds the views of a category block to JingxuanItemAdapter.CatGoodsItemHolder: four goods slots
 * of seven views each, then the category header and the link to the full category, thirty fields
 * in all. inject resolves each id in source with findRequiredView, which throws if the layout
 * lacks it, and casts the view to the field's type. Each id must therefore exist in the layout and
 * have that widget type. reset undoes the binding by setting the same thirty fields to null.
 */
package com.lemon.jjs.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class JingxuanItemAdapter$CatGoodsItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lemon.jjs.adapter.JingxuanItemAdapter.CatGoodsItemHolder target, Object source) {
    View view;
    // Slot 0 holds the clickable container, photo, favourite icon, title, price, sales and the
    // comment text stored in suggestView0; the adapter fills it from the first entry of the goods
    // list.
    view = finder.findRequiredView(source, R.id.id_item_linear_layout0, "field 'linearLayout0'");
    // The container is cast to LinearLayout; the adapter toggles its visibility and puts the
    // slot's click handler on it.
    target.linearLayout0 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_title_image0, "field 'imageView0'");
    target.imageView0 = (android.widget.ImageView) view;
    // The favourite icon is an ImageView because the adapter swaps its drawable between the red
    // star and the plain icon.
    view = finder.findRequiredView(source, R.id.id_item_fav_icon0, "field 'favIconView0'");
    target.favIconView0 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title0, "field 'titleView0'");
    target.titleView0 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price0, "field 'priceView0'");
    target.priceView0 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales0, "field 'salesView0'");
    target.salesView0 = (android.widget.TextView) view;
    // The id says comment while the field is suggestView0; the adapter writes the item's RateCount
    // here.
    view = finder.findRequiredView(source, R.id.id_item_comment0, "field 'suggestView0'");
    target.suggestView0 = (android.widget.TextView) view;
    // Slot 1 repeats the same seven views with ids ending in 1 and is filled from the second goods
    // entry.
    view = finder.findRequiredView(source, R.id.id_item_linear_layout1, "field 'linearLayout1'");
    target.linearLayout1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_title_image1, "field 'imageView1'");
    target.imageView1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav_icon1, "field 'favIconView1'");
    target.favIconView1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title1, "field 'titleView1'");
    target.titleView1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price1, "field 'priceView1'");
    target.priceView1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales1, "field 'salesView1'");
    target.salesView1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_comment1, "field 'suggestView1'");
    target.suggestView1 = (android.widget.TextView) view;
    // Slot 2 follows the same pattern and is filled from the third goods entry.
    view = finder.findRequiredView(source, R.id.id_item_linear_layout2, "field 'linearLayout2'");
    target.linearLayout2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_title_image2, "field 'imageView2'");
    target.imageView2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav_icon2, "field 'favIconView2'");
    target.favIconView2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title2, "field 'titleView2'");
    target.titleView2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price2, "field 'priceView2'");
    target.priceView2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales2, "field 'salesView2'");
    target.salesView2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_comment2, "field 'suggestView2'");
    target.suggestView2 = (android.widget.TextView) view;
    // Slot 3 follows the same pattern and is filled from the fourth and last goods entry the
    // adapter shows.
    view = finder.findRequiredView(source, R.id.id_item_linear_layout3, "field 'linearLayout3'");
    target.linearLayout3 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_title_image3, "field 'imageView3'");
    target.imageView3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_fav_icon3, "field 'favIconView3'");
    target.favIconView3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.id_item_title3, "field 'titleView3'");
    target.titleView3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_price3, "field 'priceView3'");
    target.priceView3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_sales3, "field 'salesView3'");
    target.salesView3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_comment3, "field 'suggestView3'");
    target.suggestView3 = (android.widget.TextView) view;
    // The header text holds the category name; id_item_all is the view whose click opens the whole
    // category.
    view = finder.findRequiredView(source, R.id.id_text, "field 'textView'");
    target.textView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_item_all, "field 'textAll'");
    target.textAll = (android.widget.TextView) view;
  }

  /**
   * Clears every field set by inject, slot by slot and then the two header fields, dropping the
   * holder's references to the row.
   */
  public static void reset(com.lemon.jjs.adapter.JingxuanItemAdapter.CatGoodsItemHolder target) {
    target.linearLayout0 = null;
    target.imageView0 = null;
    target.favIconView0 = null;
    target.titleView0 = null;
    target.priceView0 = null;
    target.salesView0 = null;
    target.suggestView0 = null;
    target.linearLayout1 = null;
    target.imageView1 = null;
    target.favIconView1 = null;
    target.titleView1 = null;
    target.priceView1 = null;
    target.salesView1 = null;
    target.suggestView1 = null;
    target.linearLayout2 = null;
    target.imageView2 = null;
    target.favIconView2 = null;
    target.titleView2 = null;
    target.priceView2 = null;
    target.salesView2 = null;
    target.suggestView2 = null;
    target.linearLayout3 = null;
    target.imageView3 = null;
    target.favIconView3 = null;
    target.titleView3 = null;
    target.priceView3 = null;
    target.salesView3 = null;
    target.suggestView3 = null;
    target.textView = null;
    target.textAll = null;
  }
}
