package com.vr9.cv62.tvl.menu.bean;

import java.util.List;

/**
 * One group of recipe classes, read from assets/menu_classes.json.
 */
public class MenuClassesData {
    public String name;
    public List<ItmeClasses> list;

    public String getName() {
        return name;
    }

    public List<ItmeClasses> getList() {
        return list;
    }

    public static class ItmeClasses {
        public int classid;
        public String name;

        public int getClassid() {
            return classid;
        }

        public String getName() {
            return name;
        }
    }
}
