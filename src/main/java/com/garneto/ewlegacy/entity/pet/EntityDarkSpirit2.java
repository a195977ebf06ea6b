/*
 * The dark pet's second form, spawned by EntityDarkSpirit: the same floating companion with a
 * harder hit (5.0 instead of 2.0) and two timed skills. Each m_8107_ call runs the shared
 * movement, healing and particle steps. While a target is set, it also counts skillTimer toward
 * summoning a pair of EntityNinjaKhan and skill2Timer toward making nearby mobs with small
 * m_21233_() values share that target. m_6071_ collects dark shards until an EntityDarkSpirit3 is
 * spawned, and toggles sitting. m_6153_ ends in the same EntityDarkEgg step as the first form. All
 * four counters persist through m_7380_ and m_7378_.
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

public class EntityDarkSpirit2 extends TamableAnimal {

    /**
     * Summon countdown of 100, half the first form's 200; it resets to 100 after each pair of
     * summons.
     */
    public int skillTimer = 100;
    /**
     * Countdown for the mob-rallying skill: it decreases only while a target is set and resets to
     * 300 only when at least one mob qualified.
     */
    public int skill2Timer = 300;
    /**
     * Counts m_6153_ calls; m_6094_ is true only while this is 0 or below.
     */
    public int deathTicks;
    /**
     * Shards fed at this stage; once it holds 9, the next shard evolves the pet.
     */
    public int involveTimer = 0;
    /**
     * Grows 0.02 per m_8107_ call; only its sine is read, in getFloatingRotation.
     */
    public float floatingRotation;

    public EntityDarkSpirit2(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        // Same goals and priorities as EntityDarkSpirit; only the class passed to m_26044_
        // differs.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 0.5D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(EntityDarkSpirit2.class));
        this.m_7105_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 60.0 for the first attribute, double the first form's 30.0.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.4D);
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_7327_(Entity entityIn) {
        // A flat 5.0 per hit, against 2.0 for the first form, returned as m_6469_ reports it.
        return entityIn.m_6469_(this.m_269291_().m_269333_(this), 5.0F);
    }

    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public void m_8107_() {
        this.floatingRotation += 0.02F;

        // Velocity handling matches the first form: the middle component is zeroed while
        // m_20069_() holds, and a downward middle component is scaled by 0.9 while m_20096_() is
        // false.
        if (this.m_20069_()) {
            this.m_20334_(this.m_20184_().f_82479_, 0.0D, this.m_20184_().f_82481_);
        }

        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.9D, 1.0D));
        }

        // Both countdowns tick together only while m_5448_() is set. From the defaults, the pair
        // summon fires at the 100th, 200th and 300th targeted call, and the rally first at the
        // 300th. So the third summon and the first rally land on the same call.
        if ((this.m_5448_() != null) && (skillTimer != 0))
            skillTimer--;

        if ((this.m_5448_() != null) && (skill2Timer != 0))
            skill2Timer--;

        // Same regeneration rule as the first form: +1 every 20 values of f_19797_ while not equal
        // to m_21233_() and at least 1.
        if ((f_19797_ % 20 == 0) && (this.m_21223_() != this.m_21233_()) && (this.m_21223_() >= 1.0F)) {
            this.m_21153_(this.m_21223_() + 1.0F);
        }

        // The sitting marker sits 2.8 above the position, higher than the first form's 1.5.
        if (this.m_21827_() == true)
            ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", m_9236_(), m_20185_(), m_20186_() + 2.8D, m_20189_(), 0.0D, 0.0D, 0.0D);

        ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", this);

        // Both skills are checked in the same call, summon first, so when both timers reach 0
        // together the pair is spawned before the scan runs.
        if (this.m_5448_() != null) {

            if (skillTimer == 0) {
                // Two identical EntityNinjaKhan are made, each at this pet's position and
                // m_146908_() angle. Each gets m_21805_() when m_269323_() is set and is aimed at
                // the current target.
                EntityNinjaKhan ninjaKhan = new EntityNinjaKhan(EWEntities.NINJA_KHAN.get(), this.m_9236_());
                ninjaKhan.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                EWUtil.spawnInWorld(this.m_9236_(), ninjaKhan);
                if (this.m_269323_() != null)
                    ninjaKhan.m_21816_(this.m_21805_());
                ninjaKhan.m_6710_(this.m_5448_());

                EntityNinjaKhan ninjaKhan2 = new EntityNinjaKhan(EWEntities.NINJA_KHAN.get(), this.m_9236_());
                ninjaKhan2.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                EWUtil.spawnInWorld(this.m_9236_(), ninjaKhan2);
                if (this.m_269323_() != null)
                    ninjaKhan2.m_21816_(this.m_21805_());
                ninjaKhan2.m_6710_(this.m_5448_());

                // The reset comes only after both helpers exist.
                skillTimer = 100;
            }

            // Turns weak nearby mobs against the current target
            if (skill2Timer == 0) {
                // The search box is this pet's m_20191_() grown by 7 on every axis.
                List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(7D, 7D, 7D));
                // Every Mob whose m_21233_() is at most 20 takes this pet's target: one reporting
                // 20 qualifies, one reporting 40 is skipped. The reset lives inside the match, so
                // with no qualifying mob skill2Timer stays 0 and the scan repeats on every
                // targeted call.
                for (Entity targets : list)
                    if ((targets instanceof Mob) && (((Mob) targets).m_21233_() <= 20.0F)) {
                        ((Mob) targets).m_6710_(this.m_5448_());
                        skill2Timer = 300;
                    }
            }
        }

        super.m_8107_();
    }

    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_6153_() {
        // Same 140-call sequence as the first form: two dark_tornado spawns per call, then, at
        // exactly 140, an EntityDarkEgg carrying m_21805_() and m_7770_().
        this.deathTicks++;

        if ((this.deathTicks >= 0) && (this.deathTicks <= 140)) {
            for (int i = 1; i <= 2; ++i)
                ElementalWitchesLegacy.PROXY.spawnParticles("dark_tornado", this);
        }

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
        // True only while deathTicks is 0 or below.
        return this.deathTicks <= 0;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    protected void m_6138_() {}

    /**
     * Returns null for every partner.
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {

        // Same checks as the first form, except that the same-owner exemption tests
        // EntityDarkSpirit2. A tamed first-form spirit of the same owner therefore passes that
        // check and falls through to the later ones.
        if (target instanceof Creeper || target instanceof Ghast)
            return false;
        if (target instanceof EntityDarkSpirit2 && ((EntityDarkSpirit2) target).m_21824_() && ((EntityDarkSpirit2) target).m_269323_() == owner)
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
                if (involveTimer != 9) {
                    // From 0, nine shards raise this to 9, each calling m_41774_(1) unless
                    // f_35937_ is set; the tenth shard takes the evolution branch.
                    involveTimer++;
                    if (!(player.m_150110_().f_35937_))
                        stack.m_41774_(1);
                } else {
                    // The EntityDarkSpirit3 gets position, angle, m_21805_(), m_7770_() and
                    // m_7105_(true) before spawning, and m_20340_(true) after, matching the first
                    // form's step into this class.
                    EntityDarkSpirit3 mob = new EntityDarkSpirit3(EWEntities.DARK_SPIRIT_3.get(), this.m_9236_());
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
            // As in the first form, the sit state flips here, and switching to true first clears
            // the target.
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
        // Adds PetSkill2Dark; the other three key strings are the same ones EntityDarkSpirit uses.
        super.m_7380_(compound);
        compound.m_128405_("PetSkillDark", this.skillTimer);
        compound.m_128405_("PetSkill2Dark", this.skill2Timer);
        compound.m_128405_("PetInvolveTimerDark", this.involveTimer);
        compound.m_128405_("PetDeathTicks", this.deathTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Reads back all four keys written by m_7380_, replacing the 100 and 300 defaults with the
        // saved countdowns.
        this.skillTimer = compound.m_128451_("PetSkillDark");
        this.skill2Timer = compound.m_128451_("PetSkill2Dark");
        this.involveTimer = compound.m_128451_("PetInvolveTimerDark");
        this.deathTicks = compound.m_128451_("PetDeathTicks");
    }

    /**
     * Returns false for any effect and source.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        return false;
    }

    public float getFloatingRotation() {
        // Always negative: from -4.0 at sine 0 to -6.5 at sine ±1, a narrower swing of 2.5 than
        // the first form's 5.5.
        return 0F - 4F - Math.abs((float) Math.sin(floatingRotation) * 2.5F);
    }
}
