/*
 * A shield entity owned through AbstractOwnableMonster by an EntityLightWitch. On each m_8107_
 * call it calls m_146870_ after f_19797_ reaches 400 and resets its velocity. It bends nearby
 * Projectile motion with the same formula as EntityLightShield and snaps to getOwner()'s position.
 * Its m_6469_ ignores the witch's light projectiles, LargeFireball and one DamageTypes key. Other
 * hits send the same source and amount back to a living causer, and the shield itself passes 0 to
 * super.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityLightArrow;
import com.garneto.ewlegacy.entity.projectile.EntityLightShoot;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityLightShieldBad extends AbstractOwnableMonster<EntityLightWitch> {

    public EntityLightShieldBad(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_19811_=true;
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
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
        if(this.f_19797_>=400){
            this.m_146870_();
        }
        // As in EntityLightShield, this test holds for every value except NaN.
        if(this.m_20184_().f_82480_<=-0.0||this.m_20184_().f_82480_>=0.0){
            this.m_20256_(m_20184_().m_82542_(1,0,1));
        }
        List<Entity> targetList=this.m_9236_().m_45933_(this,m_20191_().m_82363_(3,3,3));
        for (Entity entitytargetcheck:targetList){
            if(entitytargetcheck instanceof Projectile){
                double xx=entitytargetcheck.m_20185_()-this.m_20185_();
                double zz=entitytargetcheck.m_20189_()-this.m_20189_();
                entitytargetcheck.m_20334_(xx/(9*entitytargetcheck.m_20270_(this)),entitytargetcheck.m_20184_().f_82480_, zz/(9*entitytargetcheck.m_20270_(this)));
            }
            // This sits inside the loop, so the move runs once per listed entity. It does not run
            // at all on a call where the box holds no other entity, or when getOwner() is null.
            if(this.getOwner()!=null){
                this.m_7678_(this.getOwner().m_20185_(),this.getOwner().m_20186_(),this.getOwner().m_20189_(),0,0);
            }

        }
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity) {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Four kinds of source give false with no super call: a direct entity from m_7640_() that
        // is an EntityLightShoot, an EntityLightArrow or a LargeFireball, or a source matching
        // DamageTypes.f_268450_.
        if(!(source.m_7640_() instanceof EntityLightShoot)&&!(source.m_7640_() instanceof EntityLightArrow)&&
                !source.m_276093_(DamageTypes.f_268450_)&&!(source.m_7640_() instanceof LargeFireball)){
            // Example: for amount 6 with a LivingEntity causer, that causer gets m_6469_(source,
            // 6) and super gets 0. A non-living causer gets nothing and super still gets 0. A
            // negative amount goes to super unchanged.
            if (amount>=0)
            { if (source.m_7639_() instanceof LivingEntity){
                ((LivingEntity)source.m_7639_()).m_6469_(source,amount);
            }
                return super.m_6469_(source,0);
            }
            else return super.m_6469_(source,amount);
        }
        else return false;
    }
}
