/*
 * Runs an egg mob whose TimerToHatch counts down until the owner from m_269323_ is within the
 * search box, and then spawns an EntityNatureGolem in its place. m_8107_ queries nearby entities
 * once and reuses that list first to find the owner and hatch, then to point certain monsters at
 * the egg. It lowers the count only when f_19797_ is a multiple of 20, and faster on one block.
 * m_7380_ and m_7378_ store the count, and m_6071_ lets a creative player holding the shard cut it
 * to 3.
 */
package com.garneto.ewlegacy.entity.egg;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.pet.EntityNatureGolem;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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

public class EntityNatureEgg extends TamableAnimal {
    /**
     * Needs 1000 single decrements off the block or 500 double ones on it before hatching is
     * possible.
     */
    public int TimerToHatch = 1000;
    public EntityNatureEgg(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
        this.m_7105_(true);
    }

    /**
     * The builder comes from Mob.m_21552_ with f_22276_ at 20 and f_22279_ at 0, and is returned
     * unbuilt.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        return null;
    }

    /**
     * Returns false for every effect instance and source entity.
     */
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity)
    {
        return false;
    }

    @Override
    public void m_8107_() {
        // This list is taken before the hatch check and reused by the targeting loop below.
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

        if(TimerToHatch <= 0){
            // The owner is checked only when f_19797_ is divisible by 10, so a spent timer can
            // wait up to nine calls.
            if(this.f_19797_ % 10 == 0){
                for(Entity entity : list){
                    // Identity comparison means only the one m_269323_ entity in the list can
                    // pass.
                    if(entity instanceof Player && this.m_269323_() != null && entity == this.m_269323_()){
                        EntityNatureGolem mob = new EntityNatureGolem(EWEntities.NATURE_GOLEM.get(), this.m_9236_());
                        mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0F);
                        if(this.m_269323_() != null){
                            // The golem gets the egg's m_21805_ value only when m_269323_ is
                            // non-null.
                            mob.m_21816_(this.m_21805_());
                        }
                        mob.m_6593_(this.m_7770_());

                        // The golem enters the world before the egg calls m_146870_ on itself.
                        EWUtil.spawnInWorld(this.m_9236_(), mob);
                        mob.m_20340_(true);
                        this.m_146870_();
                    }
                }
            }
        }

        ElementalWitchesLegacy.PROXY.spawnParticles("leaf_normal", this);
        //Hatches twice as fast while standing on this block
        if (this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) == Blocks.f_50335_.m_49966_())
        {
            // For example 1000 becomes 998 on one counting step here.
            TimerToHatch--;
            TimerToHatch--;

        }
        else if (this.f_19797_ % 20 == 0 && this.m_9236_().m_8055_(this.m_20183_().m_7918_(0, -1, 0)) != Blocks.f_50335_.m_49966_())
        {
            // The state is compared by reference with the m_49966_ state, so any other state of
            // that block falls here.
            TimerToHatch--;
        }

        //Makes nearby zombies, spiders, skeletons and creepers target the egg
        for(Entity entity : list){
            // All five types are Mob subclasses, which the cast relies on.
            if (entity instanceof Zombie || entity instanceof Spider || entity instanceof CaveSpider || entity instanceof Skeleton || entity instanceof Creeper)
            {
                ((Mob)entity).m_6710_(this);
            }
        }

        // Called after the count and the targets change.
        super.m_8107_();
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128405_("TimerToHatch", this.TimerToHatch);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Replaces the 1000 start with the saved value under the same key m_7380_ writes.
        this.TimerToHatch = compound.m_128451_("TimerToHatch");
    }

    //Eggs never despawn
    public boolean m_6785_(double distance)
    {
        return false;
    }

    //Creative players holding the shard make the egg hatch almost at once; tame eggs ride on the player
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        if(player.m_150110_().f_35937_){
            if(player.m_21055_(EWItems.NATURE_SHARD.get())){
                // At 3 the next three counting steps off the block bring it to 0; the owner must
                // still be near.
                this.TimerToHatch = 3;
            }
        }

        if (this.m_21824_())
        {
            if (!this.m_20159_())
            {
                // A second click on a tame egg reaches m_8127_ because m_20159_ then holds.
                this.m_20329_(player);
            }
            else if (this.m_20159_())
            {
                this.m_8127_();
            }
            // The click ends here, so the off hand cannot undo the toggle.
            return InteractionResult.SUCCESS;
        }

        // The parent handler runs on every interaction with an egg that is not tame.
        return super.m_6071_(player, hand);
    }
}
