package com.lemon.jjs.adapter;

/**
 * Runnable that dismisses the adapter's dialog, doing nothing if the dialog is already hidden.
 */
class MiaoshaItemAdapter$ClickListener$1$2 implements Runnable {
    final MiaoshaItemAdapter$ClickListener$1 listener;

    MiaoshaItemAdapter$ClickListener$1$2(
            MiaoshaItemAdapter$ClickListener$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The isShowing check keeps dismiss from running on a dialog that is not shown.
        if (MiaoshaItemAdapter.getDialog(listener.clickListener.adapter).isShowing()) {
            MiaoshaItemAdapter.getDialog(listener.clickListener.adapter).dismiss();
        }
    }
}
