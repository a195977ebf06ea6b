// Stand-in for Minecraft's SpriteSet: the sprites a particle type was given.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    /** get: the sprite for this point of the particle's life */
    TextureAtlasSprite m_5819_(int age, int lifetime);

    /** get: one at random */
    TextureAtlasSprite m_213979_(RandomSource random);
}
