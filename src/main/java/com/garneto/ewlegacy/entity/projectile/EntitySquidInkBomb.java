/*
 * Defines a thrown ink bomb. On any hit it checks every entity in a region around itself, and for
 * each LivingEntity that is neither an EntityWaterWitch nor an EntityGiantSquid, it deals 0.5
 * damage, makes an m_254849_ call and applies MobEffects.f_19610_. The bomb then calls m_146870_
 * on the side where f_46443_ is false; the target loop itself runs on both sides.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.entity.skill.EntityGiantSquid;
import com.garneto.ewlegacy.entity.witch.EntityWaterWitch;
import com.garneto.ewlegacy.init.EWEntities;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class EntitySquidInkBomb extends ThrowableProjectile implements ItemSupplier {

    public EntitySquidInkBomb(EntityType<? extends ThrowableProjectile> type, Level levelIn)
    {
        super(type, levelIn);
    }

    public EntitySquidInkBomb(Level worldIn, LivingEntity throwerIn)
    {
        super(EWEntities.INK_BOMB.get(), throwerIn, worldIn);
    }

    public EntitySquidInkBomb(Level worldIn, double x, double y, double z)
    {
        super(EWEntities.INK_BOMB.get(), x, y, z, worldIn);
        // Only this coordinate constructor sets f_19811_; the other two leave it untouched.
        this.f_19811_ = true;
    }

    /**
     * Initializes the entity.
     */
    @Override
    protected void m_8097_() { }

    @Override
    protected void m_6532_(HitResult result)
    {
        {
            super.m_6532_(result);
            // The list comes from m_45933_ over m_20191_().m_82377_(2, 2, 2), with the bomb itself
            // passed in.
            List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(2, 2, 2));
            for(Entity target : targetList)
            {
                // The single | is a non-short-circuit or, which gives the same result here because
                // both sides are plain instanceof tests.
                if(target instanceof LivingEntity && !(target instanceof EntityWaterWitch|target instanceof EntityGiantSquid))
                {
                    target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 0.5F);
                    // The Forge mob griefing event picks MOB when it allows griefing and NONE
                    // otherwise, and it is asked again for each target.
                    Level.ExplosionInteraction mode = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
                    // Called inside the loop at the bomb's position with 0 and that mode, so three
                    // qualifying targets mean three calls and none means no call.
                    this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, mode);
                    ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 1));
                }
            }
            if (!this.m_9236_().f_46443_)
            {
                this.m_146870_();
            }
        }
    }

    @Override
    public ItemStack m_7846_() {
        // Returns a new Items.f_42532_ stack on each call.
        return new ItemStack(Items.f_42532_);
    }
}
