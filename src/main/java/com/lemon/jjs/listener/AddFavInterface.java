/*
 * Single-method callback taking an ImageView and the GoodsItem tied to it.
 */
package com.lemon.jjs.listener;

import android.widget.ImageView;

import com.lemon.jjs.model.GoodsItem;

public interface AddFavInterface {
    void addFav(ImageView imageView, GoodsItem goodsItem);
}
