// Stand-in for Minecraft's MutableComponent: text with its formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public String getString() { return this.text; }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        // Repeats are kept, so BOLD twice is unequal to BOLD once, while Minecraft's merged style
        // makes them equal.
        this.formats.add(format);
        return this;
    }

    public List<ChatFormatting> getFormats() { return this.formats; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(this.text) && c.formats.equals(this.formats);
    }

    @Override
    public int hashCode() { return this.text.hashCode(); }

    @Override
    public String toString() { return this.text; }
}
