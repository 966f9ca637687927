/*
 * Lists AddressItem entries from the list held by ItemAdapter, one row each with name, phone,
 * address and a left icon marking whether it is the default. Each inflated row gets a
 * UseItemHolder stored in its tag. The delete button is bound but given no listener in this
 * adapter.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.AddressItem;

import java.util.List;

public class AddressItemAdapter<T> extends ItemAdapter {
    public AddressItemAdapter(Context context) {
        super(context);
    }

    public AddressItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_address_item, null);
            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (UseItemHolder) convertView.getTag();
        // The list must hold AddressItem objects, or this cast throws ClassCastException.
        AddressItem item = (AddressItem) getItem(position);
        holder.nameView.setText(item.Name);
        holder.phoneView.setText(item.Phone);
        holder.addressView.setText(item.Address);
        // "1".equals never throws on a null IsTop; null and every value except "1" get the second
        // icon. The zeros clear the top, right and bottom drawables, and each branch sets the icon
        // so a recycled row never keeps the old one.
        if ("1".equals(item.IsTop))
            holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_def_icon1, 0, 0, 0);
        else
            holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_def_icon2, 0, 0, 0);

        return convertView;
    }

    private Handler handler = new Handler();

    static class UseItemHolder {
        @InjectView(R.id.id_item_name)
        TextView nameView;
        @InjectView(R.id.id_item_phone)
        TextView phoneView;
        @InjectView(R.id.id_item_address)
        TextView addressView;
        @InjectView(R.id.id_item_default)
        TextView defaultView;
        @InjectView(R.id.id_item_delete)
        Button deleteView;

        /**
         * Only binds the fields; all text and icons are set in getView.
         */
        UseItemHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }
}
