/*
 * Adds nothing to WitchModel: the constructor passes the baked root straight to it, so all parts
 * and poses are the parent's.
 */
package com.garneto.ewlegacy.entity.model;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * The witches' model: the vanilla witch, baked from ModelLayers.f_171213_.
 */
public class ModelElementalWitch<T extends Entity> extends WitchModel<T>
{
    public ModelElementalWitch(ModelPart root)
    {
        super(root);
    }
}
