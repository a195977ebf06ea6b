// Stand-in for Minecraft's MobEffect: a category, a colour and a display name.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this(category, color, null);
    }

    MobEffect(MobEffectCategory category, int color, String descriptionId) {
        this.category = category;
        this.color = color;
        this.descriptionId = descriptionId;
    }

    /** getDescriptionId: effect.<namespace>.<path> of its registry name. */
    public String m_19481_() {
        if (this.descriptionId == null) {
            net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this);
            this.descriptionId = "effect." + key.m_135827_() + "." + key.m_135815_();
        }
        return this.descriptionId;
    }

    /** getDisplayName: the translatable description id. */
    public Component m_19482_() {
        return Component.m_237115_(this.m_19481_());
    }
}
