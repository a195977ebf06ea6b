/*
 * Particle-spawning hooks whose bodies are empty, so calls on this class do nothing unless a
 * subclass overrides them.
 */
package com.garneto.ewlegacy.proxy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class CommonProxy {
    public void spawnParticles(String name, Entity entity) {}
    public void spawnParticlesWithMotion(String name, Level level, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {}
}
