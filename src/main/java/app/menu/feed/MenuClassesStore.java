/*
 * A holder for a list of menu classes: setClasses receives the list and retain receives the
 * holder, and both bodies are empty.
 */
package app.menu.feed;

import com.vr9.cv62.tvl.menu.bean.MenuClassesData;

import java.util.List;

public class MenuClassesStore {
    public void setClasses(List<MenuClassesData> list) {
    }

    public static void retain(MenuClassesStore store) {
    }
}
