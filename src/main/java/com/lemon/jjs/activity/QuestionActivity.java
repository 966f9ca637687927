/*
 * A list screen, hosted as a fragment, with a row of four category buttons that act as tabs.
 * onCreateView sets the list adapter, hides the host's action bar, inflates and binds the layout,
 * and tags each button with its index as a string. A button click parses that tag into
 * item_position and restyles all buttons so only the chosen one is disabled and coloured. The
 * page-change listener applies the same restyle from a ViewPager position, and TabAdapter serves
 * pages from a fixed list of fragments.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.QuestionItemAdapter;
import com.lemon.jjs.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseListFragment {
    
    @InjectView(R.id.id_question_all)
    Button btnAll;
    
    @InjectView(R.id.id_question_app)
    Button btnApp;
    
    @InjectView(R.id.id_question_buy)
    Button btnBuy;
    
    @InjectView(R.id.id_question_other)
    Button btnOther;
    
    /** 顶部按钮 */
    private ArrayList<Button> frameBtns = new ArrayList<Button>();
    
    /** 被选中索引 */
    private int item_position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        adapter = new QuestionItemAdapter<>(getActivity());
        getActivity().getActionBar().hide();
        View view = inflater.inflate(R.layout.activity_question,
                container, false);
        ButterKnife.inject(this, view);
        // frameBtns is an instance field, so it is emptied before refilling. Without this, a
        // second onCreateView would append the new buttons after the stale ones, and the indices
        // would no longer match the tags.
        frameBtns.clear();
        frameBtns.add(btnAll);
        frameBtns.add(btnApp);
        frameBtns.add(btnBuy);
        frameBtns.add(btnOther);        
        for (int i = 0; i < frameBtns.size(); i++) {
            // The tag is the index as a String, for example "2" for btnBuy. The click listener
            // parses it back with Integer.parseInt, so the tag type and the order of adds must
            // stay in step.
            frameBtns.get(i).setTag(i + "");
            frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
        }
        // The starting state matches item_position 0: the first button begins selected, and the
        // others keep their layout defaults until the first click.
        frameBtns.get(0).setEnabled(false);
        frameBtns.get(0).setTextColor(Color.rgb(255, 155, 162));
        return view;
    }
    
    @OnClick(R.id.id_tv_send)
    public void sendClick(View v){
        startActivity(new Intent(getActivity(), SendCommentActivity.class));
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View v) {
        getActivity().finish();
    }

    private View.OnClickListener frameBtnClick(final Button btn) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A view whose tag is missing or not a numeric String would throw here, so this
                // listener suits only the tagged tab buttons.
                item_position = Integer.parseInt((String) v.getTag());
                for (int i = 0; i < frameBtns.size(); i++) {
                    if (i == item_position) {
                        // Disabling the selected button stops it from being clicked again, and
                        // every other button is re-enabled, so at most one button is ever
                        // selected.
                        frameBtns.get(i).setEnabled(false);
                        frameBtns.get(i).setTextColor(Color.rgb(255, 155, 162));
                    } else {
                        frameBtns.get(i).setEnabled(true);
                        frameBtns.get(i)
                                .setTextColor(Color.rgb(143, 143, 143));
                    }
                }
            }

        };
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors the click handler so that swiping and tapping leave the same state. A
            // position outside 0..3 matches no button and leaves all four enabled.
            item_position = position;
            for (int i = 0; i < frameBtns.size(); i++) {
                if (i == position) {
                    frameBtns.get(i).setEnabled(false);
                    frameBtns.get(i).setTextColor(Color.rgb(255, 155, 162));

                } else {
                    frameBtns.get(i).setEnabled(true);
                    frameBtns.get(i)
                            .setTextColor(Color.rgb(143, 143, 143));
                }
            }
        }

    }

    public class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        /**
         * Keeps the given list as is: pages appear in list order, and getCount is the list's size.
         */
        private TabAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
