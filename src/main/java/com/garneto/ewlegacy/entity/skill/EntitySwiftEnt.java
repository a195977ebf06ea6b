/*
 * A melee summon owned by an EntityNatureWitch that chases and strikes players, adds an effect on
 * each hit, and has every incoming hit cut to 1 unless the attacker is a player holding an
 * AxeItem. Hits whose m_7639_ entity is one of its allies are ignored. Each m_8107_ call advances
 * floatingRotation, which getFloatingRotation turns into a bounded offset. The same call latches
 * the setfire flag the first time m_6060_ reports true. That flag is saved and loaded under the
 * EntSetFire key, and together with m_6060_ it decides which of two item stacks m_7472_ drops.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityNatureWitch;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public class EntitySwiftEnt extends AbstractOwnableMonster<EntityNatureWitch> {
    /**
     * Grows by 0.02 on each m_8107_ call and is never reset; getFloatingRotation reads it only
     * through a sine, so its size only sets the phase.
     */
    public float floatingRotation;
    /**
     * Set the first time m_8107_ sees m_6060_ true and never cleared; it is saved under
     * EntSetFire, so a reloaded entity keeps its burnt drops and does not repeat the m_20254_
     * call.
     */
    private boolean setfire = false;

    public EntitySwiftEnt(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Movement and attack goals go on f_21345_ and target-choosing goals on f_21346_;
        // NearestAttackableTargetGoal makes Player the only class it seeks out, while
        // HurtByTargetGoal lets it answer whoever hits it.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.20D, 32.0F));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public float getStepHeight() {
        return 1.0f;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob.m_21552_ defaults and overrides five attributes with the listed
        // values.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 2.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Deals a fixed 1 to the target, whatever the attribute values, through a source built for
        // this entity from m_269291_; this call's result is what the method returns.
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), 1f);

        if (target instanceof LivingEntity livingBase) {
            // The effect is added even when the damage call returned false, and it lasts 50 ticks
            // at amplifier 1.
            livingBase.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 50, 1));
        }

        return hurt;
    }

    @Override
    public void m_8107_() {
        // The parent update runs first, so the changes below act on the motion and state it leaves
        // behind.
        super.m_8107_();
        floatingRotation += 0.02f;
        if (this.m_20069_()) {
            // While m_20069_ holds, the motion is rewritten with its middle component zeroed and
            // the other two kept.
            this.m_20334_(this.m_20184_().f_82479_, 0, this.m_20184_().f_82481_);
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("leaf_normal", this);
        // The setfire guard lets this branch run at most once per entity, even across a save and
        // reload.
        if (this.m_6060_() && !setfire) {
            this.m_20254_(100000000);
            setfire = true;
        }
    }

    @Override
    public boolean m_6094_(){
        return false;
    }

    /**
     * The empty bodies here and in m_6138_ mean these calls do nothing for this entity.
     */
    @Override
    protected void m_7324_(Entity entityIn) {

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
    public boolean m_147207_(MobEffectInstance potioneffectIn, Entity source) {
        return false;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12638_, 0.15F, 1.0F);
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12599_;
    }


    /**
     * Returns the sound this mob makes on death.
     */
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12601_;
    }

    /**
     * Drops grass blocks, or wheat if the ent has been set on fire.
     */
    @Override
    protected void m_7472_(DamageSource namedSource, int looting, boolean recentlyHitIn) {
        // Parent drops happen first, and the extra stack below is added on top of them.
        super.m_7472_(namedSource, looting, recentlyHitIn);

        Random rand = new Random();
        // For example, randomNumber 3 drops six of Blocks.f_49999_ when neither m_6060_ nor
        // setfire is set, and six of Items.f_42414_ otherwise.
        int randomNumber = rand.nextInt(4) + 1;

        // Each else binds to the nearest if, so every inner burnt test pairs with its own else and
        // the outer chain keeps testing randomNumber. Braces must keep that pairing. nextInt(4) + 1
        // yields 1 to 4, one drop each.
        if (randomNumber == 1)
            if (!m_6060_()&&!setfire) {
                this.m_5552_( new ItemStack(Blocks.f_49999_, 1), 0);
            }
            else this.m_5552_( new ItemStack(Items.f_42414_,4) , 0);
        else if (randomNumber == 2)

            if (!m_6060_()&&!setfire) {
                this.m_5552_( new ItemStack(Blocks.f_49999_, 4), 0);
            }
            else this.m_5552_(new ItemStack(Items.f_42414_,4), 0);
        else if (randomNumber == 3)
            if (!m_6060_()&&!setfire)
            {
                this.m_5552_( new ItemStack(Blocks.f_49999_, 6), 0);
            }
            else this.m_5552_(new ItemStack(Items.f_42414_,6), 0);
        else if (randomNumber == 4)
            if (!m_6060_()&&!setfire){
                this.m_5552_( new ItemStack(Blocks.f_49999_, 2), 0);

            }
            else this.m_5552_(new ItemStack(Items.f_42414_,2), 0);

    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // This key must match the one read back in m_7378_.
        compound.m_128379_("EntSetFire", setfire);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Reads the same EntSetFire key that m_7380_ writes.
        setfire = compound.m_128471_("EntSetFire");
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false without passing anything on when the source is either of the two sources
        // from m_269291_ (compared by reference) or its m_7639_ entity is an EntityNatureWitch,
        // EntityRoot or EntityEnt. Any other source reaches super, with the amount cut to 1 unless
        // the axe rule applies, so a 7-point hit from a mob arrives as 1.
        if(source != m_269291_().m_269318_() && source != m_269291_().m_269063_() && !(source.m_7639_() instanceof EntityNatureWitch) && !(source.m_7639_() instanceof EntityRoot) && !(source.m_7639_() instanceof EntityEnt)) {
            // Only players holding an axe deal full damage
            if (source.m_7639_() instanceof Player && ((Player)source.m_7639_()).m_21205_().m_41720_() instanceof AxeItem) return super.m_6469_(source, amount);
            else return super.m_6469_(source, 1f);
        }
        else{
            return false;
        }
    }

    public float getFloatingRotation() {
        // The result always lies between -8.5 and -4: at floatingRotation 0 it is -4, and near
        // 1.57 (about 79 calls in) the sine is 1, giving -4 - 4.5 = -8.5.
        return -4.0F - Math.abs((float)Math.sin(floatingRotation) * 4.5F);
    }
}
