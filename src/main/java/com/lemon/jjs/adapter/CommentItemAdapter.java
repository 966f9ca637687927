/*
 * Renders comment rows, one QiandiaoCommentItem per position, with title, subtitle, content, a
 * posted-time line and a remote image. Items come through ItemAdapter's getItem. Each row's views
 * are found once, cached in a UseItemHolder kept as the row's tag, and rewritten on every getView
 * call so reused rows show the current item.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.QiandiaoCommentItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentItemAdapter<T> extends ItemAdapter{
    private Handler handler = new Handler();

    public CommentItemAdapter(Context context) {
        super(context);
    }

    public CommentItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseItemHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.view_mycomments_item, null);

            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (UseItemHolder) convertView.getTag();
        }

        // The cast expects QiandiaoCommentItem elements; the raw ItemAdapter type does not enforce
        // that at compile time.
        QiandiaoCommentItem item = (QiandiaoCommentItem) getItem(position);

        holder.titleView.setText(item.Title);
        holder.subtitleView.setText(item.SubTitle);
        holder.contentView.setText(item.Content);
        // Prefixes 发表于 ("posted at") and replaces every slash in Time with a dash, so "a/b/c"
        // shows as "a-b-c". A null Time throws here.
        holder.timeView.setText("发表于 "+item.Time.replaceAll("/","-"));


        // The placeholder stays until ImgPath loads, and Picasso replaces any pending load aimed
        // at this recycled ImageView.
        Picasso.with(context).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);





        return convertView;
    }

    static class UseItemHolder{
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_subtitle) TextView subtitleView;
        @InjectView(R.id.id_item_content) TextView contentView;
        @InjectView(R.id.id_item_time) TextView timeView;

        UseItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
