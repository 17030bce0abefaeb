/*
 * Shows a list of CollectData entries in a RecyclerView, one item_menu row per entry with its
 * name, picture and tag. Taps are reported to OnCollectItemClickListener with the row's position.
 * The adapter keeps the list passed to the constructor or to setData and reads it on each bind.
 * Pictures load through Glide, and the recipe image host is put in front of the stored value when
 * that value does not already contain it.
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
import com.vr9.cv62.tvl.bean.CollectData;

import com.bumptech.glide.Glide;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CollectData> data;
    public OnCollectItemClickListener listener;

    public CollectAdapter(Context context, List<CollectData> data, OnCollectItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Row ids are just positions, so an id belongs to a slot and not to an entry; it changes when
     * the list is reordered or shortened.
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
        // Stored pictures may be full addresses or paths under the recipe host. A value that
        // already contains the host path loads as is. Otherwise the host prefix is prepended, so a
        // value like "/a.jpg" becomes the prefix followed by "/a.jpg".
        if (data.get(position).getPic().contains("api.jisuapi.com/recipe")){
            Glide.with(context).load(data.get(position).getPic()).into(vh.picView);
        }else {
            Glide.with(context).load("http://api.jisuapi.com/recipe" + data.get(position).getPic()).into(vh.picView);
        }
        // The listener gets the position passed to this bind call. The null check lets the adapter
        // be built without a listener, and taps then do nothing.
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
     * Swaps in the new list reference and redraws every row, because no item-level change is
     * reported.
     */
    public void setData(List<CollectData> data) {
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

    public interface OnCollectItemClickListener {
        void onItemClick(int position);
    }

}
