// Stand-in for Minecraft's Entity: position, motion, box, tick count, UUID, name, synced data,
// riding, fire and removal, kept in plain fields.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private boolean onGround;
    private Component customName;
    private boolean customNameVisible;
    private boolean invulnerable;
    private int remainingFireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private int boardingCooldown;
    private RemovalReason removalReason;
    /** tickCount */
    public int f_19797_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** noPhysics */
    public boolean f_19794_;
    /** fallDistance */
    public float f_19789_;
    /** noCulling */
    public boolean f_19811_;
    /** blocksBuilding */
    public boolean f_19850_;
    /** xo, yo, zo: the position at the start of the tick */
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    /** yRotO */
    public float f_19859_;
    /** xRotO */
    public float f_19860_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        // Entity's own synced values, such as shared flags, air and custom name, are never defined
        // here; Minecraft's constructor defines them before defineSynchedData.
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** getRandom */
    public RandomSource m_217043_() { return this.f_19796_; }

    /** level */
    public Level m_9236_() { return this.level; }

    public void setLevel(Level level) { this.level = level; }

    /** getType */
    public EntityType<?> m_6095_() { return this.type; }

    /** getId */
    public int m_19879_() { return this.id; }

    /** getUUID */
    public UUID m_20148_() { return this.uuid; }

    /** getX, getY, getZ */
    public final double m_20185_() { return this.x; }
    public final double m_20186_() { return this.y; }
    public final double m_20189_() { return this.z; }

    /** getEyeY */
    public final double m_20188_() { return this.y + this.m_20192_(); }

    /** position */
    public final Vec3 m_20182_() { return new Vec3(this.x, this.y, this.z); }

    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(this.x), Mth.m_14107_(this.y), Mth.m_14107_(this.z)); }

    /** getYRot, getXRot, setYRot, setXRot */
    public float m_146908_() { return this.yRot; }
    public float m_146909_() { return this.xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** setRot */
    protected void m_19915_(float yRot, float xRot) {
        this.m_146922_(yRot % 360.0F);
        this.m_146926_(xRot % 360.0F);
    }

    /** setPos: moves the entity and its box. */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = this.type.m_20678_() / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + this.type.m_20679_(), z + w);
    }

    /** moveTo with rotation */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    /** moveTo a point */
    public void m_20219_(Vec3 pos) {
        this.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, this.yRot, this.xRot);
    }

    /** dismountTo: sets the position at once. */
    public void m_6027_(double x, double y, double z) {
        this.m_6034_(x, y, z);
    }

    /** reapplyPosition */
    protected void m_20090_() {
        this.m_6034_(this.x, this.y, this.z);
    }

    /** getBoundingBox */
    public final AABB m_20191_() { return this.bb; }

    /** getBbWidth, getBbHeight */
    public float m_20205_() { return this.type.m_20678_(); }
    public float m_20206_() { return this.type.m_20679_(); }

    /** getEyeHeight: 0.85 of the height, as Minecraft's default. */
    public float m_20192_() { return this.type.m_20679_() * 0.85F; }

    /** getDeltaMovement, setDeltaMovement */
    public Vec3 m_20184_() { return this.deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { this.m_20256_(new Vec3(x, y, z)); }

    /** push: adds to the motion. */
    public void m_5997_(double x, double y, double z) {
        this.m_20256_(this.deltaMovement.m_82520_(x, y, z));
    }

    /** getLookAngle: the unit vector of the rotation. */
    public Vec3 m_20154_() {
        float pitch = this.xRot * ((float) Math.PI / 180F);
        float yaw = -this.yRot * ((float) Math.PI / 180F);
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        return new Vec3(sinYaw * cosPitch, -Math.sin(pitch), cosYaw * cosPitch);
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) this.m_20182_().m_82554_(other.m_20182_());
    }

    /** onGround */
    public boolean m_20096_() { return this.onGround; }

    /** move: plain movement that stops on the top of a block with collision. */
    public void m_6478_(MoverType type, Vec3 motion) {
        if (this.f_19794_) {
            this.m_6034_(this.x + motion.f_82479_, this.y + motion.f_82480_, this.z + motion.f_82481_);
            return;
        }
        // Only downward motion meets blocks, and only whole ones below; Minecraft's move collides
        // on every axis against block shapes and steps up ledges.
        double newY = this.y + motion.f_82480_;
        this.onGround = false;
        if (motion.f_82480_ <= 0.0) {
            BlockPos below = BlockPos.m_274561_(this.x + motion.f_82479_, newY, this.z + motion.f_82481_);
            for (int by = Mth.m_14107_(this.y); by >= below.m_123342_(); by--) {
                BlockPos pos = new BlockPos(below.m_123341_(), by, below.m_123343_());
                if (this.level.m_8055_(pos).hasCollision() && by + 1 <= this.y + 1.0E-7 && by + 1 >= newY) {
                    newY = by + 1;
                    this.onGround = true;
                    this.deltaMovement = new Vec3(this.deltaMovement.f_82479_, 0.0, this.deltaMovement.f_82481_);
                    break;
                }
            }
        }
        double fell = newY - this.y;
        this.m_6034_(this.x + motion.f_82479_, newY, this.z + motion.f_82481_);
        // checkFallDamage: landing hands the fall so far to the block below (fallOn), which calls
        // causeFallDamage; falling adds to it.
        if (this.onGround) {
            // Calls causeFallDamage directly, whereas Minecraft lets the landing block's fallOn
            // decide, so blocks that soften a landing have no say here.
            if (this.f_19789_ > 0.0F)
                this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
            this.f_19789_ = 0.0F;
        } else if (fell < 0.0) {
            this.f_19789_ -= (float) fell;
        }
    }

    /** tick */
    public void m_8119_() {
        this.m_6075_();
    }

    /** baseTick: keeps the old position and burns. */
    public void m_6075_() {
        this.f_19854_ = this.x;
        this.f_19855_ = this.y;
        this.f_19856_ = this.z;
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
        if (this.boardingCooldown > 0)
            this.boardingCooldown--;
        if (this.m_20069_())
            this.m_20095_();
        if (this.remainingFireTicks > 0) {
            if (this.type.m_20672_()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0)
                    this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                this.remainingFireTicks--;
            }
        }
    }

    /** checkInsideBlocks */
    protected void m_20101_() {
    }

    /** isInWater: the block at the entity's feet is water. */
    public boolean m_20069_() {
        // Minecraft checks water fluid touching the box, so waterlogged blocks and water above the
        // feet count there but not here.
        return this.level.m_8055_(this.m_20183_()).m_60713_(Blocks.f_49990_);
    }

    /** isInWaterRainOrBubble */
    public boolean m_20071_() {
        // Any rain in the level counts, even under cover; Minecraft needs rain at the entity's
        // position, and counts bubble columns.
        return this.m_20069_() || this.level.isRaining();
    }

    /** isOnFire */
    public boolean m_6060_() {
        return this.remainingFireTicks > 0 && !this.type.m_20672_();
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        // No fire-protection reduction here; Minecraft shortens it for living entities wearing
        // fire protection.
        this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20);
    }

    /** clearFire */
    public void m_20095_() { this.remainingFireTicks = 0; }

    public int getRemainingFireTicks() { return this.remainingFireTicks; }

    /** hurt: a plain entity only reports whether it could be hurt. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source))
            return false;
        this.m_5834_();
        return false;
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        // A creative player's damage stays blocked here; Minecraft lets it past invulnerability
        // too.
        return this.m_213877_() || this.invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }

    /** isInvulnerable */
    public boolean m_20147_() { return this.invulnerable; }

    /** markHurt */
    protected void m_5834_() {
    }

    /** damageSources */
    public DamageSources m_269291_() { return this.level.m_269111_(); }

    /** isAlive */
    public boolean m_6084_() { return !this.m_213877_(); }

    /** isRemoved */
    public boolean m_213877_() { return this.removalReason != null; }

    /** discard */
    public void m_146870_() { this.m_142687_(RemovalReason.DISCARDED); }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null)
            this.removalReason = reason;
        // Always gets off its vehicle; Minecraft does so only when the reason destroys the entity,
        // and also notifies the level's callback.
        this.m_8127_();
        new ArrayList<>(this.passengers).forEach(Entity::m_8127_);
    }

    /** playSound: recorded on the level. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays even for a silent entity, which Minecraft skips.
        this.level.m_6269_(null, this, sound, this.m_5720_(), volume, pitch);
    }

    /** getSoundSource */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** setCustomName, getCustomName */
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    @Nullable
    public Component m_7770_() { return this.customName; }

    /** setCustomNameVisible, isCustomNameVisible */
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public boolean m_20151_() { return this.customNameVisible; }

    /** getName */
    public Component m_7755_() {
        // Falls back to a literal of the type's toString; Minecraft uses the type's translatable
        // description.
        return this.customName != null ? this.customName : Component.m_237113_(this.type.toString());
    }

    /** getDisplayName */
    public Component m_5446_() { return this.m_7755_(); }

    /** startRiding: a vehicle takes one passenger; one who just got off waits out the cooldown. */
    public boolean m_20329_(Entity vehicle) {
        // A loop, such as riding something that rides this entity, is not refused here, unlike
        // Minecraft.
        if (vehicle == this || this.vehicle == vehicle || !vehicle.passengers.isEmpty() || this.boardingCooldown > 0)
            return false;
        this.m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (this.vehicle != null) {
            this.vehicle.passengers.remove(this);
            this.vehicle = null;
            this.boardingCooldown = 60;
        }
    }

    /** isPassenger, getVehicle, getPassengers */
    public boolean m_20159_() { return this.vehicle != null; }
    @Nullable
    public Entity m_20202_() { return this.vehicle; }
    /** getRootVehicle: the lowest vehicle under this entity, or the entity itself. */
    public Entity m_20201_() { return this.vehicle == null ? this : this.vehicle.m_20201_(); }
    public List<Entity> m_20197_() { return List.copyOf(this.passengers); }

    /** getFirstPassenger */
    @Nullable
    public Entity m_146895_() { return this.passengers.isEmpty() ? null : this.passengers.get(0); }

    /** positionRider: the passenger at the riding offset, three quarters of the vehicle's height. */
    protected void m_19956_(Entity passenger) {
        passenger.m_6034_(this.x, this.y + this.m_20206_() * 0.75, this.z);
    }

    /** rideTick */
    public void m_6083_() {
        this.m_20256_(Vec3.f_82478_);
        this.m_8119_();
        if (this.vehicle != null)
            this.vehicle.m_19956_(this);
    }

    /** interact: players reach here first; Mob passes it to mobInteract. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** isPushable, isPushedByFluid, canBeCollidedWith, isPickable */
    public boolean m_6094_() { return false; }
    public boolean m_6063_() { return true; }
    public boolean m_5829_() { return false; }
    public boolean m_6087_() { return false; }

    /** Forge: isPushedByFluid(FluidType) */
    public boolean isPushedByFluid(net.minecraftforge.fluids.FluidType type) { return this.m_6063_(); }

    /** Forge: canBeRiddenUnderFluidType */
    public boolean canBeRiddenUnderFluidType(net.minecraftforge.fluids.FluidType type, Entity rider) { return true; }

    /** Forge: the height the entity steps up without jumping. */
    public float getStepHeight() { return 0.6F; }

    /** Forge: called once the level has taken the entity. */
    public void onAddedToWorld() {
    }

    /** getBlockExplosionResistance */
    public float m_7077_(net.minecraft.world.level.Explosion explosion, net.minecraft.world.level.BlockGetter level, BlockPos pos,
            BlockState state, net.minecraft.world.level.material.FluidState fluid, float resistance) {
        return resistance;
    }

    /** getPickRadius */
    public float m_6143_() { return 0.0F; }

    /** getLightLevelDependentMagicValue */
    public float m_213856_() { return 1.0F; }

    /** shouldRenderAtSqrDistance */
    public boolean m_6783_(double distance) { return true; }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** causeFallDamage */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    /** spawnAtLocation an item, raised by the offset */
    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) {
        return this.m_5552_(new ItemStack(item), (float) yOffset);
    }

    /** spawnAtLocation a stack */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || this.level.f_46443_)
            return null;
        // No pickup delay and no Forge drop capture; Minecraft sets the default pickup delay and,
        // under Forge, collects it into captured drops when active.
        ItemEntity item = new ItemEntity(this.level, this.x, this.y + yOffset, this.z, stack);
        this.level.m_7967_(item);
        return item;
    }

    /** newDoubleList */
    protected ListTag m_20063_(double... values) {
        ListTag list = new ListTag();
        for (double value : values)
            list.add(DoubleTag.m_128500_(value));
        return list;
    }

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", this.m_20063_(this.x, this.y, this.z));
        tag.m_128365_("Motion", this.m_20063_(this.deltaMovement.f_82479_, this.deltaMovement.f_82480_, this.deltaMovement.f_82481_));
        // Rotation is written as doubles and Fire as an int; Minecraft uses a float list and a
        // short, and load here reads the same doubles and int.
        tag.m_128365_("Rotation", this.m_20063_(this.yRot, this.xRot));
        tag.m_128362_("UUID", this.uuid);
        tag.m_128405_("Fire", this.remainingFireTicks);
        if (this.customName != null)
            tag.m_128359_("CustomName", this.customName.getString());
        tag.m_128379_("CustomNameVisible", this.customNameVisible);
        tag.m_128379_("Invulnerable", this.invulnerable);
        this.m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 6);
        this.m_20256_(new Vec3(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2)));
        this.m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), (float) rotation.m_128772_(0), (float) rotation.m_128772_(1));
        if (tag.m_128403_("UUID"))
            this.uuid = tag.m_128342_("UUID");
        this.remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("CustomName"))
            this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.invulnerable = tag.m_128471_("Invulnerable");
        this.m_7378_(tag);
    }

    /** getAddEntityPacket */
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this.id, this.uuid, this.x, this.y, this.z, this.xRot, this.yRot, this.type, 0, this.deltaMovement, 0.0);
    }

    /** recreateFromPacket */
    public void m_141965_(ClientboundAddEntityPacket packet) {
        // Keeps its own id; Minecraft also takes the id from the packet.
        this.m_7678_(packet.m_131500_(), packet.m_131501_(), packet.m_131502_(), packet.m_131507_(), packet.m_131506_());
        this.uuid = packet.m_131496_();
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }
}
