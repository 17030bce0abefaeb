/*
 * Robolectric tests of the recipe detail screen: showing a recipe, closing without one, storing
 * and removing favourites, and the cooking timer. Each test starts with the app open and its first
 * page of recipes laid out. It reaches MenuActivity by tapping a list row, as openFirstRecipe
 * does, or by building the activity with a recipe in its intent. Favourite state is read through
 * collectIcon and through CollectFragment on the second tab.
 */
package com.vr9.cv62.tvl.menu;

import static com.vr9.cv62.tvl.Screen.pass;
import static com.vr9.cv62.tvl.Screen.tap;
import static com.vr9.cv62.tvl.Screen.texts;
import static com.vr9.cv62.tvl.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.Screen;
import com.vr9.cv62.tvl.fragment.CollectFragment;
import com.vr9.cv62.tvl.fragment.MenuFragment;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import recipeservice.RecipeServer;

// MenuActivity's own clock reads (System.currentTimeMillis) follow the test's clock
@Config(instrumentedPackages = "com.vr9.cv62.tvl.menu")
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    public RecipeServer server;
    public MainActivity main;
    public MenuFragment menu;

    @Before
    public void setUp() throws Exception {
        server = Screen.serveRecipes();
        main = Screen.startApp();
        menu = (MenuFragment) main.fragments[0];
        // Waits for laid-out rows, not just the end of loading, because openFirstRecipe taps the
        // first child view.
        waitFor(() -> menu.rv_menu.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public MenuActivity openFirstRecipe() {
        tap(menu.rv_menu.getChildAt(0));
        return Screen.next(main, MenuActivity.class);
    }

    public int collectIcon(MenuActivity page) {
        // Index 0 of the relative compound drawables is the start drawable; Robolectric's shadow
        // records the resource id it was created from, so it can be compared with R.mipmap values.
        Drawable icon = page.tv_collect.getCompoundDrawablesRelative()[0];
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void showsTheRecipeWithItsNumberedSteps() {
        MenuActivity page = openFirstRecipe();
        assertEquals("麻婆豆腐", page.tv_title.getText().toString());
        // Each material is written as name and amount followed by a space, including after the
        // last one.
        assertEquals("豆腐200g 盐适量 食用油2勺 ", page.tv_material.getText().toString());
        assertEquals("15分钟", page.tv_cooking_time.getText().toString());
        assertEquals("麻婆豆腐是一道麻辣的川菜。\n豆腐是它的主料。", page.tv_content.getText().toString());
        pass(100);
        List<String> steps = texts(page.rv_process);
        // texts() gives a label and then the text for each step, so index 1 is step one's text and
        // index 3 is step two's.
        assertEquals("步骤1:", steps.get(0));
        assertEquals("将豆腐洗净切好备用。", steps.get(1));
        assertEquals("热锅倒油，下主料翻炒。\n加盐调味。", steps.get(3));

        tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutARecipeThePageCloses() {
        // With no recipe extra in its intent, the activity finishes itself during setup.
        MenuActivity page = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFavouriteIsStoredListedReopenedAndRemoved() {
        CollectFragment collect = (CollectFragment) main.fragments[1];
        assertEquals(View.VISIBLE, collect.tv_collect_none.getVisibility());
        // The first page still shows the uncollected icon after the second collects; tapping it
        // must neither add a duplicate nor drop the stored favourite, so the list keeps one entry
        // and a freshly opened page shows it collected.
        MenuActivity first = openFirstRecipe();
        MenuActivity second = openFirstRecipe();
        assertEquals(R.mipmap.icon_collect_n, collectIcon(first));

        tap(second.tv_collect);
        assertEquals(R.mipmap.icon_collect_s, collectIcon(second));
        assertEquals(View.GONE, collect.tv_collect_none.getVisibility());
        tap(first.tv_collect);
        assertEquals(1, collect.collectList.size());
        first.finish();
        second.finish();
        assertEquals(R.mipmap.icon_collect_s, collectIcon(openFirstRecipe()));

        tap(menu.rv_menu.getChildAt(1));
        tap(Screen.next(main, MenuActivity.class).tv_collect);
        // The newest favourite comes first: 宫保鸡丁, collected last, sits at index 0.
        assertEquals("宫保鸡丁", collect.collectList.get(0).getName());
        assertEquals("麻婆豆腐", collect.collectList.get(1).getName());

        tap(main.findViewById(R.id.tab_collect));
        pass(100);
        // Row 1 of the favourites list is 麻婆豆腐, the older favourite.
        tap(collect.rv_collect.getChildAt(1));
        MenuActivity fromFavourites = Screen.next(main, MenuActivity.class);
        // The recipe rebuilt from storage must match the one from the service down to nested
        // materials and step pictures, so the stored form keeps those arrays.
        MenuItemData stored = fromFavourites.menuItem;
        MenuItemData original = menu.menuItems.get(0);
        assertEquals(original.getName(), stored.getName());
        assertEquals(original.getMaterial()[2].getAmount(), stored.getMaterial()[2].getAmount());
        assertEquals(original.getProcess()[1].getPic(), stored.getProcess()[1].getPic());
        assertEquals(R.mipmap.icon_collect_s, collectIcon(fromFavourites));

        tap(fromFavourites.tv_collect);
        // Uncollecting from the favourites page removes only that recipe, leaving 宫保鸡丁.
        assertEquals(R.mipmap.icon_collect_n, collectIcon(fromFavourites));
        assertEquals(1, collect.collectList.size());
        assertEquals("宫保鸡丁", collect.collectList.get(0).getName());
    }

    @Test
    public void theTimerCountsDownTheChosenMinutes() {
        // Built directly with the recipe extra so the test holds the controller and can pause and
        // resume the activity.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class,
                new android.content.Intent(main, MenuActivity.class).putExtra("menuItemData", menu.menuItems.get(0))).setup();
        MenuActivity page = controller.get();
        View decor = page.getWindow().getDecorView();

        tap(page.iv_timer);
        pass(300);
        WheelView wheel = decor.findViewById(R.id.wheelTypeView);
        // The wheel offers 1 to 120 minutes, with position i showing i + 1: 120 entries, the last
        // showing 120, and position 5 preselected, which is the 6 minutes that tv_sure turns into
        // 00:06:00.
        assertEquals(120, wheel.getDisplayedValues().length);
        assertEquals("120", wheel.getDisplayedValues()[119]);
        assertEquals(5, wheel.getValue());
        tap(decor.findViewById(R.id.tv_cancel));
        pass(300);
        // Cancel removes the picker layer without starting the timer bar.
        assertNull(decor.findViewById(R.id.wheelTypeView));
        assertEquals(View.GONE, page.cl_timer.getVisibility());

        tap(page.iv_timer);
        pass(300);
        tap(decor.findViewById(R.id.tv_sure));
        assertEquals(View.VISIBLE, page.cl_timer.getVisibility());
        assertEquals("00:06:00", page.tv_time.getText().toString());
        // One second later the display has ticked down once.
        pass(1000);
        assertEquals("00:05:59", page.tv_time.getText().toString());

        // 60 s pass while paused, and on resume the display reads 00:05:59 minus 60 s, 00:04:59,
        // so paused time still counts down.
        controller.pause();
        pass(60000);
        controller.resume();
        assertEquals("00:04:59", page.tv_time.getText().toString());

        tap(page.tv_cancel_timer);
        assertEquals(View.GONE, page.cl_timer.getVisibility());
        // Two more seconds after cancelling leave the display unchanged, so cancelling stops the
        // countdown rather than only hiding it.
        pass(2000);
        assertEquals("00:04:59", page.tv_time.getText().toString());
    }

    @Test
    public void aPickedMinuteCountRunsToZeroAndHidesTheTimer() {
        MenuActivity page = openFirstRecipe();
        View decor = page.getWindow().getDecorView();
        tap(page.iv_timer);
        pass(300);
        WheelView wheel = decor.findViewById(R.id.wheelTypeView);
        // The platform NumberPicker does not fire its change listener on setValue, so
        // notifySelected reports the pick by hand; position 0 is 1 minute.
        wheel.setValue(0);
        wheel.notifySelected();
        tap(decor.findViewById(R.id.tv_sure));
        assertEquals("00:01:00", page.tv_time.getText().toString());
        // 61 s is more than the one minute chosen, so the count has reached zero, hidden the bar
        // and cleared timing.
        pass(61000);
        assertEquals(View.GONE, page.cl_timer.getVisibility());
        assertFalse(page.timing);
    }
}
