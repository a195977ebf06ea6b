// Stand-in for Minecraft's MobEffect: a category, a colour and a display name.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this(category, color, "effect");
    }

    MobEffect(MobEffectCategory category, int color, String descriptionId) {
        this.category = category;
        this.color = color;
        this.descriptionId = descriptionId;
    }

    /** getCategory, getColor */
    public MobEffectCategory m_19483_() { return this.category; }
    public int m_19484_() { return this.color; }

    /** getDisplayName: the translatable description id. */
    public Component m_19482_() {
        return Component.m_237115_(this.descriptionId);
    }
}
