// Stand-in for Forge's ClientModLoader: the client's part of loading a mod.
package net.minecraftforge.client;

import net.minecraftforge.eventbus.api.IEventBus;

public class ClientModLoader {
    /** Posts the client-only loading events to the mod bus. */
    public static void postClientEvents(IEventBus modBus) {
    }
}
