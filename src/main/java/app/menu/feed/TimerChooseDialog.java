/*
 * Shows a bottom-sheet dialog with a wheel for choosing 1 to 120 minutes, and also holds small
 * text-formatting helpers. The wheel's 0-based position is kept in the static selectedIndex, which
 * the wheel listener writes. The confirm button reads that value, adds 1 and passes the result to
 * the listener as minutes. Because the state is static, it is shared by every dialog shown through
 * this class.
 */
package app.menu.feed;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kd7.hhc.menu.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class TimerChooseDialog {

    public interface OnTimerSelectedListener {
        void onSelected(int minutes);
    }

    /**
     * This is the 0-based wheel position, so 0 means 1 minute.
     */
    public static int selectedIndex = 0;

    public static int getSelectedIndex() { return selectedIndex; }

    public static int setSelectedIndex(int i) { selectedIndex = i; return selectedIndex; }

    /**
     * context must be a BaseActivity because it is cast for addScaleTouch. Outside touches and the
     * back key do not close the dialog, so only cancel or confirm can.
     */
    public static void showTimerDialog(Context context, OnTimerSelectedListener listener) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_timer_choose)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.dialog_bg))
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        // The index is reset each time the dialog binds, so an earlier choice does
                        // not carry over.
                        setSelectedIndex(0);
                        TextView sure = layer.getView(R.id.tv_sure);
                        TextView cancel = layer.getView(R.id.tv_cancel);
                        WheelView wheelView = layer.getView(R.id.wheelTypeView);
                        List<String> list = new ArrayList<>();
                        // The list runs from "1" to "120", so position p shows the value p + 1.
                        for (int i = 1; i < 121; i ++ ) {
                            list.add(String.valueOf(i));
                        }
                        wheelView.setData(list);
                        wheelView.setOnItemSelectedListener((v, item, position) -> setSelectedIndex(position));
                        // The wheel opens at position 5, which shows "6".
                        wheelView.setSelectedItemPosition(5);
                        ((BaseActivity)context).addScaleTouch(cancel);
                        ((BaseActivity)context).addScaleTouch(sure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Taps that come too quickly after one another are ignored, so the
                                // listener is not called twice.
                                if (BaseActivity.isFastClick()) return;
                                // For example, position 29 passes 30 minutes to the listener.
                                listener.onSelected(getSelectedIndex() + 1);
                                layer.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    // 工具方法
    public static String formatDuration(int seconds) {
        // Negative input gives all zeros instead of negative fields.
        if (seconds < 0) return "00:00:00";
        // For example, 3725 gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 5, so "01:02:05".
        // Hours of 100 or more print with more than two digits.
        int h = seconds / 3600;
        int m = (seconds - h * 3600) / 60;
        int s = seconds % 60;
        String hh = h < 10 ? "0" + h : String.valueOf(h);
        String mm = m < 10 ? "0" + m : String.valueOf(m);
        String ss = s < 10 ? "0" + s : String.valueOf(s);
        return hh + ":" + mm + ":" + ss;
    }

    public static String formatMaterials(MenuItemData.Material[] mList) {
        String strMaterial = "";
        for (int i = 0; i < mList.length; i++) {
            // Name and amount are joined without a separator, and every entry, including the last,
            // is followed by a space.
            strMaterial += (mList[i].getMname() + mList[i].getAmount() + " ");
        }
        return strMaterial;
    }

    public static String brToNewline(String string) {
        // Only the exact text "<br />" is replaced; other forms such as "<br>" remain.
        return string.replace("<br />", "\n");
    }
}
