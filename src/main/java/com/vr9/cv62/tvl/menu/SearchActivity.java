/*
 * Lets the user type a keyword, runs a remote recipe search through MenuListFetcher and lists the
 * results, opening the detail screen for a tapped item. A search starts from either the search
 * button or the keyboard's search action. Both go through one guarded method that ignores repeat
 * requests while a search is in flight. Results replace the list the click handler reads from, so
 * taps map positions to the latest results.
 */
package com.vr9.cv62.tvl.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import app.menu.adapter.MenuItemAdapter;
import app.menu.feed.MenuListFetcher;
import app.main.base.core.splash.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseActivity {
  @BindView(R.id.iv_screen)
  public ImageView iv_screen;
  @BindView(R.id.tv_search)
  public TextView tv_search;
  @BindView(R.id.et_text)
  public EditText etText;
  @BindView(R.id.cl_ban_click)
  public ConstraintLayout cl_ban_click;
  @BindView(R.id.tv_tips)
  public TextView tv_tips;
  @BindView(R.id.rv_menu)
  public RecyclerView rv_menu;

  public MenuItemAdapter adapter;
  public List<MenuItemData> menuList = new ArrayList<>();
  /**
   * True from the start of a search until either callback runs; further search requests are
   * ignored meanwhile.
   */
  public boolean searching;

  @Override
  public int getLayout() {
    return R.layout.activity_search;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setStatusHeight(iv_screen);
    addScaleTouch(tv_search);
    setupRecycler();
    // The soft keyboard opens after a 200 ms delay and is skipped if the screen is already
    // closing.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isFinishing()) {
          return;
        }
        KeyboardUtils.showSoftInput(etText);
      }
    }, 200);
    etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the keyboard's search action; other actions fall through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          performSearch();
          return true;
        }
        return false;
      }
    });
  }


  @OnClick({R.id.iv_back, R.id.tv_search})
  public void onViewClicked(View view) {
    if (isFastClick()) return;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_search:
        performSearch();
        break;
    }
  }

  public final void performSearch() {
    if (isFinishing()) {
      return;
    }
    if (searching) {
      return;
    }
    String text = etText.getText().toString();
    // Queries shorter than 2 characters, including empty input, are rejected with a toast.
    if (text.equals("") || text.length() < 2) {
      ToastUtil.show(this, "请输入至少2个关键词");
      return;
    }
    searching = true;
    // While the query runs, the overlay blocks taps and the list stays hidden.
    cl_ban_click.setVisibility(View.VISIBLE);
    tv_tips.setText("查询中...");
    rv_menu.setVisibility(View.INVISIBLE);
    MenuListFetcher.searchItems(text, new MenuListFetcher.MenuListCallback() {
      @Override
      public void onError(final String error) {
        // Callbacks are moved onto the UI thread and ignored if the activity is finishing.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (isFinishing()) {
              return;
            }
            cl_ban_click.setVisibility(View.GONE);
            searching = false;
            // The reason string picks the tip. The literal error reason shows a network message,
            // the no-information reply shows that no recipe matched, and anything else is appended
            // to a generic failure message.
            if (error.equals("error")) {
              tv_tips.setText("查询失败，请检查网络状况！");
            } else if (error.equals("没有信息")) {
              tv_tips.setText("未发现关键词对应菜谱");
            } else {
              tv_tips.setText("查询失败，" + error);
            }
          }
        });
      }

      @Override
      public void onLoaded(final List<MenuItemData> menuItemData) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (isFinishing()) {
              return;
            }
            cl_ban_click.setVisibility(View.GONE);
            searching = false;
            tv_tips.setText("");
            KeyboardUtils.hideSoftInput(etText);
            rv_menu.setVisibility(View.VISIBLE);
            // The item click reads this field, so replacing it makes positions index into these
            // results rather than the initial empty list.
            menuList = menuItemData;
            adapter.setItems(menuItemData);
            // Jumps back to the top so a new result set is not shown at the old scroll offset.
            rv_menu.scrollToPosition(0);
            Log.e("hhc", "查询成功" + menuItemData.size());
          }
        });
      }
    });
  }

  public final void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    rv_menu.setLayoutManager(layoutManager);
    adapter = new MenuItemAdapter(this, menuList, new MenuItemAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        if (isFastClick()) {
          return;
        }
        Intent intent = new Intent(SearchActivity.this, MenuActivity.class);
        // The tapped item goes to MenuActivity as the menuItemData extra, which that screen reads
        // with getSerializableExtra.
        intent.putExtra("menuItemData", menuList.get(position));
        startActivity(intent);
      }
    });
    rv_menu.setAdapter(adapter);

  }

}
