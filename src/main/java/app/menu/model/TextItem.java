package app.menu.model;

import java.util.Objects;

public class TextItem implements e.i.a.k.k.b.a<TextItem> {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TextItem a() {
        return new TextItem(this.getText());
    }

    @Override
    public boolean b(TextItem other) {
        // True when both texts are equal, including when both are null.
        return Objects.equals(this.text, other.text);
    }

    @Override
    public boolean a(TextItem other) {
        // Always true, whatever other holds.
        return true;
    }
}
