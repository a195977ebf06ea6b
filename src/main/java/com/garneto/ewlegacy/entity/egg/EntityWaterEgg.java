/*
 * Runs an egg mob that turns into an EntityWaterNymph once TimerToHatch is used up and its owner
 * is near. Each m_8107_ call does the same steps in order. It looks up nearby entities, tries the
 * hatch on multiples of 10, emits particles, and lowers the count on multiples of 20. Then it
 * points certain monsters at the egg and calls the parent. The count is saved and loaded by
 * m_7380_ and m_7378_. m_6071_ can set it to 3 and toggles riding for tame eggs.
 */
package com.garneto.ewlegacy.entity.egg;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.pet.EntityWaterNymph;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Egg that counts TimerToHatch down and spawns an EntityWaterNymph once the count is at or below
 * zero and the entity from m_269323_ is nearby.
 */
public class EntityWaterEgg extends TamableAnimal {
    /**
     * Goes down by 2 per counting step on the matching block and by 1 elsewhere, and is not
     * clamped at zero.
     */
    public int TimerToHatch = 1000;
    public EntityWaterEgg(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // Adds a RandomLookAroundGoal at priority 1, then calls m_7105_(true).
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
        this.m_7105_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        return null;
    }

    /**
     * Returns false for every effect instance and entity.
     */
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity)
    {
        return false;
    }

    @Override
    public void m_8107_() {
        // The box is m_20191_ inflated by 20, 10 and 20, and the same list is used by both loops
        // in this method.
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

        if(TimerToHatch <= 0){
            // Runs on multiples of 10 only, such as 1000 but not 1005.
            if(this.f_19797_ % 10 == 0){
                for(Entity entity : list){
                    // The owner is matched by reference, so one call spawns at most one nymph.
                    if(entity instanceof Player && this.m_269323_() != null && entity == this.m_269323_()){
                        EntityWaterNymph mob = new EntityWaterNymph(EWEntities.WATER_NYMPH.get(), this.m_9236_());
                        mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0F);
                        if(this.m_269323_() != null){
                            mob.m_21816_(this.m_21805_());
                        }
                        // The nymph takes m_7770_ from the egg before it is spawned.
                        mob.m_6593_(this.m_7770_());

                        EWUtil.spawnInWorld(this.m_9236_(), mob);
                        mob.m_20340_(true);
                        // Runs after spawnInWorld, so the nymph is in the world when the egg calls
                        // m_146870_.
                        this.m_146870_();
                    }
                }
            }
        }

        ElementalWitchesLegacy.PROXY.spawnParticles("water_normal", this);
        //Hatches twice as fast while standing on this block
        if (this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) == Blocks.f_50335_.m_49966_())
        {
            // Two steps per counting tick mean 500 ticks on the block empty a fresh 1000 count.
            TimerToHatch--;
            TimerToHatch--;

        }
        else if (this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) != Blocks.f_50335_.m_49966_())
        {
            // This branch runs whenever the state below is not the very object that m_49966_
            // returns.
            TimerToHatch--;
        }

        //Makes nearby zombies, spiders, skeletons and creepers target the egg
        for(Entity entity : list){
            // The cast holds because each listed monster type is a Mob.
            if (entity instanceof Zombie || entity instanceof Spider || entity instanceof CaveSpider || entity instanceof Skeleton || entity instanceof Creeper)
            {
                ((Mob)entity).m_6710_(this);
            }
        }

        // The parent runs only after the counting and targeting are done.
        super.m_8107_();
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // Must use the same key as m_7378_ or the count would not round-trip.
        compound.m_128405_("TimerToHatch", this.TimerToHatch);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        this.TimerToHatch = compound.m_128451_("TimerToHatch");
    }

    //Eggs never despawn
    public boolean m_6785_(double distance)
    {
        return false;
    }

    /**
     * Returns false for every fall distance, multiplier and source.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        return false;
    }

    //Creative players holding the shard make the egg hatch almost at once; tame eggs ride on the player
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        if(player.m_150110_().f_35937_){
            if(player.m_21055_(EWItems.WATER_SHARD.get())){
                // Setting 3, for example, leaves three counting steps off the block or two on it,
                // going 3, 1, -1.
                this.TimerToHatch = 3;
            }
        }

        if (this.m_21824_())
        {
            if (!this.m_20159_())
            {
                // m_20159_ decides between m_20329_ and m_8127_, so repeated clicks alternate.
                this.m_20329_(player);
            }
            else if (this.m_20159_())
            {
                this.m_8127_();
            }
            // The click ends here, so the off hand cannot undo the toggle.
            return InteractionResult.SUCCESS;
        }

        // Continues to the parent handler when the egg is not tame.
        return super.m_6071_(player, hand);
    }
}
