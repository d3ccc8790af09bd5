// Stand-in for FML's mod container: it holds the mod's own event bus (the real bus from Maven Central).
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class ModContainer {
    private final IEventBus eventBus = BusBuilder.builder().build();

    public IEventBus getEventBus() { return eventBus; }
}
