/*
 * Runs a scratch-card round. onCreate reads the activity id, tag and remaining chance count from
 * the intent. loadApi then fetches a prize on a worker thread and hands its photo to the shared
 * handler, which loads it into the scratch view. showDialog is public and static so code outside
 * the activity can call it; it spends one chance, records a won gift in the label and shows the
 * pop-up, whose image tap either starts the next loadApi or closes the screen. All state lives in
 * static fields, so onCreate must run before showDialog or loadApi, and a second instance
 * overwrites the first one's views and counters.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.FindItemInfo;
import com.lemon.jjs.model.GygGoodsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.ApiClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyImageView;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class GuaGuaLeActivity extends Activity{

    @InjectView(R.id.id_ggl_bgimage)
    ImageView bgView;
    @InjectView(R.id.id_ggl_frame)
    FrameLayout frameView;

    private Dialog backDialog;

    private static MyImageView lotteryMyView;
    private static TextView giftView;
    private static Button numberView;
    private static LoadingDialog dialog;
    private static Dialog myDialog;
    private static ImageView imageView;
    /**
     * Chances left. It is set from the "times" extra or to 10, decremented once per showDialog,
     * and compared with 0 to pick the end-of-game images and button.
     */
    private static int times;

    private static String id;
    private static String tag;
    private static String memberId;
    /**
     * Last prize returned with code 1. Only loadApi's worker sets it and nothing clears it, so
     * after a failed reload it still holds the previous prize.
     */
    private static FindItemInfo item;

    /**
     * Receives the one message loadApi sends per call. Every message first closes the loading
     * dialog, and the scratch view is reset only once some prize has been loaded.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            if(item != null){
                Bitmap bitmap = (Bitmap)msg.obj;
                if(bitmap != null){
                    // A null drawable is passed on when the photo download failed or the request
                    // did not succeed.
                    lotteryMyView.againLotter(new BitmapDrawable(bitmap));
                }else{
                    lotteryMyView.againLotter(null);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guaguale);
        ButterKnife.inject(this);

        lotteryMyView = (MyImageView) findViewById(R.id.lottery_myview);
        giftView = (TextView) findViewById(R.id.id_ggl_gift);
        numberView = (Button) findViewById(R.id.id_ggl_number);
        numberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label holds this value only after showDialog saw a Type of 1 or 2, so a won
                // gift opens the detail screen on the my-gift view. In every case the button
                // closes this screen.
                if("礼物 X 1".equals(giftView.getText().toString())){
                    Intent intent = new Intent(GuaGuaLeActivity.this, DetailActivity.class);
                    intent.putExtra("key_view_id", R.id.id_home_mygift);
                    startActivity(intent);
                }
                GuaGuaLeActivity.this.finish();
            }
        });

        id = getIntent().getStringExtra("actId");
        tag = getIntent().getStringExtra("tag");

        memberId = Utils.getMemberId(this);

        // A missing extra means 10 chances; a non-numeric value makes parseInt throw and stops
        // onCreate.
        if (getIntent().getStringExtra("times") != null) {
            times = Integer.parseInt(getIntent().getStringExtra("times"));
        } else {
            times = 10;
        }
        numberView.setText("您还有" + times + "次机会");

        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");

        myDialog = new Dialog(this,R.style.MyDialog);
        myDialog.setContentView(R.layout.gyg_pop);
        myDialog.setCanceledOnTouchOutside(false);

        imageView = (ImageView) myDialog.findViewById(R.id.id_iv_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                // With chances left, the tap fetches the next card. With none left and no gift
                // won, it closes the screen; a winner stays so the button can take them to claim
                // it.
                if (times > 0) {
                    loadApi();
                } else if(!"礼物 X 1".equals(giftView.getText().toString())){
                    finish();
                }
            }
        });
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bgView
                .getLayoutParams();
        // Fixes the banner's 640:290 ratio at full width. For example, a 1080 px screen gives 1080
        // * 290 / 640 = 489 px after integer division.
        linearParams.height = AppContext.screenWidth * 290 / 640;
        bgView.setLayoutParams(linearParams);

        // Requests the first card; the loading dialog must already exist because loadApi shows it.
        loadApi();
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View v){
        backDialog();
    }

    /**
     * Ignores calls while the pop-up is showing and before any prize has loaded.
     */
    public static void showDialog(){
        if(!myDialog.isShowing()){
            if(item == null){
                return;
            }
            // For example, starting with 3, the first card leaves 2 and shows the continue image,
            // and the third leaves 0 and switches to the end images and button.
            times = times - 1;
            // Types 1 and 2 count as a win; any other value, null included, picks the no-prize
            // images.
            if("2".equals(item.Type) || "1".equals(item.Type)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        giftView.setText("礼物 X 1");
                    }
                });
                if(times > 0){
                    imageView.setImageResource(R.drawable.gyg_jiang);
                }else{
                    imageView.setImageResource(R.drawable.gyg_jiang_end);
                }
            }else{
                if (times > 0) {
                    imageView.setImageResource(R.drawable.gyg_jixugua);
                } else {
                    imageView.setImageResource(R.drawable.gyg_guawasssn);
                }
            }
            if (times > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        numberView.setText("您还有" + times + "次机会");
                    }
                });
                myDialog.show();
            } else {
                // This is posted after the gift-label runnable on the same handler, so it reads
                // the label only once any win has been written to it. The pop-up is shown from
                // here too, after the button has been changed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        numberView.setEnabled(true);
                        if("礼物 X 1".equals(giftView.getText().toString())){
                            numberView.setText("立即去领奖");
                        }else{
                            numberView.setText("返回活动中心");
                        }
                        numberView.setBackgroundColor(Color.parseColor("#fe4e50"));
                        myDialog.show();
                    }
                });
            }
        }
    }

    /**
     * Builds a new confirm dialog on every call. Its back image finishes the activity and its
     * cancel image only dismisses the dialog.
     */
    public void backDialog(){
        backDialog = new Dialog(this,R.style.MyDialog);
        backDialog.setContentView(R.layout.gyg_back_pop);
        backDialog.setCanceledOnTouchOutside(false);

        ImageView backView = (ImageView) backDialog.findViewById(R.id.id_btn_back);
        ImageView cancelView = (ImageView) backDialog.findViewById(R.id.id_btn_cancel);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backDialog.dismiss();
            }
        });
        backDialog.show();
    }

    /**
     * Shows the loading dialog, then queries the prize on a new thread. The finally block sends
     * exactly one message per call: the downloaded bitmap, or null on a code other than 1, a
     * missing result, a failed photo download or any exception.
     */
    public static void loadApi(){
        dialog.show();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try{
                    GygGoodsResult result = RestClient.getInstance().getJjsService().gygResult(memberId, tag, id);
                    if(result.code == 1 && result.result != null){
                        item = result.result;
                        Bitmap bitmap = ApiClient.getNetBitmap(result.result.Photo);
                        if(bitmap != null){
                            msg.obj = bitmap;
                        }else{
                            msg.obj = null;
                        }
                    }else{
                        msg.obj = null;
                    }
                }catch(Exception e){
                    msg.obj = null;
                }finally {
                    handler.sendMessage(msg);
                }
            }
        };
        new Thread(runnable).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is redirected to the confirm dialog and consumed, so the key alone never leaves the
        // game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause calls so both analytics agents see each visit.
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
