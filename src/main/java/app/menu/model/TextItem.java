/*
 * A text-only row model for QMUI section lists. Items with equal text count as the same item,
 * content is always reported as unchanged, and cloneForDiff copies the text into a new instance.
 */
package app.menu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class TextItem implements QMUISection.Model<TextItem> {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TextItem cloneForDiff() {
        return new TextItem(this.getText());
    }

    @Override
    public boolean isSameItem(TextItem other) {
        return Objects.equals(this.text, other.text);
    }

    @Override
    public boolean isSameContent(TextItem other) {
        return true;
    }
}
