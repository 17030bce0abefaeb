/*
 * Lists the numbered steps of a menu in a RecyclerView: setProcesses supplies a MenuProcess array
 * and triggers a rebind, and each row shows a step label, the step text and a picture loaded
 * through Glide. Until an array is set the list is empty.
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

import app.menu.feed.TimerChooseDialog;

public class ProcessAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null until setProcesses is first called; getItemCount maps null to zero rows, so no bind
     * runs before then.
     */
    public MenuItemData.MenuProcess[] processes;

    public ProcessAdapter(Context context) {
        this.context = context;
    }

    public void setProcesses(MenuItemData.MenuProcess[] processes) {
        this.processes = processes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return processes == null ? 0 : processes.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so replacing the array reuses ids 0 to n-1 for the new steps.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_menu_process, parent, false);
        return new ProcessViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProcessViewHolder mHolder = (ProcessViewHolder) holder;
        // Labels are one-based: position 0 shows "步骤1:", position 4 shows "步骤5:".
        mHolder.stepView.setText("步骤" + (position + 1) + ":");
        // The step's pcontent goes through TimerChooseDialog.brToNewline before it reaches the
        // TextView.
        mHolder.contentView.setText(TimerChooseDialog.brToNewline(processes[position].getPcontent()));
        Glide.with(context).load(processes[position].getPic()).into(mHolder.picView);
    }

    public class ProcessViewHolder extends RecyclerView.ViewHolder {
        public TextView stepView;
        public TextView contentView;
        public ImageView picView;

        public ProcessViewHolder(View v) {
            super(v);
            this.stepView = v.findViewById(R.id.tv_process_num);
            this.contentView = v.findViewById(R.id.tv_process);
            this.picView = v.findViewById(R.id.iv_pic);
        }
    }
}
