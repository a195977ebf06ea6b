/*
 * Sets up the mod's deferred block and block entity registers under the "ewlegacy" namespace and
 * queues the present block on the block register, so both registers must be attached before
 * registration runs.
 */
package com.garneto.ewlegacy.init;

import com.garneto.ewlegacy.block.BlockPresent;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EWBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ewlegacy");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ewlegacy");

    /**
     * The BlockPresent constructor runs only when the registry fires, so PRESENT.get() yields the
     * block only after that.
     */
    public static final RegistryObject<Block> PRESENT = BLOCKS.register("present", BlockPresent::new);
}
