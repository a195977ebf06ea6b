// Stand-in for Minecraft's DamageTypeTags: the tags the mod tests.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** BYPASSES_INVULNERABILITY */
    public static final TagKey<DamageType> f_268738_ = new TagKey<>(new ResourceLocation("bypasses_invulnerability"));
    /** IS_FIRE */
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(new ResourceLocation("is_fire"));
    /** IS_PROJECTILE */
    public static final TagKey<DamageType> f_268524_ = new TagKey<>(new ResourceLocation("is_projectile"));
    /** BYPASSES_ARMOR */
    public static final TagKey<DamageType> f_268490_ = new TagKey<>(new ResourceLocation("bypasses_armor"));
    /** IS_EXPLOSION */
    public static final TagKey<DamageType> f_268415_ = new TagKey<>(new ResourceLocation("is_explosion"));
}
