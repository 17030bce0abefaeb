/*
 * Shows MenuItemData entries in a RecyclerView using the item_menu row layout, filling a name, a
 * tag and a Glide-loaded picture for each row. Clicks reach the OnItemClickListener as the bound
 * position, which callers resolve against items; setItems swaps the backing list and redraws every
 * row.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kd7.hhc.menu.R;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so a null list fails on the first count.
     */
    public List<MenuItemData> items;
    public OnItemClickListener listener;

    public MenuItemAdapter(Context context, List<MenuItemData> items, OnItemClickListener listener) {
        // throws early if context is null
        context.getApplicationInfo();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions: row 0 has id 0, and after setItems the same id can belong to a
        // different MenuItemData.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder, whatever
        // the viewType.
        MenuItemViewHolder mHolder = (MenuItemViewHolder) holder;
        mHolder.nameView.setText(items.get(position).getName());
        Glide.with(context).load(items.get(position).getPic()).into(mHolder.picView);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter be built without a click handler.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        mHolder.tagView.setText(items.get(position).getTag());
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView tagView;
        public ImageView picView;

        public MenuItemViewHolder(View v) {
            super(v);
            this.nameView = v.findViewById(R.id.tv_name);
            this.picView = v.findViewById(R.id.iv_pic);
            this.tagView = v.findViewById(R.id.tv_tag);
        }
    }

    public void setItems(List<MenuItemData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * position is the adapter index at bind time, valid for items.get(position) while the list is
     * unchanged.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
