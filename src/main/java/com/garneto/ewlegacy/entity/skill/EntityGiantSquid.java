/*
 * Defines a mob that recomputes three animation values on every m_8107_ call and first keeps their
 * previous ones, so a renderer can blend between the two. These public fields are its only added
 * state.
 */
package com.garneto.ewlegacy.entity.skill;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A giant squid; GiantSquidRenderer turns it by these angles, blending each prev value with the
 * current one.
 */
public class EntityGiantSquid extends Mob {
    /**
     * Each prev or last field holds its partner's value from the call before.
     */
    public float prevSquidPitch;
    public float squidPitch;
    public float prevSquidYaw;
    public float squidYaw;
    public float lastTentacleAngle;
    public float tentacleAngle;

    public EntityGiantSquid(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 40.0D);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Each prev value takes the current one before the current one moves.
        this.prevSquidPitch = this.squidPitch;
        this.prevSquidYaw = this.squidYaw;
        this.lastTentacleAngle = this.tentacleAngle;
        // The tentacle argument is f_19797_ * 0.2 and the pitch argument f_19797_ * 0.05, so the
        // tentacle cycles four times as fast; at f_19797_ 10 they are 2.0 and 0.5.
        this.tentacleAngle = Mth.m_14031_(this.f_19797_ * 0.2F) * (float) Math.PI * 0.25F;
        this.squidPitch = Mth.m_14031_(this.f_19797_ * 0.05F) * 30.0F;
        // Unlike pitch and tentacle, which depend only on f_19797_, yaw builds on its own previous
        // value, adding 2 per call before Mth.m_14177_.
        this.squidYaw = Mth.m_14177_(this.squidYaw + 2.0F);
    }
}
