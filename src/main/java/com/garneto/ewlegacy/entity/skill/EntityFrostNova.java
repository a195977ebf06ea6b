/*
 * A short-lived field owned by an EntityIceWitch that, on every m_8119_ call, changes blocks
 * around itself, scans nearby entities and then requests particles. In a square two layers deep it
 * places f_50125_ into suitable spaces and replaces f_49990_ with f_50126_. It applies FROST_BITE
 * to living entities outside a fixed exclusion list, may pass 2.0F to its owner's m_5634_, and
 * calls m_146870_ once its f_19797_ reaches 300.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityBigIceCube;
import com.garneto.ewlegacy.entity.projectile.EntityIceCube;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.garneto.ewlegacy.init.EWEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EntityFrostNova extends AbstractOwnableMonster<EntityIceWitch> {

    

    public EntityFrostNova(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_,  10.0D).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 100.0D);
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
    public void m_8119_() {

        if(!this.m_20096_() && this.m_20184_().f_82480_ <= 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
        }
        
        int i = Mth.m_14107_(this.m_20185_());
        int j = Mth.m_14107_(this.m_20189_());
        
        // cover the surrounding area with snow and freeze water
        for(int k = -5; k <= 5; ++k) {
                for(int l = -5; l <= 5; ++l) {
                    for(int pass = 0; pass <= 10; ++pass) {
                        for(int dy = -1; dy <= 0; dy++) {
                    int x = i + k;
                    int y = Mth.m_14107_(this.m_20186_()) + dy;
                    int z = j + l;
                    BlockPos blockpos = new BlockPos(x, y, z);
                    // A position gets f_50125_ only if its current state passes m_60795_ and
                    // f_50125_'s own m_7898_ check there. The state is read again for the next
                    // check, so a block placed here is what gets tested for f_49990_.
                    if (this.m_9236_().m_8055_(blockpos).m_60795_() && Blocks.f_50125_.m_7898_(this.m_9236_().m_8055_(blockpos), this.m_9236_(), blockpos)) {
                          this.m_9236_().m_46597_(blockpos, Blocks.f_50125_.m_49966_());
                    }
                    if(this.m_9236_().m_8055_(blockpos).m_60713_(Blocks.f_49990_)) {
                        this.m_9236_().m_46597_(blockpos, Blocks.f_50126_.m_49966_());
                    }
                }
                    }
                }
            }
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_( 10, 10 , 10));
        for(Entity entity : list) {
            
            // Entities of these types never receive the effect. A Player is excluded only when the
            // f_35937_ flag of its m_150110_() is set.
            if(entity instanceof EntityIceWitch || entity instanceof EntityIceCube || entity instanceof EntityIceCrystal
            || entity instanceof EntityIcicle || (entity instanceof Player && ((Player)entity).m_150110_().f_35937_) || entity instanceof EntityBigIceCube ) {
                if(getOwner() == null) {
                } else {
                    // The 2.0F call needs all of these to hold: the entity is an EntityIceWitch,
                    // its f_19797_ is a multiple of 20, its m_21223_() is above 20.0F, and it is
                    // the owner. With a value of exactly 20.0F, or a counter of 45, nothing
                    // happens.
                    if(entity instanceof EntityIceWitch && entity.f_19797_ % 20 == 0 && ((EntityIceWitch)entity).m_21223_() > 20.0F) {
                        if(entity == getOwner()) {
                        ((EntityIceWitch)entity).m_5634_(2.0F);
                    }   
                }
                }
                
            } else {
                // Non-living entities outside the list are skipped. Living ones get FROST_BITE
                // again, with duration 100 and amplifier 3, on every call while they are inside
                // the box.
                if(entity instanceof LivingEntity) {
                    ((LivingEntity)entity).m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(),100,3));
                }                              
            }
        }
        if(this.f_19797_ >= 300) {
            this.m_146870_();
        }
        
        ElementalWitchesLegacy.PROXY.spawnParticles("icefog_normal",this);
        
        super.m_8119_(); 
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount)
    {
        return damagesource.m_269533_(DamageTypeTags.f_268738_);
    }

    

}
