// Stand-in for Minecraft's Blocks: the blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = named("air", new Block(Properties.m_284310_().m_280170_()));
    /**
     * Stone's destroy time here is 6; in Minecraft it is 1.5, and 6 is only its explosion
     * resistance.
     */
    public static final Block f_50069_ = named("stone", new Block(Properties.m_284310_().m_60978_(6.0F)));
    public static final Block f_50493_ = named("block_f_50493_", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_49994_ = named("block_f_49994_", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50440_ = named("block_f_50440_", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50652_ = named("block_f_50652_", new Block(Properties.m_284310_().m_60978_(6.0F)));
    public static final Block f_50135_ = named("block_f_50135_", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_49990_ = named("water", new Block(Properties.m_284310_().m_278788_().m_60978_(100.0F)));
    public static final Block f_49992_ = named("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_49999_ = named("oak_log", new Block(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50111_ = named("block_f_50111_", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50112_ = named("block_f_50112_", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50125_ = named("snow", new SnowLayerBlock(Properties.m_284310_().m_60910_().m_60978_(0.1F)));
    public static final Block f_50126_ = named("ice", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50144_ = named("block_f_50144_", new Block(Properties.m_284310_().m_60978_(1.0F)));
    public static final Block f_50335_ = named("hay_block", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /**
     * Bedrock's destroy time here is 3600000; in Minecraft it is -1, which makes it unbreakable.
     */
    public static final Block f_50752_ = named("bedrock", new Block(Properties.m_284310_().m_60978_(3600000.0F)));
    public static final Block f_50257_ = named("block_f_50257_", new Block(Properties.m_284310_().m_60910_().m_60978_(3600000.0F)));
    public static final Block f_50258_ = named("block_f_50258_", new Block(Properties.m_284310_().m_60978_(3600000.0F)));
    public static final Block f_50272_ = named("block_f_50272_", new Block(Properties.m_284310_().m_60978_(3600000.0F)));

    private static Block named(String name, Block block) {
        block.name = "minecraft:" + name;
        return block;
    }
}
