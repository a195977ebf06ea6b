/*
 * An entity owned through AbstractOwnableMonster by an EntityLightWitch. On each m_8107_ call it
 * increments a rotation counter and sets a zero or negative second movement component to 0. It
 * then spawns "light_normal" particles and calls m_6027_ with the owner's coordinates, adding 8 to
 * the second one. Most overrides return false or do nothing, while m_5829_ returns true.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityLightHeal extends AbstractOwnableMonster<EntityLightWitch> {

    /**
     * Starts at a random value in 0..99999 and increases by one on each m_8107_ call. Nothing in
     * this class reads it.
     */
    public int innerRotation;
    public int health;
    public EntityLightHeal(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        innerRotation=f_19796_.m_188503_(100000);
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 100D);

    }

    @Override
    public boolean m_6094_() {
        return false;
    }
    @Override
    protected void m_7324_(Entity entity) {
        // Not pushed by other entities
    }

    @Override
    protected void m_6138_() {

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
        innerRotation++;
        // In Java, -0.0 compares equal to 0.0, so zero and negative values both pass. The second
        // component is then replaced by 0, while the other two are copied.
        if(this.m_20184_().f_82480_<=-0.0){
            this.m_20334_(this.m_20184_().f_82479_,0,this.m_20184_().f_82481_);
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("light_normal",this);
        // The move runs only where f_46443_ is false. When getOwner() returns null it is skipped
        // and the entity stays where it is.
        if(!m_9236_().f_46443_&&getOwner()!=null){
            this.m_6027_(getOwner().m_20185_(),getOwner().m_20186_()+8,getOwner().m_20189_());
        }
        super.m_8107_();
    }



    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return true;
    }
}
