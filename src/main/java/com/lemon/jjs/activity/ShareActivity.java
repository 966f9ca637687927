/*
 * Shows a sharing page as a fragment: a header with the user's share totals, a banner image and an
 * avatar, above four tab buttons and a ViewPager that holds one child fragment per tab.
 * onCreateView reads shared static data from HomeActivity, fills the labels, wires the buttons and
 * builds the pager. After that, the buttons and the pager keep each other in step through
 * item_position. A button click moves the pager, and a swipe restyles the buttons, so the selected
 * tab is disabled and highlighted while the others are enabled and grey.
 */
package com.lemon.jjs.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.ShareContentsFragment;
import com.lemon.jjs.fragment.ShareFindsFragment;
import com.lemon.jjs.fragment.ShareGiftFragment;
import com.lemon.jjs.fragment.ShareGoodsFragment;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends Fragment {

    @InjectView(R.id.id_view_pager)
    ViewPager viewPager;

    @InjectView(R.id.id_share_goods)
    Button btnGoods;

    @InjectView(R.id.id_share_contents)
    Button btnContents;

    @InjectView(R.id.id_share_find)
    Button btnFind;

    @InjectView(R.id.id_share_gift)
    Button btnGift;

    @InjectView(R.id.id_tv_mobile)
    TextView amountView;

    @InjectView(R.id.id_iv_image)
    ImageView imageView;

    @InjectView(R.id.id_home_headview)
    ImageView headView;

    private HomeUserCenterInfo item; //首页信息实体类
    private TabAdapter adapter; //分享界面适配器
    private ArrayList<Button> frameBtns = new ArrayList<Button>(); //选项卡按钮
    /**
     * Index of the selected tab, from 0 to 3. Both the button listener and the page listener write
     * it.
     */
    private int item_position = 0;
    /**
     * Holds the four child fragments in tab order. Index i here matches the button whose tag is i.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_share, container, false);
        // Binding must happen before any injected field is used, or those fields stay null.
        ButterKnife.inject(this, view);
        /*隐藏标题栏*/
        getActivity().getActionBar().hide();

        /*初始化用户信息*/
        if(HomeActivity.item != null) {
            // The counts come from the shared HomeActivity.item. When it is null, the labels keep
            // their layout text.
            item = HomeActivity.item;
            amountView.setText(String.format(getString(R.string.share_text), item.TotalShare));

            btnGoods.setText(String.format(getString(R.string.share_goods), item.ShareCount));
            btnContents.setText(String.format(getString(R.string.share_contents), item.ShareCCount));
            btnFind.setText(String.format(getString(R.string.share_find), item.ShareFCount));
            btnGift.setText(String.format(getString(R.string.share_gift), item.ShareGCount));
        }

        if(HomeActivity.imgList != null) {
            // Uses the entry at index 6 of HomeActivity.imgList as the banner, so that list needs
            // at least seven entries here.
            Picasso.with(getActivity())
                    .load(HomeActivity.imgList.get(6).Photo)
                    .placeholder(R.drawable.xx_loading)
                    .into(imageView);
        }

        /*初始化头像*/
        if (Utils.getMemberPhoto(getActivity()) != null) {
            Utils.showLoadImage(headView, Utils.getMemberPhoto(getActivity()));
        }else {
            // With no stored member photo, the bundled logo is cropped round and used as the
            // default avatar.
            Bitmap bmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon);
            bmBitmap = Utils.toRoundBitmap(bmBitmap);
            headView.setImageBitmap(bmBitmap);
        }

        // Both lists are cleared first because onCreateView can run again on the same fragment
        // instance, and appending again would double them to eight entries.
        frameBtns.clear();
        frameBtns.add(btnGoods);
        frameBtns.add(btnContents);
        frameBtns.add(btnFind);
        frameBtns.add(btnGift);

        for(int i=0; i<frameBtns.size(); i++) {
            // Each tag is the button's index as a string, e.g. "2" for btnFind. The click listener
            // parses it back to choose the page.
            frameBtns.get(i).setTag(i+"");
            frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
        }

        // The starting state matches the pager's first page, index 0. The other buttons keep their
        // layout styling until the selection changes.
        frameBtns.get(0).setEnabled(false);
        frameBtns.get(0).setTextColor(Color.rgb(255,155,162));

        fragmentList.clear();
        fragmentList.add(new ShareGoodsFragment());
        fragmentList.add(ShareContentsFragment.newInstance());
        fragmentList.add(ShareFindsFragment.newInstance());
        fragmentList.add(ShareGiftFragment.newInstance());

        adapter = new TabAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps all four pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setOnPageChangeListener(new InternalViewPagerListener());

        return view;
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        getActivity().finish();
    }

    /** Tab适配器 */
    public class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        /**
         * Keeps the list the fragment filled, so the order in that list is the page order.
         */
        private TabAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return this.fragmentList.size();
        }
    }

    /** 选项卡按钮点击监听 */
    private View.OnClickListener frameBtnClick( Button button ) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tag "3" sets item_position to 3. btnGift is then disabled and
                // highlighted, and the other three are enabled in grey.
                String tag = (String)view.getTag();
                item_position = Integer.parseInt(tag);
                for(int i=0; i<frameBtns.size(); i++) {
                    if(i == item_position) {
                        frameBtns.get(i).setEnabled(false);
                        frameBtns.get(i).setTextColor(Color.rgb(255,155,162));
                    }else {
                        frameBtns.get(i).setEnabled(true);
                        frameBtns.get(i).setTextColor(Color.rgb(143,143,143));
                    }
                }

                // When the page really changes, this also fires onPageSelected, which applies the
                // same styling again.
                viewPager.setCurrentItem(item_position);
            }
        };
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            // This also runs on swipes, so the buttons follow the pager even when no button was
            // pressed.
            item_position = i;
            for(int j=0; j<frameBtns.size(); j++) {
                if(j == i) {
                    frameBtns.get(j).setEnabled(false);
                    frameBtns.get(j).setTextColor(Color.rgb(255,155,162));
                }else {
                    frameBtns.get(j).setEnabled(true);
                    frameBtns.get(j).setTextColor(Color.rgb(143,143,143));
                }
            }
        }

        /**
         * Only the final selection matters here, so the scroll callbacks do nothing.
         */
        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }
    }
}
