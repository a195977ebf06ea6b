// Stand-in for Minecraft's TextureAtlasSprite: the texture a sprite was stitched from, or
// minecraft:missingno when that texture was not found.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    public static final ResourceLocation MISSING = new ResourceLocation("minecraft", "missingno");
    public final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }
}
