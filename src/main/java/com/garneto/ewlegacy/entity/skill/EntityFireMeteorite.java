/*
 * A stationary summon owned by an EntityFireWitch that falls and explodes. Each m_8107_ call
 * reshapes its vertical motion. On the server side, once m_20096_ reports true, it creates a
 * power-100 explosion at its own position and calls m_146870_. Its other overrides return fixed
 * answers or do nothing, so pushing, fluid pushing and effects are refused, and m_6469_ accepts
 * only damage sources in one tag.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityFireWitch;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;

public class EntityFireMeteorite extends AbstractOwnableMonster<EntityFireWitch> {
    
    

    public EntityFireMeteorite(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Three attribute values are set on the Mob.m_21552_() builder. The first is
        // Integer.MAX_VALUE (2147483647), where EntityFrostNova uses 10.0D for the same attribute.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, Integer.MAX_VALUE).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 100.0D);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {
        //do not push
    }

    @Override
    protected void m_6138_() {
        //disable pushEntities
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
        // Each check reads the motion again, so the second check sees what the first one wrote. A
        // vertical value strictly between -0.2 and 0.0, such as -0.1, meets neither check and is
        // left unchanged, while exactly -0.2 takes the first branch.
        if(this.m_20184_().f_82480_ <= -0.2D) {
            this.m_20256_(this.m_20184_().m_82492_(0.0D, 0.5D, 0.0D));
        }
        if(this.m_20184_().f_82480_ >= 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
        }
        if(this.m_20096_() && !this.m_9236_().f_46443_) {
            // MOB is chosen only when the Forge mob griefing event returns true for this level and
            // entity, otherwise NONE; the explosion is created either way.
            Level.ExplosionInteraction explosioninteraction = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 100.0F, explosioninteraction);
            this.m_146870_();
        }
        
        // Particles are requested on every call, including the one that has just called m_146870_,
        // and super.m_8107_ still runs after it.
        ElementalWitchesLegacy.PROXY.spawnParticles("meteor",this);
        
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount)
    {
        return damagesource.m_269533_(DamageTypeTags.f_268738_);
    }

    

    

}
