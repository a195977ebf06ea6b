// Stand-in for Minecraft's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean isAir() { return this.properties.isAir; }

    public boolean isLiquid() { return this.properties.liquid; }

    public boolean hasCollision() { return this.properties.hasCollision; }

    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        boolean hasCollision = true;
        boolean isAir;
        boolean liquid;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        /** strength */
        public Properties m_60978_(float strength) {
            this.destroyTime = strength;
            this.explosionResistance = strength;
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        /** air */
        public Properties m_280170_() {
            this.isAir = true;
            // Unlike Minecraft, where air() only marks the block as air, this stub also removes
            // collision.
            this.hasCollision = false;
            return this;
        }

        /** liquid */
        public Properties m_278788_() {
            this.liquid = true;
            // Unlike Minecraft, where liquid() only sets the liquid flag, this stub also removes
            // collision.
            this.hasCollision = false;
            return this;
        }
    }
}
