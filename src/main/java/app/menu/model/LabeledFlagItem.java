/*
 * A row model for QMUI section lists with a name, a title and a checked flag. The name identifies
 * the item, and isSameContent always returns true, so the diff sees no content change for items
 * with the same name even when the title or the checked flag differs. cloneForDiff builds a new
 * instance with the same three values.
 */
package app.menu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class LabeledFlagItem implements QMUISection.Model<LabeledFlagItem> {
    public String name;
    public String title;
    public Boolean checked;

    public LabeledFlagItem(String name, String title, Boolean checked) {
        this.name = name;
        this.title = title;
        this.checked = checked;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isSameItem(LabeledFlagItem other) {
        return Objects.equals(this.name, other.name);
    }

    @Override
    public LabeledFlagItem cloneForDiff() {
        return new LabeledFlagItem(this.getName(), this.getTitle(), this.getChecked());
    }

    @Override
    public boolean isSameContent(LabeledFlagItem other) {
        return true;
    }
}
