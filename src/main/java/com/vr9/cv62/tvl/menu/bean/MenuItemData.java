/*
 * One recipe with its ingredients and steps. It and both nested types are Serializable, so a whole
 * recipe, arrays included, can go through Java serialization, for instance as an Intent extra; a
 * field of a type that is not Serializable would make that throw. Each getter returns the field
 * itself and does not copy arrays, so a change made through a returned array changes the recipe.
 */
package com.vr9.cv62.tvl.menu.bean;

import java.io.Serializable;

/**
 * One recipe, as the recipe service's list holds it.
 */
public class MenuItemData implements Serializable {
    public int classid;
    public String name;
    /**
     * The people count and both times are kept as text, not numbers, so no arithmetic is done on
     * them here.
     */
    public String peoplenum;
    public String preparetime;
    public String cookingtime;
    public String content;
    public String pic;
    public String tag;
    /**
     * Null until set; tests turn these arrays into text and back with MenuStringCodec.
     */
    public Material[] material;
    public MenuProcess[] process;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeoplenum() {
        return peoplenum;
    }

    public void setPeoplenum(String peoplenum) {
        this.peoplenum = peoplenum;
    }

    public String getPreparetime() {
        return preparetime;
    }

    public void setPreparetime(String preparetime) {
        this.preparetime = preparetime;
    }

    public String getCookingtime() {
        return cookingtime;
    }

    public void setCookingtime(String cookingtime) {
        this.cookingtime = cookingtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Material[] getMaterial() {
        return material;
    }

    public void setMaterial(Material[] material) {
        this.material = material;
    }

    public MenuProcess[] getProcess() {
        return process;
    }

    public void setProcess(MenuProcess[] process) {
        this.process = process;
    }

    /**
     * One ingredient line; FeedRulesTest joins mname and amount into text such as 豆腐200g.
     */
    public static class Material implements Serializable {
        public String mname;
        /**
         * The type is kept as given; the tests use 1 and 0 and expect them back unchanged.
         */
        public int type;
        public String amount;

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class MenuProcess implements Serializable {
        /**
         * Step text may hold <br /> line breaks. The encode-decode round trip keeps them, and
         * TimerChooseDialog.brToNewline turns them into newlines.
         */
        public String pcontent;
        public String pic;

        public String getPcontent() {
            return pcontent;
        }

        public void setPcontent(String pcontent) {
            this.pcontent = pcontent;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
