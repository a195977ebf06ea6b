/*
 * Sets blocks in a square around itself, applies FROST_BITE to nearby living entities and spawns
 * "ice_circle_small" particles on each m_8119_ call; it is owned through AbstractOwnableMonster by
 * an EntityIceWitch. Once f_19797_ reaches 400, and only where the level's f_46443_ flag is false,
 * it makes a level call that takes an ExplosionInteraction, spawns an EntityFrostNova at its own
 * coordinates and calls m_146870_. Its m_6469_ ignores damage caused by the ice types listed
 * there. Every other path goes to super.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityBigIceCube;
import com.garneto.ewlegacy.entity.projectile.EntityIceCube;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraftforge.event.ForgeEventFactory;

public class EntityIceCrystal extends AbstractOwnableMonster<EntityIceWitch> {

    public EntityIceCrystal(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_19811_ = true;
    }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 100D);

    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12442_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11983_;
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
    public void m_8119_() {
        // No return follows, so when m_21223_() is at or below 0 the rest of this method still
        // runs on this call, including the block changes and the super call.
        if(m_21223_()<=0){
            m_146870_();
        }
        // This branch runs only when m_20096_() is false and the second component of m_20184_() is
        // zero or negative. -0.0 counts as zero, and a positive value leaves the vector untouched.
        if(!m_20096_()&&m_20184_().f_82480_<=0) {
            this.m_20256_(this.m_20184_().m_82542_(1, 0, 1));
        }

        // Once f_19797_ is 400 or more, the ExplosionInteraction is MOB when Forge's mob-griefing
        // event allows it for this entity, and NONE otherwise.
        if(!m_9236_().f_46443_&&this.f_19797_>=400){
            m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 1f, ForgeEventFactory.getMobGriefingEvent(m_9236_(),this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE);
            // The nova is placed at this entity's coordinates with both angles 0 before
            // EWUtil.spawnInWorld receives it. There is no return after m_146870_, so the block
            // and effect passes below still run on this call.
            EntityFrostNova frostNova = new EntityFrostNova(EWEntities.FROST_NOVA.get(), m_9236_());
            frostNova.m_7678_(this.m_20185_(),this.m_20186_(), this.m_20189_(), 0F, 0F);
            EWUtil.spawnInWorld(m_9236_(), frostNova);
            this.m_146870_();
        }
        // Positions come from the floored coordinates, so a crystal at x = -0.5 uses column -1,
        // not 0.
        int posx=(int) Math.floor(m_20185_());
        int posz=(int) Math.floor(m_20189_());
        // i and j span -5..5, an 11 × 11 square, and p gives floor(y) - 1 and floor(y), for 242
        // positions in all. k does not enter the position, so the same 242 are checked on each of
        // its 11 passes. Example: floor coordinates (10, 64, 3) with i = -5, j = 5, p = -1 give
        // (5, 63, 8).
        for(int i=-5;i<=5;i++){
            for(int j=-5;j<=5;j++){
                for(int k=0;k<=10;k++){
                    for(int p=-1;p<=0;p++) {
                        int sposx=posx+i;
                        int sposy=(int) (Math.floor(m_20186_())+p);
                        int sposz=posz+j;
                        BlockPos bp=new BlockPos(sposx,sposy,sposz);
                        // A position takes f_50125_'s default state only when its current state
                        // passes m_60795_ and f_50125_.m_7898_ accepts that state at that
                        // position.
                        if (m_9236_().m_8055_(bp).m_60795_()&&
                                Blocks.f_50125_.m_7898_( m_9236_().m_8055_(bp), m_9236_(),bp)
                        ) {
                            m_9236_().m_46597_(bp, Blocks.f_50125_.m_49966_());
                        }
                        // The state is read again after the first check, so a change made just
                        // above is what this test sees. A match on f_49990_ becomes f_50126_'s
                        // default state.
                        if(m_9236_().m_8055_(bp).m_60713_(Blocks.f_49990_)){
                            m_9236_().m_46597_(bp, Blocks.f_50126_.m_49966_());
                        }
                    }
                }
            }
        }

        // The search box is m_20191_() passed through m_82363_(1, 1, 1), and this entity is given
        // as the first argument.
        List<Entity> list=this.m_9236_().m_45933_(this,m_20191_().m_82363_(1,1,1));
        for (Entity entitytargetcheck:list){
            // Only LivingEntity instances can match. The listed ice types, other crystals and any
            // Player whose m_150110_().f_35937_ is true are skipped. Each match gets FROST_BITE
            // for 50 ticks at amplifier 5, and this is applied again on every call while it stays
            // in the box.
            if(!(entitytargetcheck instanceof EntityIceWitch)&&!(entitytargetcheck instanceof EntityIceCube)
                    &&!(entitytargetcheck instanceof EntityIcicle)&&!(entitytargetcheck instanceof EntityIceCrystal)
                    &&!(entitytargetcheck instanceof Player&&((Player) entitytargetcheck).m_150110_().f_35937_)
                    &&!(entitytargetcheck instanceof EntityBigIceCube)&&entitytargetcheck instanceof LivingEntity){
                ((LivingEntity)entitytargetcheck).m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(),50,5));
            }
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_circle_small",this);
        // The superclass call comes last, after all of this entity's own work for the call.
        super.m_8119_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, Entity entity) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    /**
     * If m_7639_() is any of the five listed ice types, false is returned before super.m_6469_ is
     * reached. A null causer matches none of the instanceof tests, so it goes to super.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return !((source.m_7639_() instanceof EntityIceCube) || (source.m_7639_() instanceof EntityIcicle)||
                (source.m_7639_() instanceof EntityIceCrystal) || (source.m_7639_() instanceof EntityFrostNova)
                  || (source.m_7639_() instanceof EntityBigIceCube) )&&super.m_6469_(source,amount);
    }
}
