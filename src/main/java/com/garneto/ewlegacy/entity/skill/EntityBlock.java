/*
 * A falling-block entity that, on each m_8119_, damages and applies an effect to living entities
 * near its box, skipping a fixed list of types. Once f_19797_ reaches 30, it writes its stored
 * BlockState into the world and ends itself. The positional constructor fills both the public
 * block field and FallingBlockEntity's private f_31946_ with the block's default state. m_142535_
 * deals damage scaled by distance to entities inside the box and always returns false.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.entity.witch.EntityChristmasWitch;
import com.garneto.ewlegacy.entity.witch.EntityEarthMinion;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
import com.garneto.ewlegacy.init.EWEntities;

import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class EntityBlock extends FallingBlockEntity {

    /**
     * Written into the world at age 30; it stays null for instances made by the type-only
     * constructor, which then place no block in m_8119_.
     */
    public BlockState block;

    public EntityBlock(EntityType<? extends FallingBlockEntity> type, Level world) {
        super(type, world);
    }

    public EntityBlock(Level world, double x, double y, double z, Block block) {
        // Delegates to the type constructor with EWEntities.BLOCK, then sets the state fields and
        // the position.
        this(EWEntities.BLOCK.get(), world);
        this.block = block.m_49966_();
        // The falling block's own state field is private, so it is set by reflection
        ObfuscationReflectionHelper.setPrivateValue(FallingBlockEntity.class, this, block.m_49966_(), "f_31946_");
        this.f_19850_ = true;
        this.m_6034_(x, y, z);
        this.m_20256_(Vec3.f_82478_);
        // These three fields receive the same x, y and z that were passed to m_6034_.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_31959_(this.m_20183_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The search box is grown by 1.0 on each axis, so entities up to one block outside the
        // entity's box are found.
        List<Entity> targetList = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(1.0D, 1.0D, 1.0D));
        for (Entity entitytargetcheck : targetList) {
            // Non-living entities and every listed type are skipped, so the two witches, the
            // minion, other EntityBlock instances, the rifle, the candy cane and the big golem are
            // never hurt here.
            if (!(entitytargetcheck instanceof LivingEntity) || ((entitytargetcheck instanceof EntityEarthWitch) || (entitytargetcheck instanceof EntityEarthMinion) || (entitytargetcheck instanceof EntityBlock) || (entitytargetcheck instanceof EntityChristmasWitch) || (entitytargetcheck instanceof Bat) || (entitytargetcheck instanceof Minecart) || (entitytargetcheck instanceof EntityRifle) || (entitytargetcheck instanceof EntityCandyCane) || (entitytargetcheck instanceof EntityBigSnowGolem))) {
                continue;
            }
            // m_14167_ always receives the constant 1.0F, so k is the same on every call; the
            // damage is k * 2 floored and capped at 60.
            int k = Mth.m_14167_(1.0F);
            entitytargetcheck.m_6469_(this.m_269291_().m_269564_(this), (float) Math.min(Math.floor(k * 2.0F), 60.0D));
            ((LivingEntity) entitytargetcheck).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1));
        }
        // After a while the entity turns back into a placed block
        if (f_19797_ >= 30 && block != null) {
            // The state is placed before m_146870_, so placement and ending happen in the same
            // call.
            this.m_9236_().m_46597_(this.m_20183_(), block);
            this.m_146870_();
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Only a positive i hurts anything; entities in the box that is not grown get i * 3
        // through m_14143_, capped at 60 by Math.min.
        int i = Mth.m_14167_(distance - 1.0F);
        if (i > 0) {
            boolean hurt = false;
            for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_())) {
                entity.m_6469_(this.m_269291_().m_269564_(this), Math.min(Mth.m_14143_((float) i * 3.0F), 60));
                if (!hurt) {
                    hurt = true;
                }
            }
        }
        // Returns false whatever happened above.
        return false;
    }

}
