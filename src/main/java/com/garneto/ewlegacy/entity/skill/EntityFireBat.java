/*
 * Flying melee minion owned by an EntityFireWitch. It targets players and whoever hurt it, and
 * calls m_20254_(10) on living targets it hits. m_8107_ spawns particles, pushes fast falls down
 * further and, when there is no target, scales vertical velocity by 0.6. m_8024_ then, also only
 * without a target, keeps a random nearby point in spawnPosition and steers velocity and yaw
 * toward it. Hits caused by its witch or an EntityFireMeteorite are refused, m_142535_ always
 * returns false, and entity pushing is disabled.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityFireWitch;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityFireBat extends AbstractOwnableMonster<EntityFireWitch> {

    /**
     * Current wander point. It is null until the first targetless m_8024_ and is cleared again
     * when m_46859_ is false for it or its Y is below 1.
     */
    private BlockPos spawnPosition;
    public EntityFireBat(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this ,1, true));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.4));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.4, 32.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));

    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.4)
                .m_22268_(Attributes.f_22276_, 10D)
                .m_22268_(Attributes.f_22281_, 1D);
    }
    protected float m_6121_() {
        return 0.1F;
    }

    @Override
    public float m_6100_() {
        return super.m_6100_() * 0.95F;
    }
    @javax.annotation.Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11731_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11733_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11732_;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    @Override
    protected void m_6138_() {}

    @Override
    public boolean m_6094_() {
        return false;
    }


    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Short-circuit order means super applies damage only when the causing entity is neither
        // an EntityFireWitch nor an EntityFireMeteorite; those sources return false with no
        // effect.
        return !(source.m_7639_() instanceof EntityFireWitch) && !(source.m_7639_() instanceof EntityFireMeteorite) && super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        // Falling faster than 0.2 per tick takes a further 0.2 off, so -0.3 becomes -0.5.
        if (this.m_20184_().f_82480_ <= -0.2) {
            this.m_20256_(this.m_20184_().m_82492_(0.0d, 0.2d, 0.0d));
        }

        ElementalWitchesLegacy.PROXY.spawnParticles("fire_main", this);

        if (this.m_5448_() == null)
        {
            // Applied after the step above on targetless ticks: -0.3 becomes -0.5, then 0.6 times
            // that gives -0.3 again, so wandering falls stay bounded.
            this.m_20256_(this.m_20184_().m_82542_(1.0d, (double)0.6F, 1.0d));
        }
        super.m_8107_();

    }
    @Override
    protected void m_8024_() //Update Moving Logic of Mob
    {
        super.m_8024_();
        if (this.m_5448_() == null)
        {
            // A point whose block fails m_46859_, or that lies below Y 1, is discarded so a fresh
            // one is picked below.
            if (this.spawnPosition != null && (!this.m_9236_().m_46859_(this.spawnPosition) || this.spawnPosition.m_123342_() < 1))
            {
                this.spawnPosition = null;
            }

            // A new point is picked when none exists, on a 1-in-30 roll of m_188503_(30), or once
            // m_203195_ finds the bat within 4.0 of it.
            if (this.spawnPosition == null || this.f_19796_.m_188503_(30) == 0 || this.spawnPosition.m_203195_(this.m_20182_(), 4.0D))
            {
                // X and Z offsets are m_188503_(7) minus m_188503_(7), range -6 to 6. Y is
                // m_188503_(6) - 2, range -2 to 3. The (int) cast truncates toward zero, so x =
                // -3.7 starts from -3.
                this.spawnPosition = new BlockPos((int) this.m_20185_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7), (int) this.m_20186_() + this.f_19796_.m_188503_(6) - 2, (int) this.m_20189_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7));
            }

            // Aims at the block's horizontal centre and 0.1 above its base.
            double dx = this.spawnPosition.m_123341_() + 0.5D - this.m_20185_();
            double dy = this.spawnPosition.m_123342_() + 0.1D - this.m_20186_();
            double dz = this.spawnPosition.m_123343_() + 0.5D - this.m_20189_();
            // Each axis closes 10% of the gap to a fixed speed toward the point: 0.5 horizontally,
            // 0.7 vertically. For example, vx 0.1 with dx > 0 gives 0.1 + (0.5 - 0.1) * 0.1 =
            // 0.14. Only the sign of the distance is used, so the bat does not slow near the
            // point.
            this.m_20256_(this.m_20184_().m_82520_((Math.signum(dx) * 0.5D - this.m_20184_().f_82479_) * (double)0.1F, (Math.signum(dy) * (double)0.7F - this.m_20184_().f_82480_) * (double)0.1F, (Math.signum(dz) * 0.5D - this.m_20184_().f_82481_) * (double)0.1F));
            // Yaw comes from horizontal velocity: moving toward +Z gives atan2 = 90 degrees, minus
            // 90 = 0. The whole wrapped difference is added, so the bat snaps to face its motion.
            float targetYaw = (float)(Math.atan2(this.m_20184_().f_82481_, this.m_20184_().f_82479_) * 180D / Math.PI) - 90.0F;
            float yawChange = Mth.m_14177_(targetYaw - this.m_146908_());
            this.f_20902_ = 0.5F;
            this.m_146922_(this.m_146908_() + yawChange);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Only runs when the inherited attack reports a hit; a missed attack returns false and no
        // LivingEntity check is done.
        if (super.m_7327_(target)) {
            if (target instanceof LivingEntity) {
                target.m_20254_(10);
            }
            return true;
        } else {
            return false;
        }
    }
}
