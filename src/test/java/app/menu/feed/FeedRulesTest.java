/*
 * Checks two sets of recipe helpers on sample data. MenuStringCodec must give back each ingredient
 * and step unchanged after encoding then decoding. TimerChooseDialog's static formatters must turn
 * seconds, ingredients and <br> tags into display text.
 */
package app.menu.feed;

import static org.junit.Assert.assertEquals;

import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    /**
     * Builds one ingredient through its setters to keep the tests short.
     */
    public static MenuItemData.Material material(String name, int type, String amount) {
        MenuItemData.Material material = new MenuItemData.Material();
        material.setMname(name);
        material.setType(type);
        material.setAmount(amount);
        return material;
    }

    public static MenuItemData.MenuProcess step(String content, String pic) {
        MenuItemData.MenuProcess step = new MenuItemData.MenuProcess();
        step.setPcontent(content);
        step.setPic(pic);
        return step;
    }

    @Test
    public void materialsAndStepsSurviveEncodeThenDecode() {
        // Two entries with different types and a free-text amount check that the order, the int
        // values and the non-ASCII text all survive.
        MenuItemData.Material[] materials = MenuStringCodec.decodeMaterials(MenuStringCodec.encodeMaterials(
                new MenuItemData.Material[]{material("豆腐", 1, "200g"), material("盐", 0, "适量")}));
        assertEquals(2, materials.length);
        assertEquals("豆腐", materials[0].getMname());
        assertEquals(1, materials[0].getType());
        assertEquals("200g", materials[0].getAmount());
        assertEquals("盐", materials[1].getMname());
        assertEquals(0, materials[1].getType());
        assertEquals("适量", materials[1].getAmount());

        MenuItemData.MenuProcess[] steps = MenuStringCodec.decodeProcesses(MenuStringCodec.encodeProcesses(
                new MenuItemData.MenuProcess[]{step("切块。<br />备用", "http://127.0.0.1:8/pic/1_1.png"), step("翻炒", "http://127.0.0.1:8/pic/1_2.png")}));
        assertEquals(2, steps.length);
        assertEquals("切块。<br />备用", steps[0].getPcontent());
        assertEquals("http://127.0.0.1:8/pic/1_1.png", steps[0].getPic());
        assertEquals("翻炒", steps[1].getPcontent());
        assertEquals("http://127.0.0.1:8/pic/1_2.png", steps[1].getPic());
    }

    @Test
    public void timerPageHelpersFormatDurationsMaterialsAndLineBreaks() {
        // 3725 s is 1 h, 2 min and 5 s, and each part is padded to two digits.
        assertEquals("01:02:05", TimerChooseDialog.formatDuration(3725));
        assertEquals("00:06:00", TimerChooseDialog.formatDuration(360));
        // 360000 s is 100 h, so the hours grow past two digits instead of wrapping.
        assertEquals("100:00:00", TimerChooseDialog.formatDuration(360000));
        // A negative count shows as zero.
        assertEquals("00:00:00", TimerChooseDialog.formatDuration(-5));

        // Each ingredient is written as its name, then its amount, then one space, including after
        // the last one.
        assertEquals("豆腐200g 盐适量 ", TimerChooseDialog.formatMaterials(
                new MenuItemData.Material[]{material("豆腐", 1, "200g"), material("盐", 0, "适量")}));
        assertEquals("", TimerChooseDialog.formatMaterials(new MenuItemData.Material[0]));

        // Only the <br /> form becomes a newline; a bare <br> stays as it is.
        assertEquals("一\n二<br>三", TimerChooseDialog.brToNewline("一<br />二<br>三"));
    }
}
