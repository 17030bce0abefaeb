/*
 * Shows one recipe passed in the launching intent, lets the user save or remove it as a favorite
 * in the local LitePal database, and runs a countdown timer for cooking. Startup builds the
 * process list, fills the detail views, then reads the saved favorite state. The timer keeps an
 * absolute end time in epoch seconds. A one-second handler tick decrements and shows the remaining
 * seconds, while resume recalculates them from the wall clock, so time spent paused or in the
 * background still counts.
 */
package com.vr9.cv62.tvl.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.CollectData;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import app.menu.adapter.ProcessAdapter;
import app.menu.feed.MenuStringCodec;
import app.menu.feed.TimerChooseDialog;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class MenuActivity extends BaseActivity {


  @BindView(R.id.iv_screen)
  public ImageView iv_screen;
  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.iv_src)
  public ImageView iv_src;
  @BindView(R.id.tv_material)
  public TextView tv_material;
  @BindView(R.id.tv_cooking_time)
  public TextView tv_cooking_time;
  @BindView(R.id.tv_content)
  public TextView tv_content;
  @BindView(R.id.rv_process)
  public RecyclerView rv_process;
  @BindView(R.id.iv_timer)
  public ImageView iv_timer;
  @BindView(R.id.cl_timer)
  public ConstraintLayout cl_timer;
  @BindView(R.id.tv_time)
  public TextView tv_time;
  @BindView(R.id.tv_cancel_timer)
  public TextView tv_cancel_timer;
  @BindView(R.id.tv_collect)
  public TextView tv_collect;

  /**
   * Recipe from the intent extra. Later methods assume it is set, since initView finishes the
   * activity when it is missing.
   */
  public MenuItemData menuItem;
  public ProcessAdapter processAdapter;
  /**
   * Mirrors whether a saved row for this recipe exists; toggled on each collect tap.
   */
  public boolean collected;
  public CollectData collectData;

  /**
   * Timer deadline and start in whole epoch seconds, truncated to int.
   */
  public int endTime;
  public int startTime;
  public int remainingSeconds;
  /**
   * True while a countdown is active; the tick, pause and resume all return at once when it is
   * false.
   */
  public boolean timing;
  public Handler handler = new Handler();
  /**
   * Runs on the main thread about once per second. A tick that arrives after the timer stopped
   * returns at once because timing is false.
   */
  public Runnable timerTask = new Runnable() {
    @Override
    public void run() {
      if (!timing) {
        return;
      }
      Log.e("hhc", "计时中");
      remainingSeconds--;
      tv_time.setText(TimerChooseDialog.formatDuration(remainingSeconds));
      if (remainingSeconds <= 0) {
        stopTimer();
      }
      handler.postDelayed(timerTask, 1000);
    }
  };

  @Override
  public int getLayout() {
    return R.layout.activity_menu;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setStatusHeight(iv_screen);
    addScaleTouch(iv_timer);
    addScaleTouch(tv_cancel_timer);
    addScaleTouch(tv_collect);
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }
    menuItem = (MenuItemData) intent.getSerializableExtra("menuItemData");
    if (menuItem == null) {
      finish();
      return;
    }

    // The adapter must exist before bindDetail hands it the process steps.
    setupRecycler();
    bindDetail();
    loadCollectState();
  }

  @Override
  public void onPause() {
    super.onPause();
    pauseTimer();
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeTimer();
  }

  @OnClick({R.id.iv_back, R.id.iv_timer, R.id.tv_collect, R.id.tv_cancel_timer})
  public void onViewClicked(View view) {
    if (isFastClick()) {
      return;
    }

    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_timer:
        //计时器
        TimerChooseDialog.showTimerDialog(this, new TimerChooseDialog.OnTimerSelectedListener() {
          @Override
          public void onSelected(int durationInMinutes) {
            cl_timer.setVisibility(View.VISIBLE);
            // Example: choosing 5 minutes gives 300 seconds; if now is 1000 s, endTime becomes
            // 1300 s.
            remainingSeconds = durationInMinutes * 60;
            tv_time.setText(TimerChooseDialog.formatDuration(remainingSeconds));
            startTime = (int) (System.currentTimeMillis() / 1000);
            endTime = startTime + remainingSeconds;
            timing = true;
            // Starts ticking through the same path onResume uses, which also clears any tick still
            // pending.
            resumeTimer();
          }
        });
        break;
      case R.id.tv_cancel_timer:
        stopTimer();
        break;
      case R.id.tv_collect:
        //收藏
        collected = !collected;
        // Swaps the left icon to the selected or unselected variant, with bounds taken from its
        // minimum size.
        Drawable drawable = collected ? getResources().getDrawable(R.mipmap.icon_collect_s) :
            getResources().getDrawable(R.mipmap.icon_collect_n);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        // Saving replaces any existing row; unsetting deletes the row held from the earlier load
        // or save, if there is one.
        if (collected) {
          saveCollect();
        } else {
          if (collectData != null) {
            collectData.delete();
          }
        }
        // Event code 0 is posted after either change.
        postEventBus(0, null);
        break;
    }
  }

  //保存收藏数据
  public final void saveCollect() {
    if (menuItem == null) {
      return;
    }
    // Any row with the same tag and name is deleted before saving, so this path keeps at most one
    // saved copy per pair.
    collectData = LitePal.where("tag = ? and name = ?", menuItem.getTag(), menuItem.getName()).findFirst(CollectData.class);
    if (collectData != null) {
      collectData.delete();
    }
    collectData = new CollectData();
    collectData.setClassid(menuItem.getClassid());
    collectData.setName(menuItem.getName());
    collectData.setPeoplenum(menuItem.getPeoplenum());
    collectData.setPreparetime(menuItem.getPreparetime());
    collectData.setCookingtime(menuItem.getCookingtime());
    collectData.setContent(menuItem.getContent());
    collectData.setPic(menuItem.getPic());
    collectData.setTag(menuItem.getTag());
    // Material and process lists are flattened to strings by MenuStringCodec before they are
    // stored.
    collectData.setMaterial(MenuStringCodec.encodeMaterials(menuItem.getMaterial()));
    collectData.setProcess(MenuStringCodec.encodeProcesses(menuItem.getProcess()));

    collectData.save();
  }

  public final void loadCollectState() {
    collectData = LitePal.where("tag = ? and name = ?", menuItem.getTag(), menuItem.getName()).findFirst(CollectData.class);
    collected = collectData != null;
    Drawable drawable = collected ? getResources().getDrawable(R.mipmap.icon_collect_s) :
        getResources().getDrawable(R.mipmap.icon_collect_n);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
  }

  public final void resumeTimer() {
    if (!timing) {
      return;
    }
    Log.e("hhc", "更新UI 校准");
    // Recalibrates from the deadline: with endTime 1300 and now 1120, 180 seconds remain, however
    // many ticks actually ran.
    remainingSeconds = endTime -(int) (System.currentTimeMillis()/1000);
    tv_time.setText(TimerChooseDialog.formatDuration(remainingSeconds));
    // Clearing first means repeated resumes do not stack extra ticks in the queue.
    handler.removeCallbacks(timerTask);
    if (remainingSeconds <= 0) {
      stopTimer();
    } else {
      handler.postDelayed(timerTask, 1000);
    }
  }

  public final void pauseTimer() {
    if (!timing) {
      return;
    }
    Log.e("hhc", "暂停");
    // Pausing only removes the pending tick; timing stays true, so onResume picks the countdown
    // back up.
    handler.removeCallbacks(timerTask);
  }

  public final void stopTimer() {
    // Nothing is cleared once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    timing = false;
    handler.removeCallbacks(timerTask);
    cl_timer.setVisibility(View.GONE);
  }

  public final void bindDetail() {
    tv_title.setText(menuItem.getName());
    // Glide loads the picture into iv_src, tied to this activity's lifecycle.
    Glide.with(this).load(menuItem.getPic()).into(iv_src);
    tv_material.setText(TimerChooseDialog.formatMaterials(menuItem.getMaterial()));
    tv_cooking_time.setText(menuItem.getCookingtime());
    tv_content.setText(TimerChooseDialog.brToNewline(menuItem.getContent()));
    processAdapter.setProcesses(menuItem.getProcess());
  }

  public final void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    rv_process.setLayoutManager(layoutManager);
    processAdapter = new ProcessAdapter(this);
    rv_process.setAdapter(processAdapter);
  }


}
