// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, each named by its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * These locations never match the ids Minecraft gives these sounds, so looking one up by its
     * vanilla sound id finds none of them.
     */
    public static final SoundEvent f_11731_ = SoundEvent.m_262824_(new ResourceLocation("f_11731_"));
    public static final SoundEvent f_11732_ = SoundEvent.m_262824_(new ResourceLocation("f_11732_"));
    public static final SoundEvent f_11733_ = SoundEvent.m_262824_(new ResourceLocation("f_11733_"));
    public static final SoundEvent f_11837_ = SoundEvent.m_262824_(new ResourceLocation("f_11837_"));
    public static final SoundEvent f_11894_ = SoundEvent.m_262824_(new ResourceLocation("f_11894_"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("f_11983_"));
    public static final SoundEvent f_11988_ = SoundEvent.m_262824_(new ResourceLocation("f_11988_"));
    public static final SoundEvent f_12018_ = SoundEvent.m_262824_(new ResourceLocation("f_12018_"));
    public static final SoundEvent f_12031_ = SoundEvent.m_262824_(new ResourceLocation("f_12031_"));
    public static final SoundEvent f_12057_ = SoundEvent.m_262824_(new ResourceLocation("f_12057_"));
    public static final SoundEvent f_12059_ = SoundEvent.m_262824_(new ResourceLocation("f_12059_"));
    public static final SoundEvent f_12275_ = SoundEvent.m_262824_(new ResourceLocation("f_12275_"));
    public static final SoundEvent f_12331_ = SoundEvent.m_262824_(new ResourceLocation("f_12331_"));
    public static final SoundEvent f_12432_ = SoundEvent.m_262824_(new ResourceLocation("f_12432_"));
    public static final SoundEvent f_12433_ = SoundEvent.m_262824_(new ResourceLocation("f_12433_"));
    public static final SoundEvent f_12442_ = SoundEvent.m_262824_(new ResourceLocation("f_12442_"));
    public static final SoundEvent f_12548_ = SoundEvent.m_262824_(new ResourceLocation("f_12548_"));
    public static final SoundEvent f_12550_ = SoundEvent.m_262824_(new ResourceLocation("f_12550_"));
    public static final SoundEvent f_12552_ = SoundEvent.m_262824_(new ResourceLocation("f_12552_"));
    public static final SoundEvent f_12598_ = SoundEvent.m_262824_(new ResourceLocation("f_12598_"));
    public static final SoundEvent f_12599_ = SoundEvent.m_262824_(new ResourceLocation("f_12599_"));
    public static final SoundEvent f_12601_ = SoundEvent.m_262824_(new ResourceLocation("f_12601_"));
    public static final SoundEvent f_12603_ = SoundEvent.m_262824_(new ResourceLocation("f_12603_"));
    public static final SoundEvent f_12608_ = SoundEvent.m_262824_(new ResourceLocation("f_12608_"));
    public static final SoundEvent f_12638_ = SoundEvent.m_262824_(new ResourceLocation("f_12638_"));
}
