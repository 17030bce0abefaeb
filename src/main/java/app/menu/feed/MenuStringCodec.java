/*
 * Flattens recipe materials and cooking steps into single strings and parses them back. Each entry
 * ends with '#', and its fields are joined by '-': materials as name-type-amount#, steps as
 * content-pic-#. The fields must therefore contain neither separator, or decoding will shift or
 * split them.
 */
package app.menu.feed;

import android.util.Log;

import com.vr9.cv62.tvl.menu.bean.MenuItemData;

/**
 * 菜单材料 & 步骤的 编解码
 */
public class MenuStringCodec {
    /**
     * 根据数组内的实体类的字段生成一个String
     */
    public static String encodeMaterials(MenuItemData.Material[] mList) {
        String strMaterial = "";
        for (MenuItemData.Material material : mList) {
            // For example, salt with type 1 and amount "5g" appends "salt-1-5g#".
            strMaterial = strMaterial + material.getMname() + "-" + material.getType() + "-" + material.getAmount() + "#";
        }
        Log.e("hhctest", "material=" + strMaterial);
        return strMaterial;
    }

    /**
     * 解析步骤字段 # 分隔每个步骤  - 分隔步骤的 说明 和 图片
     */
    public static MenuItemData.MenuProcess[] decodeProcesses(String method) {
        // split drops trailing empty strings, so the final '#' adds no empty entry: "a-b-#c-d-#"
        // yields two steps.
        String[] mpArrayStrs = method.split("#");
        MenuItemData.MenuProcess[] mpArray = new MenuItemData.MenuProcess[mpArrayStrs.length];
        for (int i = 0; i < mpArrayStrs.length; i++) {
            // Each entry needs at least one '-'. The limit -1 keeps an empty picture; the trailing
            // "-" that encodeProcesses writes is ignored here.
            String[] mpss = mpArrayStrs[i].split("-", -1);
            mpArray[i] = new MenuItemData.MenuProcess();
            mpArray[i].setPcontent(mpss[0]);
            mpArray[i].setPic(mpss[1]);
        }
        return mpArray;
    }

    /**
     * 步骤的字段编码
     */
    public static String encodeProcesses(MenuItemData.MenuProcess[] mList) {
        StringBuilder method = new StringBuilder();
        for (MenuItemData.MenuProcess process : mList) {
            // A step with content "stir" and picture "p.jpg" becomes "stir-p.jpg-#".
            method.append(process.getPcontent()).append("-").append(process.getPic()).append("-").append("#");
        }
        return method.toString();
    }

    public static MenuItemData.Material[] decodeMaterials(String material) {
        String[] mpArrayStrs = material.split("#");
        MenuItemData.Material[] mpArray = new MenuItemData.Material[mpArrayStrs.length];
        for (int i = 0; i < mpArrayStrs.length; i++) {
            // The limit -1 keeps an empty amount.
            String[] mpss = mpArrayStrs[i].split("-", -1);
            mpArray[i] = new MenuItemData.Material();
            mpArray[i].setMname(mpss[0]);
            // The type field must be integer text; anything else throws NumberFormatException.
            mpArray[i].setType(Integer.parseInt(mpss[1]));
            mpArray[i].setAmount(mpss[2]);
        }
        return mpArray;
    }
}
