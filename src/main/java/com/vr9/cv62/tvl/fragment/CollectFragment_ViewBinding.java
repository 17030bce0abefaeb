/*
 * Fills CollectFragment's three view fields from the layout and clears them on unbind. There are
 * no click listeners to detach, so unbinding only nulls the fields.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class CollectFragment_ViewBinding implements Unbinder {
  public CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_collect_none = Utils.findRequiredViewAsType(source, R.id.tv_collect_none, "field 'tv_collect_none'", TextView.class);
    target.rv_collect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rv_collect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // Unbinding twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_collect_none = null;
    target.rv_collect = null;
  }
}
