/*
 * Lists the recipes the user has saved. Each refresh reads every CollectData row through LitePal,
 * reverses the order findAll returns, and shows either the list or an empty message. An event with
 * code 0 triggers the refresh again. Tapping a row converts the stored record into MenuItemData
 * and opens MenuActivity with it. initRecyclerView must run before refreshList, because the
 * refresh hands rows to the adapter that initRecyclerView creates.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.CollectData;
import com.vr9.cv62.tvl.menu.MenuActivity;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import app.menu.adapter.CollectAdapter;
import app.menu.feed.MenuStringCodec;
import app.util.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

//收藏
@SuppressLint("NonConstantResourceId")
public class CollectFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_collect_none)
    public TextView tv_collect_none;
    @BindView(R.id.rv_collect)
    public RecyclerView rv_collect;

    public CollectAdapter adapter;
    /**
     * Replaced with a new list on every refresh. The click handler reads this field, so a tapped
     * position refers to the latest reversed list.
     */
    public List<CollectData> collectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        initRecyclerView();
        refreshList();
        // Code 0 is the only event this screen acts on; other codes are ignored.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getCode() == 0) {
                    //刷新收藏列表
                    refreshList();
                }
            }
        });
    }

    public final void refreshList() {

        // Events can still arrive while the fragment is not attached, and the refresh is skipped
        // then.
        if (!isAdded()) return;

        collectList = LitePal.findAll(CollectData.class);
        Collections.reverse(collectList);
        // With no rows, the adapter keeps its previous items and only the empty message is shown.
        if (collectList.size() == 0) {
            rv_collect.setVisibility(View.GONE);
            tv_collect_none.setVisibility(View.VISIBLE);
            return;
        }
        rv_collect.setVisibility(View.VISIBLE);
        tv_collect_none.setVisibility(View.GONE);
        adapter.setItems(collectList);
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_collect.setLayoutManager(manager);
        adapter = new CollectAdapter(requireContext(), collectList, new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes collectList, which is the same list last passed to adapter.setItems.
                if (isFastClick()) return;
                Intent intent=new Intent(requireContext(), MenuActivity.class);
                intent.putExtra( "menuItemData", toMenuItemData(collectList.get(pos)));
                startActivity(intent);
            }
        });
        rv_collect.setAdapter(adapter);
    }

    /**
     * Copies the flat fields one by one. Material and process are decoded from their stored
     * strings into the forms MenuItemData takes.
     */
    public final MenuItemData toMenuItemData(CollectData data) {
        MenuItemData itemData=new MenuItemData();
        itemData.setClassid(data.getClassid());
        itemData.setName(data.getName());
        itemData.setPeoplenum(data.getPeoplenum());
        itemData.setPreparetime(data.getPreparetime());
        itemData.setCookingtime(data.getCookingtime());
        itemData.setContent(data.getContent());
        itemData.setPic(data.getPic());
        itemData.setTag(data.getTag());
        itemData.setMaterial(MenuStringCodec.decodeMaterials(data.getMaterial()));
        itemData.setProcess(MenuStringCodec.decodeProcesses(data.getProcess()));
        return itemData;
    }
}
