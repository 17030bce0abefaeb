/*
 * Drives the about tab through a full app launch and checks each row. It covers the version text
 * and the notice, contact and web pages the rows open. The privacy row must store App's policy
 * version in preferences and hide its dot only after a return. The update row must choose between
 * a toast and the store page according to App.updateFlag.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.AboutNoticeActivity;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.Screen;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    public ActivityController<MainActivity> controller;
    public MainActivity main;
    public AboutFragment about;

    /**
     * Screen.launch resets the click guards, and fragments[2] is the about tab by MainActivity's
     * order. tap first lets 600 ms pass so the click is not judged fast.
     */
    public void openAboutTab() throws Exception {
        controller = Screen.launch();
        main = controller.get();
        about = (AboutFragment) main.fragments[2];
        tap(main.findViewById(R.id.tab_about));
    }

    /**
     * Pausing and then resuming the main screen acts as coming back to it from another page.
     */
    public void comeBack() {
        controller.pause().resume();
    }

    @Test
    public void showsTheVersionAndItsRowsOpenTheirScreens() throws Exception {
        openAboutTab();
        assertEquals("Version 1.0.0", about.tv_about_version.getText().toString());

        tap(main.findViewById(R.id.rl_about_notice));
        AboutNoticeActivity notice = Screen.next(main, AboutNoticeActivity.class);
        assertEquals("关于我们", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        tap(notice.findViewById(R.id.iv_back));
        assertTrue(notice.isFinishing());
        tap(main.findViewById(R.id.rl_setting_score));
        // Right after the notice page the score row starts nothing; after comeBack below, the same
        // row opens ContactUsActivity.
        assertNull(shadowOf(main).getNextStartedActivity());

        comeBack();
        tap(main.findViewById(R.id.rl_setting_score));
        ContactUsActivity contact = Screen.next(main, ContactUsActivity.class);
        assertEquals("联系我们", ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());

        comeBack();
        tap(main.findViewById(R.id.rl_setting_invited));
        Intent web = Screen.nextIntent(main, WebActivity.class);
        // The terms row hands the page address to WebActivity in the "url" extra.
        assertEquals("http://www.recipes.example/menu/yhxy/yhxy.html", web.getStringExtra("url"));
    }

    @Test
    public void thePrivacyRowStoresTheVersionAndTheDotGoesOnReturn() throws Exception {
        openAboutTab();
        assertEquals(View.VISIBLE, about.viewTag.getVisibility());
        tap(main.findViewById(R.id.rl_test_google));
        Intent web = Screen.nextIntent(main, WebActivity.class);
        assertEquals("http://www.recipes.example/menu/privacy/index-cn/yszc.txt", web.getStringExtra("url"));
        assertEquals(App.getInstance().privacyPolicyVersion, PreferenceUtil.getString("PrivacyPolicy", ""));
        // Storing the version does not hide the dot at once; the dot goes only when the screen
        // resumes.
        assertEquals(View.VISIBLE, about.viewTag.getVisibility());
        comeBack();
        assertEquals(View.GONE, about.viewTag.getVisibility());
    }

    @Test
    public void theUpdateRowFollowsTheUpdateFlag() throws Exception {
        openAboutTab();
        // INVISIBLE, not GONE, so the icon keeps its space in the row whether or not it shows.
        assertEquals(View.INVISIBLE, about.iv_new_update.getVisibility());
        tap(main.findViewById(R.id.rl_about_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The flag lives on the one Application object, so the next launch in this test sees it.
        App.getInstance().updateFlag = 1;
        // A new launch makes the tab read the flag afresh.
        openAboutTab();
        assertEquals(View.VISIBLE, about.iv_new_update.getVisibility());
        tap(main.findViewById(R.id.rl_about_update));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // This is the same market link that AppUtil.showUpdate builds from the package name.
        assertEquals("market://details?id=com.vr9.cv62.tvl", store.getDataString());
    }
}
