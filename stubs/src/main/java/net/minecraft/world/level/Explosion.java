// Stand-in for Minecraft's Explosion: where, how strong, caused by what; it hurts and pushes the
// entities within twice its radius, less the further they are.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    public final Entity source;
    public final double x;
    public final double y;
    public final double z;
    public final float radius;
    public final Level.ExplosionInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    /** getIndirectSourceEntity: who lit a primed TNT, a living source itself, a projectile's living
     *  owner; otherwise none. */
    @Nullable
    public LivingEntity m_252906_() {
        if (this.source instanceof PrimedTnt tnt)
            return tnt.m_19749_();
        if (this.source instanceof LivingEntity living)
            return living;
        return this.source instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner ? owner : null;
    }

    /**
     * Breaks no blocks and sets no fire, unlike Minecraft's explosion.
     */
    void hurtEntities() {
        double reach = this.radius * 2.0;
        AABB area = new AABB(this.x - reach - 1, this.y - reach - 1, this.z - reach - 1, this.x + reach + 1, this.y + reach + 1, this.z + reach + 1);
        Vec3 center = new Vec3(this.x, this.y, this.z);
        for (Entity entity : this.level.m_45933_(this.source, area)) {
            double distance = Math.sqrt(entity.m_20182_().m_82557_(center)) / reach;
            // Written so that a radius of 0 (a distance of NaN or infinity) reaches nobody.
            if (!(distance <= 1.0))
                continue;
            // Blocks give no shelter here, unlike Minecraft, which scales the impact by how much
            // of the entity the blast can see.
            double impact = 1.0 - distance;
            entity.m_6469_(this.level.m_269111_().m_269036_(this.source, this.m_252906_()), (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            // Only living entities are pushed here, unlike Minecraft, which pushes every entity in
            // range.
            if (entity instanceof LivingEntity) {
                Vec3 push = entity.m_20182_().m_82546_(center).m_82541_().m_82490_(impact);
                entity.m_20256_(entity.m_20184_().m_82549_(push));
            }
        }
    }
}
