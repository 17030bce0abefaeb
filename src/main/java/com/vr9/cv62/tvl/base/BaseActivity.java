/*
 * A base for screens that also holds static helpers shared with BaseFragment. onCreate sets the
 * layout, binds the views and calls initView, in that order. The click guard keeps one static
 * timestamp, so a fast click is judged across every screen and fragment that asks, not per view.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.MessageEvent;
import butterknife.ButterKnife;

/**
 * Sets the layout from getLayout(), binds the screen's _ViewBinding, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Starting one interval back makes the first check false: with an elapsed time of 0, 0 -
     * (-500) = 500, which is not below 500.
     */
    public static long lastClickTime = -FAST_CLICK_INTERVAL;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView, because it looks up views in the content just set.
        // initView then runs with the fields bound.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * True for a click that comes within FAST_CLICK_INTERVAL of the one before.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        // The timestamp is updated on every call, fast or not: taps at 1000, 1300 and 1700 ms give
        // false, true and true, because each is measured from the one just before.
        lastClickTime = now;
        return fast;
    }

    /**
     * The status-bar spacer takes the status bar's height.
     */
    public static void setStatusHeight(View view) {
        // The id is 0 when the platform has no such dimen, and the height then becomes 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, as an inflated view does.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * The view shrinks a little while pressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(scale);
                v.setScaleY(scale);
            }
            // Returning false leaves the touch unconsumed, so the view's click listener still
            // fires. A move event keeps the scale set on down.
            return false;
        });
    }

    /**
     * The event reaches every registered EventBus subscriber, such as a BaseFragment after
     * createEventBus.
     */
    public void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new MessageEvent(code, data));
    }
}
