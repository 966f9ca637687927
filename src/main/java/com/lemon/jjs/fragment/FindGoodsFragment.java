/*
 * Shows one found item as a card and handles its share, picture and buy taps. newInstance stores
 * the type and item in fields, and onCreateView reads them. Type 3 gets one title, colour and buy
 * image plus a share link built from the platform item id. Every other type gets the second set,
 * with a link built from the item's own id. Picture and buy taps run action, which opens goods
 * detail for type 3, or else claims the gift on a worker thread and posts the outcome to the main
 * thread.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.FindItemInfo;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

public class FindGoodsFragment extends Fragment {

    public static final String TAG = FindGoodsFragment.class.getSimpleName();
    @InjectView(R.id.id_goods_number)
    TextView numberView;
    @InjectView(R.id.id_goods_title)
    TextView titleView;
    @InjectView(R.id.id_goods_name)
    TextView nameView;
    @InjectView(R.id.id_goods_share)
    ImageView shareView;
    @InjectView(R.id.id_goods_pic)
    ImageView picView;
    @InjectView(R.id.id_goods_buy)
    ImageView buyView;

    private int type;
    private FindItemInfo item;
    private String shareUrl;
    /**
     * Created on the main thread with the fragment; the claim worker posts its UI updates through
     * it.
     */
    private Handler handler = new Handler();

    /**
     * The type selects both the card setup in onCreateView and the tap path in action. The item
     * must be non-null, since both read its fields.
     */
    public static FindGoodsFragment newInstance(int type, FindItemInfo item) {
        FindGoodsFragment fragment = new FindGoodsFragment();
        fragment.type = type;
        fragment.item = item;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_find_goods, container, false);
        ButterKnife.inject(this, view);
        if(type == 3) {
            titleView.setText(getString(R.string.find_goods_text));
            titleView.setTextColor(Color.parseColor("#8f8f8f"));
            shareUrl = "http://shop.example/x6/index.php/sharev4/itemdetail/" + item.PlatformItemId;
            buyView.setImageResource(R.drawable.faxian_goumai);
        } else {
            titleView.setText(getString(R.string.find_goods_text1));
            titleView.setTextColor(Color.parseColor("#c40000"));
            shareUrl = "http://shop.example/x6/index.php/sharev4/find/" + item.Id;
            buyView.setImageResource(R.drawable.faxian_lingquliwu);
        }
        nameView.setText(item.Title);
        FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) picView.getLayoutParams();
        // The height equals the screen width less 20dp, and the * 600 / 600 leaves it unchanged.
        // For example, a width of 1080 and a dp2px result of 60 give 1020 pixels.
        linearParams.height = (AppContext.screenWidth - Utils.dp2px(getActivity(), 20)) * 600 / 600;
        picView.setLayoutParams(linearParams);
        // Picasso shows the placeholder until the photo has loaded.
        Picasso.with(getActivity()).load(item.Photo).placeholder(R.drawable.xx_loading).into(picView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.id_goods_share)
    public void shareClick(View view) {
        // Uses the share link chosen in onCreateView, so it follows the same type split.
        Utils.shareAll(getActivity(), item.Title, item.Content, item.ShareImgPath, shareUrl, Utils.getMemberId(getActivity()), item.Id, "2", "");
    }

    @OnClick(R.id.id_goods_pic)
    public void imgClick(View view) {
        action();
    }

    @OnClick(R.id.id_goods_buy)
    public void buyClick(View view) {
        action();
    }

    private void action() {
        // Type 3 opens goods detail with the item's data and needs no sign-in.
        if(type == 3) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodId", item.PlatformItemId);
            intent.putExtra("id", item.Id);
            intent.putExtra("shareImg", item.ShareImgPath);
            intent.putExtra("title", item.Title);
            intent.putExtra("type", "0");
            intent.putExtra("goodsType", "3");
            startActivity(intent);
        } else {
            // Other types need a member id; without one only a toast is shown.
            if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
                Utils.showToast(getActivity(), "登录后才能领取礼品！");
            } else {
                loadApi(Utils.getMemberId(getActivity()), item.PlatformItemId);
            }
        }
    }

    public void loadApi(final String memberId, final String giftId) {
        // The button is disabled before the thread starts and enabled again on every outcome, so
        // repeated taps cannot send a second claim while one is pending.
        buyView.setEnabled(false);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    final Result result = RestClient.getInstance().getJjsService().getGift(memberId, giftId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the fragment was detached before the reply, the result is dropped
                            // here, before the button is enabled again.
                            if (getActivity() == null) {
                                return;
                            }
                            // Code 1 opens DetailActivity with the buy view's id as an extra; code
                            // 2 and any other code each show their own toast.
                            if (result.code == 1) {
                                Intent intent = new Intent(getActivity(), DetailActivity.class);
                                intent.putExtra("key_view_id", R.id.id_goods_buy);
                                startActivity(intent);
                            } else if (result.code == 2) {
                                Utils.showToast(getActivity(), "该礼物已领取!");
                            } else {
                                Utils.showToast(getActivity(), "领取出了点问题，请再次领取!");
                            }
                            buyView.setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    // 回到主线程恢复按钮
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            buyView.setEnabled(true);
                        }
                    });
                }
            }
        };

        Thread thread = new Thread(task);
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
