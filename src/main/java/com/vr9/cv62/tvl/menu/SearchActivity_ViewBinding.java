/*
 * Connects SearchActivity's view fields to the views in a layout and can undo that. The
 * constructor looks up each required view in source, stores it in the activity and attaches
 * debounced click listeners. unbind clears the fields and listeners so the views are no longer
 * reached through the activity, and each construction pairs with exactly one unbind.
 */
package com.vr9.cv62.tvl.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds SearchActivity's fields and routes clicks on iv_back and tv_search to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind, which uses null as its already-cleared
   * mark.
   */
  public SearchActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  public View viewTvSearch;

  public View viewIvBack;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.cl_ban_click = Utils.findRequiredViewAsType(source, R.id.cl_ban_click, "field 'cl_ban_click'", ConstraintLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    // tv_search is found once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener shares one static switch with all listeners of its kind. A click
    // turns the switch off until a message posted on the view turns it back on, so a second click
    // in the same pass of the main looper is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.iv_screen = null;
    target.etText = null;
    target.cl_ban_click = null;
    target.tv_tips = null;
    target.rv_menu = null;
    target.tv_search = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
