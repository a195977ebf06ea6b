// Stand-in for Minecraft's DamageType: a message id, exhaustion and the tags it carries.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * Holds its own tags, unlike Minecraft's.
 */
public record DamageType(String msgId, float exhaustion, Set<TagKey<DamageType>> tags) {
    public DamageType(String msgId, float exhaustion) {
        this(msgId, exhaustion, Set.of());
    }
}
