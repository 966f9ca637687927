/*
 * Shows GroundDetailItem entries as rows with a title and a photo, reading straight from the list
 * passed to the constructor. getCount and getView index that list. Each row keeps an ItemHolder in
 * its tag, so recycled rows skip the view lookups. The holder also sizes the image once, when the
 * row is first inflated.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GroundDetailItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GroundDetailItemAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private List<GroundDetailItem> itemList;

    /**
     * The list is kept by reference and not copied, so getCount and getView see later changes its
     * owner makes after the view refreshes.
     */
    public GroundDetailItemAdapter(Context context, List<GroundDetailItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.itemList = list;

        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_actgift_item, null);
            itemHolder = new ItemHolder(view);

            view.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) view.getTag();
        }

        GroundDetailItem data = itemList.get(i);
        itemHolder.titleView.setText(data.Name);

        Picasso.with(context).load(data.Photo).placeholder(R.drawable.xx_loading).into(itemHolder.imageView);

        return view;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_title)
        TextView titleView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);

            // The cast requires the image's parent to be a LinearLayout. The height is half of the
            // screen width less 20dp. For example, a width of 1080 with 20dp = 60px gives (1080 -
            // 60) / 2 = 510, and the trailing * 280 / 280 keeps it at 510.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 20)) / 2 * 280 / 280;
            imageView.setLayoutParams(linearParams);
        }
    }
}
