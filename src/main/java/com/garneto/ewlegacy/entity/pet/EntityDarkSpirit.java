/*
 * A tamable, floating pet that follows and defends its owner, summons helpers, and grows into a
 * later form when fed. The constructor queues its goals. Each call of m_8107_ then does several
 * things: it advances the angle read by getFloatingRotation, shapes its velocity, regains health
 * and shows particles. While a target is set, it also counts skillTimer down to summon an
 * EntityNinjaKhan. m_6071_ collects dark shards in involveTimer until an EntityDarkSpirit2 is
 * spawned in its place, and toggles sitting. m_6153_ counts deathTicks to 140 and then leaves an
 * EntityDarkEgg. The three counters persist through m_7380_ and m_7378_.
 */
package com.garneto.ewlegacy.entity.pet;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.egg.EntityDarkEgg;
import com.garneto.ewlegacy.entity.skill.EntityNinjaKhan;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityDarkSpirit extends TamableAnimal {

    /**
     * Counts calls of m_6153_ and is saved under PetDeathTicks; m_6094_ reports true only while it
     * is still 0 or below.
     */
    public int deathTicks;
    /**
     * Shards fed at this stage; once it holds 4, the next shard evolves the pet instead of
     * counting.
     */
    public int involveTimer = 0;
    /**
     * Countdown to the next summon: starts at 200, decreases only while a target is set, and
     * returns to 200 after each summon.
     */
    public int skillTimer = 200;
    /**
     * Grows by 0.02 on each m_8107_ call and is never wrapped; only its sine is read, in
     * getFloatingRotation.
     */
    public float floatingRotation;

    public EntityDarkSpirit(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        // Follows at speed 0.5, starting when farther than 10 from the owner and stopping within
        // 2; it shares no priority number with the other movement goals.
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityDarkSpirit.class));
        this.m_7105_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // EntityDarkSpirit2 uses the same builder with 60.0 in place of 30.0 for the first
        // attribute; the other two values match.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.4D);
    }

    public boolean m_7327_(Entity entityIn) {
        // Every hit passes a flat 2.0 to the target's m_6469_, with a source built from this pet,
        // and returns that call's boolean unchanged.
        return entityIn.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public void m_8107_() {
        this.floatingRotation += 0.02F;

        // Zeroing only the middle velocity component while m_20069_() holds keeps the x and z
        // drift but stops any rise or sink.
        if (this.m_20069_()) {
            this.m_20334_(this.m_20184_().f_82479_, 0.0D, this.m_20184_().f_82481_);
        }

        // Descent is damped, not stopped: a middle component of -0.5 becomes -0.45. The sign never
        // changes, so the pet still sinks, only more slowly.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.9D, 1.0D));
        }

        // Stops at 0 rather than going negative, so from the default of 200 the summon below fires
        // after 200 calls with a target set.
        if ((this.m_5448_() != null) && (skillTimer != 0))
            skillTimer--;

        // Adds 1 to m_21223_() once every 20 values of f_19797_, but only while it differs from
        // m_21233_() and is at least 1. For example, 28 against 30 reaches 30 after two such
        // calls.
        if ((f_19797_ % 20 == 0) && (this.m_21223_() != this.m_21233_()) && (this.m_21223_() >= 1.0F)) {
            this.m_21153_(this.m_21223_() + 1.0F);
        }

        if (this.m_21827_() == true)
            ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", m_9236_(), m_20185_(), m_20186_() + 1.5D, m_20189_(), 0.0D, 0.0D, 0.0D);

        ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", this);

        // The helper starts at this pet's position and m_146908_() angle and is spawned before it
        // is set up. It gets m_21805_() when m_269323_() is set and is aimed at the same target.
        // Only then does the countdown restart.
        if ((this.m_5448_() != null) && (skillTimer == 0)) {
            EntityNinjaKhan ninjaKhan = new EntityNinjaKhan(EWEntities.NINJA_KHAN.get(), this.m_9236_());
            ninjaKhan.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            EWUtil.spawnInWorld(this.m_9236_(), ninjaKhan);

            if (this.m_269323_() != null)
                ninjaKhan.m_21816_(this.m_21805_());

            ninjaKhan.m_6710_(this.m_5448_());

            skillTimer = 200;
        }

        // The parent update runs last, after this call's velocity changes.
        super.m_8107_();
    }

    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_6153_() {
        // The increment comes before the checks, so from a stored 0 the first call already sees 1
        // and the 140th call reaches the egg step.
        this.deathTicks++;

        if ((this.deathTicks >= 0) && (this.deathTicks <= 140)) {
            // Two dark_tornado spawns per call across the whole 140-call span.
            for (int i = 1; i <= 2; ++i)
                ElementalWitchesLegacy.PROXY.spawnParticles("dark_tornado", this);
        }

        // Exact equality makes the egg once. It takes this pet's m_21805_() and m_7770_() and gets
        // m_20340_(true) before m_146870_() is called on this pet.
        if (this.deathTicks == 140) {
            EntityDarkEgg mob = new EntityDarkEgg(EWEntities.DARK_EGG.get(), this.m_9236_());
            mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            EWUtil.spawnInWorld(this.m_9236_(), mob);

            if (this.m_21805_() != null)
                mob.m_21816_(this.m_21805_());

            mob.m_6593_(this.m_7770_());
            mob.m_20340_(true);
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6094_() {
        // True only until m_6153_ has counted once; from a loaded 0, the first call makes it
        // false.
        return this.deathTicks <= 0;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    protected void m_6138_() {}

    /**
     * No offspring is produced; null comes back for any partner.
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {

        // The checks run in order. First, Creeper and Ghast are refused. Next, a tamed
        // EntityDarkSpirit whose m_269323_() is the same object as owner is refused. Then, when
        // both are players, a player that owner.m_6779_ rejects is refused. Anything else passes
        // unless it is a Horse with m_30614_() true; an unrelated zombie returns true.
        if (target instanceof Creeper || target instanceof Ghast)
            return false;
        if (target instanceof EntityDarkSpirit && ((EntityDarkSpirit) target).m_21824_() && ((EntityDarkSpirit) target).m_269323_() == owner)
            return false;
        if (target instanceof Player && owner instanceof Player && !(((Player) owner).m_6779_((Player) target)))
            return false;
        return (!(target instanceof Horse) || !((Horse) target).m_30614_());
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 10.0D, 20.0D));

        if (!player.m_6144_()) {
            // Feeding dark shards counts towards the evolution into the next stage
            if (stack.m_150930_(EWItems.DARK_SHARD.get()))
                if (involveTimer != 4) {
                    // From 0, shards one to four raise this to 4, and each calls m_41774_(1)
                    // unless the player's m_150110_().f_35937_ flag is set; the fifth shard takes
                    // the else branch.
                    involveTimer++;
                    if (!(player.m_150110_().f_35937_))
                        stack.m_41774_(1);
                } else {
                    // The new EntityDarkSpirit2 gets this pet's position, angle, m_21805_() and
                    // m_7770_(), and starts with its own counters at their defaults. The sound
                    // plays at volume 2.0 and pitch 0.6 before m_146870_() is called here.
                    EntityDarkSpirit2 mob = new EntityDarkSpirit2(EWEntities.DARK_SPIRIT_2.get(), this.m_9236_());
                    mob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);

                    if (this.m_21805_() != null)
                        mob.m_21816_(this.m_21805_());

                    mob.m_6593_(this.m_7770_());
                    mob.m_7105_(true);
                    EWUtil.spawnInWorld(this.m_9236_(), mob);
                    mob.m_20340_(true);
                    player.m_5496_(SoundEvents.f_12275_, 2.0F, 0.6F);

                    for (Entity entity : list) {
                        if (entity instanceof Player && this.m_269323_() != null && entity == this.m_269323_()) {
                        }
                    }

                    this.m_146870_();
                }
            // The sit state flips on every click that gets this far; switching to true first
            // clears the target with m_6710_(null).
            if (!this.m_21827_()) {
                this.m_6710_(null);
                this.m_21839_(true);

            } else if (this.m_21827_())
                this.m_21839_(false);
            // Success ends the click here, so the off hand cannot undo the toggle.
            return InteractionResult.SUCCESS;
        }

        // Reached only while m_6144_() is true.
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // The parent writes first; m_7378_ must read back these same three key strings.
        super.m_7380_(compound);
        compound.m_128405_("PetSkillDark", this.skillTimer);
        compound.m_128405_("PetInvolveTimerDark", this.involveTimer);
        compound.m_128405_("PetDeathTicks", this.deathTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Loading replaces the field defaults, so a saved skillTimer of 37 resumes at 37 rather
        // than 200.
        this.skillTimer = compound.m_128451_("PetSkillDark");
        this.involveTimer = compound.m_128451_("PetInvolveTimerDark");
        this.deathTicks = compound.m_128451_("PetDeathTicks");
    }

    /**
     * Returns false for every effect instance and source.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    public float getFloatingRotation() {
        // Ranges from 15.0 at sine 0 down to 9.5 at sine ±1. Since floatingRotation rises 0.02 per
        // call, one swing of the absolute sine takes about 157 calls (π / 0.02).
        return 15.0F - Math.abs((float) Math.sin(floatingRotation) * 5.5F);
    }
}
