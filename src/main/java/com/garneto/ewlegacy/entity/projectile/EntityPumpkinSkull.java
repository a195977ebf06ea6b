/*
 * Defines a pumpkin skull projectile with four effects. It caps explosion resistance when m_20147_
 * holds and damages any entity it hits. It gives a LivingEntity target MobEffects.f_19604_ on
 * normal or hard difficulty. It places Blocks.f_50144_ in the space beside the block face it hits
 * when m_46859_ allows. Its m_6532_ calls the parent, then m_146870_ on the side where f_46443_ is
 * false, then spawns "pumpkin_shoot" particles on both sides. Damage to the skull itself always
 * reports false.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityPumpkinSkull extends AbstractEWHurtingProjectile {

    @SuppressWarnings("unchecked")
    public EntityPumpkinSkull(EntityType<? extends AbstractEWHurtingProjectile> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public EntityPumpkinSkull(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.PUMPKIN_SKULL.get(), worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityPumpkinSkull(Level worldIn, double x, double y, double z, double accelX, double accelY,
        double accelZ) {
        super(EWEntities.PUMPKIN_SKULL.get(), worldIn, x, y, z, accelX, accelY, accelZ);
    }


    @Override
    public float m_7077_(Explosion explosionIn, BlockGetter worldIn, BlockPos pos, BlockState blockStateIn, FluidState fluidStateIn, float resistance)
    {
        // Takes the parent value first; the check below can only lower it, never raise it.
        resistance = super.m_7077_(explosionIn, worldIn, pos, blockStateIn, fluidStateIn, resistance);
        // Compares by identity against each block's default state from m_49966_, so only those
        // exact four states keep the parent value.
        if (m_20147_() && blockStateIn != Blocks.f_50752_.m_49966_() && blockStateIn != Blocks.f_50257_.m_49966_() && blockStateIn != Blocks.f_50258_.m_49966_() && blockStateIn != Blocks.f_50272_.m_49966_())
        {
            // Caps the value at 0.8, so a parent value of 1200 becomes 0.8 while 0.5 stays 0.5.
            resistance = Math.min(0.8F, resistance);
        }
        return resistance;
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        super.m_6532_(result);
        {
            if(!this.m_9236_().f_46443_)
            {
                this.m_146870_();
            }
            // Sits outside the f_46443_ check, so it runs on both sides after each hit.
            ElementalWitchesLegacy.PROXY.spawnParticles("pumpkin_shoot", this);
        }
    }

    /**
     * Called when the projectile hits an entity
     */
    @Override
    protected void m_5790_(EntityHitResult result)
    {
        if (!this.m_9236_().f_46443_)
        {
            if (result.m_82443_() != null)
            {
                if (this.m_19749_() != null)
                {
                    // The owner cast throws ClassCastException unless m_19749_ holds a
                    // LivingEntity. Healing 3 needs a true damage result and m_6084_ false on the
                    // target.
                    if(result.m_82443_().m_6469_(this.m_19749_().m_269291_().m_269333_((LivingEntity) this.m_19749_()), 8F))
                    {
                        if (!result.m_82443_().m_6084_()) {
                            ((LivingEntity) this.m_19749_()).m_5634_(3F);
                        }
                    }
                }
                else
                {
                    // With no owner, the damage drops to 3 and uses the skull's own source.
                    result.m_82443_().m_6469_(m_269291_().m_269425_(), 3F);
                }
                // This effect step runs whether or not the damage above went through.
                if(result.m_82443_() instanceof LivingEntity)
                {
                    LivingEntity entity = (LivingEntity) result.m_82443_();
                    // Stays 0 for any difficulty other than NORMAL and HARD, which skips the
                    // effect.
                    byte seconds = 0;
                    if(this.m_9236_().m_46791_() == Difficulty.NORMAL)
                    {
                        seconds = 10;
                    }
                    else if(this.m_9236_().m_46791_() == Difficulty.HARD)
                    {
                        seconds = 15;
                    }
                    if(seconds > 0)
                    {
                        // Duration is in ticks: 10 seconds gives 200 and 15 gives 300, both at
                        // amplifier 1.
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20 * seconds, 1));
                    }
                }
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result)
    {
        super.m_8060_(result);
        // Takes the hit block's coordinates, which the switch then moves one step out through the
        // face in m_82434_, so the new block goes in the space touching that face.
        int bx = result.m_82425_().m_123341_();
        int by = result.m_82425_().m_123342_();
        int bz = result.m_82425_().m_123343_();
        switch(result.m_82434_())
        {
            case DOWN:
                by--;
                break;
            // A hit on the UP face of a block at y 63 targets y 64.
            case UP:
                by++;
                break;
            case NORTH:
                bz--;
                break;
            case SOUTH:
                bz++;
                break;
            case WEST:
                bx--;
                break;
            case EAST:
                bx++;
                break;
        }
        // The block is placed only when m_46859_ returns true for that space. This method has no
        // f_46443_ check of its own.
        if(this.m_9236_().m_46859_(new BlockPos(bx, by, bz)))
        {
            this.m_9236_().m_46597_(new BlockPos(bx, by, bz), Blocks.f_50144_.m_49966_());
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

}
