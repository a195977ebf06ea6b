/*
 * Zombie-style model for EntityWaterMinion whose only override answers m_7134_ by passing through
 * the entity's own m_5912_ result.
 */
package com.garneto.ewlegacy.entity.model;

import com.garneto.ewlegacy.entity.skill.EntityWaterMinion;

import net.minecraft.client.model.AbstractZombieModel;
import net.minecraft.client.model.geom.ModelPart;

public class ModelWaterMinion extends AbstractZombieModel<EntityWaterMinion>
{
    public ModelWaterMinion(ModelPart root)
    {
        super(root);
    }

    @Override
    public boolean m_7134_(EntityWaterMinion entity)
    {
        return entity.m_5912_();
    }
}
