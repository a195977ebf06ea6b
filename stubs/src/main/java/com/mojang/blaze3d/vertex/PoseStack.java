// Stand-in for Minecraft's PoseStack: no matrices; it keeps every translation, rotation and scale
// applied to it, in order, and how deep its pushed poses go.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

public class PoseStack {
    /** Every transform applied, in order, kept through pushes and pops so that it can be read. */
    public final List<Transform> transforms = new ArrayList<>();
    private int depth;

    /** One step: "translate" and "scale" keep x, y, z; "rotate" keeps the rotation. */
    public record Transform(String kind, double x, double y, double z, Quaternionf rotation) {
        public static Transform translate(double x, double y, double z) { return new Transform("translate", x, y, z, null); }

        public static Transform scale(double x, double y, double z) { return new Transform("scale", x, y, z, null); }

        public static Transform rotate(Quaternionf rotation) { return new Transform("rotate", 0, 0, 0, rotation); }
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        this.transforms.add(Transform.translate(x, y, z));
    }

    /** translate with floats */
    public void m_252880_(float x, float y, float z) {
        this.m_85837_(x, y, z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        this.transforms.add(Transform.scale(x, y, z));
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        this.transforms.add(Transform.rotate(new Quaternionf(rotation)));
    }

    /** pushPose */
    public void m_85836_() {
        // Only a counter here; Minecraft's pushPose copies the current matrices, and its popPose
        // throws away transforms applied since the push, which this list keeps.
        this.depth++;
    }

    /** popPose */
    public void m_85849_() {
        if (this.depth == 0)
            throw new NoSuchElementException("popPose with no pose pushed");
        this.depth--;
    }
}
