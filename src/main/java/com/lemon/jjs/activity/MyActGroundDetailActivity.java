/*
 * Shows an activity's rule image, product grid and join button for the "id" extra, and lets the
 * user enter an activity code to start the scratch-card game. loadApi and submitClick each call
 * the REST service on a new thread and post their results through the handler to update views.
 * onCreate shows the loading dialog before the first loadApi, and the result paths dismiss it. A
 * valid code opens GuaGuaLeActivity with the count of chances and closes this screen.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.GroundDetailItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActCodeResult;
import com.lemon.jjs.model.GroundDetailObj;
import com.lemon.jjs.model.GroundDetailResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyGridView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class MyActGroundDetailActivity extends Activity implements
        SwipeRefreshLayout.OnRefreshListener{

    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.id_et_code)
    EditText codeView;
    @InjectView(R.id.id_iv_rule)
    ImageView ruleView;
    @InjectView(R.id.id_grid_view)
    MyGridView gridView;
    @InjectView(R.id.id_btn_go)
    Button goView;

    private LoadingDialog dialog;
    private String id;
    /**
     * Built along with the activity on the main thread, so the runnables that the workers post to
     * it touch views on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grounddetail);
        ButterKnife.inject(this);

        id = getIntent().getStringExtra("id");

        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Only the first load shows the dialog. Pull-to-refresh relies on the swipe spinner
        // instead, and loadApi's dismiss is guarded by isShowing.
        dialog.show();
        loadApi();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped after a fixed 2 seconds, whether or not the reload has finished.
        loadApi();
        ( new Handler()).postDelayed(new Runnable() {
            @Override public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view){
        finish();
    }

    @OnClick(R.id.id_btn_go)
    public void submitClick(View view){
        dialog.show();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The code is read from the field on the worker thread at request time. Any
                    // exception thrown by the call ends in the same wrong-code toast as a rejected
                    // code.
                    final ActCodeResult result = RestClient.getInstance().getJjsService().actCodeResult(
                            codeView.getText().toString(), id, Utils.getMemberId(MyActGroundDetailActivity.this));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            if (result.code == 1 && result.result != null) {
                                Intent intent = new Intent(MyActGroundDetailActivity.this, GuaGuaLeActivity.class);
                                intent.putExtra("actId", id);
                                intent.putExtra("tag", "1");
                                // GuaGuaLeActivity reads "times" with getStringExtra and parses
                                // it, falling back to 10 when it is absent. Tag "1" and the
                                // activity id go into its prize request.
                                intent.putExtra("times",result.result.Times);
                                startActivity(intent);
                                // Because this screen finishes here, leaving the game does not
                                // come back to it.
                                finish();
                            } else {
                                Utils.showToast(MyActGroundDetailActivity.this, "活动码错误");
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            Utils.showToast(MyActGroundDetailActivity.this, "活动码错误");
                        }
                    });
                }
            }
        };
        new Thread(runnable).start();
    }

    public void loadApi(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final GroundDetailResult result = RestClient.getInstance().getJjsService().actGroundDetailResult(
                            Utils.getMemberId(MyActGroundDetailActivity.this), id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A response without code 1 or without a result leaves the views
                            // unchanged and only closes the dialog.
                            if (result.code == 1 && result.result != null) {
                                final GroundDetailObj obj = result.result;
                                // Status "0" means not started and "1" means open. Any other
                                // value, null included, is treated as already joined, and both
                                // closed states grey out and disable the button.
                                if("0".equals(obj.Status)){
                                    goView.setText("活动尚未开始，敬请关注");
                                    goView.setBackgroundColor(Color.parseColor("#bbbbbb"));
                                    goView.setEnabled(false);
                                }else if("1".equals(obj.Status)){
                                    goView.setText("参与活动");
                                }else{
                                    goView.setText("您已参加过活动");
                                    goView.setBackgroundColor(Color.parseColor("#bbbbbb"));
                                    goView.setEnabled(false);
                                }
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ruleView
                                        .getLayoutParams();
                                // Keeps the rule image's ratio at full width, e.g. Width 640,
                                // Height 960 on a 1080 px screen gives 1620; a Width of "0" or
                                // non-numeric values throw and show the error toast.
                                try {
                                    linearParams.height = AppContext.screenWidth * Integer.parseInt(obj.Height)
                                            / Integer.parseInt(obj.Width);
                                } catch (RuntimeException e) {
                                    Utils.showToast(MyActGroundDetailActivity.this, "数据异常！");
                                }
                                // Applied even when parsing failed, in which case the height from
                                // the layout is kept.
                                ruleView.setLayoutParams(linearParams);
                                Picasso.with(MyActGroundDetailActivity.this)
                                        .load(obj.RulePhoto)
                                        .placeholder(R.drawable.xx_loading)
                                        .into(ruleView);

                                // A new adapter is set on each load, so a refresh replaces the
                                // whole product list.
                                GroundDetailItemAdapter itemAdapter = new GroundDetailItemAdapter(
                                        MyActGroundDetailActivity.this, obj.PruductList);
                                gridView.setAdapter(itemAdapter);
                            }
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            Utils.showToast(MyActGroundDetailActivity.this, "数据异常！");
                        }
                    });
                }
            }
        };
        new Thread(runnable).start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Any touch not consumed by a child hides the keyboard of the focused view. The event
        // counts as handled only when the hide call returns true.
        return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls so both analytics agents record each visit.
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
