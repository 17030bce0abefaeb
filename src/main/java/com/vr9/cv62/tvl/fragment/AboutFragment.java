/*
 * Shows the about/settings page: the app version, a badge when App's updateFlag is 1, and a marker
 * that stays visible until the current privacy policy version has been opened. Tapping a row opens
 * the about, contact, agreement or privacy page, or checks for an update. clickLocked lets only
 * one page be opened per stay on this screen, and onResume clears it again.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.AboutNoticeActivity;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.web.WebActivity;

import app.util.AppUtil;

@SuppressLint("NonConstantResourceId")
public class AboutFragment extends BaseFragment {
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The update flag is read only here at creation. A later change to App's updateFlag shows
        // only if refreshUpdateTag is called again.
        tv_about_version.setText("Version "+ AppUtil.getVersionName(requireContext()));
        refreshUpdateTag();
    }

    //有新版本时显示更新标记
    public final void refreshUpdateTag() {
        // Only the value 1 means an update is available. INVISIBLE keeps the badge's layout space,
        // so the row does not shift.
        if (App.getInstance().updateFlag == 1) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set when a row opens another page and cleared in onResume, so a second tap before returning
     * cannot start a second page. The update-check row does not use it.
     */
    public boolean clickLocked = false;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this fragment unlocks the rows again.
        clickLocked = false;
        // The marker hides only when the stored PrivacyPolicy value equals App's current policy
        // version, so a new version value makes it show again.
        if (App.getInstance().privacyPolicyVersion.equals(PreferenceUtil.getString("PrivacyPolicy",""))){
            viewTag.setVisibility(View.GONE);
        }else {
            viewTag.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_about_update, R.id.rl_test_google, R.id.rl_about_notice})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps before any case runs, on top of the per-row lock.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_about_notice: {
                //关于
                if (clickLocked) return;
                clickLocked = true;
                startActivity(new Intent(requireContext(), AboutNoticeActivity.class));
            }
            break;

            case R.id.rl_setting_invited: {
                //用户协议
                if (clickLocked) return;
                clickLocked = true;
                Intent intent = new Intent(requireContext(), WebActivity.class);
                intent.putExtra("url","http://www.recipes.example/menu/yhxy/yhxy.html");
                startActivity(intent);
            }
            break;

            case R.id.rl_setting_score: {
                //联系我们
                if (clickLocked) return;
                clickLocked = true;
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
            }
            break;

            // There is no clickLocked check here, so this row can be tapped again at once.
            case R.id.rl_about_update: {
                //检查版本更新
                if (App.getInstance().updateFlag == 1) {
                    AppUtil.showUpdate(requireContext());
                } else {
                    AppUtil.showToast(requireContext(), "当前已是最新版本");
                }
            }
            break;

            case R.id.rl_test_google: {
                //隐私政策
                if (clickLocked) return;
                clickLocked = true;
                // Saved before the page opens, so when the user returns, onResume finds the two
                // versions equal and hides the marker.
                PreferenceUtil.put("PrivacyPolicy", App.getInstance().privacyPolicyVersion);
                Intent intent = new Intent(requireContext(), WebActivity.class);
                intent.putExtra("url","http://www.recipes.example/menu/privacy/index-cn/yszc.txt");
                startActivity(intent);
            }
            break;

            default:
                break;
        }
    }
}
