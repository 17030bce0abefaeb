/*
 * Lists the cooking steps of one MenuItemData as item_menu_process rows, each with a numbered
 * label, the step text and its picture. processes stays null until setProcesses supplies an array,
 * and the adapter shows no rows until then. Step text goes through TimerChooseDialog.brToNewline
 * before display. Pictures follow the same host-prefix rule as the menu lists.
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

import app.menu.feed.TimerChooseDialog;

public class MenuProcessAdapter extends RecyclerView.Adapter {

    public Context context;
    public MenuItemData.MenuProcess[] processes;

    public MenuProcessAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null array means no steps have arrived yet. Reporting zero keeps onBindViewHolder from
        // indexing into it.
        if (processes == null) {
            return 0;
        } else {
            return processes.length;
        }
    }

    /**
     * Holds the array reference directly and rebinds every row. Passing null empties the list.
     */
    public void setProcesses(MenuItemData.MenuProcess[] processes) {
        this.processes = processes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Labels count from one, so position 0 reads "步骤1:" and position 2 reads "步骤3:".
        vh.numView.setText("步骤" + (position + 1) + ":");
        vh.processView.setText(TimerChooseDialog.brToNewline(processes[position].getPcontent()));
        // A step picture that already contains the host path loads unchanged. A relative path gets
        // the host prefix in front before Glide loads it.
        if (processes[position].getPic().contains("api.jisuapi.com/recipe")){
            Glide.with(context).load(processes[position].getPic()).into(vh.picView);
        }else {
            Glide.with(context).load("http://api.jisuapi.com/recipe" + processes[position].getPic()).into(vh.picView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 在这里映射item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_process, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView numView;
        public TextView processView;
        public ImageView picView;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_process_num);
            processView = itemView.findViewById(R.id.tv_process);
            picView = itemView.findViewById(R.id.iv_pic);
        }
    }

}
