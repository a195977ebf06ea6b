// Stand-in for Minecraft's ChatFormatting: a format is written as the section sign and its code.
package net.minecraft;

public enum ChatFormatting {
    BLACK('0'), OBFUSCATED('k');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() { return "\u00a7" + this.code; }
}
