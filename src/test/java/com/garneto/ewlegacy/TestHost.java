/*
 * Provides the shared setup the tests build on: it loads the mod once per change of side, and
 * creates levels, floors, players and ticks through plain vanilla calls.
 */
package com.garneto.ewlegacy;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * What the tests share: the mod loaded by the stand-in host, a server level on a stone floor and
 * a player in it.
 */
public final class TestHost {
    /**
     * The side loaded most recently. It is null before any load, so the first call always loads.
     */
    private static Dist loaded;

    private TestHost() {
    }

    /** Loads the mod as the given side, unless it is loaded as that side already. */
    public static void load(Dist dist) {
        // Only a change of side reloads. Tests that alternate CLIENT and DEDICATED_SERVER, as
        // ClientParticlesTest does, therefore trigger a load on each switch.
        if (loaded != dist) {
            ModLoader.load(dist);
            loaded = dist;
        }
    }

    /** A server level whose blocks at y = -1 from -16 to 16 are stone. */
    public static ServerLevel level() {
        load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        floor(level);
        return level;
    }

    public static void floor(Level level) {
        // Covers x and z from -16 to 16 inclusive, which is a 33 by 33 square of 1089 blocks.
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++)
                level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
    }

    public static Player player(Level level, double x, double y, double z) {
        Player player = new Player(level, "Steve");
        player.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(player);
        return player;
    }

    public static void tick(ServerLevel level, int ticks) {
        // Each step passes m_8793_ a supplier that always returns true.
        for (int i = 0; i < ticks; i++)
            level.m_8793_(() -> true);
    }
}
