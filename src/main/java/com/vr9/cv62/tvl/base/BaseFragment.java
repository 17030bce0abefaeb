/*
 * A base for tab fragments: it inflates and binds the view, hands off to finishCreateView and
 * undoes the binding when the view goes. It can also pass posted MessageEvents to one listener.
 * createEventBus registers the fragment with EventBus and onDestroyView unregisters it.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.MessageEvent;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the fragment's _ViewBinding, then calls finishCreateView.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;
    public OnEventBusListener eventBusListener;

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs with the fields bound but before the view is returned, so getView() is still
        // null here.
        finishCreateView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // createEventBus sets the listener as it registers, so a set listener is read as a
        // registration to undo.
        if (eventBusListener != null) {
            EventBus.getDefault().unregister(this);
            eventBusListener = null;
        }
        // Clears the bound fields; unbind throws if it runs a second time.
        unbinder.unbind();
    }

    /**
     * The listener gets each posted MessageEvent on the main thread until the view is gone.
     */
    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // Registering the same fragment twice makes EventBus throw, so call this once per view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Covers events that arrive after the listener has been cleared.
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(event);
        }
    }

    public void setStatusHeight(View view) {
        BaseActivity.setStatusHeight(view);
    }

    public void addScaleTouch(View view) {
        BaseActivity.addScaleTouch(view);
    }

    /**
     * Shares BaseActivity's single timestamp, so clicks across screens and fragments count
     * together.
     */
    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }
}
