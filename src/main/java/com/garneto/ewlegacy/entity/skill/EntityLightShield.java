/*
 * A TamableAnimal that bends the motion of nearby Projectile entities on each m_8107_ call. It
 * also moves onto the player returned by m_269323_() when that player is inside its search box,
 * and calls m_146870_ once f_19797_ reaches 400. The constructor calls m_7105_(true). Incoming
 * hits are reduced to a DamageTypeTags check with no super call, and m_142606_ returns null for
 * any partner.
 */
package com.garneto.ewlegacy.entity.skill;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

//TODO:Redo this entity
public class EntityLightShield extends TamableAnimal {

    public EntityLightShield(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        f_19811_=true;
        m_7105_(true);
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
        // No return follows m_146870_, so the rest of this call still runs.
        if(this.f_19797_>=400){
            this.m_146870_();
        }
        // Every double except NaN satisfies one side of this test. The vector is therefore reset
        // on every call unless that component is NaN.
        if(this.m_20184_().f_82480_<=-0.0||this.m_20184_().f_82480_>=0.0){
            this.m_20256_(m_20184_().m_82542_(1,0,1));
        }
        // Both checks below run for each entity in the box m_20191_().m_82363_(3, 3, 3), so a
        // player who is also the owner is handled in the same pass as projectiles.
        List<Entity> targetList=this.m_9236_().m_45933_(this,m_20191_().m_82363_(3,3,3));
        for (Entity entitytargetcheck:targetList){
            if(entitytargetcheck instanceof Projectile){
                double xx=entitytargetcheck.m_20185_()-this.m_20185_();
                double zz=entitytargetcheck.m_20189_()-this.m_20189_();
                // Each new outer component is the offset from this entity divided by 9 times
                // m_20270_(this), and the second component is kept. With offsets 3 and 4 and
                // m_20270_ returning 5, this gives 3/45 ≈ 0.067 and 4/45 ≈ 0.089. A return of 0
                // gives infinity or NaN rather than an exception.
                entitytargetcheck.m_20334_(xx/(9*entitytargetcheck.m_20270_(this)),entitytargetcheck.m_20184_().f_82480_, zz/(9*entitytargetcheck.m_20270_(this)));
            }
            // Only the very player object returned by m_269323_() moves the shield. Other players
            // in the box have no effect.
            if(entitytargetcheck instanceof Player&&entitytargetcheck==this.m_269323_()){
                this.m_7678_(entitytargetcheck.m_20185_(),entitytargetcheck.m_20186_(),entitytargetcheck.m_20189_(),0,0);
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
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
}
