/*
 * Renders foldable groups of selectable type labels with QMUI's sticky section adapter, where each
 * QMUISection has a TextItem header and LabeledFlagItem children. Tapping a header toggles whether
 * its group is folded, and the header's colours and arrow follow that state when it is bound.
 * Tapping a child makes it the single checked item across all groups, pushes the groups back
 * through setData, rebinds everything and reports the choice to OnTypeSelectedListener.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kd7.hhc.menu.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter.ViewHolder;
import com.vr9.cv62.tvl.base.BaseActivity;

import java.util.ArrayList;

import app.menu.model.LabeledFlagItem;
import app.menu.model.TextItem;

public class TypeFilterAdapter extends QMUIDefaultStickySectionAdapter<TextItem, LabeledFlagItem> {

    public Context context;
    /**
     * Mutated in place by the child click handler, which then passes it to setData, so after the
     * first selection this list is the adapter's data.
     */
    public ArrayList<QMUISection<TextItem, LabeledFlagItem>> groups;
    public OnTypeSelectedListener listener;

    public TypeFilterAdapter(Context context, ArrayList<QMUISection<TextItem, LabeledFlagItem>> groups, OnTypeSelectedListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_header, parent, false);
        // Headers and children use separate layouts and holder types, and the bind methods cast to
        // match.
        return new HeaderViewHolder(view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindSectionHeader(@NonNull ViewHolder holder, int position, QMUISection<TextItem, LabeledFlagItem> group) {
        HeaderViewHolder hHolder = (HeaderViewHolder) holder;
        // There are two header looks: white with a type_down arrow, or type_bg with a type_up
        // arrow. Which one applies depends on group.isFold().
        if (group.isFold()) {
            hHolder.textView.setBackgroundResource(R.color.white);
            hHolder.textView.setTextColor(Color.parseColor("#000000"));
            Drawable drawable = context.getDrawable(R.mipmap.type_down);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; without that the arrow would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            hHolder.textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            hHolder.textView.setBackgroundResource(R.mipmap.type_bg);
            hHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawable = context.getDrawable(R.mipmap.type_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            hHolder.textView.setCompoundDrawables(null, null, drawable, null);
        }
        hHolder.textView.setText(group.getHeader().getText());
        hHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bind-time position when holder.isForStickyHeader is set; otherwise it uses the holder's
                // current adapter position.
                int flatPosition = holder.isForStickyHeader ? position : holder.getAdapterPosition();
                // The resolved flat position names the header whose group toggleFold flips.
                toggleFold(flatPosition, true);
            }
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindSectionItem(@NonNull ViewHolder holder, final int flatPosition, final QMUISection<TextItem, LabeledFlagItem> group, final int childPosition) {
        ItemViewHolder iHolder = (ItemViewHolder) holder;
        iHolder.textView.setText(group.getItemAt(childPosition).getName());

        LabeledFlagItem child = group.getItemAt(childPosition);
        // Checked children get a white background with #cd2832 text; unchecked ones a
        // color_black_5 background with #666666 text.
        if (child.getChecked()) {
            iHolder.textView.setBackgroundResource(R.color.white);
            iHolder.textView.setTextColor(Color.parseColor("#cd2832"));
        } else {
            iHolder.textView.setBackgroundResource(R.color.color_black_5);
            iHolder.textView.setTextColor(Color.parseColor("#666666"));
        }
        iHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When BaseActivity.isFastClick() returns true the tap is dropped before any
                // checked flag changes.
                if (BaseActivity.isFastClick()) return;
                TextView v = (TextView) view;
                // Single selection across all groups: every child is unchecked except the one
                // whose group index equals getSectionIndex(flatPosition) and whose child index equals
                // childPosition.
                for (int i = 0; i < groups.size(); i++) {
                    for (int j = 0; j < groups.get(i).getItemCount(); j++) {
                        // Example: tapping the third child of the second group checks group 1,
                        // child 2 and clears every other child in every group.
                        if (getSectionIndex(flatPosition) == i && j == childPosition) {
                            groups.get(i).getItemAt(j).setChecked(true);
                        } else {
                            groups.get(i).getItemAt(j).setChecked(false);
                        }
                    }
                }
                // The groups are passed back to setData(...) and every row is rebound, so the previously
                // checked child in any group loses its highlight too.
                setData(groups);
                notifyDataSetChanged();
                // listener is called without a null check, so it must be set; value is the tapped
                // text, which is the child's name set above, and typeId is the child's title.
                listener.onTypeSelected(v.getText().toString(), group.getItemAt(childPosition).getTitle());
            }
        });
    }

    /**
     * Static holders keep no reference to the adapter; each caches the one TextView its layout
     * provides.
     */
    public static class HeaderViewHolder extends ViewHolder {
        public TextView textView;

        public HeaderViewHolder(View v) {
            super(v);
            this.textView = v.findViewById(R.id.tv_type_header);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public TextView textView;

        public ItemViewHolder(View v) {
            super(v);
            this.textView = v.findViewById(R.id.tv_type_item);
        }
    }

    public interface OnTypeSelectedListener {
        /**
         * value carries the displayed name of the chosen child and typeId its getTitle() value.
         */
        void onTypeSelected(String value, String typeId);
    }
}
