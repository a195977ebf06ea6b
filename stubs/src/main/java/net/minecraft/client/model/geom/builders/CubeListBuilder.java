// Stand-in for Minecraft's CubeListBuilder: the boxes of one part, each at its texture offset.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int x, int y) {
        // The offset is kept but never passed to a cube here; Minecraft maps each box's faces from
        // it.
        this.xTexOffs = x;
        this.yTexOffs = y;
        return this;
    }

    /** addBox: origin and size */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        this.cubes.add(new ModelPart.Cube(x, y, z, x + width, y + height, z + depth));
        return this;
    }

    public List<ModelPart.Cube> getCubes() { return List.copyOf(this.cubes); }
}
