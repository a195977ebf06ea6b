// Stand-in for Forge's FluidType.
package net.minecraftforge.fluids;

/**
 * Holds nothing in this stub, unlike Forge's FluidType, which carries a fluid's properties.
 */
public class FluidType {
}
