/*
 * Drives a sticky-section list of type categories. Each TypeHeader row folds or unfolds its
 * section when tapped, and each TypeItem row is a selectable cell. Header and item rows come from
 * separate layouts and holder classes, and the QMUI base adapter chooses which kind to create and
 * bind. Tapping an item makes it the only selected item across every section in the sections
 * field. The updated list is then handed back to the adapter so all rows redraw, and the item's
 * displayed name and id go to OnTypeSelectListener.
 */
package com.vr9.cv62.tvl.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.common.model.TypeHeader;
import com.vr9.cv62.tvl.common.model.TypeItem;

import java.util.ArrayList;

public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<TypeHeader, TypeItem> {

    public Context context;
    /**
     * The item click handler flips selection flags through this list and then passes it to
     * setData. It must therefore be the same section list the adapter displays, or section indexes
     * from getSectionIndex would point at the wrong section.
     */
    public ArrayList<QMUISection<TypeHeader, TypeItem>> sections;
    public OnTypeSelectListener listener;

    public QDGridSectionAdapter(Context context, ArrayList<QMUISection<TypeHeader, TypeItem>> sections, OnTypeSelectListener listener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_header, parent, false);
        return new SectionViewHolderHeader(view);
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_item, parent, false);
        return new SectionViewHolderItem(view);
    }

    @Override
    public void onBindSectionHeader(final QMUIStickySectionAdapter.ViewHolder holder, final int position, final QMUISection<TypeHeader, TypeItem> section) {
        SectionViewHolderHeader viewHolder = (SectionViewHolderHeader) holder;
        // The look follows isFold(). A folded header gets a white background, black text and the
        // type_down icon. An open header gets the type_bg image, white text and the type_up icon.
        if (section.isFold()) {
            viewHolder.titleView.setBackgroundResource(R.color.white);
            viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
            Drawable drawable = context.getDrawable(R.mipmap.type_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewHolder.titleView.setBackgroundResource(R.mipmap.type_bg);
            viewHolder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawable = context.getDrawable(R.mipmap.type_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.titleView.setText(section.getHeader().getTitle());
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When holder.isForStickyHeader is set, the position bound here is used. Otherwise
                // the holder's current adapter position is used, which stays correct if rows moved
                // after binding.
                int p = holder.isForStickyHeader ? position : holder.getAdapterPosition();
                // Only the fold state is changed here. Colours and icons are chosen again from
                // section.isFold() the next time the header is bound.
                toggleFold(p, true);
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, final int position, final QMUISection<TypeHeader, TypeItem> section, final int index) {
        SectionViewHolderItem viewHolder = (SectionViewHolderItem) holder;
        viewHolder.titleView.setText(section.getItemAt(index).getName());
        // A selected cell is drawn with a white background and red text. Unselected cells use the
        // color_black_5 background with grey text.
        if (section.getItemAt(index).isSelected()) {
            viewHolder.titleView.setBackgroundResource(R.color.white);
            viewHolder.titleView.setTextColor(Color.parseColor("#cd2832"));
        } else {
            viewHolder.titleView.setBackgroundResource(R.color.color_black_5);
            viewHolder.titleView.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BaseActivity.isFastClick filters out taps that come too quickly after the
                // previous one. This keeps a rapid double tap from reselecting and notifying the
                // listener twice.
                if (BaseActivity.isFastClick()) {
                    return;
                }
                TextView textView = (TextView) v;
                // Selection is single across every section. Only item index in section getSectionIndex(position)
                // stays selected, and all others are cleared. For example, tapping index 2 in
                // section 1 leaves exactly one selected item.
                for (int i = 0; i < sections.size(); i++) {
                    for (int j = 0; j < sections.get(i).getItemCount(); j++) {
                        // getSectionIndex turns the adapter row into the section's index in the
                        // list. Matching both that index and the item index picks exactly one
                        // cell; every other item, including those in other sections, is cleared.
                        if (getSectionIndex(position) == i && j == index) {
                            sections.get(i).getItemAt(j).setSelected(true);
                        } else {
                            sections.get(i).getItemAt(j).setSelected(false);
                        }
                    }
                }
                // Re-supplying the changed list and then notifying makes every visible cell
                // rebind. A previously highlighted cell loses its colour only because of this
                // refresh.
                setData(sections);
                notifyDataSetChanged();
                // The first argument is the tapped cell's text, which onBindSectionItem set to the
                // item's name. The second is that item's id read from the section. The listener is
                // called without a null check, so this adapter needs a non-null one.
                listener.onTypeSelected(textView.getText().toString(), section.getItemAt(index).getId());
            }
        });
    }

    public static class SectionViewHolderHeader extends QMUIStickySectionAdapter.ViewHolder {
        public TextView titleView;

        public SectionViewHolderHeader(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_header);
        }
    }

    public static class SectionViewHolderItem extends QMUIStickySectionAdapter.ViewHolder {
        public TextView titleView;

        public SectionViewHolderItem(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_item);
        }
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(String bigType, String smallType);
    }

}
