/*
 * One named group of recipe classes, where each class pairs a numeric classid with its name. The
 * fields are public and have getters only.
 */
package com.vr9.cv62.tvl.menu.bean;

import java.util.List;

/**
 * One group of recipe classes, read from assets/menu_classes.json.
 */
public class MenuClassesData {
    public String name;
    /**
     * This is null if nothing filled it, and getList returns the list itself.
     */
    public List<ItemClasses> list;

    public String getName() {
        return name;
    }

    public List<ItemClasses> getList() {
        return list;
    }

    public static class ItemClasses {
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
