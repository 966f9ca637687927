/*
 * Screen for creating a new shipping address or editing an existing one. The "flag" extra picks
 * the mode; in edit mode the passed list item fills the form. A region picker started from the
 * area row returns region ids and names through onActivityResult. On save, a worker thread builds
 * a JSON request carrying the user and session ids, POSTs it, and parses the reply. It then posts
 * a toast, and finish() on success, back to the main thread through the shared handler while the
 * loading dialog covers the request.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.model.ADDRESS;
import com.lemon.jjs.model.ECAddAddressRequest;
import com.lemon.jjs.model.ECAddressAddResult;
import com.lemon.jjs.model.ECAddressListItem;
import com.lemon.jjs.model.ECAddressUpdateRequest;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.SESSION;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AddAddressActivity extends Activity {

	/**
	 * Loading dialog shown while a save request runs; each worker dismisses it in its finally
	 * block, and onDestroy dismisses it as well.
	 */
	private LoadingDialog dialog;
	
	@InjectView(R.id.id_tv_title)
	TextView titleView;
	
	@InjectView(R.id.id_et_people)
	EditText nameView;
	
	@InjectView(R.id.id_tv_area)
	TextView areaView;
	
	@InjectView(R.id.id_et_address)
	EditText addressView;

	@InjectView(R.id.id_et_number)
	EditText numberView;
	
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted from
	 * worker threads run on the UI thread, where toasts and finish() are issued.
	 */
	private Handler handler=new Handler();
	
	/**
	 * 1 means create a new address; any other value, including the default 0 when the extra is
	 * absent, means edit.
	 */
	private int flag=0;
	/**
	 * Id of the address being edited, copied from the passed item and sent as address_id by
	 * updateAddress; it stays null when creating.
	 */
	private String id;

	private ECAddressListItem item;
	
	/**
	 * Region ids come only from a picker result, so they stay null until one returns; an edit
	 * saved without a new pick carries null region fields, which Gson omits by default.
	 */
	private String country_id;
	private String province_id;
	private String city_id;
	private String county_id;
	
	private LocationManager locationManager;
	private LocationManagerProxy mLocationManagerProxy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		ButterKnife.inject(this);
		dialog=new LoadingDialog(this);
		dialog.setLoadText("保存中...");
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// A missing "flag" extra yields 0 and therefore edit mode.
		flag=getIntent().getIntExtra("flag",0);
		
		if(flag==1){
			titleView.setText("新增收货地址");
		}else{
			titleView.setText("编辑收货地址");
			// If the item extra is missing, the form stays blank and id stays null, yet save still
			// calls updateAddress.
			item=getIntent().getParcelableExtra("item_object");
			if(item!=null){
				id=item.id;
				nameView.setText(item.consignee);
				// The prefilled names are joined without separators, while a picker result joins
				// them with spaces.
				areaView.setText(item.province_name+item.city_name+item.district_name);
				addressView.setText(item.address);
				numberView.setText(item.tel);
			}
		}
	}
	
    @OnClick(R.id.id_rl_phone)
    public void areaClick(View view){
    	Intent intent=new Intent(this,F3_RegionPickActivity.class);
    	// The request code 1 is never checked on return; only the result code matters.
    	startActivityForResult(intent, 1);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker signals a completed choice with result code 10; any other code, such as a
		// cancel, leaves the previous area text and ids unchanged.
		if(resultCode==10){
			if(data!=null){
				country_id=data.getStringExtra("country_id");
				province_id=data.getStringExtra("province_id");
				city_id=data.getStringExtra("city_id");
				county_id=data.getStringExtra("county_id");
				StringBuffer sbf=new StringBuffer();
				sbf.append(data.getStringExtra("province_name")+" ");
				sbf.append(data.getStringExtra("city_name")+" ");
				sbf.append(data.getStringExtra("county_name"));
				areaView.setText(sbf.toString());
			}
		}
	}
    
    /**
     * 保存
     * @param view
     */
	@OnClick(R.id.id_btn_save)
    public void saveClick(View view){
    	
    	String name=nameView.getText().toString();
    	String area=areaView.getText().toString();
    	String address=addressView.getText().toString();
    	String phone=numberView.getText().toString();
    	
    	// Only create mode checks that all four fields are non-empty; edit mode sends whatever the
    	// fields currently hold.
    	if(flag==1){
	    	if(!Utils.isEmpty(name)&&
	    			!Utils.isEmpty(address)&&
	    					!Utils.isEmpty(phone)&&
	    							!Utils.isEmpty(area)){
	    		
	    		// The phone text fills both the tel and mobile slots, the email and zipcode are
	    		// fixed literals, and the country is "1".
	    		addAddress(name, phone, "user@mail.example", phone, "315000", address, "1", province_id, city_id, county_id);
	    		
	    	}else{
	    		Utils.showToastCenter(this, "您有信息未填写完全!", R.drawable.fail_toast_icon);
	    	}
    	}else{
    		// Edit mode sends empty email, mobile and zipcode, the same country "1", and the
    		// region ids from the last pick, if any.
    		updateAddress(name, phone, "", "", "", address, "1", province_id, city_id, county_id);
    	}
    }
    
    @OnClick(R.id.id_back_icon)
    public void backClick(View view){
    	finish();
    }
    
    
	/**
	 * web update address
	 * @param consignee
	 * @param tel
	 * @param email
	 * @param mobile
	 * @param zipcode
	 * @param address
	 * @param country
	 * @param province
	 * @param city
	 * @param district
	 */
	public void updateAddress(final String consignee,final String tel,final String email,final String mobile,final String zipcode,
			final String address,final String country,final String province,final String city,final String district){
		// The dialog is shown on the main thread before the worker starts, so it covers the whole
		// request.
		dialog.show();
		Runnable task=new Runnable() {
			
			@Override
			public void run() {
				try {
					ECAddressUpdateRequest request=new ECAddressUpdateRequest();
					SESSION session=new SESSION();
					session.uid=Utils.getUserId(AddAddressActivity.this);
					session.sid=Utils.getSessionId(AddAddressActivity.this);
					
					ADDRESS add=new ADDRESS();					
					add.consignee=consignee;
					add.tel=tel;
					add.email=email;
					add.mobile=mobile;
					add.zipcode=zipcode;
					add.address=address;
					add.country=country;
					add.province=province;
					add.city=city;
					add.district=district;
					
					request.session=session;
					request.address=add;
					request.address_id=id;
					
					List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
					// The whole request is serialized to JSON and sent as a single POST form field
					// named "json".
					params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
					
					String str=HTTPTool.getString("https://shop.vendor.example/shop/ecmobile/?url=/address/update",
							params, HTTPTool.POST);
					final ECAddressAddResult result=new Gson().fromJson(str, 
							new TypeToken<ECAddressAddResult>(){}.getType());
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							// Success requires a parsed reply whose status.succeed equals 1; an
							// empty or unparseable body that yields null gets the failure toast.
							if(result!=null&&result.status.succeed==1){
								Utils.showToastCenter(AddAddressActivity.this, "更新成功", R.drawable.success_toast_icon);
								finish();
							}else{
								Utils.showToastCenter(AddAddressActivity.this, "更新失败", R.drawable.fail_toast_icon);
							}
						}
					});
					
				} catch (Exception e) {
				}finally{
					// This runs whether or not the request threw; an exception thrown before
					// handler.post leaves the user with no toast at all.
					if(dialog.isShowing())dialog.dismiss();
				}
			}
		};
		
		new Thread(task).start();
	}
	
	/**
	 * add address through the JJS service
	 */
	public void addAddress(){
		dialog.show();
		Runnable task=new Runnable() {
			
			@Override
			public void run() {
				try {
					// Sends the member id and then the current text of the phone, name, address
					// and area fields, in that order, to the service's addAdress call.
					Result result=RestClient.getInstance().getJjsService().addAdress(
							Utils.getMemberId(AddAddressActivity.this), 
							numberView.getText().toString(), 
							nameView.getText().toString(), 
							addressView.getText().toString(), 
							areaView.getText().toString());
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							// A reply code of 1 means the address was stored; any other code shows
							// the failure toast and keeps the screen open.
							if(result.code==1){
								Utils.showToastCenter(AddAddressActivity.this, "新增成功", R.drawable.success_toast_icon);
								finish();
							}else{
								Utils.showToastCenter(AddAddressActivity.this, "新增失败", R.drawable.fail_toast_icon);
							}
						}
					});
					
				} catch (Exception e) {
				}finally{
					if(dialog.isShowing())dialog.dismiss();
				}
			}
		};
		
		new Thread(task).start();
	}
	
    /**
     * web add address
     * @param consignee
     * @param tel
     * @param email
     * @param mobile
     * @param zipcode
     * @param address
     * @param country
     * @param province
     * @param city
     * @param district
     */
	public void addAddress(final String consignee,final String tel,final String email,final String mobile,final String zipcode,
			final String address,final String country,final String province,final String city,final String district){
		dialog.show();
		Runnable task=new Runnable() {
			
			@Override
			public void run() {
				try {
					ECAddAddressRequest request=new ECAddAddressRequest();
					SESSION session=new SESSION();
					session.uid=Utils.getUserId(AddAddressActivity.this);
					session.sid=Utils.getSessionId(AddAddressActivity.this);
					
					ADDRESS add=new ADDRESS();					
					add.consignee=consignee;
					add.tel=tel;
					add.email=email;
					add.mobile=mobile;
					add.zipcode=zipcode;
					add.address=address;
					add.country=country;
					add.province=province;
					add.city=city;
					add.district=district;
					
					request.session=session;
					request.address=add;
					
					List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
					params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
					
					// This request has the same shape as the one in updateAddress but carries no
					// address_id, so the server creates a new record.
					String str=HTTPTool.getString("https://shop.vendor.example/shop/ecmobile/?url=/address/add",
							params, HTTPTool.POST);
					final ECAddressAddResult result=new Gson().fromJson(str, 
							new TypeToken<ECAddressAddResult>(){}.getType());
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(result!=null&&result.status.succeed==1){
								Utils.showToastCenter(AddAddressActivity.this, "新增成功", R.drawable.success_toast_icon);
								finish();
							}else{
								Utils.showToastCenter(AddAddressActivity.this, "新增失败", R.drawable.fail_toast_icon);
							}
						}
					});
					
				} catch (Exception e) {
				}finally{
					if(dialog.isShowing())dialog.dismiss();
				}
			}
		};
		
		new Thread(task).start();
	}
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {  
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
	    // When a view holds focus, a touch on the activity hides the soft keyboard and returns
	    // whether it was hidden, skipping the default handling; with no focus, the default
	    // handling runs.
	    return getCurrentFocus()!=null ? imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0) : super.onTouchEvent(event);  
	}
	
	@Override
	protected void onDestroy() {
		// A reply that comes later finds the loading dialog closed with its window.
		dialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The two analytics agents are told about pause here and about resume in onResume, so each
		// visible period is counted between a matching pair.
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}
}
