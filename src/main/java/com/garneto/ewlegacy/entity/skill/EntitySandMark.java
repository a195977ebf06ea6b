/*
 * Defines EntitySandMark, an owned monster tied to an EntitySandWitch. The constructor adds goals
 * for looking at players and for targeting Player and EntityLightWitch. Most of the work happens
 * in m_8107_. On each call it counts timer down while m_5448_ is set, and removes the mark once
 * f_19797_ reaches 400 or m_21223_ drops to 0 or below. On every twentieth f_19797_ value it does
 * a periodic step: it feeds the owner, repositions the mark above the owner, applies PARANOID to
 * nearby players, spawns particles, and redirects a Mob target onto itself. Several overrides
 * return constants or do nothing.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;
import com.garneto.ewlegacy.entity.witch.EntitySandWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWSounds;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntitySandMark extends AbstractOwnableMonster<EntitySandWitch> {
    /**
     * Starts at 10 and is only ever decremented in m_8107_, so it ranges from 10 down to 0.
     */
    int timer = 10;
    public EntitySandMark(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        // Lower priority numbers are tried first. The two NearestAttackableTargetGoal entries
        // share priority 2, below HurtByTargetGoal at 1.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, EntityLightWitch.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.00).m_22268_(Attributes.f_22278_, 100);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Empty bodies here and in m_6138_ skip super, so the inherited handling for these calls does
     * not run.
     */
    @Override
    protected void m_7324_(Entity entity) {

    }
    @Override
    protected void m_6138_() {

    }

    @Override
    protected SoundEvent m_7515_() {
        return EWSounds.LAUGH.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public void m_8107_() {
        // The timer != 0 guard stops the count at 0; after ten calls with a target set it stays
        // there.
        if(this.timer != 0 && this.m_5448_() != null)  {
            timer--;
        }
        // There is no return after m_146870_, so the rest of this call still runs.
        if(this.f_19797_ >= 400) {
            this.m_146870_();
        }
        // The int literal -0 equals 0, so any non-positive middle component is zeroed and the
        // outer ones are kept: (0.1, -0.08, 0.2) becomes (0.1, 0, 0.2).
        if(this.m_20184_().f_82480_ <= -0) this.m_20334_(this.m_20184_().f_82479_, 0, this.m_20184_().f_82481_);
        if(this.m_21223_() <= 0)  this.m_146870_();
        // This branch runs when f_19797_ is 0, 20, 40 and so on.
        if(this.f_19797_ % 20 == 0) {
            // Reads the owner's m_21223_ and passes it back plus 3, so 12 becomes 15 on each
            // period.
            if(this.getOwner() != null) this.getOwner().m_21153_(this.getOwner().m_21223_() + 3);
            if(!this.m_9236_().f_46443_) {
                // The search box is m_20191_ widened by m_82363_ with 20 on each axis.
                List<Entity> targetList = this.m_9236_().m_45933_(this, m_20191_().m_82363_(20, 20, 20));
                // Hover above the owner
                if(this.getOwner() != null) this.m_20219_(getOwner().m_20182_().m_82520_(0, 4, 0));
                // Only Player entries receive PARANOID, with duration 4000 and amplifier 1; other
                // entities in the list are ignored.
                for(Entity e: targetList) {
                    if(e instanceof Player) {
                        ((Player)e).m_7292_(new MobEffectInstance(EWEffects.PARANOID.get(), 4000, 1));
                    }
                }
            }
            // This sits outside the f_46443_ check, so particles are requested on both sides of
            // that branch.
            ElementalWitchesLegacy.PROXY.spawnParticles("dark_mark", this);
            // A Mob that this mark has as its m_5448_ is given the mark as its own target, so the
            // two face each other.
            if (this.m_5448_() != null && this.m_5448_() instanceof Mob) {
                ((Mob)this.m_5448_()).m_6710_(this);
            }
        }
        // super runs last, after the mark's own adjustments.
        super.m_8107_();
    }

    /**
     * Rejects every effect, from any source.
     */
    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }
}
