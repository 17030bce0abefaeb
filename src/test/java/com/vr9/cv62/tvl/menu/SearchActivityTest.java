/*
 * Robolectric tests of the recipe search screen, which each test reaches from the menu fragment's
 * search button after the first page has loaded, with the local recipe server running. searchFor
 * fills the keyword box and taps the search button. The tests then read the loading overlay, the
 * result list and the tips text.
 */
package com.vr9.cv62.tvl.menu;

import static com.vr9.cv62.tvl.Screen.tap;
import static com.vr9.cv62.tvl.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.Screen;
import com.vr9.cv62.tvl.fragment.MenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.menu.feed.MenuListFetcher;
import recipeservice.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    public RecipeServer server;
    public SearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = Screen.serveRecipes();
        MainActivity main = Screen.startApp();
        MenuFragment menu = (MenuFragment) main.fragments[0];
        waitFor(() -> menu.cl_ban_click.getVisibility() == View.GONE);
        tap(menu.tv_search);
        search = Screen.next(main, SearchActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public void searchFor(String text) {
        search.etText.setText(text);
        tap(search.tv_search);
    }

    @Test
    public void searchesAKeywordAndOpensARecipe() {
        Screen.pass(300);
        // After a short pause the keyword box has focus without being tapped.
        assertTrue(search.etText.isFocused());

        search.etText.setText("豆腐");
        // The keyboard's search action starts a query just as the button does, and the overlay
        // shows at once.
        search.etText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.cl_ban_click.getVisibility());
        // 豆腐 matches two recipes by name or tag; waiting for two laid-out rows makes sure a child
        // at index 1 exists to tap.
        waitFor(() -> search.rv_menu.getVisibility() == View.VISIBLE && search.rv_menu.getChildCount() == 2);
        assertEquals(2, search.menuList.size());
        assertEquals("麻婆豆腐", search.menuList.get(0).getName());

        tap(search.rv_menu.getChildAt(1));
        MenuActivity page = Screen.next(search, MenuActivity.class);
        assertEquals("皮蛋豆腐", page.tv_title.getText().toString());
    }

    @Test
    public void shortKeywordNoMatchAndUnreachableServiceEachSaySo() {
        searchFor("鸡");
        // A one-character keyword is refused with a toast before any query, and the overlay is
        // left hidden.
        assertEquals("请输入至少2个关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.cl_ban_click.getVisibility());

        searchFor("火锅底料");
        // A keyword with no match comes back from the service as an error, which the screen turns
        // into this tip.
        waitFor(() -> "未发现关键词对应菜谱".equals(search.tv_tips.getText().toString()));

        // Switching to a dead address mid-test brings up the network-failure tip, and the overlay
        // is hidden again afterwards.
        MenuListFetcher.baseUrl = Screen.DEAD_SERVICE;
        searchFor("豆腐");
        waitFor(() -> "查询失败，请检查网络状况！".equals(search.tv_tips.getText().toString()));
        assertEquals(View.GONE, search.cl_ban_click.getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        tap(search.findViewById(com.vr9.cv62.tvl.R.id.iv_back));
        assertTrue(search.isFinishing());
    }
}
