/*
 * A hostile mob owned by an EntityAirWitch through AbstractOwnableMonster, with melee, movement
 * and look goals in f_21345_ and retaliation plus nearest-player targeting in f_21346_. Each
 * m_8107_ call adjusts steep downward velocity, ends the clone once f_19797_ reaches 200, and now
 * and then sends status byte 15 before running the inherited step. When m_142687_ runs, a
 * strength-3 explosion follows at the clone's position, and m_6469_ refuses damage whose m_7639_
 * is the witch or one of her air attacks.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityAirShoot;
import com.garneto.ewlegacy.entity.witch.EntityAirWitch;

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
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * The owner type is EntityAirWitch, which is also one of the source types m_6469_ refuses.
 */
public class EntityAirClone extends AbstractOwnableMonster<EntityAirWitch> {

    /**
     * Melee, restriction and target movement share priority 1 and so outrank look-around at 6 and
     * stroll at 7.
     */
    public EntityAirClone(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D, 32.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Player targeting at 6 ranks below retaliation at 1, so an attacker is preferred over the
        // nearest player.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12548_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12552_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12550_;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20D).m_22268_(Attributes.f_22279_, 0.4D).m_22268_(Attributes.f_22281_, 0.0D);
    }

    @Override
    public void m_8107_() {

        // A y component of -0.2 passes this test and -0.19 does not; only a passing value is
        // shifted by 0.5 on y through m_82492_ and written back with m_20256_.
        if (m_20184_().f_82480_ <= -0.2D) {
            m_20256_(m_20184_().m_82492_(0D, 0.5D, 0D));
        }

        // The clone only lives for a limited time
        if (f_19797_ >= 200) m_146870_();

        // Only draws from f_19796_ below 0.00075F send status byte 15 through m_7605_, so this
        // fires on very few calls.
        if (f_19796_.m_188501_() < 0.00075F) {
            m_9236_().m_7605_(this, (byte)15);
        }

        // The inherited step runs last, after the velocity change and the age check.
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity entity) {
        // Returns false for every effect and source entity.
        return false;
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        // The inherited removal runs first; reason is never inspected, so every removal path
        // reaches the explosion check.
        super.m_142687_(reason);
        // Explodes when removed; terrain is only damaged if mob griefing is allowed
        if (!this.m_9236_().f_46443_) {
            Level.ExplosionInteraction mode = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, mode);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The && chain short-circuits: a source whose m_7639_ is an EntityAirWitch,
        // EntityMiniTornado or EntityAirShoot returns false without calling super.m_6469_.
        return !(source.m_7639_() instanceof EntityAirWitch) && !(source.m_7639_() instanceof EntityMiniTornado) && !(source.m_7639_() instanceof EntityAirShoot) && super.m_6469_(source, amount);
    }
}
