/*
 * Shows activity entries as full-height rows, each with a countdown clock, a share icon and a
 * clickable image. Each countdown's end point is fixed on the item's first bind. It is kept per
 * item object, so a recycled row re-showing that item resumes the same countdown instead of
 * restarting it. Share builds a share call from the item's fields. The image opens the item's URL
 * in a web view screen.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.ActWebViewActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActDataItem;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.CustomDigitalClock;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ActListItemAdapter extends BaseAdapter {
    private List<Integer> ids;

    public ActListItemAdapter(Context _context, List<ActDataItem> _activities) {
        ids = new ArrayList<>();
        this.context = _context;
        this.itemList = _activities;
        inflater = LayoutInflater.from(_context);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<ActDataItem> itemList;
    /**
     * Keyed by object identity, not equals, so two equal items keep separate end points, and a
     * list rebuilt with new objects starts new countdowns.
     */
    private Map<ActDataItem, Long> endTimes = new IdentityHashMap<>();

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the ActDataItem; the item is read from itemList
        // directly in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. The child views are then found
        // again on every bind, since no holder is stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_act_item, null);
        }
        CustomDigitalClock timeView = (CustomDigitalClock) convertView.findViewById(R.id.id_item_time);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.id_item_image);
        ImageView shareView = (ImageView) convertView.findViewById(R.id.id_item_share);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // For example, if 135 dp comes to 405 px on a 1920 px tall screen, the image is 1515 px
        // tall.
        linearParams.height = AppContext.screenHeight-Utils.dp2px(convertView.getContext(), 135);
        imageView.setLayoutParams(linearParams);
        // Final so the click listeners below capture this row's item; each bind replaces them, so
        // a recycled row never acts on its old item.
        final ActDataItem item = itemList.get(position);

        // Time is read as whole seconds remaining, so "90" ends the clock 90,000 ms from now; a
        // non-numeric or null Time throws here, and the end point is kept from the item's first
        // bind.
        Long endTime = endTimes.get(item);
        if (endTime == null) {
            endTime = System.currentTimeMillis()+Integer.parseInt(item.Time)*1000L;
            endTimes.put(item, endTime);
        }
        // A recycled row is rebound to the new item's absolute end time, so its clock shows that
        // item's countdown.
        timeView.setEndTime(endTime);
        // Both callbacks are empty, so nothing reacts when five minutes remain or the time runs
        // out.
        timeView.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {

            }

            @Override
            public void timeEnd() {

            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity URL gets "/1" appended before it is passed along with the member id
                // taken from Utils.getMemberId.
                Utils.shareAll(context, item.Name, "", item.ShareImgPath, item.ActUrl + "/1", Utils.getMemberId(context), "", "5", "");
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActWebViewActivity.class);
                intent.putExtra("url", item.ActUrl);
                intent.putExtra("title", item.Name);
                context.startActivity(intent);
            }
        });

        // Picasso loads in the background and shows the placeholder until then, replacing any
        // earlier request on the same reused ImageView.
        Picasso.with(context).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(imageView);

        return convertView;
    }

    /**
     * Binds its views through ButterKnife, then sets the image height by the same
     * screen-height-minus-135-dp rule that getView uses.
     */
    static class ItemHolder {
        @InjectView(R.id.id_item_time)
        TextView timeView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_share)
        ImageView shareView;
        @InjectView(R.id.id_item_more)
        ImageView moreView;

        ItemHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            linearParams.height = AppContext.screenHeight-Utils.dp2px(itemView.getContext(), 135);
            imageView.setLayoutParams(linearParams);
        }
    }

    /**
     * Counts down on the main thread and rewrites the given TextView on every tick with days and
     * h:m:s left.
     */
    class TimeCount extends CountDownTimer {
        private TextView timeView;

        public TimeCount(long millisInFuture, long countDownInterval, TextView _timeView) {
            super(millisInFuture, countDownInterval);
            this.timeView = _timeView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Units in milliseconds; a day is 86,400,000, which still fits in an int.
            int second = 1000;
            int minute = second * 60;
            int hour = minute * 60;
            int day = hour * 24;

            // Each unit takes what is left after the larger ones. For example, 90,061,000 ms gives
            // 1 day, then 3,661,000 leaves 1 hour, then 61,000 leaves 1 minute and 1 second.
            long daySum = millisUntilFinished / day;
            long hourSum = (millisUntilFinished - daySum * day) / hour;
            long minuteSum = (millisUntilFinished - daySum * day - hourSum * hour) / minute;
            long secondSum = (millisUntilFinished - daySum * day - hourSum * hour - minuteSum * minute) / second;
            long millisecondSum = millisUntilFinished - daySum * day - hourSum * hour - minuteSum * minute - secondSum * second;

            String strDay = "", strHour = "", strMinute = "", strSecond = "";
            // Zero-pads each part to two digits; a day count of 100 or more shows all its digits.
            if (daySum < 10) strDay = "0" + daySum;
            else strDay = "" + daySum;
            if (hourSum < 10) strHour = "0" + hourSum;
            else strHour = "" + hourSum;
            if (minuteSum < 10) strMinute = "0" + minuteSum;
            else strMinute = "" + minuteSum;
            if (secondSum < 10) strSecond = "0" + secondSum;
            else strSecond = "" + secondSum;

            timeView.setText("离活动开始还有 | " + strDay + "天 " + strHour + " : " + strMinute + " : " + strSecond);
        }

        /**
         * Empty, so the text keeps whatever the last tick wrote.
         */
        @Override
        public void onFinish() {

        }
    }
}
