/*
 * Binds GoodsItem records to list rows that show a photo, name, price, sales count, praise count
 * and a favourite icon. The list, inflater and context come from ItemAdapter, and this class
 * overrides only getView. getView reuses recycled rows through a GoodsItemHolder kept in the view
 * tag. Taps on the favourite icon go to an optional AddFavInterface, which only the two
 * constructors that take one set.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.listener.AddFavInterface;
import com.lemon.jjs.model.GoodsItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsItemAdapter<T> extends ItemAdapter {

    /**
     * Stays null with the first two constructors, and then favourite taps do nothing.
     */
    private AddFavInterface addFavInterface;

    public GoodsItemAdapter(Context context) {
        super(context);
    }

    public GoodsItemAdapter(Context context, List list) {
        super(context, list);
    }

    public GoodsItemAdapter(Context context,AddFavInterface afi) {
        super(context);
        addFavInterface=afi;
    }

    public GoodsItemAdapter(Context context, List list,AddFavInterface afi) {
        super(context, list);
        addFavInterface=afi;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemHolder holder;
        // A new row is inflated and its views looked up once. A recycled row carries its holder in
        // the tag, so the lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_goods_listitem, null);
            holder = new GoodsItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder) convertView.getTag();
        }

        final GoodsItem item = (GoodsItem) getItem(position);
        holder.titleView.setText(item.goodsName);
        holder.priceView.setText("￥ " + item.goodsPrice);
        holder.salesView.setText("销 " + item.goodsQuantity);
        holder.goodView.setText("已有 " + item.goodsGrade + " 人好评推荐");
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // and not the one it was first created for.
        holder.favIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addFavInterface!=null){
                    ImageView imageView=(ImageView)view;
                    addFavInterface.addFav(imageView,item);
                }
            }
        });
        // Picasso shows the loading drawable until the photo arrives in the holder's image view.
        Picasso.with(context).load(item.goodsPhoto).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    static class GoodsItemHolder {
        @InjectView(R.id.id_item_title_image)
        ImageView imageView;
        @InjectView(R.id.id_item_fav_icon)
        ImageView favIconView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_price)
        TextView priceView;
        @InjectView(R.id.id_item_sales)
        TextView salesView;
        @InjectView(R.id.id_item_good)
        TextView goodView;

        GoodsItemHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }
}
