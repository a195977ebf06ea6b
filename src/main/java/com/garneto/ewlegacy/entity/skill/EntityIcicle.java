/*
 * Extends Monster directly, not AbstractOwnableMonster, and adds a RandomLookAroundGoal at
 * priority 3. On each m_8107_ call it spawns "ice_block" particles and applies FROST_BITE to
 * nearby living entities that are not on an exclusion list. Once m_20096_() is true it plays a
 * sound and calls m_146870_. Its m_6469_ never calls super, and its attribute builder sets the
 * first value to Integer.MAX_VALUE.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.projectile.EntityBigIceCube;
import com.garneto.ewlegacy.entity.projectile.EntityIceCube;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.garneto.ewlegacy.init.EWEffects;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityIcicle extends Monster {

    public EntityIcicle(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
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
    public void m_8107_() {
        // The sound is played with null as the first argument and 5.0 and 1.0 as the last two. The
        // method carries on after m_146870_, so particles, effects and super.m_8107_ still run
        // that call.
        if(m_20096_()){
            m_9236_().m_6269_(null,this, SoundEvents.f_11983_, m_5720_(), 5.0F, 1.0f);
            m_146870_();
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_block",this);

        // The box is m_20191_() through m_82377_(1, 2, 1). Its second value is larger than the
        // other two.
        List<Entity> list=this.m_9236_().m_45933_(this,m_20191_().m_82377_(1,2,1));

        for (Entity entitytargetcheck:list){
            // Unlike EntityIceCrystal's filter, this one skips EntityFrostNova rather than
            // EntityIcicle. Each match gets FROST_BITE for 100 ticks at amplifier 3, renewed on
            // every call while it stays in range.
            if(!(entitytargetcheck instanceof EntityIceWitch)&&!(entitytargetcheck instanceof EntityIceCube)
                    &&!(entitytargetcheck instanceof EntityIceCrystal)&&!(entitytargetcheck instanceof EntityFrostNova)
                    &&!(entitytargetcheck instanceof Player&&((Player) entitytargetcheck).m_150110_().f_35937_)
                    &&!(entitytargetcheck instanceof EntityBigIceCube)&&entitytargetcheck instanceof LivingEntity){
                ((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(),100,3));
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
        // Only the result of the tag test on source is returned. super.m_6469_ is never called, so
        // nothing beyond that check runs for any amount.
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
    /**
     * Integer.MAX_VALUE is widened to the double 2147483647.0 when it is passed as the first
     * attribute's value.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
                .m_22268_(Attributes.f_22281_, 2.5D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 100D);

    }
}
