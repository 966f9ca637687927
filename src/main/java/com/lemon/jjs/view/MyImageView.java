/*
 * A scratch-card view: an off-screen ARGB_4444 bitmap is drawn over the view's background, and
 * finger strokes make its pixels transparent so the background shows through. Each move posts a
 * numbered message to a handler on a background looper thread. That thread counts fully
 * transparent pixels and stores the cleared fraction in info. Lifting the finger starts a 500 ms
 * countdown; when it finishes, GuaGuaLeActivity.showDialog is called if more than 60% is cleared.
 * againLotter paints the gray cover back over the whole mask.
 */
package com.lemon.jjs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.model.LotteryInfo;
import com.lemon.jjs.utils.Utils;

public class MyImageView extends View {

	/**
	 * ox and oy keep the previous touch point, which touchMove needs to place each curve's control
	 * point.
	 */
	private float x, ox = 0f;
	private float y, oy = 0f;
	private Path mPath;
	private Paint mPaint;
	private Bitmap mBitmap;
	private Canvas tempCanvas;
	private int width,height;
	private Context mContext;
	/**
	 * The worker thread writes this and the timer's onFinish reads it, so it is shared between the
	 * two threads.
	 */
	LotteryInfo info = new LotteryInfo();
	MyThread mThread;
	Handler mHandler;
	TimeCount timer;
	


	public LotteryInfo getInfo() {
		if(info==null)
			info = new LotteryInfo();
		return info;
	}



	/**
	 * Resetting messageCount to 0 means any numbered message still queued no longer matches, so
	 * the worker skips it. Below API 16 the background is left unchanged.
	 */
	public void againLotter(Drawable drawable){
		messageCount=0;
		tempCanvas.drawColor(color);
		if(drawable!=null){
			if(Build.VERSION.SDK_INT>=16){
				setBackground(drawable);
			}
		}else{
			if(Build.VERSION.SDK_INT>=16)
				setBackground(getResources().getDrawable(R.drawable.gyg_meiyou3));
		}
	}
	
	int color = 0xffd6d6d6;
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(attrs);
	}
	private void init(AttributeSet attrs){
		TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.lotter);
		// Without the attributes the size defaults to 250dp by 150dp. This size fixes the mask
		// bitmap, which is drawn at the view's origin.
		width = (int) a.getDimension(0, Utils.dp2px(mContext, 250));
		height = (int) a.getDimension(1, Utils.dp2px(mContext, 150));
		a.recycle();
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setColor(mContext.getResources().getColor(R.color.view_color));
		mPaint.setAlpha(0);
		// DST_IN keeps the destination scaled by the source alpha, so strokes with alpha 0 set
		// every pixel they cover to fully transparent.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(50);
		
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		tempCanvas = new Canvas();
		tempCanvas.setBitmap(mBitmap);
		// mHandler is assigned later, on the new thread, so computeScale depends on it being set
		// before the first move.
		mThread = new MyThread();
		mThread.start();
		timer = new TimeCount(500, 100);
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(mBitmap, 0, 0, null);
		
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The thread is recreated only after onDetachedFromWindow has cleared mThread.
		if(mThread==null){
			mThread = new MyThread();
			mThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mHandler!=null){
			// Quitting the looper makes Looper.loop() return, so run() ends.
			mHandler.getLooper().quit();
		}
		mThread = null;
	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			touchMove(event);
			break;
		case MotionEvent.ACTION_UP:
			timer.start();
			break;

		default:
			break;
		}
		// Returning true keeps MOVE and UP events coming after DOWN.
		return true;

	}



	private void touchMove(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		// For a previous point (10,10) and a current point (30,50), the control point is (20,30)
		// and the curve ends at (30,50).
		mPath.quadTo((x + ox) / 2, (y + oy) / 2, x, y);
		
		tempCanvas.drawPath(mPath, mPaint);
		ox = x;
		oy = y;
		invalidate();
		computeScale();
	}

	
	
	/**
	 * The path restarts at each touch-down; earlier strokes stay baked into the bitmap.
	 */
	private void touchDown(MotionEvent event) {
		x = event.getX();
		ox = x;
		y = event.getY();
		oy = y;
		mPath.reset();
		mPath.moveTo(ox, oy);
	}

	int messageCount;
	
	private void computeScale() {
		Message message = mHandler.obtainMessage(0);
		// messageCount is incremented on the UI thread and compared on the worker thread.
		message.obj = ++messageCount;
		mHandler.sendMessage(message);

	}

	int[] pixels;
	class MyThread extends Thread{
		public MyThread() {
			super();
		}
		@Override
		public void run() {
			super.run();
			// prepare must run before the Handler is created so that the handler binds to this
			// thread's looper.
			Looper.prepare();
			mHandler = new Handler(){

				@Override
				public void dispatchMessage(Message msg) {
					super.dispatchMessage(msg);
					int requestNumber = (int) msg.obj;
					// only the latest request is measured; older ones are skipped
					if(requestNumber==messageCount){
						int clearedPixels = 0;
						synchronized(mBitmap){
							if(pixels==null){
								// The buffer is allocated once and reused.
								pixels = new int[mBitmap.getWidth()*mBitmap.getHeight()];
							}
							// The stride is the attribute width, which matches the bitmap width
							// because both come from width.
							mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
						}
						// fully transparent pixels are the scratched-off area
						int length = pixels.length;
						for(int i =0;i<length;i++){
							if(pixels[i] == 0) clearedPixels++;
						}
						// For example, 22500 cleared pixels out of 37500 give 0.6, which does not
						// exceed the 60% threshold.
						info.setScratchPercentage(clearedPixels/(double)length);
						System.out.println("百分比:"+info.getScratchPercentage()*100);
					}
					
				}
				
			};
			Looper.loop();
		}
	}
	
	class TimeCount extends CountDownTimer{

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The check is strictly greater than 60%.
			if(info.getScratchPercentage()*100>60){
				GuaGuaLeActivity.showDialog();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
		}
		
	}

}
