/*
 * Hosts one list fragment chosen by the "view_id" int extra, and copies the activity id, brand
 * title and header image extras into that fragment's arguments.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.BrandAllFragment;
import com.lemon.jjs.fragment.BrandListFragment;
import com.lemon.jjs.fragment.SaleListFragment;
import com.lemon.jjs.fragment.SecListFragment;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class HActActivity extends FragmentActivity {

    public static final String TAG = HActActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_model_detail);

        // On recreation the fragment manager restores the fragment already added, so the choice
        // and replace happen only on a fresh start.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            Intent intent = getIntent();

            Fragment mFrg;
            // A value of -1, or any id not listed, falls to a plain Fragment, which shows no view.
            int mViewId = intent.getIntExtra("view_id",-1);
            switch (mViewId){
                case R.id.id_pinpai_image:
                    mFrg = new BrandAllFragment();
                    break;
                case R.id.id_miaosha_image:
                    mFrg = new SecListFragment();
                    break;
                case R.id.id_tehui_image:
                    mFrg = new SaleListFragment();
                    break;
                case R.id.id_grid_view:
                    mFrg = new BrandListFragment();
                    // 传递活动id和商品对象
                    args.putString("activity_id", intent.getStringExtra("activity_id"));
                    // Only the grid case also passes the parcelable item. The activity id put here
                    // is written again after the switch with the same value.
                    args.putParcelable("item_object",intent.getParcelableExtra("item_object"));
                    break;
                default:
                    mFrg = new Fragment();
                    break;
            }
            // Applied in every case, so any fragment gets these keys, with null for any extra that
            // is missing.
            args.putString("activity_id",intent.getStringExtra("activity_id"));
            args.putString("brand_title",intent.getStringExtra("brand_title"));
            args.putString("brand_headimg",intent.getStringExtra("brand_headimg"));
            // 传递所有参数
            mFrg.setArguments(args);
            // 替换布局
            FragmentTransaction mFt = getSupportFragmentManager().beginTransaction();
            mFt.replace(R.id.id_detail_frame_layout,mFrg).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls so both analytics agents track each visit.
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
