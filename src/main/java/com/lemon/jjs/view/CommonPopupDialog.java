/*
 * Lets a Dialog be placed like a popup. showAtLocation writes gravity, offset and size into the
 * window's layout params and then shows the dialog, and setAnimations changes the window's
 * animation style.
 */
package com.lemon.jjs.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog placed like a popup: its window gets the given gravity, offset, size and animations.
 */
public class CommonPopupDialog extends Dialog {

	public CommonPopupDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setAnimations(int style) {
		getWindow().setWindowAnimations(style);
	}

	public void showAtLocation(int gravity, int x, int y, int width, int height) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = gravity;
		params.x = x;
		params.y = y;
		params.width = width;
		params.height = height;
		// The changed params are written back before show(), so the dialog appears already in its
		// new place.
		window.setAttributes(params);
		show();
	}
}
