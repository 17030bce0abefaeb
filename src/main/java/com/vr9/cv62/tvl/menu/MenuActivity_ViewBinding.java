/*
 * Binds the recipe detail screen's views from the activity's root into its fields. Clicks on the
 * timer icon, cancel text, collect text and back arrow all go to the activity's single
 * onViewClicked. Lookups happen once in the constructor. unbind nulls every field and detaches all
 * four listeners, and a second call throws.
 */
package com.vr9.cv62.tvl.menu;

import android.view.View;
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

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the already-cleared flag.
   */
  public MenuActivity target;

  public View viewIvTimer;

  public View viewTvCancelTimer;

  public View viewTvCollect;

  /**
   * The back arrow has a listener but no field, so this reference is unbind's only handle on it.
   */
  public View viewIvBack;

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing or the view has a different
    // type.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_cooking_time = Utils.findRequiredViewAsType(source, R.id.tv_cooking_time, "field 'tv_cooking_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_process = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rv_process'", RecyclerView.class);
    // Looked up once as a plain view, then cast into the field and kept, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_timer, "field 'iv_timer' and method 'onViewClicked'");
    target.iv_timer = Utils.castView(view, R.id.iv_timer, "field 'iv_timer'", ImageView.class);
    viewIvTimer = view;
    // Debounced clicks all reach onViewClicked, which branches on the view id and applies its own
    // fast-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_timer = Utils.findRequiredViewAsType(source, R.id.cl_timer, "field 'cl_timer'", ConstraintLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_timer, "field 'tv_cancel_timer' and method 'onViewClicked'");
    target.tv_cancel_timer = Utils.castView(view, R.id.tv_cancel_timer, "field 'tv_cancel_timer'", TextView.class);
    viewTvCancelTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onViewClicked'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity has no field for iv_back.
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
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_title = null;
    target.iv_src = null;
    target.tv_material = null;
    target.tv_cooking_time = null;
    target.tv_content = null;
    target.rv_process = null;
    target.iv_timer = null;
    target.cl_timer = null;
    target.tv_time = null;
    target.tv_cancel_timer = null;
    target.tv_collect = null;

    // Listeners are detached through the kept references because the target fields are already
    // null.
    viewIvTimer.setOnClickListener(null);
    viewIvTimer = null;
    viewTvCancelTimer.setOnClickListener(null);
    viewTvCancelTimer = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
