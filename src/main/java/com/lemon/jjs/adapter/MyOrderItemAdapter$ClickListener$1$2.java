package com.lemon.jjs.adapter;

import com.lemon.jjs.utils.Utils;

class MyOrderItemAdapter$ClickListener$1$2 implements Runnable {

	final MyOrderItemAdapter$ClickListener$1 this$2;

	MyOrderItemAdapter$ClickListener$1$2(MyOrderItemAdapter$ClickListener$1 outer) {
		this$2 = outer;
	}

	/**
	 * Shows the error toast and then closes the dialog, but only if it is still showing.
	 */
	@Override
	public void run() {
		Utils.showToast(this.this$2.this$1.this$0.context, "数据异常！");
		if (this.this$2.this$1.this$0.dialog.isShowing()) {
			this.this$2.this$1.this$0.dialog.dismiss();
		}
	}
}
