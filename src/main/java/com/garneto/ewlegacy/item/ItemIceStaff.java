/*
 * Passive staff that acts each inventory tick while a LivingEntity passes the m_21055_ check for
 * it. It spawns "ice_normal" particles through the proxy, then puts snow or f_50126_ into the
 * 11x11 area at and below the holder's feet. It also applies FROST_BITE to every living entity
 * within five blocks. Player holders without the f_35937_ flag also get m_36399_(2) on every tenth
 * tick count.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEffects;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ItemIceStaff extends Item
{

    public ItemIceStaff()
    {
        super(new Item.Properties().m_41503_(500).m_41497_(Rarity.RARE));
    }

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean isHeld)
	{
		if(!(entity instanceof LivingEntity) || !((LivingEntity) entity).m_21055_(this))
			return;
		LivingEntity holder = (LivingEntity) entity;
		// f_19797_ % 10 == 0 is true on tick counts 0, 10, 20 and so on, so the m_36399_ charge
		// happens once per ten ticks, not every tick.
		if(holder instanceof Player && entity.f_19797_ % 10 == 0)
		{
			Player player = (Player) holder;
			if(!player.m_150110_().f_35937_)
				player.m_36399_(2);
		}

		ElementalWitchesLegacy.PROXY.spawnParticles("ice_normal", entity);
		// Mth.m_14107_ floors the coordinates, so a holder at x = -0.5 centres the area on block
		// -1, not 0.
		int cx = Mth.m_14107_(entity.m_20185_());
		int cz = Mth.m_14107_(entity.m_20189_());
		// Covers air with snow and freezes water in the 11x11 area around the holder's feet
		for(int dx = -5; dx <= 5; dx++)
			for(int dz = -5; dz <= 5; dz++)
				for(int pass = 0; pass <= 10; pass++)
					for(int y = -1; y <= 0; y++)
					{
						int x = cx + dx;
						int z = cz + dz;
						BlockPos bp = new BlockPos(x, Mth.m_14107_(entity.m_20186_()) + y, z);
						// Snow goes only into air where Blocks.f_50125_ reports it can stay;
						// otherwise an f_49990_ block becomes f_50126_.
						if(world.m_8055_(bp).m_60795_() && Blocks.f_50125_.m_7898_(world.m_8055_(bp), world, bp))
							world.m_46597_(bp, Blocks.f_50125_.m_49966_());
						else if(world.m_8055_(bp).m_60713_(Blocks.f_49990_))
							world.m_46597_(bp, Blocks.f_50126_.m_49966_());
					}

		// m_82363_(5, 5, 5) widens the holder's box by 5 on every axis; the holder itself is
		// passed as the first argument to m_45933_.
		List<Entity> list = world.m_45933_(entity, entity.m_20191_().m_82363_(5, 5, 5));
		Iterator<Entity> iterator = list.iterator();
		do
		{
			// An empty list breaks out on the first check, so no effect is applied.
			if(!iterator.hasNext())
				break;
			Entity nearby = iterator.next();
			if(nearby instanceof LivingEntity)
			{
				LivingEntity target = (LivingEntity) nearby;
				// Duration 100 and amplifier 2 are re-applied on every tick, so targets keep the
				// effect while they stay in range.
				target.m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(), 100, 2));
			}
		} while(true);
	}

}
