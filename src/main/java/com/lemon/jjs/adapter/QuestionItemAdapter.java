/*
 * Shows ComentItem entries as question rows: the comment text, the user's mobile, a time and an
 * optional reply. getView reuses rows through the UseItemHolder kept in each row's tag and
 * rewrites every field on each bind.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ComentItem;

import java.util.List;

public class QuestionItemAdapter<T> extends ItemAdapter{

    public QuestionItemAdapter(Context context, List items) {
        super(context,items);
    }

    private Handler handler = new Handler();

    public QuestionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseItemHolder holder;
        ComentItem item;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.view_question_item, null);
            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UseItemHolder)convertView.getTag();
        }

        item = (ComentItem) getItem(position);
        holder.titleView.setText(item.ratecontent);
        holder.mobileView.setText("用户:" + item.mobile);
        holder.timeView.setText(item.ratetimeEx);
        // A null reply hides the response line. Any other value, an empty string included, is
        // shown with the fixed prefix. Visibility is set in both branches because a recycled row
        // may still show the previous item's reply.
        if(item.replyratecontent == null) {
            holder.responseView.setVisibility(View.GONE);
        } else {
            holder.responseView.setVisibility(View.VISIBLE);
            holder.responseView.setText("示例店铺: " + item.replyratecontent);
        }
        return convertView;
    }

    static class UseItemHolder {
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_mobile) TextView mobileView;
        @InjectView(R.id.id_item_time) TextView timeView;
        @InjectView(R.id.id_item_response) TextView responseView;

        UseItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
