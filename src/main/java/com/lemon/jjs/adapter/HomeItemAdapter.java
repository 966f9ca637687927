/*
 * Renders home feed QiandiaoItem entries as cards with a banner image, a tag icon, titles, and
 * view, favourite and comment counts. Data handling comes from ItemAdapter. This class overrides
 * getView to bind a HomeItemHolder, whose constructor sizes the banner from the screen width.
 * Tapping a card opens one of two activities with the item as an extra and then logs a Umeng
 * analytics event.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.QiandiaoWebViewActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class HomeItemAdapter<T> extends ItemAdapter {

    private Handler handler = new Handler();

    public HomeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void showToast() {
        Utils.showToastBottom(context, "没有更多喽~明天还会更新哒！", R.drawable.nomore_toast_icon);
    }

    public HomeItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_home_item, null);
            holder = new HomeItemHolder(convertView);
            // The fav view's tag is rewritten on both branches. After recycling it then holds the
            // position being bound now, not the one the row was inflated for.
            holder.favView.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (HomeItemHolder) convertView.getTag();
            holder.favView.setTag(position);
        }

        final QiandiaoItem item = (QiandiaoItem) getItem(position);
        holder.titleView.setText(item.Title);
        holder.subTitleView.setText(item.SubTitle);
        holder.careView.setText(item.VCount);
        holder.commentView.setText(item.Comment);
        holder.favView.setText(item.ACount);

        Picasso.with(context).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);
        Picasso.with(context).load(item.TagImgPath).placeholder(R.drawable.home_loading_icon).into(holder.iconView);
        // The click listener is replaced on each bind so that it captures this position's item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TempletId "7" is checked first, then ActType "2", and either one opens the web
                // view activity with the whole item. Any other item goes to the model activity,
                // and there Integer.parseInt throws NumberFormatException if TempletId is null or
                // not numeric.
                if ("7".equals(item.TempletId)) {
                    Intent intent = new Intent(context, QiandiaoWebViewActivity.class);
                    intent.putExtra("item_object", item);
                    context.startActivity(intent);

                } else if ("2".equals(item.ActType)) {
                    Intent intent = new Intent(context, QiandiaoWebViewActivity.class);
                    intent.putExtra("item_object", item);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, QiandiaoModelActivity.class);
                    intent.putExtra("home_model_id", Integer.parseInt(item.TempletId));
                    intent.putExtra("item_object", item);
                    context.startActivity(intent);
                }

                // The analytics event is sent after the activity starts. It carries the item id
                // and the member id, or an empty string when Utils.isEmpty reports no member id.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("腔调ID", item.Id);
                if (Utils.isEmpty(Utils.getMemberId(context))) {
                    map.put("用户ID", "");

                } else {
                    map.put("用户ID", Utils.getMemberId(context));

                }
                MobclickAgent.onEvent(context, "qiandiaoContentClick", map);
            }
        });

        return convertView;
    }


    static class HomeItemHolder {
        @InjectView(R.id.id_home_item_title)
        TextView titleView;
        @InjectView(R.id.id_home_item_subtitle)
        TextView subTitleView;
        @InjectView(R.id.id_home_item_image)
        ImageView imageView;
        @InjectView(R.id.id_home_item_icon)
        ImageView iconView;
        @InjectView(R.id.id_home_item_care)
        TextView careView;
        @InjectView(R.id.id_home_item_fav)
        TextView favView;
        @InjectView(R.id.id_home_item_comment)
        TextView commentView;
        @InjectView(R.id.id_home_item_flag)
        RelativeLayout flagView;
        @InjectView(R.id.id_item_root)
        LinearLayout rootView;

        HomeItemHolder(View view) {
            ButterKnife.inject(this, view);

            // The cast requires the banner's parent to be a RelativeLayout. The height keeps a
            // 620:330 ratio to the screen width less 10dp. For example, 1080px wide with 10dp =
            // 30px gives 1050 * 330 / 620 = 558 after integer division.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 10)) * 330 / 620;

            imageView.setLayoutParams(linearParams);

            // The 60dp flag bar gets a top margin equal to the banner height, so it starts right
            // at the banner's bottom edge. FrameLayout params mean its parent has to be a
            // FrameLayout.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(view.getContext(), 60));
            lp.setMargins(0, linearParams.height, 0, 0);
            flagView.setLayoutParams(lp);


        }
    }
}
