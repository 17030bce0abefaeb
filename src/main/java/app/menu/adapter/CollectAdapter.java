/*
 * Binds a list of CollectData to RecyclerView rows built from item_menu, where each row shows the
 * item's name and tag and loads its picture through Glide. Taps go to an optional
 * OnItemClickListener as the row position, which indexes into the same items list; setItems
 * replaces that list and forces every visible row to rebind.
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
import com.vr9.cv62.tvl.bean.CollectData;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept as passed in; getItemCount calls size() on it, so it must be non-null before the
     * RecyclerView asks for a count.
     */
    public List<CollectData> items;
    public OnItemClickListener listener;

    public CollectAdapter(Context context, List<CollectData> items, OnItemClickListener listener) {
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
        // The id is the position itself, so it names a slot rather than a particular CollectData
        // entry.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new CollectAdapter.MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectAdapter.MenuViewHolder mHolder = (CollectAdapter.MenuViewHolder) holder;
        mHolder.nameView.setText(items.get(position).getName());
        Glide.with(context).load(items.get(position).getPic()).into(mHolder.picView);
        // Each bind sets a fresh click listener, so a recycled row reports the position it was
        // last bound to; with a null listener taps are ignored.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        mHolder.tagView.setText(items.get(position).getTag());
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView tagView;
        public ImageView picView;

        public MenuViewHolder(View v) {
            super(v);
            this.nameView = v.findViewById(R.id.tv_name);
            this.picView = v.findViewById(R.id.iv_pic);
            this.tagView = v.findViewById(R.id.tv_tag);
        }
    }

    public void setItems(List<CollectData> items) {
        this.items = items;
        // A full rebind with no diffing, and the only place in this class that notifies the
        // RecyclerView of changes.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
