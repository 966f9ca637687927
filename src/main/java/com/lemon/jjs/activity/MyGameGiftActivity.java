/*
 * Shows a game-gift list for an activity id taken from the launching intent. A list header holds a
 * background image, the member's avatar, a rule image and two tab buttons. Creating the screen,
 * pulling to refresh and picking a tab all call loadApi, which fetches on a new thread and posts
 * the result to handler on the main thread. The shared field item_position chooses which service
 * call the worker makes and is passed to the adapter that handler builds. handler resizes the rule
 * image and replaces the list adapter whenever a non-null result arrives.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.MyGameGiftItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GameGiftListResult;
import com.lemon.jjs.model.GameGiftResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.MyListView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyGameGiftActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.id_list_view)
    MyListView listView;

    public static final String TAG = MyGameGiftActivity.class.getSimpleName();
    private ImageView iconView, bgView, ruleView;
    private TextView contentView;
    private Button singleView, totalView;

    private ArrayList<Button> frameBtns = new ArrayList<Button>();
    private String actId;

    private int item_position = 0;

    private GameGiftResult item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygame_gift);
        // This must follow setContentView so that swipeLayout and listView exist before the code
        // below uses them.
        ButterKnife.inject(this);

        actId = getIntent().getStringExtra("actId");
        View headView = LayoutInflater.from(this).inflate(R.layout.view_gamegift_headview, null);
        iconView = (ImageView) headView.findViewById(R.id.id_iv_head);
        bgView = (ImageView) headView.findViewById(R.id.id_iv_bg);
        ruleView = (ImageView) headView.findViewById(R.id.id_iv_rule);
        contentView = (TextView) headView.findViewById(R.id.id_tv_content);
        singleView = (Button) headView.findViewById(R.id.id_btn_single);
        totalView = (Button) headView.findViewById(R.id.id_btn_total);


        // Index 4 of the home screen's image list supplies the header background. When that list
        // is null, the background keeps its layout default.
        if (HomeActivity.imgList != null) {
            Picasso.with(this).load(HomeActivity.imgList.get(4).Photo)
                    .placeholder(R.drawable.xx_loading).into(bgView);
        }
        // Uses the stored member photo when there is one, and otherwise a round-cropped default
        // logo.
        if (Utils.getMemberPhoto(this) !=null) {
            Utils.showLoadImage(iconView, Utils.getMemberPhoto(this));
        }else {
            Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
            iconView.setImageBitmap(bmBitmap);
        }
        contentView.setText(getString(R.string.game_gift_text));
        // The header is added here, before handler sets any adapter. On older Android versions,
        // ListView rejects header views added after setAdapter.
        listView.addHeaderView(headView);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        frameBtns.add(singleView);
        frameBtns.add(totalView);

        // Each button's tag holds its index as a string, which the click listener parses back into
        // item_position. singleView is 0 and totalView is 1.
        for (int i = 0; i < frameBtns.size(); i++) {
            frameBtns.get(i).setTag(i + "");
            frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
        }
        // Gives the first tab the selected look at start, matching the initial item_position of 0.
        frameBtns.get(0).setTextColor(Color.parseColor("#ffffff"));
        frameBtns.get(0).setTextSize(17);
        frameBtns.get(0).setBackgroundResource(R.drawable.order_btn_red);

        loadApi();
    }

    @Override
    public void onRefresh() {
        loadApi();
        // The spinner is stopped after a fixed two seconds, not when the load finishes. It can
        // therefore stop before or after the new data appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Restyles every tab so that only the clicked one looks selected, then reloads the list using
     * the new item_position.
     */
    private View.OnClickListener frameBtnClick(Button button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_position = Integer.parseInt((String) v.getTag());
                for (int i = 0; i < frameBtns.size(); i++) {
                    if (i == item_position) {
                        frameBtns.get(i).setTextColor(Color.parseColor("#ffffff"));
                        frameBtns.get(i).setBackgroundResource(R.drawable.order_btn_red);
                        frameBtns.get(i).setTextSize(17);
                    } else {
                        frameBtns.get(i).setTextColor(Color.parseColor("#5b5b5b"));
                        frameBtns.get(i).setTextSize(15);
                        frameBtns.get(i).setBackgroundResource(R.drawable.game_btn_red_bg);
                    }
                }
                loadApi();
            }
        };
    }

    /**
     * Runs the request off the main thread. The finally block sends a message in every case,
     * carrying null when the call throws, and handler then leaves the current list untouched.
     */
    public void loadApi() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    GameGiftListResult result;
                    // A value of 0 selects the single-game list, and any other value selects the
                    // total list.
                    if (item_position == 0) {
                        result = RestClient.getInstance().getJjsService().singleGameGiftListResult(actId);
                    } else {
                        result = RestClient.getInstance().getJjsService().totalGameGiftListResult(actId);
                    }
                    message.obj = result.result;
                } catch (Exception e) {
                    message.obj = null;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * The handler is created on the main thread when the activity is constructed, so handleMessage
     * runs where views may be touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            item = (GameGiftResult) msg.obj;
            if (item != null) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ruleView.getLayoutParams();
                // Scales the rule image to the screen width while keeping the server's aspect
                // ratio. With a 1080-pixel screen, Width 750 and Height 300, the height is
                // 1080*300/750 = 432. Multiplying before dividing keeps integer precision.
                linearParams.height = AppContext.screenWidth * Integer.parseInt(item.Height) / Integer.parseInt(item.Width);
                ruleView.setLayoutParams(linearParams);
                Picasso.with(MyGameGiftActivity.this).load(item.RulePhoto)
                        .placeholder(R.drawable.xx_loading).into(ruleView);
                // Rebuilds the adapter with the current item_position so that rows render for the
                // selected tab.
                listView.setAdapter(new MyGameGiftItemAdapter(MyGameGiftActivity.this, item.List, item_position));
            }
        }
    };


    /**
     * The generated injector attaches this method to the back icon.
     */
    @OnClick(R.id.id_iv_back)
    public void clickBack(View view) {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session reporting. Each resume report here is paired with the pause report in
        // onPause.
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }
}
