/*
 * Base fragment that colours a SwipeRefreshLayout, attaches a RefreshListener to it, and tunes how
 * far the user must pull before a refresh fires. The pull threshold is computed after layout, from
 * the parent's measured height, and written by reflection into the widget's private field. The
 * ApiInterface methods are empty or minimal defaults for subclasses to override. handler is shared
 * with subclasses for posting work back to the thread that created the fragment.
 */
package com.lemon.jjs.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.listener.ApiInterface;
import com.lemon.jjs.listener.RefreshListener;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements ApiInterface {
    public static final String TAG = BaseFragment.class.getSimpleName();

    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    protected RefreshListener refreshListener;
    /**
     * Created with the constructing thread's Looper, so runnables posted here run on that thread.
     */
    protected Handler handler = new Handler();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshListener = new RefreshListener(this, refreshLayout, handler);
        refreshLayout.setOnRefreshListener(refreshListener);

            // Waits for a global layout because the parent's height reads as zero until it has
            // been measured.
            final ViewTreeObserver viewTreeObserver = refreshLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Pull distance: 35% of the parent height, clamped to 100..200 dp
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    float MIN_DISTANCE = 100f * metrics.density;
                    float MAX_DISTANCE = 200f * metrics.density;

                    // Get parent view
                    View view = (View) refreshLayout.getParent();
                    float parentHeight = view.getHeight();
                    // With density 2 and a 1000 px parent, 350 px lies within 200..400 and is
                    // kept. A 2000 px parent gives 700, which is capped to 400.
                    float height = Math.max(parentHeight * .35f, MIN_DISTANCE);
                    height = Math.min(height, MAX_DISTANCE);

                    Log.d(TAG, "mDistanceToTriggerSync: " + height);
                    // The field is private to SwipeRefreshLayout. If it is renamed or absent, the
                    // exception is swallowed and the widget keeps its own threshold.
                    try {
                        Field field = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                        field.setAccessible(true);
                        field.setFloat(refreshLayout, height);
                    } catch (Exception e) {
                        // Ignored
                    }

                    // removeOnGlobalLayoutListener exists only from API 16. On older devices the
                    // listener stays attached and recomputes the threshold on every layout.
                    if (Build.VERSION.SDK_INT >= 16) {
                        ViewTreeObserver observer = refreshLayout.getViewTreeObserver();
                        observer.removeOnGlobalLayoutListener(this);
                    }
                }
            });

    }


    /**
     * Default waits 3000 ms and returns null. Subclasses override it to supply real data.
     */
    @Override
    public Object loadApi() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void afterLoadApi() {

    }

    @Override
    public void updateArgs() {
    }

    @Override
    public void resetArgs() {
    }
}
