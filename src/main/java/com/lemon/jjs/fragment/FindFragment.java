/*
 * Runs a shake-to-discover screen. Each shake by a signed-in user raises a shared shake counter,
 * plays a curtain animation and a sound, and asks the server for one item on a worker thread. The
 * worker always sends a Message to the handler. On the main thread the handler turns code 1 into a
 * new pager page, code 2 into an end notice, and anything else into a toast with the counter
 * rolled back. The shake listener is stopped during a request and restarted by each handler
 * branch, so shakes are ignored until the answer is handled.
 */
package com.lemon.jjs.fragment;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.ShakeListener;
import com.lemon.jjs.model.FindGoodsResult;
import com.lemon.jjs.model.FindItemInfo;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FindFragment extends Fragment {

	@InjectView(R.id.shakeImgUp)
	RelativeLayout mImgUp;
	@InjectView(R.id.shakeImgDown)
	RelativeLayout mImgDn;
	@InjectView(R.id.id_find_notice)
	ImageView noticeView;

	/**
	 * The same string opens the analytics page views in onResume and closes them in onPause, so
	 * the begin and end calls pair up.
	 */
	private final String mPageName = "发现页面";
	private ShakeListener mShakeListener = null;
	public ViewPager viewPager;
    /**
     * The adapter reads this list directly, so each change must be followed by
     * notifyDataSetChanged on the main thread.
     */
    public List<Fragment> fragmentViews = new ArrayList<Fragment>();
    private SoundPool sndPool;
    /**
     * Holds sound ids under keys 0 and 1. The loader thread writes them and the main thread reads
     * them, hence the concurrent map.
     */
    private Map<Integer, Integer> soundPoolMap = new ConcurrentHashMap<Integer, Integer>();
    private FindItemInfo item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.inject(this, view);
        viewPager = (ViewPager) view.findViewById(R.id.id_viewPager);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mImgUp.getLayoutParams();
        // Each curtain gets half of the screen height left after 130dp. For example, a 1920 screen
        // height and a dp2px result of 390 give (1920 - 390) / 2 = 765 pixels. The cast needs the
        // curtain's parent to be a LinearLayout.
        linearParams.height = (AppContext.screenHeight - Utils.dp2px(getActivity(), 130)) / 2;
        mImgUp.setLayoutParams(linearParams);
        // The default page is the pager's only page until the first shake result arrives; the
        // handler clears the list on shake count 1. A view made anew keeps the pages it had.
        if (fragmentViews.isEmpty()) {
            fragmentViews.add(FindDefaultFragment.newInstance());
        }
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // Sounds load on a background thread, so a very early shake can find no entry in
        // soundPoolMap and plays no sound.
        loadSound();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is created after the views are bound, because onShake reads noticeView and
        // both curtains.
        mShakeListener = new ShakeListener(getActivity());
        mShakeListener
                .setOnShakeListener(new ShakeListener.OnShakeListener() {
                    public void onShake() {
                        // 震动时隐藏提示语
                        if (noticeView.getVisibility() == View.VISIBLE) {
                            noticeView.setVisibility(View.GONE);
                        }
                        // Without a member id only the dialog is shown, with the listener handed
                        // to it; no count change and no request happen.
                        if(Utils.isEmpty(Utils.getMemberId(getActivity()))) {
                            Utils.showFindDialog(getActivity(), mShakeListener);
                        } else if (AppContext.shakeEnable) {
                            // The count rises before the request so that loadApi sends the new
                            // number. The handler's error branch takes it back.
                            AppContext.shakeCount ++;
                            mImgDn.setVisibility(View.VISIBLE);
                            mImgUp.setVisibility(View.VISIBLE);
                            startAnim(); // 开始 上下布帘动画
                            mImgDn.setVisibility(View.GONE);
                            mImgUp.setVisibility(View.GONE);
                            // The listener stays stopped until one of the handler's three branches
                            // restarts it.
                            mShakeListener.stop();
                            Integer sound = soundPoolMap.get(0);
                            if (sound != null) {
                                // Plays at full volume on both sides, priority 0, with no loop, at
                                // 1.2 times the normal rate.
                                sndPool.play(sound, 1, 1, 0, 0, 1.2f);
                            }
                            loadApi(AppContext.shakeCount + "");
                        }
                    }
                });
    }

    private void loadSound() {
        // At most two streams play at once.
        sndPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        new Thread () {
            @Override
            public void run() {
                try {
                    // load returns the id at once while decoding goes on in the pool, so a play
                    // soon after may still be silent.
                    soundPoolMap.put(0, sndPool.load(getActivity().getApplicationContext().getAssets().openFd("sound/shake_sound_male.mp3"), 1));
                    soundPoolMap.put(1, sndPool.load(getActivity().getApplicationContext().getAssets().openFd("sound/shake_match.mp3"), 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

	// 上下开门动画
	public void startAnim() {
		// The upper curtain slides up by half its own height over 600 ms. A second slide, starting
		// at 600 ms, moves it back down by half, so after 1200 ms it rests where it began.
		AnimationSet animup = new AnimationSet(true);
		TranslateAnimation mytranslateanimup0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimup0.setDuration(600);
		TranslateAnimation mytranslateanimup1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimup1.setDuration(600);
		mytranslateanimup1.setStartOffset(600);
		animup.addAnimation(mytranslateanimup0);
		animup.addAnimation(mytranslateanimup1);
		mImgUp.startAnimation(animup);

		// The lower curtain mirrors the upper one: down by half its height, then back up.
		AnimationSet animdn = new AnimationSet(true);
		TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimdn0.setDuration(600);
		TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimdn1.setDuration(600);
		mytranslateanimdn1.setStartOffset(600);
		animdn.addAnimation(mytranslateanimdn0);
		animdn.addAnimation(mytranslateanimdn1);
		mImgDn.startAnimation(animdn);
	}

    /**
     * Built with no Looper, so it runs on the thread that creates the fragment. Results from
     * loadApi's worker arrive here, so the views are changed on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once the fragment is detached the message is dropped, which also leaves the shake
            // listener stopped.
            if (getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                // On the first shake the default page is removed, so the first result replaces it.
                // Later results are appended.
                if (AppContext.shakeCount == 1) {
                    fragmentViews.clear();
                }
                item = (FindItemInfo) msg.obj;
                // Stored ids are sent back with every later request built by loadApi.
                Utils.addFindId(getActivity(), item.Id);
                int type = Integer.parseInt(item.Type);
                // Types 2 and 5 become image pages and types 3 and 4 goods pages. Any other type
                // adds no page, yet the pager still refreshes and moves to the last page it has.
                switch (type) {
                    case 2:
                    case 5:
                        fragmentViews.add(FindImageFragment.newInstance(type, item));
                        break;
                    case 3:
                    case 4:
                        fragmentViews.add(FindGoodsFragment.newInstance(type, item));
                        break;
                }
                viewPager.getAdapter().notifyDataSetChanged();
                viewPager.setCurrentItem(fragmentViews.size() - 1);
                // The inner test implies the outer one, so the notice appears only when the count
                // is exactly 5.
                if (AppContext.shakeCount % 5 == 0) {
                    if (AppContext.shakeCount == 5) {
                        noticeView.setVisibility(View.VISIBLE);
                        noticeView.setImageResource(R.drawable.faxian_tishi_bg);
                    }
                }
                mShakeListener.start();
                HashMap<String, String> map = new HashMap<String, String>();
                // Without a member id the analytics map gets an empty user value.
                if(Utils.isEmpty(Utils.getMemberId(getActivity()))) {
                    map.put("用户ID", "");
                } else {
                    map.put("用户ID", Utils.getMemberId(getActivity()));
                }
                map.put("摇一摇类型", type + "");
				// 统计摇一摇事件
                MobclickAgent.onEvent(getActivity(), "faxianShake", map);
                Lotuseed.onEvent("发现摇一摇", map, false);
            } else if (msg.what == 2) {
                noticeView.setImageResource(R.drawable.faxian_end_icon);
                noticeView.setVisibility(View.VISIBLE);
                mShakeListener.start();
            } else {
                // Undoes the increment made in onShake, so the next shake sends the same count
                // again.
                AppContext.shakeCount--;
                Utils.showToast(getActivity(), getString(R.string.data_error_msg1));
                mShakeListener.start();
            }
        }
    };

    /**
     * The shake count is passed as a decimal string, for example "3".
     */
    public void loadApi(final String shakeCount) {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                try {
                    // With no stored list an empty string is sent.
                    String ids = "";
                    List<String> idList = Utils.getFindIdList(getActivity());
                    if (idList != null) {
                        String str = idList.toString();
                        // List.toString gives "[a, b]", and cutting off the first and last
                        // characters leaves "a, b", a list joined by comma and space.
                        ids = str.substring(1, str.length() - 1);
                    }
                    FindGoodsResult result = RestClient.getInstance().getJjsService().getFindGoods(Utils.getMemberId(getActivity()), shakeCount, ids, "4");
                    // Code 1 sends the item under what 1, code 2 sends what 2 with no item, and
                    // any other code or any exception sends what 0.
                    if (result.code == 1) {
                        message.what = 1;
                        message.obj = result.result.FindInfo;
                    } else if (result.code == 2) {
                        message.what = 2;
                    } else {
                        message.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                } finally {
                    // Sending from finally means the handler always gets a message and so restarts
                    // the listener, even after an exception.
                    handler.sendMessage(message);
                }
            }
        };

        Thread thread = new Thread(task);
        thread.start();
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentViews.get(position);
        }

        @Override
        public int getCount() {
            return fragmentViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and call
            // getItem again. This is needed because the list can be cleared and refilled at the
            // same positions.
            return POSITION_NONE;
        }
    }

    @OnClick(R.id.id_find_notice)
    public void hideView(View view) {
        noticeView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
		// umeng页面结束时调用统计
        MobclickAgent.onPageEnd(mPageName);
		// Lotuseed页面结束时调用，与onPageViewBegin配对
        Lotuseed.onPageViewEnd(mPageName);
        // Stops shake detection while paused; onResume starts it again.
        mShakeListener.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
        mShakeListener.start();
    }
}
