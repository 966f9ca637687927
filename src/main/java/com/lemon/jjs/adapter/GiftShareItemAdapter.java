/*
 * Lists gift-sharing records, one ShareItem per row, showing title, origin, share target, date and
 * image, with a button to share again. getView reuses rows through a UseItemHolder tag and cuts
 * AddTime down to its date. It sets the share button's listener again on each call, so the
 * listener captures the current item before passing the gift's details to Utils.shareAll.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ShareItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftShareItemAdapter<T> extends ItemAdapter{
    private Handler handler = new Handler();

    public GiftShareItemAdapter(Context context) {
        super(context);
    }

    public GiftShareItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseItemHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.view_giftshare_item, null);

            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (UseItemHolder) convertView.getTag();
        }

        // Declared final so the share listener can capture it; the cast expects ShareItem elements
        // from ItemAdapter.
        final ShareItem item = (ShareItem) getItem(position);

        holder.titleView.setText(item.Title);
        // The labels are joined by plain concatenation, so a null From or ShareTo shows as the
        // text "null".
        holder.fromView.setText("来自"+item.From);
        holder.sharetoView.setText("分享到："+item.ShareTo);
        String time = item.AddTime;
        // Cuts AddTime at its first space and turns slashes into dots, so "a/b/c t" shows "a.b.c".
        // With no space, indexOf gives -1 and substring throws.
        String date = time.substring(0,time.indexOf(" "));
        holder.timeView.setText(date.replaceAll("/", "."));

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string where GiftItemAdapter passes GiftContent. The link and
                // the ids come from GiftId, with the same literal "3" and an empty last argument.
                Utils.shareAll(context, item.Title, "", item.SmallImgPath, "http://share-host.example/x6/index.php/sharev4/gift/"+item.GiftId,
                        Utils.getMemberId(context),item.GiftId,"3","");
            }
        });

        // BigImgPath fills the row while SmallImgPath goes to sharing; Picasso drops any earlier
        // load on this recycled ImageView.
        Picasso.with(context).load(item.BigImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);
        return convertView;
    }

    static class UseItemHolder{
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_from) TextView fromView;
        @InjectView(R.id.id_item_time) TextView timeView;
        @InjectView(R.id.id_item_shareto) TextView sharetoView;
        @InjectView(R.id.id_item_share) Button shareView;

        UseItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
