// Stand-in for NeoForge's key mapping registration; a category may be registered only once.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

/**
 * Collects keys in a list; NeoForge instead adds them to the game options.
 */
public class RegisterKeyMappingsEvent extends Event {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Set<KeyMapping.Category> categories = new LinkedHashSet<>();

    public void register(KeyMapping key) { keyMappings.add(key); }

    public void registerCategory(KeyMapping.Category category) {
        if (!categories.add(category)) {
            throw new IllegalArgumentException("Category " + category.id() + " is already registered");
        }
    }
}
