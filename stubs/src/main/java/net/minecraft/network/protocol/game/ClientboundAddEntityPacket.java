// Stand-in for Minecraft's ClientboundAddEntityPacket: what a client needs to make an entity.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;
    private final float xRot;
    private final float yRot;
    private final EntityType<?> type;
    private final int data;
    private final Vec3 movement;

    /**
     * yHeadRot is ignored and all values stay exact, while Minecraft's packet clamps movement to
     * ±3.9 in 1/8000 steps and stores angles in 1/256 turns.
     */
    public ClientboundAddEntityPacket(int id, UUID uuid, double x, double y, double z, float xRot, float yRot, EntityType<?> type, int data, Vec3 movement, double yHeadRot) {
        this.id = id;
        this.uuid = uuid;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.type = type;
        this.data = data;
        this.movement = movement;
    }

    /** getUUID */
    public UUID m_131496_() { return this.uuid; }

    /** getX, getY, getZ */
    public double m_131500_() { return this.x; }
    public double m_131501_() { return this.y; }
    public double m_131502_() { return this.z; }

    /** getXa, getYa, getZa */
    public double m_131503_() { return this.movement.f_82479_; }
    public double m_131504_() { return this.movement.f_82480_; }
    public double m_131505_() { return this.movement.f_82481_; }

    /** getXRot, getYRot */
    public float m_131506_() { return this.xRot; }
    public float m_131507_() { return this.yRot; }
}
