/*
 * Shows a paged list of question comments, with a toggle between all questions and the current
 * member's own, plus a box for posting a new question. Both the toggle and a successful post call
 * the base list's refresh listener, which leads to loadApi reading the type and memberId fields
 * the toggle last set. Posting runs on a background thread. On success it sends a message to a
 * Handler that clears the input before refreshing.
 */
package com.lemon.jjs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.QuestionItemAdapter;
import com.lemon.jjs.model.ComentItem;
import com.lemon.jjs.model.ComentListResult;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseListFragment
{
	private final String mPageName = "QuestionFragment";
	
	/**
	 * A button's index in this list equals the tag set on it and the item_position a click on it
	 * yields: 0 is the all-questions button and 1 is the member's own.
	 */
	private ArrayList<Button> frameBtns= new ArrayList<Button>();
	
	@InjectView(R.id.id_btn_all)
	Button btnAll;
	
	@InjectView(R.id.id_btn_me)
	Button btnMe;
	
	@InjectView(R.id.id_et_cotent)
	EditText contentView;
	
	private int item_position = 0;
	private String type = "0";// 0全部 4我的
	private Handler handler;
	private String memberId = "";

	{
		// Created in an instance initializer, so the handler is tied to the looper of the thread
		// that constructs the fragment. It acts only on what=1, which sendClick sends after the
		// server returns code 1.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 1)
				{
					contentView.setText("");
					pullAppendListListener.onRefresh();
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		adapter = new QuestionItemAdapter<ComentItem>(getActivity());
		getActivity().getActionBar().hide();
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		View view = inflater
				.inflate(R.layout.fragment_question, container, false);
		ButterKnife.inject(this, view);

		// Cleared first because onCreateView can run again on the same instance when the view is
		// rebuilt, and old buttons would otherwise pile up at later indices.
		frameBtns.clear();
		frameBtns.add(btnAll);
		frameBtns.add(btnMe);

		for (int i = 0; i < frameBtns.size(); i++)
		{
			frameBtns.get(i).setTag(i + "");
			frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
		}

		// Starts on the all-questions tab, matching the initial type "0" and blank memberId.
		frameBtns.get(0).setEnabled(false);
		frameBtns.get(0).setTextColor(Color.parseColor("#ffffff"));

		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		
		return view;
	}

	private View.OnClickListener frameBtnClick(final Button button)
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The tag is i as a string from onCreateView, so tag "1" selects the member filter
				// and any other tag falls back to all questions.
				item_position = Integer.parseInt((String) v.getTag());
				if (item_position == 1)
				{
					memberId = Utils.getMemberId(getActivity());
					type = "4";// 我的问题
				}
				else
				{
					memberId = "";
					type = "0";// 全部问题
				}
				for (int i = 0; i < frameBtns.size(); i++)
				{
					if (i == item_position)
					{
						frameBtns.get(i).setEnabled(false);
						frameBtns.get(i).setTextColor(Color.parseColor("#ffffff"));
					}
					else
					{
						frameBtns.get(i).setEnabled(true);
						frameBtns.get(i).setTextColor(Color.parseColor("#b07676"));
					}

				}
				
				pullAppendListListener.onRefresh();
				listView.setSelection(0);
			}
		};
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		pullAppendListListener.onRefresh();
	}

	@OnClick(R.id.id_iv_back)
	public void backClick(View view)
	{
		getActivity().finish();
	}

	@Override
	public Object loadApi()
	{
		// Stays null if the request throws, so a network failure reaches the caller as a null list
		// rather than an exception.
		List<ComentItem> result = null;
		try
		{
			ComentListResult reponsetResult = RestClient
					.getInstance()
					.getJjsService()
					.getComentList(type, page + "", memberId);
			result = reponsetResult.result;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}
	
	@OnClick(R.id.id_tv_send)
	public void sendClick(View view)
	{
		final String content = contentView.getText().toString();
		if(!Utils.isEmpty(content))
		{
			Runnable runnable = new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						Result result = RestClient
								.getInstance()
								.getJjsService()
								.sendQuestionComment(
										Utils.getMemberId(getActivity()), content,
										type);
						// Any other code, or an exception, leaves the typed text in place and
						// sends no message.
						if (result.code == 1)
							handler.sendEmptyMessage(1);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
	
				}
			};
			new Thread(runnable).start();
		}
	}
}
