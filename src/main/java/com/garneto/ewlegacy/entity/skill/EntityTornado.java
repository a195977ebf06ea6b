/*
 * A summon owned by an EntityAirWitch that drags surrounding entities toward itself and launches
 * those right beside it upward. Each m_8107_ call first limits its own downward motion, then runs
 * the pull over a wide box and the lift over a narrow one, and only then calls the parent update.
 * It refuses every MobEffectInstance offered through m_147207_ and is not pushed by fluids. Its
 * m_6469_ reports a hit for sources with one tag but never applies damage.
 */
package com.garneto.ewlegacy.entity.skill;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;
import com.garneto.ewlegacy.entity.projectile.EntityAirShoot;
import com.garneto.ewlegacy.entity.witch.EntityAirWitch;

import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public class EntityTornado extends AbstractOwnableMonster<EntityAirWitch> {
    public EntityTornado(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Integer.MAX_VALUE)
                .m_22268_(Attributes.f_22279_, 0D)
                .m_22268_(Attributes.f_22278_, 100D);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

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
    public void m_8107_() {
        // A middle motion component of -0.2 or less is replaced with -0.5, so any value past -0.2
        // becomes a fixed -0.5, while larger values are left alone.
        if (this.m_20184_().f_82480_ <= -0.2) this.m_20334_(this.m_20184_().f_82479_, -0.5D, this.m_20184_().f_82481_);

        ElementalWitchesLegacy.PROXY.spawnParticles("air_tornado_big", this);

        // The box from m_20191_ is grown with m_82363_ by 20 on each axis before m_45933_ collects
        // the entities in it.
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(20.0D, 20.0D, 20.0D));

        for (Entity entity1 : list) {
            // Pull nearby entities towards the tornado
            if (!(entity1 instanceof EntityAirWitch) && !(entity1 instanceof EntityAirShoot) && !(entity1 instanceof EntityAirClone) && !(entity1 instanceof Player player && player.m_150110_().f_35937_)) {
                // xx and zz are the entity's offset from the tornado, so negating them points back
                // at it; dividing by nine times m_20270_ scales the result, so xx 9, zz 0 and
                // m_20270_ 9 give a first component of -9 / 81, about -0.11, while the middle
                // component is kept.
                double xx = entity1.m_20185_() - this.m_20185_();
                double zz = entity1.m_20189_() - this.m_20189_();
                entity1.m_20334_(-xx / (9.0F * entity1.m_20270_(this)), entity1.m_20184_().f_82480_, -zz / (9.0F * entity1.m_20270_(this)));
            }

            // This query sits inside the outer loop, so it runs, and relaunches the near entities,
            // once for each entry of the wide list.
            List<Entity> list2 = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(2.0D, 2.0D, 2.0D));

            // Throw entities close to the tornado upwards
            for (Entity entity2 : list2) {
                if (!(entity2 instanceof EntityAirWitch) && !(entity2 instanceof EntityAirShoot) && !(entity2 instanceof EntityAirClone) && !(entity2 instanceof Player player && player.m_150110_().f_35937_)) {
                    // Uses the same exclusions as the pull, sets the middle motion component to 3
                    // and keeps the other two.
                    entity2.m_20334_(entity2.m_20184_().f_82479_, 3, entity2.m_20184_().f_82481_);
                }
            }
        }

        // Called last, after this tick's motion changes.
        super.m_8107_();
    }

    @Override
    public boolean m_147207_(MobEffectInstance potioneffectIn, Entity source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // super is never called, so no damage is applied; the result only tells the caller whether
        // the source carries DamageTypeTags.f_268738_.
        return source.m_269533_(DamageTypeTags.f_268738_);
    }
}
