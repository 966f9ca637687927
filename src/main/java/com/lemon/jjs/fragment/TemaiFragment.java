/*
 * Shows a paged list of sale items under a header that holds an auto-scrolling image carousel, a
 * date and weather panel, and an ad popup. The carousel, ad and weather loads run on new threads
 * and post a Message to resultHandler, whose what code picks the UI update: 0 hides the carousel,
 * 1 builds it, 2 shows the ad and 3 shows the weather. A location fix from initLocation starts the
 * weather request, and loadApi supplies each page of list items to BaseListFragment. A ScrollTask
 * started in onStart and stopped in onStop advances currentItem every five seconds through
 * scrollHandler, while MyPageChangeListener keeps currentItem and the focused dot in step with
 * manual swipes.
 */
package com.lemon.jjs.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.ActWebViewActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.ECGoodsDetailActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.QiandiaoWebViewActivity;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.adapter.TemaiItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.AdResult;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.QiandiaoListResult;
import com.lemon.jjs.model.TemaiListItem;
import com.lemon.jjs.model.TemaiListResult;
import com.lemon.jjs.model.WeatherInfo;
import com.lemon.jjs.model.WeatherListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class TemaiFragment extends BaseListFragment {



    /**
     * Last weather entry delivered by a what 3 message; read only by initWeatherView.
     */
    private WeatherInfo weatherInfo;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment,
     * normally the main thread, so background runnables post here to touch views.
     */
    private Handler resultHandler;

    private FrameLayout frameView;
    private ViewPager viewPager;
    private LinearLayout dotsView;
    private TextView dateView;
    private TextView addressView;
    private TextView degressView;
    private TextView nameView;
    private ImageView iconView;

    /**
     * One dot per carousel image, index-aligned with imageViews and list; all three are rebuilt on
     * each what 1 message.
     */
    private List<View> dots;
    private List<ImageView> imageViews;
    /**
     * Carousel items; each image's tag holds its index into this list.
     */
    private List<QiandiaoItem> list;
    private Dialog mDialog;

    /**
     * The same page name is passed to both analytics libraries when the page view begins in
     * onResume and when it ends in onPause.
     */
    private final String mPageName = "特卖页面";

    private LocationManager locationManager;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Page the carousel should show; written by ScrollTask on the executor thread and by
     * MyPageChangeListener on the UI thread.
     */
    private int currentItem = 0;
    private Handler scrollHandler;


    public TemaiFragment() {
        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs on the handler's looper, so the pager is moved on the UI thread even though
                // ScrollTask picks the index elsewhere.
                viewPager.setCurrentItem(currentItem);
            };
        };
        resultHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A load can finish after the fragment is detached; with no activity there is no
                // context for new views, so the message is dropped.
                if (getActivity() == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        // The carousel stays hidden until afterLoadApi sees it gone and retries.
                        frameView.setVisibility(View.GONE);
                        break;
                    case 1:
                        try {
                            frameView.setVisibility(View.VISIBLE);
                            // Old views are cleared first so a repeated load, for example from
                            // afterLoadApi, replaces the previous carousel instead of appending to
                            // it.
                            imageViews.clear();
                            dotsView.removeAllViews();
                            dots.clear();
                            list = (List<QiandiaoItem>) msg.obj;
                            int size = list.size();
                            // LayoutParams take raw pixels, so each dot is 15 by 15 pixels with a
                            // 10 pixel left gap.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                            lp.setMargins(10, 0, 0, 0);
                            for (int i = 0; i < size; i++) {
                                View dotView = new View(getActivity());
                                dotView.setBackgroundResource(R.drawable.dot_normal);
                                dotsView.addView(dotView, lp);
                                dots.add(dotView);
                            }
                            // With an empty list this get(0) throws, and the catch below hides the
                            // carousel instead.
                            dots.get(0).setBackgroundResource(R.drawable.dot_focused);
                            for (int i = 0; i < size; i++) {
                                ImageView imageView = new ImageView(getActivity());
                                Picasso.with(getActivity()).load(list.get(i).ImgPath).placeholder(R.drawable.xx_loading).into(imageView);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // The index is stored as a string tag; imgClickListener parses it
                                // back to look up list.
                                imageView.setTag(i + "");
                                imageView.setOnClickListener(imgClickListener());
                                imageViews.add(imageView);
                            }
                            if (imageViews.size() > 0) {
                                // A new adapter is set on each build, so the pager picks up the
                                // rebuilt imageViews.
                                viewPager.setAdapter(new MyAdapter());
                                viewPager.setOnPageChangeListener(new MyPageChangeListener());
                            }
                        } catch (Exception e) {
                            frameView.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        QiandiaoItem adItem = (QiandiaoItem) msg.obj;
                        if (adItem != null) {
                            // Reuses the dialog created in onCreateView.
                            showAdDialog(mDialog, adItem);
                        }
                        break;
                    case 3:
                        weatherInfo = (WeatherInfo) msg.obj;
                        initWeatherView();
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // itemClick casts the adapter's items to TemaiListItem, matching this adapter's type.
        adapter = new TemaiItemAdapter<TemaiListItem>(getActivity());
        View view = inflater.inflate(R.layout.fragment_temai, container, false);
        // Binds the base list views and the four click handlers through the injector.
        ButterKnife.inject(this, view);
        // One dialog is made per view creation and filled in by showAdDialog when an ad arrives.
        mDialog = new Dialog(getActivity(), R.style.MyDialog);
        mDialog.setContentView(R.layout.ad_pop);
        locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);

        View headView = inflater.inflate(R.layout.view_qiandiao_headview, null);
        frameView = (FrameLayout) headView.findViewById(R.id.id_qiandiao_frameview);
        viewPager = (ViewPager) headView.findViewById(R.id.id_qiandiao_viewPager);
        dotsView = (LinearLayout) headView.findViewById(R.id.id_qiandiao_dots);
        dateView = (TextView) headView.findViewById(R.id.id_tv_date);
        addressView = (TextView) headView.findViewById(R.id.id_tv_address);
        degressView = (TextView) headView.findViewById(R.id.id_tv_degree);
        nameView = (TextView) headView.findViewById(R.id.id_tv_name);
        iconView = (ImageView) headView.findViewById(R.id.id_iv_weather);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameView.getLayoutParams();
        // Keeps a 640 to 300 ratio to the screen width; at 1080 pixels wide, 1080 * 300 / 640 =
        // 506 after integer division.
        linearParams.height = AppContext.screenWidth * 300 / 640;
        frameView.setLayoutParams(linearParams);

        // Header order matters: the empty header is row 0 and headView row 1, which is why
        // itemClick offsets by two.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.addHeaderView(headView);
        dots = new ArrayList<View>();
        imageViews = new ArrayList<ImageView>();
        // SimpleDateFormat with only a pattern uses the device's default locale for the weekday
        // name.
        dateView.setText(new SimpleDateFormat("yyyy/MM/dd EE").format(new Date()));
        // Both loads post to resultHandler, so the views they touch must already be found above.
        loadAd();
        loadImg();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first page load as if the user had pulled to refresh.
        pullAppendListListener.onRefresh();
        try {
            // Location is requested only when the GPS provider is enabled, although initLocation
            // then turns GPS off on the proxy; any exception just skips location and weather.
            if (locationManager != null && locationManager.isProviderEnabled(locationManager.GPS_PROVIDER)) {
                initLocation();
            }
        } catch (Exception e) {
        }
    }


    @OnItemClick(R.id.id_list_view)
    public void itemClick(int position) {
        try {
            // the list has two header views before the first item
            TemaiListItem item = (TemaiListItem) adapter.getItem(position - 2);
            // Items whose From is "3" open the goods page with PlatformItemId parsed as an int; a
            // non-numeric id throws and the catch ignores the click.
            if ("3".equals(item.From)) {
                Intent intent = new Intent(getActivity(), ECGoodsDetailActivity.class);
                intent.putExtra("goodsId", Integer.parseInt(item.PlatformItemId));
                startActivity(intent);
            } else {
                // Other items need a member id; without one the login screen opens with flag 2
                // instead of the detail.
                if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                } else {
                    AppContext.showTaokeDetail(getActivity(), item.PlatformItemId, item.Title);
                    // The device report runs on its own thread after the detail is opened, so it
                    // does not hold up the click.
                    sendAppInfo();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sizes the ad image, loads it, wires the close and tap handlers, then shows the dialog.
     * Tapping the image dismisses the dialog before routing by Type in the same way as the
     * carousel.
     */
    public void showAdDialog(Dialog dialog, final QiandiaoItem adItem) {
        final Dialog dialogView = dialog;
        ImageView imageView = (ImageView) dialog.findViewById(R.id.id_iv_image);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.id_iv_close);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Height is screenWidth * 500 / 580; at 1080 pixels wide that is 540000 / 580 = 931.
        linearParams.height = AppContext.screenWidth * 500 / 580;
        imageView.setLayoutParams(linearParams);
        Picasso.with(getActivity()).load(adItem.ImgPath).placeholder(R.drawable.xx_loading).into(imageView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
                int type = Integer.parseInt(adItem.Type);
                // Type 1 opens a template page: TempletId "7" or a non-"0" ActType uses the web
                // view, otherwise the model screen with TempletId as an int. Type 2 opens a detail
                // screen with view id 5, 3 a web page for ActUrl, and 4 MainActivity with
                // mainIndex set to 3. Other values only close the dialog.
                switch (type) {
                    case 1:
                        if("7".equals(adItem.TempletId)){
                            Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                            intent.putExtra("item_object", adItem);
                            startActivity(intent);
                        }else {
                            if ("0".equals(adItem.ActType)) {
                                Intent intent = new Intent(getActivity(), QiandiaoModelActivity.class);
                                intent.putExtra("home_model_id", Integer.parseInt(adItem.TempletId));
                                intent.putExtra("item_object", adItem);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                                intent.putExtra("item_object", adItem);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 2:
                        Intent wuse_intent = new Intent(getActivity(), DetailActivity.class);
                        wuse_intent.putExtra("key_view_id", 5);
                        wuse_intent.putExtra("id", adItem.Id);
                        startActivity(wuse_intent);
                        break;
                    case 3:
                        Intent web_intent = new Intent(getActivity(), ActWebViewActivity.class);
                        web_intent.putExtra("url", adItem.ActUrl);
                        web_intent.putExtra("title", adItem.Title);
                        startActivity(web_intent);
                        break;
                    case 4:
                        AppContext.mainIndex = 3;
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK with RESET_TASK_IF_NEEDED starts MainActivity through its task,
                        // bringing that task to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        break;

                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the member id with device and app details from Utils.getAppInfo on a new thread; every
     * failure is swallowed, so it never affects the caller.
     */
    private void sendAppInfo() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    AppInfo item = Utils.getAppInfo(getActivity());
                    RestClient.getInstance().getJjsService()
                            .sendAppInfo(Utils.getMemberId(getActivity()), "", "", "2", item.Machine, item.NetType, item.Platform, item.PlatformVersion,
                                    item.AppVersion, item.UUId, item.Channel, item.BssId);
                } catch (Exception e) {
                }
            }
        };
        new Thread(runnable).start();
    }

    private LocationManagerProxy mLocationManagerProxy;

    /**
     * Only the AMapLocation callback does work; the plain Location and provider callbacks are
     * empty.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // An error code of 0 marks a usable fix; fixes with any other code are ignored.
            if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
                String provinceStr;
                // When the province is null the city is used in its place, so locationInfo still
                // has three comma-separated parts.
                if (amapLocation.getProvince() == null) {
                    provinceStr = amapLocation.getCity();
                } else {
                    provinceStr = amapLocation.getProvince();
                }
                String cityStr = amapLocation.getCity();
                String districtStr = amapLocation.getDistrict();
                AppContext.locationInfo = provinceStr + "," + cityStr + "," + districtStr;
                // Longitude comes first, then latitude; the same string becomes the location
                // parameter of the weather request.
                AppContext.locationPoint = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                addressView.setText(cityStr);
                // Each usable fix starts a new weather request, so the panel refreshes as updates
                // arrive.
                loadWeather("http://api.map.baidu.com/telematics/v3/weather?location=" + AppContext.locationPoint + "&output=json&ak=YOUR_BAIDU_AK");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    };

    private void initLocation() {
        try {
            mLocationManagerProxy = LocationManagerProxy.getInstance(getActivity());
            mLocationManagerProxy.setGpsEnable(false);
            // Requests updates with a 10 * 60 * 1000 = 600000 ms (ten minute) interval and a 15
            // meter minimum distance, delivered to locationListener until onPause removes them.
            mLocationManagerProxy.requestLocationData("lbs", 10 * 60 * 1000, 15, locationListener);
        } catch (Exception e) {
        }
    }

    private void initWeatherView() {
        // Hours 18 to 23 pick the night icon and 0 to 17 the day icon.
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        try {
            if (hour >= 18) {
                String imgName = weatherInfo.nightPictureUrl;
                // The drawable name is the prefix plus the icon URL's file name without extension;
                // a URL ending "/sunny.png" gives "nightsunny".
                iconView.setImageResource(Utils.getDrawId(getActivity(), "night" + imgName.substring(imgName.lastIndexOf("/") + 1, imgName.lastIndexOf('.'))));
            } else {
                String imgName = weatherInfo.dayPictureUrl;
                iconView.setImageResource(Utils.getDrawId(getActivity(), "day" + imgName.substring(imgName.lastIndexOf("/") + 1, imgName.lastIndexOf('.'))));
            }
            String temp = weatherInfo.date;
            nameView.setText(weatherInfo.weather);
            // Keeps the text after the last full-width colon and drops the last character;
            // "abc：12°)" gives "12°". Any exception here leaves the panel as it was.
            degressView.setText(temp.substring(temp.lastIndexOf("：") + 1, temp.length() - 1));
        } catch (Exception e) {
        }
    }

    public void loadWeather(final String url) {
        // The message is sent only with a weather; a failed load leaves the header as it is.
        final Message message = new Message();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed request returns null, and Gson returns null for null input, so no
                    // message is sent.
                    String json = getWeatherInfo(url);
                    Gson gson = new Gson();
                    WeatherListResult result = gson
                            .fromJson(json, new TypeToken<WeatherListResult>() {
                            }.getType());
                    if (result != null) {
                        message.what = 3;
                        // Only the first result's first weather_data entry is shown; an empty list
                        // throws and the catch leaves what at 0.
                        message.obj = result.results.get(0).weather_data.get(0);
                    }
                } catch (Exception e) {

                } finally {
                    if (message.what == 3) {
                        resultHandler.sendMessage(message);
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Returns the body decoded as UTF-8 for a 200 response and null for any other status or
     * exception.
     */
    private String getWeatherInfo(String url) {
        String result = null;
        HttpGet request = new HttpGet(url);
        try {
            HttpResponse response = new DefaultHttpClient().execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            }
        } catch (Exception e) {
        }
        return result;
    }


    public View.OnClickListener imgClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set when the images were built gives the index into list, which is
                // replaced together with the images on each rebuild.
                int i = Integer.parseInt((String) v.getTag());
                QiandiaoItem adItem = list.get(i);
                int type = Integer.parseInt(adItem.Type);
                switch (type) {
                    case 1:
                        if("7".equals(adItem.TempletId)){
                            Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                            intent.putExtra("item_object", adItem);
                            startActivity(intent);
                        }else {
                            if ("0".equals(adItem.ActType)) {
                                Intent intent = new Intent(getActivity(), QiandiaoModelActivity.class);
                                intent.putExtra("home_model_id", Integer.parseInt(adItem.TempletId));
                                intent.putExtra("item_object", adItem);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), QiandiaoWebViewActivity.class);
                                intent.putExtra("item_object", adItem);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 2:
                        Intent wuse_intent = new Intent(getActivity(), DetailActivity.class);
                        wuse_intent.putExtra("key_view_id", 5);
                        wuse_intent.putExtra("id", adItem.Id);
                        startActivity(wuse_intent);
                        break;
                    case 3:
                        Intent web_intent = new Intent(getActivity(), ActWebViewActivity.class);
                        web_intent.putExtra("url", adItem.ActUrl);
                        web_intent.putExtra("title", adItem.Title);
                        startActivity(web_intent);
                        break;
                    case 4:
                        AppContext.mainIndex = 3;
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        break;

                }
            }
        };
    }

    @OnClick(R.id.id_title_view)
    public void titleBarClick(View v) {
        // Scrolls back to row 0, the empty header.
        listView.setSelection(0);
    }


    public void loadImg() {
        final Message message = new Message();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike loadAd and loadWeather, this always sends its message: code 1 with a
                    // non-null result builds the carousel, and anything else, including an
                    // exception, hides it.
                    QiandiaoListResult result = RestClient.getInstance().getJjsService().getImgListResult("4.3");
                    if (result.code == 1 && result.result != null) {
                        message.what = 1;
                        message.obj = result.result;
                    } else {
                        message.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                } finally {
                    resultHandler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();
    }

    public void loadAd() {
        // The message is sent only with an ad; when none is found the carousel stays as it is.
        final Message message = new Message();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    AdResult result = RestClient.getInstance().getJjsService().getAdResult();
                    if (result.code == 1 && result.result != null) {
                        message.what = 2;
                        message.obj = result.result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (message.what == 2) {
                        resultHandler.sendMessage(message);
                    }
                }
            }
        };
        new Thread(runnable).start();
    }


    @Override
    public Object loadApi() {
        List<TemaiListItem> list = null;
        try {
            // page comes from BaseListFragment and is sent to the service as a string.
            TemaiListResult result = RestClient.getInstance().getJjsService().getTemaiListResult(Utils.getMemberId(getActivity()), "" + page);
            // A code other than 1 or an exception gives null to the base class.
            list = result.code == 1 ? result.result : null;
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public void afterLoadApi() {
        try {
            // Retries the carousel after each list load while it is hidden, so a failed first load
            // can recover on a later refresh or page.
            if (frameView.getVisibility() == View.GONE) {
                loadImg();
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.id_bar_home_logo)
    public void logoClick(View v) {
        startActivity(new Intent(getActivity(), ShareAppActivity.class));
    }

    @OnClick(R.id.id_bar_home_seacher)
    public void seacherClick(View v) {
        startActivity(new Intent(getActivity(), SeekActivity.class));
    }

    /**
     * Pages are the prebuilt imageViews; each view is its own page key, as isViewFromObject
     * compares identity, and is added to the pager when instantiated and removed when destroyed.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null leaves no pager state to restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match the dot focused when the carousel is built.
         */
        private int oldPosition = 0;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            currentItem = position;
            // The previous dot is cleared before the new one is focused; when both are the same,
            // the focused state is what remains.
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }
    }

    private class ScrollTask implements Runnable {
        public void run() {
            synchronized (viewPager) {
                // an exception here would stop the scheduled task for good
                if (imageViews.size() == 0) {
                    return;
                }
                // Wraps around: with 3 images, currentItem runs 0, 1, 2, 0.
                currentItem = (currentItem + 1) % imageViews.size();
                // The index is picked here, off the UI thread, and scrollHandler applies it on the
                // UI thread.
                scrollHandler.obtainMessage().sendToTarget();
            }
        }
    }

    @Override
    public void onStart() {
        // A new executor each start, because onStop shuts the previous one down and a shut-down
        // executor accepts no new tasks.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes after 1 second, then one every 5 seconds.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    public void onStop() {
        // shutdown cancels future runs; a run already in progress can still post to scrollHandler.
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page views begun in onResume in both analytics libraries.
        MobclickAgent.onPageEnd(mPageName);
        Lotuseed.onPageViewEnd(mPageName);
        try {
            if (mLocationManagerProxy != null) {
                // Updates are removed and the proxy destroyed on pause; location is requested
                // again only from onViewCreated, not on resume.
                mLocationManagerProxy.removeUpdates(locationListener);
                mLocationManagerProxy.destroy();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Begins the page views that onPause ends.
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
    }
}
