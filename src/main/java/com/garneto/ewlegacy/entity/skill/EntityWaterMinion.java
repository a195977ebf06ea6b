/*
 * A melee summon owned by an EntityWaterWitch that loses health in hot biomes and gains it while
 * m_20071_ holds, and it refuses all effects and most damage. Its m_6469_ passes only sources
 * tagged DamageTypeTags.f_268738_ on to the parent, and it drains a flat point for sources with
 * the other tag. Each m_8107_ call applies the gain and the biome drain before the parent update.
 * On a hit it places a block at its own position and leaves the target alone.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.witch.EntityWaterWitch;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidType;

public class EntityWaterMinion extends AbstractOwnableMonster<EntityWaterWitch> {
    public EntityWaterMinion(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        // Unlike EntitySwiftEnt, no FloatGoal is added; the rest of the goal layout matches.
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.2D));
        f_21345_.m_25352_(1, new MoveTowardsRestrictionGoal(this, 0.2D));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.20D, 32.0F));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22278_, 5D);
    }


    @Override
    public boolean m_6063_(){
        return false;
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Fire makes the minion evaporate
        if(source.m_269533_(DamageTypeTags.f_268745_)){
            // The drain is a flat 1 set through m_21153_, not the incoming amount, and it bypasses
            // the parent damage path.
            this.m_5496_(SoundEvents.f_12031_, 1.0F, 1.0F);
            ElementalWitchesLegacy.PROXY.spawnParticles("water_evaporate", this);
            this.m_21153_(this.m_21223_() - 1f);
        }
        // This test is separate from the tag test above, so a source with both tags loses the flat
        // point and also reaches super with its full amount, while a source with only the first
        // tag loses the point and then returns false.
        if(source.m_269533_(DamageTypeTags.f_268738_)){
            return super.m_6469_(source, amount);
        }
        else return false;
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // entityIn is never touched; the block goes at this minion's own position, and the method
        // always reports success.
        this.m_9236_().m_46597_(this.m_20183_(), Blocks.f_49990_.m_49966_());
        return true;
    }

    @Override
    public void m_8107_() {
        // This check runs before this call's drain, so a value pushed to 0 or below later in the
        // call is only acted on at the next call.
        if (this.m_21223_() <= 0.0F) this.m_146870_();
        if (this.m_6060_()) this.m_20095_();
        // Gain and drain stack: in a biome above 1.0 while m_20071_ holds, the net change per call
        // is +1 - 0.5 = +0.5.
        if(this.m_20071_()) this.m_21153_(this.m_21223_()+1f);

        // The block position is built from the three coordinates passed through Mth.m_14107_, and
        // the biome at that position decides the drain below.
        var i = Mth.m_14107_(this.m_20185_());
        var j = Mth.m_14107_(this.m_20186_());
        var k = Mth.m_14107_(this.m_20189_());
        BlockPos blockpos = new BlockPos(i, j, k);
        Biome biome = this.m_9236_().m_204166_(blockpos).m_203334_();

        // Hot biomes slowly evaporate the minion
        if (biome.m_47554_() > 1.0F) {
            this.m_5496_(SoundEvents.f_12031_, 1.0F, 1.0F);
            ElementalWitchesLegacy.PROXY.spawnParticles("water_evaporate", this);
            // Half a point per call, so a value of 3 reaches 0 after six calls, and the check at
            // the start of the seventh call then calls m_146870_.
            this.m_21153_(this.m_21223_() - 0.5f);
        }
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance potioneffectIn, Entity source) {
        return false;
    }
}
