// Stand-in for Minecraft's Component: literal or translatable text.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text: a literal's own, a translatable one's key. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        // A translatable component here equals a literal one of the same text, which is never so
        // in Minecraft.
        return new MutableComponent(key);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }
}
