/*
 * Renders MenuItemData entries as item_menu rows showing name, picture and tag, and forwards row
 * taps to OnMenuItemClickListener as positions. Rows are read from the data list on each bind, so
 * the list handed in, or replaced by setData, is what the screen shows. Picture values that lack
 * the recipe host path get the host prefix added before Glide loads them; full addresses load
 * unchanged.
 */
package com.vr9.cv62.tvl.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import com.bumptech.glide.Glide;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MenuItemData> data;
    public OnMenuItemClickListener listener;

    public MenuItemAdapter(Context context, List<MenuItemData> data, OnMenuItemClickListener listener) {
        this.context = context.getApplicationInfo() != null ? context : context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Positions double as stable ids, so the id follows the row slot, not the menu entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.nameView.setText(data.get(position).getName());
        // A picture value already holding the host path is treated as a full address. Anything
        // else is treated as a relative path and joined to the host prefix by plain string
        // concatenation, with no separator added.
        if (data.get(position).getPic().contains("api.jisuapi.com/recipe")){
            Glide.with(context).load(data.get(position).getPic()).into(vh.picView);
        }else {
            Glide.with(context).load("http://api.jisuapi.com/recipe" + data.get(position).getPic()).into(vh.picView);
        }
        // The click handler is rebuilt on each bind and captures that bind's position. With a null
        // listener the tap is ignored.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        vh.tagView.setText(data.get(position).getTag());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 在这里映射item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference and refreshes every row, because no item-level change is
     * reported.
     */
    public void setData(List<MenuItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView picView;
        public TextView tagView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            picView = itemView.findViewById(R.id.iv_pic);
            tagView = itemView.findViewById(R.id.tv_tag);
        }

    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

}
