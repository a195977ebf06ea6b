/*
 * A mob owned through AbstractOwnableMonster by an EntityLightningWitch. It fights through melee
 * and movement goals and targets players. On each m_8107_ call it spawns "lightning_normal"
 * particles, and it zeroes the second velocity component while m_20069_() is true. Its m_6469_
 * refuses damage that matches DamageTypes.f_268450_ or is caused by an EntityLightningWitch, and
 * passes everything else to super. m_147207_ returns false for any effect.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.init.EWSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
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

public class EntityLightningGolem extends AbstractOwnableMonster<EntityLightningWitch> {



    public EntityLightningGolem(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Lower numbers take precedence in a GoalSelector. MeleeAttackGoal,
        // MoveTowardsRestrictionGoal and MoveTowardsTargetGoal all share priority 1, behind
        // FloatGoal at 0. Looking around sits at 6 and strolling at 7.
        this.f_21345_.m_25352_(0,new FloatGoal(this));
        // Speed modifier 1.0, and true keeps the goal following its target even when the target is
        // not seen.
        this.f_21345_.m_25352_(1,new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Moves at speed 0.2 toward a target within 32 blocks.
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.2D,32));
        // The second selector picks targets. Retaliating against whoever hurt it comes at priority
        // 1, ahead of the nearest Player at 6, and true requires sight of that player.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(6, (new NearestAttackableTargetGoal(this, Player.class, true)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22278_, 5D);
    }
    @Override
    protected SoundEvent m_7515_() {
        return EWSounds.LIGHTNING.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A null causer is not an EntityLightningWitch, so it reaches super unless the DamageTypes
        // check matches.
        return !(source.m_276093_(DamageTypes.f_268450_) || (source.m_7639_() instanceof EntityLightningWitch))&&super.m_6469_(source,amount);
    }

    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity) {
        return false;
    }

    @Override
    public void m_8107_() {
        // While m_20069_() is true, the vector is rebuilt from the first and third components of
        // m_20184_() with 0 between them.
        if(this.m_20069_()){
            this.m_20334_(this.m_20184_().f_82479_,0,this.m_20184_().f_82481_);
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("lightning_normal",this);
        super.m_8107_();
    }
}
