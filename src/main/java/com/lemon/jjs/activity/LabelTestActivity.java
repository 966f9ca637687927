/*
 * Runs a three-choice label quiz for the current member. onCreate binds the views, groups the
 * three name, image, marker and row views into parallel lists indexed 0 to 2, sizes the images,
 * then starts getQuestionData. Network calls run on plain background threads, and their only
 * output is a Message posted to handler, so number, item_position, itemList and totalQuestion are
 * read and changed only on the UI thread. Tapping a row records item_position, and nextClick sends
 * that label through addLabel. A success message (what 2) either advances to the next question or,
 * on the last one, turns the next button into a finish button.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.LabelQuestion;
import com.lemon.jjs.model.LabelQuestionItem;
import com.lemon.jjs.model.LabelQuestionListResult;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LabelTestActivity extends Activity {

	@InjectView(R.id.id_btn_next) Button nextView;
	@InjectView(R.id.id_tv_name) TextView nameView;
	@InjectView(R.id.id_tv_name1) TextView name1View;
	@InjectView(R.id.id_tv_name2) TextView name2View;
	@InjectView(R.id.id_tv_name3) TextView name3View;
	
	@InjectView(R.id.id_iv_image1) ImageView image1View;
	@InjectView(R.id.id_iv_image2) ImageView image2View;
	@InjectView(R.id.id_iv_image3) ImageView image3View;
	
	@InjectView(R.id.id_iv_select1) ImageView select1View;
	@InjectView(R.id.id_iv_select2) ImageView select2View;
	@InjectView(R.id.id_iv_select3) ImageView select3View;
	
	@InjectView(R.id.id_linear_view1) LinearLayout linear1View;
	@InjectView(R.id.id_linear_view2) LinearLayout linear2View;
	@InjectView(R.id.id_linear_view3) LinearLayout linear3View;
	
	private List<TextView> nameList = new ArrayList<TextView>();
	private List<ImageView> imageList = new ArrayList<ImageView>();
	private List<ImageView> selectList = new ArrayList<ImageView>();
	private List<LinearLayout> linearList = new ArrayList<LinearLayout>();
	/**
	 * Zero-based index of the chosen row in the current question, or -1 while nothing is chosen.
	 */
	private int item_position = -1;
	/**
	 * Zero-based index of the question being shown in itemList.
	 */
	private int number = 0;
	/**
	 * Read from the "flag" intent extra, defaulting to 0; a value of 1 changes where back
	 * navigation goes.
	 */
	private int flag;
	private List<LabelQuestionItem> itemList;
	private int totalQuestion;
	private LoadingDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_labeltest);
		ButterKnife.inject(this);
		flag = getIntent().getIntExtra("flag", 0);
		dialog = new LoadingDialog(this);
		dialog.setLoadText("请稍等...");
		nameList.add(name1View);
		nameList.add(name2View);
		nameList.add(name3View);
		
		imageList.add(image1View);
		imageList.add(image2View);
		imageList.add(image3View);
		
		selectList.add(select1View);
		selectList.add(select2View);
		selectList.add(select3View);
		
		linearList.add(linear1View);
		linearList.add(linear2View);
		linearList.add(linear3View);
		
		for (int i = 0; i < linearList.size(); i++) {
			// The row index is stored as a String tag, and selectItemClick parses it back, so each
			// row knows its position without separate listeners.
			linearList.get(i).setTag(i+"");
			linearList.get(i).setOnClickListener(selectItemClick());
		}
		
		LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) image1View.getLayoutParams();
		// Three columns share the screen width minus 80dp, and the height is set to 300/180 of one
		// column's width. For example, a width of 1080 with 80dp = 240px gives 840/3 = 280, then
		// 280*300/180 = 466. The division by 3 happens first in integer arithmetic.
		linearParams.height = (AppContext.screenWidth-Utils.dp2px(this, 80))/3*300/180;
		image1View.setLayoutParams(linearParams);
		
		LinearLayout.LayoutParams linearParams2=(LinearLayout.LayoutParams) image2View.getLayoutParams();
		linearParams2.height = (AppContext.screenWidth-Utils.dp2px(this, 80))/3*300/180;
		image2View.setLayoutParams(linearParams2);
		
		LinearLayout.LayoutParams linearParams3=(LinearLayout.LayoutParams) image3View.getLayoutParams();
		linearParams3.height = (AppContext.screenWidth-Utils.dp2px(this, 80))/3*300/180;
		image3View.setLayoutParams(linearParams3);
		
		getQuestionData();
	}
	
	/**
	 * Created during field initialisation on the UI thread, so it binds to the main looper and
	 * handleMessage may touch views. The dialog is dismissed for every message, including failures
	 * (what 0), which otherwise change nothing.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			if (msg.what == 1 && msg.obj != null) {
				itemList = (List<LabelQuestionItem>) msg.obj;
				totalQuestion = itemList.size();
				// The first question is shown as soon as the list arrives; an empty list shows
				// no question.
				if (number < totalQuestion) {
					setQuestionData(itemList.get(number));
				}
			}
			
			if (msg.what == 2) {
				// After a successful submit on the last question, number stays put and the button
				// switches to the finish text that nextClick checks for. For example, with 3
				// questions and number 2, 3 - 2 == 1.
				if (totalQuestion-number == 1) {
					nextView.setBackgroundResource(R.drawable.label_btn_bg1);
					nextView.setTextColor(Color.parseColor("#b07676"));
					nextView.setText("完成");
					return;
				}
				number += 1;
				// Clearing the choice stops nextClick from resubmitting until a row is tapped on
				// the new question; the markers are reset below to match.
				item_position = -1;
				nextView.setBackgroundResource(R.drawable.label_btn_bg2);
				nextView.setTextColor(Color.parseColor("#999999"));
				// Any exception while showing the next question ends handling quietly, leaving the
				// advanced number in place.
				try {
					for (int i = 0; i < selectList.size(); i++) {
						selectList.get(i).setImageResource(R.drawable.mark_get_1);
					}
					setQuestionData(itemList.get(number));
				} catch (Exception e) {
					return;
				}
			}
			
		};
	};
	
	/**
	 * Shows the question with a 1-based prefix (number 0 shows "1."). It assumes question.List has
	 * at least three entries, mapped in order to the three rows; nextClick indexes the same list
	 * with item_position.
	 */
	public void setQuestionData(LabelQuestionItem question){
		nameView.setText(number+1+"."+question.Question);
		List<LabelQuestion> labelList = question.List;
		name1View.setText(labelList.get(0).Name);
		name2View.setText(labelList.get(1).Name);
		name3View.setText(labelList.get(2).Name);
		
		Picasso.with(this).load(labelList.get(0).ImgPath).placeholder(R.drawable.xx_loading).into(image1View);
		
		Picasso.with(this).load(labelList.get(1).ImgPath).placeholder(R.drawable.xx_loading).into(image2View);
		
		Picasso.with(this).load(labelList.get(2).ImgPath).placeholder(R.drawable.xx_loading).into(image3View);
		
	}
	
	private View.OnClickListener selectItemClick() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tag = (String) v.getTag();
				// Yields 0, 1 or 2 from the tag set in onCreate; only that row's marker is
				// switched on and the other two are switched off.
				item_position = Integer.parseInt(tag);
				nextView.setBackgroundResource(R.drawable.label_btn_bg1);
				nextView.setTextColor(Color.parseColor("#b07676"));
				for (int i = 0; i < linearList.size(); i++) {
					if (i == item_position) {
						selectList.get(i).setImageResource(R.drawable.mark_get_2);
					} else {
						selectList.get(i).setImageResource(R.drawable.mark_get_1);
					}
				}

			}
		};
	}
	
	@OnClick(R.id.id_back_icon)
	public void backClick(View view){
		if (flag == 1) {
			Utils.directMain(LabelTestActivity.this);//判断来自哪个页面
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isOK=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isOK=true;
			if (flag == 1) {
				Utils.directMain(LabelTestActivity.this);
			} else {
				finish();
			}
		} else { 
			isOK=super.onKeyDown(keyCode, event);
		}
		return isOK;
		}
	
	@OnClick(R.id.id_btn_next)
	public void nextClick(View view){
		String btnName=nextView.getText().toString();
		// Compares against the exact text the handler sets on the last question, so that text and
		// this literal must stay identical.
		if("完成".equals(btnName)){
			finish();
		}else{
			// Submits only when data has loaded, a row is chosen and number is in range; otherwise
			// the tap does nothing.
			if (itemList!=null && item_position >= 0 && number < totalQuestion) {
				addLabel(itemList.get(number).List.get(item_position).TagId,itemList.get(number).List.get(item_position).TagName);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}
	
	/**
	 * 增加标签
	 * @param ids
	 * @param names
	 */
	private void addLabel(final String ids,final String names) {
		dialog.show();
		final Runnable run=new Runnable(){
			public void run() {
					// what stays 0 when the call returns null or throws, so the handler only
					// dismisses the dialog and the current choice stays selected for a retry.
					Message msg=new Message();
					try {
						Result result = RestClient.getInstance().getJjsService().addLabel(Utils.getMemberId(LabelTestActivity.this), ids, names);
						if (result != null) {
							msg.what = 2;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}finally{
						handler.sendMessage(msg);
					}
				
			}
		};
		new Thread(run).start();
	}
	
	private void getQuestionData() {
		dialog.show();
		final Runnable run=new Runnable(){
			public void run(){
				// The result list is passed in obj and may itself be null; the handler checks obj
				// before using it. Failures send what 0 so the dialog is still dismissed.
				Message msg=new Message();
				try {
					LabelQuestionListResult result=RestClient.getInstance().getJjsService().getLabelQuestionList(Utils.getMemberId(LabelTestActivity.this));
					if (result!=null) {
						msg.what=1;
						msg.obj=result.result;
					}else {
						msg.what=0;
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg.what=0;
				}finally{
					handler.sendMessage(msg);
				}
				
				
			}
		};
		new Thread(run).start();
	}
	
}
