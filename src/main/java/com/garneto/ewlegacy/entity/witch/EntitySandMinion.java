/*
 * Defines a hostile Monster whose constructor registers library AI goals for melee attack,
 * wandering, looking around, moving toward its restriction and target, striking back and seeking
 * players. createAttributes gives the builder four base values, and the damage override decides
 * which hits reach the Monster logic.
 */
package com.garneto.ewlegacy.entity.witch;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;

public class EntitySandMinion extends Monster {

    public EntitySandMinion(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // MeleeAttackGoal gets a speed factor of 1.0, while the movement goals below use 0.2.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D, 32.0F));
        // No attacker type is exempt, so any entity that hurts the minion can become its target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // This Player-seeking goal is added to the same object as HurtByTargetGoal, but with the
        // number 6 instead of 1.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The chain starts from the Mob builder and adds four attribute values to it in order.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22278_, 5.0D);
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // The same SoundEvents constant is returned here and by the method below, so both sounds
        // match.
        return SoundEvents.f_12331_;
    }
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12331_;
    }
    /**
     * Returns false for every effect instance and entity, whatever their values.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity entity) {
        return false;
    }

    // Only a player holding a shovel can hurt this minion.
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        // The && chain short-circuits, so the cast runs only after the instanceof check passes. A
        // null source entity fails that check. super is called last, so damage is handled only
        // when both checks pass, and otherwise false comes back.
        return source.m_7639_() instanceof Player && ((Player)source.m_7639_()).m_21205_().m_41720_() instanceof ShovelItem && super.m_6469_(source, damage);
    }
}
