// Stand-in for Minecraft's AbstractArrow: flies under gravity, hits, sticks in the block it hits,
// and may be picked up from there by the pickup rule.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - (double) 0.1F, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player)
            this.f_36705_ = Pickup.ALLOWED;
    }

    @Override
    protected void m_8097_() {
    }

    /** getPickupItem */
    protected abstract ItemStack m_7941_();

    /** tryPickup: by the pickup rule; ALLOWED puts the pickup item in a free slot, and an empty
     *  pickup item is never taken. */
    protected boolean m_142470_(Player player) {
        return switch (this.f_36705_) {
            case ALLOWED -> {
                ItemStack stack = this.m_7941_();
                int slot = 0;
                // Minecraft's inventory add would also merge into a matching stack, but here only
                // an empty slot takes it.
                while (slot < player.items.size() && !player.items.get(slot).m_41619_())
                    slot++;
                if (stack.m_41619_() || slot == player.items.size())
                    yield false;
                player.items.set(slot, stack);
                yield true;
            }
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    /** The host's playerTouch: a player touching an arrow stuck in the ground picks it up if the
     *  rule lets it. */
    public void playerTouch(Player player) {
        // Minecraft also waits out the shake time and plays the take animation, and neither
        // happens here.
        if (!this.m_9236_().f_46443_ && this.inGround && this.m_142470_(player))
            this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Stuck in a block it stays, and goes after 1200 ticks there.
        if (this.inGround) {
            if (!this.m_9236_().f_46443_ && ++this.life >= 1200)
                this.m_146870_();
            return;
        }
        this.hitOnPath();
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.m_20256_(motion.m_82490_(0.99).m_82492_(0.0, 0.05, 0.0));
    }

    /** onHitEntity: the base damage scaled by speed as arrow damage from the owner (or the arrow);
     *  the arrow is gone if it hurt, else it bounces back slowly, and is gone once nearly still. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        float damage = (float) Math.ceil(Math.max(this.m_20184_().m_82553_() * this.baseDamage, 0.0));
        Entity owner = this.m_19749_();
        if (result.m_82443_().m_6469_(this.m_269291_().m_269418_(this, owner == null ? this : owner), damage)) {
            this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // Minecraft drops the pickup item here when pickup is ALLOWED, but this only removes
            // the arrow.
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7)
                this.m_146870_();
        }
    }

    /** onHitBlock: the motion is set to reach the hit point, and the arrow sticks there. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 toHit = result.m_82450_().m_82546_(this.m_20182_());
        this.m_20256_(toHit);
        Vec3 back = toHit.m_82541_().m_82490_(0.05F);
        this.m_6034_(this.m_20185_() - back.f_82479_, this.m_20186_() - back.f_82480_, this.m_20189_() - back.f_82481_);
        this.inGround = true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft also saves the base damage, so here it returns to 2.0 on load.
        tag.m_128405_("pickup", this.f_36705_.ordinal());
        tag.m_128379_("inGround", this.inGround);
        tag.m_128405_("life", this.life);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
        this.inGround = tag.m_128471_("inGround");
        this.life = tag.m_128451_("life");
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
