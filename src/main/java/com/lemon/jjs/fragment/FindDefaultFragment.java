/*
 * Drives the find page's default panel: a picture fetched from the app's REST service and, when
 * the GPS provider is enabled, a location-based date, city and weather display. Background threads
 * do the work and report back through one Handler using message codes 0 (error toast), 1 (weather)
 * and 2 (picture). The weather path is chained: the AMap location callback fills the date and
 * city, stores the position in AppContext and calls loadApi, whose parsed result reaches
 * initWeatherView through the handler. Location updates are stopped and the proxy destroyed in
 * onPause.
 */
package com.lemon.jjs.fragment;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.FindImgItem;
import com.lemon.jjs.model.FindImgObj;
import com.lemon.jjs.model.FindImgResult;
import com.lemon.jjs.model.WeatherInfo;
import com.lemon.jjs.model.WeatherListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 发现页主要展示的界面
 */
public class FindDefaultFragment extends Fragment {
    
    public static final String TAG = FindDefaultFragment.class.getSimpleName();
    
    @InjectView(R.id.id_default_date)
    TextView dateView;
    @InjectView(R.id.id_default_city)
    TextView cityView;
    @InjectView(R.id.id_default_degree)
    TextView degreeView;
    @InjectView(R.id.id_default_name)
    TextView nameView;
    @InjectView(R.id.id_default_weather)
    ImageView weatherView;
    @InjectView(R.id.id_default_image)
    ImageView imageView;
    
    /**
     * Set only by handler case 1, just before initWeatherView reads it.
     */
    private WeatherInfo weatherInfo;
    
    /**
     * Created in initLocation and released in onPause; it stays null when the GPS provider was
     * off, which is why onPause checks it.
     */
    private LocationManagerProxy mLocationManagerProxy;
    
    private LocationManager locationManager;
    
    public static FindDefaultFragment newInstance() {
        
        FindDefaultFragment fragment = new FindDefaultFragment();
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_find_default, container, false);
        ButterKnife.inject(this, rootView);
        
        locationManager = (LocationManager)this.getActivity().getSystemService(Context.LOCATION_SERVICE);
        
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The picture loads regardless of location; the location chain starts only if the GPS
        // provider is enabled at this moment.
        loadImg();
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            initLocation();
        }
    }
    
    /** 初始化定位 */
    private void initLocation() {
        mLocationManagerProxy = LocationManagerProxy.getInstance(getActivity());
        
        // The proxy is told not to enable GPS and asked for updates from the provider named "lbs".
        // The time argument 1000 * 60 * 10 works out to 600,000 ms, ten minutes, and is passed
        // with 15 and the listener that starts the weather chain.
        mLocationManagerProxy.setGpsEnable(false);
        mLocationManagerProxy.requestLocationData("lbs",
                1000 * 60 * 10,
                15,
                locationListener);
    }
    
    private void initWeatherView() {
        // 18点之后显示夜间图标，否则显示白天图标
        SimpleDateFormat hourSdf = new SimpleDateFormat("HH");
        String hourStr = hourSdf.format(new Date());
        // HH gives 0-23, so 18:00 through 23:59 picks the night icon and everything before 18:00,
        // including early morning, picks the day icon.
        int hourInt = Integer.parseInt(hourStr);
        // Any exception, such as a missing '/' or '.' or a null field, is swallowed. Views set
        // before the failure keep their new values and later ones are left as they were.
        try {
            if (hourInt >= 18) {
                String image = weatherInfo.nightPictureUrl;
                // The icon name is the file name between the last '/' and the last '.': a URL
                // ending in /sun.png gives "sun", and at night "n_sun", which Utils.getDrawId
                // turns into a drawable id.
                int startIndex = image.lastIndexOf("/");
                int endIndex = image.lastIndexOf(".");
                String icon = "n_" + image.substring(startIndex + 1, endIndex);
                weatherView.setImageResource(Utils.getDrawId(getActivity(), icon));
            } else {
                String image = weatherInfo.dayPictureUrl;
                int startIndex = image.lastIndexOf("/");
                int endIndex = image.lastIndexOf(".");
                String icon = image.substring(startIndex + 1, endIndex);
                weatherView.setImageResource(Utils.getDrawId(getActivity(), icon));
            }
            
            String temperature = weatherInfo.date;
            nameView.setText(weatherInfo.weather);
            // Takes the text after the last full-width colon and drops the final character, so
            // "Mon (now：25℃)" gives "25℃".
            degreeView.setText(temperature.substring(temperature.lastIndexOf("：") + 1,
                    temperature.length() - 1));
        } catch (Exception e) {
        }
    }
    
    /**
     * 请求天气接口并解析当天的天气数据
     * 
     * @param url
     */
    public void loadApi(final String url) {
        // Runs on a new thread so the HTTP call does not block the UI thread. The outcome always
        // comes back as one message: code 1 with the day's WeatherInfo, or code 0.
        Runnable task = new Runnable() {
            
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String resultStr = getWeatherInfo(url);
                    Gson gson = new Gson();
                    // getWeatherInfo returns null on a non-200 status or an I/O error, and Gson
                    // parses a null string to null, which lands in the code 0 branch.
                    WeatherListResult result = gson.fromJson(resultStr,
                            new TypeToken<WeatherListResult>() {
                            }.getType());
                    
                    if (result != null) {
                        msg.what = 1;
                        // Takes the first day of the first result; an empty list throws here and
                        // is caught as code 0.
                        msg.obj = result.results.get(0).weather_data.get(0);
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
                
            }
        };
        
        new Thread(task).start();
    }
    
    private String getWeatherInfo(String url) {
        
        HttpGet request = new HttpGet(url);
        
        String strResult = null;
        try {
            // A new client is made for each call. The body is read as UTF-8 only for status 200;
            // any other status or caught exception yields null.
            HttpResponse httpResponse = new DefaultHttpClient().execute(request);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return strResult;
    }
    
    /**
     * 加载发现页展示的图片
     */
    public void loadImg() {
        Runnable task = new Runnable() {
            
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    FindImgResult result = RestClient.getInstance()
                            .getJjsService()
                            .getFindImg();
                    // On failure msg.what keeps its default 0, so the handler shows the error
                    // toast; only success uses code 2.
                    if (result.code == 1 && result.result != null) {
                        msg.what = 2;
                        msg.obj = result.result;
                    }else{
                        msg.obj = null;
                    }
                } catch (Exception e) {
                    msg.obj = null;
                }finally{
                    handler.sendMessage(msg);
                }
            }
        };
        new Thread(task).start();
    }
    
    /**
     * Constructed with no Looper argument, so it is bound to the thread that creates the fragment,
     * and handleMessage can touch the views there. The getActivity check drops results that arrive
     * after the fragment is detached.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Utils.showToast(getActivity(), getString(R.string.data_error_msg));
                    break;
                case 1:
                    weatherInfo = (WeatherInfo)msg.obj;
                    initWeatherView();
                    break;
                
                case 2:
                    // Picasso shows the placeholder until the photo loads into imageView.
                    if(msg.obj!=null){
                        final FindImgItem imgItem = ((FindImgObj)msg.obj).PhotoInfo;
                        
                        Picasso.with(getActivity())
                            .load(imgItem.Photo)
                            .placeholder(R.drawable.xx_loading)
                            .into(imageView);
                    }
                    break;
            }
        };
    };
    
    private AMapLocationListener locationListener = new AMapLocationListener() {
        
        @Override
        public void onLocationChanged(AMapLocation aLocation) {
            // An error code of 0 is treated as a successful fix. A null location or any other code
            // is ignored, so the date, city and weather stay unset.
            if (aLocation != null && aLocation.getAMapException().getErrorCode() == 0) {
                String province = aLocation.getProvince();
                // Falls back to the city when no province is reported, so locationInfo keeps the
                // form "province,city,district".
                if(aLocation.getProvince() == null){
                    province = aLocation.getCity();
                }
                String city = aLocation.getCity();
                String district = aLocation.getDistrict();
                
                AppContext.locationInfo = province + "," + city+","+district;
                // Longitude comes first, and this same string is sent as the weather request's
                // location parameter.
                AppContext.locationPoint = aLocation.getLongitude()+","+aLocation.getLatitude();
                
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                dateView.setText(sdf.format(new Date()));
                cityView.setText(city);
                
                loadApi("http://api.map.baidu.com/telematics/v3/weather?location="
                        + AppContext.locationPoint
                        + "&output=json&ak=YOUR_BAIDU_AK");
                
            }
        }
        
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            
        }
        
        @Override
        public void onProviderEnabled(String provider) {
            
        }
        
        @Override
        public void onProviderDisabled(String provider) {
            
        }

        @Override
        public void onLocationChanged(Location location) {
            
        }
    };
    
    @Override
    public void onPause() {
        super.onPause();
        
        if (mLocationManagerProxy != null) {
            // Stops updates and destroys the proxy. onResume does not restart them, since
            // initLocation is only called from onViewCreated.
            mLocationManagerProxy.removeUpdates(locationListener);
            mLocationManagerProxy.destroy();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
    }
    
}
