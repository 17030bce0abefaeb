/*
 * Robolectric tests of the recipe-list fragment on the app's first tab, run against a local recipe
 * server set up before each test and stopped after it. Each test opens the app through open(),
 * which waits for the loading overlay cl_ban_click to go, then drives the fragment by tapping
 * section labels or the next button. It reads the outcome back through names(), the adapter's
 * recipe names, and checked(), the section items marked checked. loadAndWait wraps each tap that
 * should start a query: it asserts the loading text and overlay, then waits for the overlay to
 * hide.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.Screen.find;
import static com.vr9.cv62.tvl.Screen.tap;
import static com.vr9.cv62.tvl.Screen.texts;
import static com.vr9.cv62.tvl.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.Screen;
import com.vr9.cv62.tvl.menu.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.menu.feed.MenuListFetcher;
import app.menu.model.LabeledFlagItem;
import recipeservice.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * Set in setUp and stopped in tearDown after every test.
     */
    public RecipeServer server;
    public MenuFragment menu;

    @Before
    public void setUp() throws Exception {
        server = Screen.serveRecipes();
    }

    @After
    public void tearDown() {
        server.stop();
        // MenuListFetcher.appKey is static and aServiceErrorShowsItsMessage blanks it, so it is
        // restored here; otherwise later tests in the same process would get the APPKEY error.
        MenuListFetcher.appKey = "YOUR_APP_KEY";
    }

    public void open() throws Exception {
        MainActivity main = Screen.startApp();
        menu = (MenuFragment) main.fragments[0];
        // The overlay going away marks the end of the first page load, so callers can read the
        // list straight after open().
        waitFor(() -> menu.cl_ban_click.getVisibility() == View.GONE);
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the visible rows, so recipes not yet laid out in
        // the RecyclerView are counted too.
        for (int i = 0; i < menu.menuAdapter.items.size(); i++) {
            names.add(menu.menuAdapter.items.get(i).getName());
        }
        return names;
    }

    public List<String> checked() {
        List<String> checked = new ArrayList<>();
        // Walks every item of every section group, so a check inside a folded group is still
        // found; the order is by group, then by item within the group.
        for (int i = 0; i < menu.sectionAdapter.groups.size(); i++) {
            for (int j = 0; j < menu.sectionAdapter.groups.get(i).getItemCount(); j++) {
                LabeledFlagItem item = menu.sectionAdapter.groups.get(i).getItemAt(j);
                if (item.getChecked()) {
                    checked.add(item.getName());
                }
            }
        }
        return checked;
    }

    public void loadAndWait(View view) {
        tap(view);
        // Asserted right after the tap, before any waiting, so the fragment must show the loading
        // text and overlay as part of handling the click.
        assertEquals("菜谱查询中...", menu.tv_tips.getText().toString());
        assertEquals(View.VISIBLE, menu.cl_ban_click.getVisibility());
        waitFor(() -> menu.cl_ban_click.getVisibility() == View.GONE);
    }

    @Test
    public void browsesAClassAndOpensARecipe() throws Exception {
        open();
        assertEquals("川菜", menu.tv_title.getText().toString());
        // 川菜 is the default class and fills its first page with 10 recipes.
        assertEquals(10, names().size());
        assertEquals("麻婆豆腐", names().get(0));

        loadAndWait(find(menu.ql_section_layout, "粤菜"));
        assertEquals("粤菜", menu.tv_title.getText().toString());
        // 粤菜 has only three recipes, so this page is short, and checked() shows that choosing it
        // replaced the earlier check instead of adding one.
        assertEquals(List.of("白切鸡", "蜜汁叉烧", "清蒸鲈鱼"), names());
        assertEquals(List.of("粤菜"), checked());
        // The adapter is filled before its rows are laid out, so the test waits for a row carrying
        // the name before tapping the first child.
        waitFor(() -> find(menu.rv_menu, "白切鸡") != null);

        tap(menu.rv_menu.getChildAt(0));
        // Tapping a row opens MenuActivity, and its title shows that the tapped recipe was passed
        // along.
        MenuActivity page = Screen.next(menu.requireActivity(), MenuActivity.class);
        assertEquals("白切鸡", page.tv_title.getText().toString());
    }

    @Test
    public void groupsFoldAndUnfoldAndOneClassIsCheckedAcrossGroups() throws Exception {
        open();
        // Only unfolded groups have their items laid out, so texts() gives group headers plus the
        // items of open groups; 家常菜 and 减肥 sit in folded groups.
        List<String> shown = texts(menu.ql_section_layout);
        assertTrue(shown.containsAll(List.of("菜系", "川菜", "粤菜", "鲁菜", "菜品", "功效")));
        assertTrue(!shown.contains("家常菜") && !shown.contains("减肥"));

        // A first tap on a group header unfolds it and a second folds it again, which the test
        // checks by 汤羹, another item it expects in that group, disappearing.
        tap(find(menu.ql_section_layout, "菜品"));
        waitFor(() -> find(menu.ql_section_layout, "家常菜") != null);
        loadAndWait(find(menu.ql_section_layout, "家常菜"));
        // Checking 家常菜 under 菜品 clears 川菜 under 菜系, so one class stays checked across all groups.
        assertEquals(List.of("家常菜"), checked());

        tap(find(menu.ql_section_layout, "菜品"));
        waitFor(() -> find(menu.ql_section_layout, "汤羹") == null);
    }

    @Test
    public void nextPageReachesTheShortLastPageThenSaysNoMore() throws Exception {
        open();
        // Each next tap loads the following page: page two starts with 干煸四季豆 and is full, and page
        // three holds the last three, so 川菜 has 10 + 10 + 3 = 23 recipes.
        loadAndWait(menu.tv_next);
        assertEquals("干煸四季豆", names().get(0));
        assertEquals(10, names().size());
        loadAndWait(menu.tv_next);
        assertEquals(List.of("东坡肘子", "麻辣香锅", "酸辣土豆丝"), names());

        // A tap past the last page gives a toast instead of a load, and the list and its
        // visibility stay as they were.
        tap(menu.tv_next);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, names().size());
        assertEquals(View.VISIBLE, menu.rv_menu.getVisibility());

        // the class already shown is not loaded again
        tap(find(menu.ql_section_layout, "川菜"));
        // The pause leaves time for any reload; the list still being page three shows none
        // happened.
        Screen.pass(100);
        assertEquals(List.of("东坡肘子", "麻辣香锅", "酸辣土豆丝"), names());
    }

    @Test
    public void aClassFirstPageComesFromTheCacheWithoutTheService() throws Exception {
        open();
        loadAndWait(find(menu.ql_section_layout, "粤菜"));
        // With the address pointing at a dead service, a correct first page for 川菜 can only come
        // from what the fragment kept from its first load.
        MenuListFetcher.baseUrl = Screen.DEAD_SERVICE;
        tap(find(menu.ql_section_layout, "川菜"));
        waitFor(() -> menu.cl_ban_click.getVisibility() == View.GONE);
        assertEquals("麻婆豆腐", names().get(0));
        // The next button stays shown after a load from the cache, so paging on from there is
        // still offered.
        assertEquals(View.VISIBLE, menu.tv_next.getVisibility());
    }

    @Test
    public void aFailedFirstLoadSaysSoAndHidesNext() throws Exception {
        // Set before open(), so even the app's first query fails.
        MenuListFetcher.baseUrl = Screen.DEAD_SERVICE;
        open();
        assertEquals("查询失败，请检查网络状况！", menu.tv_tips.getText().toString());
        // INVISIBLE rather than GONE, which keeps the button's space in the layout.
        assertEquals(View.INVISIBLE, menu.tv_next.getVisibility());
        assertNull(find(menu.rv_menu, "麻婆豆腐"));
    }

    @Test
    public void aServiceErrorShowsItsMessage() throws Exception {
        // An empty key makes the local server answer with its own error message, which the
        // fragment shows after its 查询失败， prefix.
        MenuListFetcher.appKey = "";
        open();
        assertEquals("查询失败，APPKEY不存在", menu.tv_tips.getText().toString());
    }
}
