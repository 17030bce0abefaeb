/*
 * A saved favourite recipe. Extending LitePalSupport lets LitePal store and query rows of this
 * type, and Serializable allows standard Java serialization. Each recipe detail is a flat field,
 * and material and process are each kept as one string that readers decode back into structured
 * form.
 */
package com.vr9.cv62.tvl.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

//收藏数据
public class CollectData extends LitePalSupport implements Serializable {

    /**
     * Recipe class id, copied into MenuItemData when a favourite is opened. It is an int here,
     * while the menu screen passes class ids around as strings.
     */
    public int classid;
    public String content; //内容
    public String cookingtime; //烹饪所需要的时间
    /**
     * Kept as one encoded string. CollectFragment turns it back with
     * MenuStringCodec.decodeMaterials, so whoever saves a favourite must write it in the matching
     * encoding.
     */
    public String material; //食材
    public String name; //菜谱名称
    public String peoplenum; //可食用的人数
    public String pic; //菜谱的配图地址
    public String preparetime; //准备时间
    /**
     * Encoded the same way as material. It is read back with MenuStringCodec.decodeProcesses.
     */
    public String process; //过程
    public String tag; //菜谱的关键字

    public int getClassid() {
        return classid;
    }

    public String getContent() {
        return content;
    }

    public String getCookingtime() {
        return cookingtime;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public String getPeoplenum() {
        return peoplenum;
    }

    public String getPic() {
        return pic;
    }

    public String getPreparetime() {
        return preparetime;
    }

    public String getProcess() {
        return process;
    }

    public String getTag() {
        return tag;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCookingtime(String cookingtime) {
        this.cookingtime = cookingtime;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeoplenum(String peoplenum) {
        this.peoplenum = peoplenum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreparetime(String preparetime) {
        this.preparetime = preparetime;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
