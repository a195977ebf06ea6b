/*
 * A monster type that extends AbstractOwnableMonster parameterised with EntityEarthWitch. Its
 * constructor fills two goal lists, and the static createAttributes gives base attribute values
 * without needing an instance. Its overrides fix its two sounds, refuse every MobEffectInstance
 * and let m_6469_ reach the superclass only for a player holding a pickaxe.
 */
package com.garneto.ewlegacy.entity.witch;

import com.garneto.ewlegacy.entity.AbstractOwnableMonster;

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
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;

public class EntityEarthMinion extends AbstractOwnableMonster<EntityEarthWitch> {
    public EntityEarthMinion(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        // Movement and attack goals go into f_21345_. MeleeAttackGoal, MoveTowardsRestrictionGoal
        // and MoveTowardsTargetGoal share the value 1, while RandomLookAroundGoal gets 6 and
        // RandomStrollGoal gets 7.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D, 32.0F));
        // Goals that pick a target go into f_21346_: HurtByTargetGoal with 1, and
        // NearestAttackableTargetGoal limited to Player with 6.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and sets four attributes to 10.0, 0.2, 1 and 5. Each m_22268_
        // returns the builder, so the calls chain.
        return Mob.m_21552_().
                m_22268_(Attributes.f_22276_, 10.0D).
                m_22268_(Attributes.f_22279_, 0.2D).
                m_22268_(Attributes.f_22281_, 1D).
                m_22268_(Attributes.f_22278_, 5D);
    }


    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12442_;
    }
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12601_;
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The order of the checks matters. The cast of source.m_7639_() to Player runs only after
        // the instanceof check passes, and super.m_6469_ runs only when that player's
        // m_21205_().m_41720_() is a PickaxeItem. Any other source, including a null m_7639_(),
        // returns false without calling super.
        return source.m_7639_() instanceof Player && ((Player) source.m_7639_()).m_21205_().m_41720_() instanceof PickaxeItem && super.m_6469_(source, amount);
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity entity) {
        // Returns false for every effect and entity, so no MobEffectInstance is accepted.
        return false;
    }
}
