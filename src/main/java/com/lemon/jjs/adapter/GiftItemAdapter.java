/*
 * Lists gifts, one GiftItem per row, showing title, source, the date obtained, claim state and
 * image, with buttons to claim or share. getView reuses rows through a UseItemHolder tag, derives
 * the source label from Type and switches the buttons on Have_to_receive. The get button starts
 * DetailActivity with the gift id, and the share button hands the gift's details to
 * Utils.shareAll. Both listeners are set again on every call, so a reused row acts on its current
 * item.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.model.GiftItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftItemAdapter<T> extends ItemAdapter{
    private Handler handler = new Handler();

    public GiftItemAdapter(Context context) {
        super(context);
    }

    public GiftItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseItemHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.view_gift_item, null);

            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (UseItemHolder) convertView.getTag();
        }

        // Declared final so the two click listeners below can capture this row's item.
        final GiftItem item = (GiftItem) getItem(position);

        holder.titleView.setText(item.Title);
        // Type must parse as an integer, or parseInt throws NumberFormatException. Values 0, 1, 2
        // and 7 each have their own source label, while 3 to 6 share 游戏奖品 ("game prize"). Any
        // other value matches no case, so detailView keeps the text it already had.
        switch (Integer.parseInt(item.Type)) {
            case 0:
                holder.detailView.setText("来自: "+"日常礼品");
                break;
            case 1:
                holder.detailView.setText("来自: "+"下单购物");
                break;
            case 2:
                holder.detailView.setText("来自: "+"地面活动");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                holder.detailView.setText("来自: "+"游戏奖品");
                break;
            case 7:
                holder.detailView.setText("来自: "+"买送活动");
                break;
        }
        String time = item.getgiftTime;
        // Keeps only what comes before the first space, so a value like "D T" shows "D". Without a
        // space, indexOf returns -1 and substring throws.
        String date = time.substring(0,time.indexOf(" "));
        holder.timeView.setText("获得时间："+date);
        // Comparing from the literal side means a null Have_to_receive counts as unclaimed. Each
        // branch sets the same four properties, visibility, text, colour and background, so a
        // reused row never keeps the other state's look.
        if("1".equals(item.Have_to_receive)){
            holder.stateView.setText("[已领取]");
            holder.getView.setVisibility(View.GONE);
            holder.shareView.setText("去分享");
            holder.shareView.setTextColor(Color.parseColor("#ffffff"));
            holder.shareView.setBackgroundResource(R.drawable.exit_cancel_bg);
        }else{
            holder.stateView.setText("[未领取]");
            holder.getView.setVisibility(View.VISIBLE);
            holder.shareView.setText("分享");
            holder.shareView.setTextColor(Color.parseColor("#b07676"));
            holder.shareView.setBackgroundResource(R.drawable.exit_ok_bg);
        }

        // Replaced on every bind because the row may be reused; the listener must refer to the
        // current item, not the one first shown.
        holder.getView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("key_view_id",R.id.id_item_get);
                intent.putExtra("giftId",item.giftid);
                context.startActivity(intent);
            }
        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title, GiftContent, the small image and a link ending in giftid,
                // followed by the member id from Utils, the gift id, the literal "3" and an empty
                // string.
                Utils.shareAll(context, item.Title, item.GiftContent, item.SmallImgPath, "http://share-host.example/x6/index.php/sharev4/gift/"+item.giftid,
                        Utils.getMemberId(context),item.giftid,"3","");
            }
        });
        // Loads BigImgPath for the row, while sharing uses SmallImgPath; the loading drawable
        // shows until it arrives.
        Picasso.with(context).load(item.BigImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);
        return convertView;
    }

    static class UseItemHolder{
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_detail) TextView detailView;
        @InjectView(R.id.id_item_time) TextView timeView;
        @InjectView(R.id.id_item_state) TextView stateView;
        @InjectView(R.id.id_item_share) Button shareView;
        @InjectView(R.id.id_item_get) Button getView;

        UseItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
