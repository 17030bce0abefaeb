/*
 * Shows recipes by category. A foldable section list, built from category data loaded through
 * MenuListFetcher, lets the user pick a class, and the list below shows recipes fetched for that
 * class. queryClassMenu calls the fetcher with 0 for a newly chosen class; loadMoreMenu calls it
 * with 1 for the current class. Both paths replace the whole list on success. While a fetch runs,
 * cl_ban_click is shown and the list is hidden. The callbacks check isAdded and then post their
 * view changes through runOnUiThread. currentClassId is the state both paths share.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.menu.MenuActivity;
import com.vr9.cv62.tvl.menu.SearchActivity;
import com.vr9.cv62.tvl.menu.bean.MenuClassesData;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import app.menu.adapter.MenuItemAdapter;
import app.menu.adapter.TypeFilterAdapter;
import app.menu.feed.MenuListFetcher;
import app.menu.model.LabeledFlagItem;
import app.menu.model.TextItem;
import app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MenuFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.ql_section_layout)
    public QMUIStickySectionLayout ql_section_layout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.rv_menu)
    public RecyclerView rv_menu;
    @BindView(R.id.cl_ban_click)
    public ConstraintLayout cl_ban_click;

    public TypeFilterAdapter sectionAdapter;
    public MenuItemAdapter menuAdapter;
    public List<MenuItemData> menuItems = new ArrayList<>();
    public String currentClassId; //当前查询分类
    /**
     * Filled in finishCreateView before the section list is built. buildSection reads it by index,
     * and its first group's first class supplies the initial query.
     */
    public List<MenuClassesData> classesList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_next);
        addScaleTouch(tv_search);
        // Must run before initSectionLayout and the first query, which both index into it. They
        // need at least one group holding at least one class.
        classesList = MenuListFetcher.loadMenuClasses(requireContext());
        initSectionLayout();
        initMenuList();

        // Starts on the first class of the first group, the same entry buildSection flags with
        // true.
        queryClassMenu(classesList.get(0).getList().get(0).getName(), String.valueOf(classesList.get(0).getList().get(0).getClassid()));
    }

    @OnClick({R.id.tv_next, R.id.tv_search})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            // tv_next is hidden after a failed query and shown after a successful one.
            case R.id.tv_next: {
                //刷新
                loadMoreMenu();
            }
            break;

            case R.id.tv_search: {
                //搜索
                startActivity(new Intent(requireContext(), SearchActivity.class));
            }
            break;
        }
    }

    public final void initMenuList() {
        LinearLayoutManager manager=new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_menu.setLayoutManager(manager);
        menuAdapter = new MenuItemAdapter(requireContext(), menuItems, new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (isFastClick()) return;
                Log.e("hhc", "click=" + menuItems.get(pos).getName());
                Intent intent=new Intent(requireContext(), MenuActivity.class);
                // The MenuItemData object goes straight into the intent extras, so it must be a
                // Serializable or Parcelable type.
                intent.putExtra( "menuItemData", menuItems.get(pos));
                startActivity(intent);
            }
        });

        rv_menu.setAdapter(menuAdapter);
    }

    public final void queryClassMenu(String title, String classId) {
        // currentClassId is set before the result arrives, so a repeat is skipped while loading and
        // after success. A failure clears it, so selecting the same class again queries again.
        if (classId.equals(currentClassId)) return; //和当前查询的分类一致  不重新查询
        // The title and currentClassId change before the request, so the header shows the chosen
        // class even if the query then fails.
        tv_title.setText(title);
        currentClassId = classId;

        // Shown for the whole request and hidden again in both callbacks. The list stays hidden
        // until results arrive.
        cl_ban_click.setVisibility(View.VISIBLE);
        rv_menu.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        tv_tips.setText("菜谱查询中...");
        MenuListFetcher.loadClassItems(classId, 0, new MenuListFetcher.MenuListCallback() {
            @Override
            public void onError(String err) {

                // requireActivity throws when the fragment is not attached, so a late response
                // returns here first.
                if (!isAdded()) return;

                Log.e("asfaf", "fail");
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_next.setVisibility(View.INVISIBLE);
                        currentClassId = null;
                        // "error" gets a network hint. Any other text from the fetcher is shown
                        // after the failure prefix.
                        if (err.equals("error")) {
                            tv_tips.setText("查询失败，请检查网络状况！");
                        } else {
                            tv_tips.setText("查询失败，" + err);
                        }
                        cl_ban_click.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void onLoaded(List<MenuItemData> rspItems) {

                if (!isAdded()) return;

                // menuItems must be the list the adapter shows, because the item click handler
                // indexes into it.
                menuItems = rspItems;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_next.setVisibility(View.VISIBLE);
                        cl_ban_click.setVisibility(View.GONE);
                        rv_menu.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.INVISIBLE);
                        // New results start at the top instead of keeping the old scroll offset.
                        rv_menu.scrollToPosition(0);
                        menuAdapter.setItems(rspItems);
                    }
                });
            }
        });
    }
    /**
     * Reuses currentClassId without the repeat check, so it always requests again for the same
     * class. On failure it shows the previous list again and leaves tv_next as it was.
     */
    public final void loadMoreMenu(){
        cl_ban_click.setVisibility(View.VISIBLE);
        rv_menu.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        tv_tips.setText("菜谱查询中...");
        MenuListFetcher.loadClassItems(currentClassId, 1, new MenuListFetcher.MenuListCallback() {
            @Override
            public void onError(String err) {
                if (!isAdded()) return;

                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cl_ban_click.setVisibility(View.GONE);
                        rv_menu.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.INVISIBLE);
                        // This exact text from the fetcher means no further items exist, and it
                        // becomes a "no more" toast.
                        if (err.equals("已经到底了")) {
                            AppUtil.showToast(requireContext(),"没有更多了");
                        } else if (err.equals("error")) {
                            AppUtil.showToast(requireContext(),"查询失败，请检查网络状况！");
                        } else {
                            AppUtil.showToast(requireContext(),"查询失败，" + err);
                        }
                    }
                });
            }

            @Override
            public void onLoaded(List<MenuItemData> rspItems) {

                if (!isAdded()) return;

                menuItems = rspItems;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cl_ban_click.setVisibility(View.GONE);
                        rv_menu.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.INVISIBLE);
                        rv_menu.scrollToPosition(0);
                        menuAdapter.setItems(rspItems);
                    }
                });
            }
        });
    }


    /**
     * Builds one section per group in classesList. Picking a class calls queryClassMenu, whose id
     * check ignores a repeat of the current class.
     */
    public final void initSectionLayout() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ql_section_layout.setLayoutManager(layoutManager);
        ArrayList<QMUISection<TextItem, LabeledFlagItem>> sectionList = new ArrayList<>();
        for (int i = 0; i < classesList.size(); i++) {
            sectionList.add(buildSection(i));
        }

        sectionAdapter = new TypeFilterAdapter(getContext(), sectionList, new TypeFilterAdapter.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(String name, String classId) {
                queryClassMenu(name, classId);
            }
        });

        sectionAdapter.setData(sectionList);

        ql_section_layout.setAdapter(sectionAdapter);
    }

    public final QMUISection<TextItem, LabeledFlagItem> buildSection(int index) {
        List<MenuClassesData.ItemClasses> classList = classesList.get(index).getList();
        // false only for the first group, so only it starts unfolded.
        boolean isFold = index != 0;
        final String group = classesList.get(index).getName();

        //组头部
        TextItem header = new TextItem(group);

        //组内容
        List<LabeledFlagItem> items = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            String classId = String.valueOf(classList.get(i).getClassid());
            // The flag is true only for the first class of the first group, matching the class
            // finishCreateView queries at start.
            items.add(new LabeledFlagItem(classList.get(i).getName(), classId, i == 0 && index == 0));
        }
        // isFold decides whether the section starts folded.
        return new QMUISection<>(header, items, isFold);
    }

}
