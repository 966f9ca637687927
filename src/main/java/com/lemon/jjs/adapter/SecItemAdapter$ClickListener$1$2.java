package com.lemon.jjs.adapter;

/**
 * Runnable that closes the SecItemAdapter dialog if it is still on screen.
 */
class SecItemAdapter$ClickListener$1$2  implements Runnable {
    final SecItemAdapter$ClickListener$1 this$2;

    SecItemAdapter$ClickListener$1$2(SecItemAdapter$ClickListener$1 outer) {
        this.this$2 = outer;
     }

	@Override
	public void run() {
		  // The isShowing check makes the call a no-op when the dialog is already closed.
		  if (((SecItemAdapter) this.this$2.this$1.this$0).dialog.isShowing()) {
              ((SecItemAdapter) this.this$2.this$1.this$0).dialog.dismiss();
          }
	}
}
