/*
 * Binds QuestionFragment's views. It first runs the base list fragment's binder, then assigns the
 * two filter buttons and the text field. It also routes clicks on the back and send views to the
 * fragment's handlers. reset clears the same three fields after the base reset, but the click
 * listeners stay on the old views.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class QuestionFragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder,
			final QuestionFragment target, Object source)
	{
		BaseListFragment$$ViewInjector.inject(finder, target, source);
		View view;
		// findRequiredView throws if the id is absent from source and puts the quoted description
		// in the message, so the layout must contain every id used below.
		view = finder.findRequiredView(source, R.id.id_btn_all, "field 'btnAll'");
		target.btnAll = (Button) view;
		view = finder.findRequiredView(source, R.id.id_btn_me, "field 'btnMe'");
		target.btnMe = (Button) view;
		view = finder.findRequiredView(source, R.id.id_et_cotent, "field 'contentView'");
		target.contentView = (EditText) view;
		view = finder.findRequiredView(source, R.id.id_iv_back, "method 'backClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.backClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_tv_send, "method 'sendClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.sendClick(p0);
			}
		});
	}

	public static void reset(QuestionFragment target)
	{
		BaseListFragment$$ViewInjector.reset(target);
		target.btnAll = null;
		target.btnMe = null;
		target.contentView = null;
	}
}
