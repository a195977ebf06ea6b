/*
 * Defines a plain block whose only custom behaviour is the fixed property chain that its
 * no-argument constructor passes to Block.
 */
package com.garneto.ewlegacy.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class BlockPresent extends Block
{

    public BlockPresent()
    {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283930_).m_60978_(100).m_60918_(SoundType.f_56747_));
    }
}
