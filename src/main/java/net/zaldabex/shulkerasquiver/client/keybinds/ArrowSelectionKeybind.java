/*
 * Defines the in-game key for picking an arrow, which defaults to G and sits under its own
 * controls category. When the key mapping event fires, the category and the key are both
 * registered, and the category goes first because the mapping refers to it.
 */
package net.zaldabex.shulkerasquiver.client.keybinds;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.common.util.Lazy;

public class ArrowSelectionKeybind {
    
    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(
        Identifier.fromNamespaceAndPath("shulkerasquiver", "shulker_as_quiver")
    );
    
    /**
     * Wrapped in Lazy so the KeyMapping is only built on the first get(), which
     * registerKeyMappings triggers. IN_GAME limits conflicts to other gameplay keys.
     */
    public static final Lazy<KeyMapping> SELECT_ARROW = Lazy.of(() -> new KeyMapping(
        "key.shulkerAsQuiver.selectArrow",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_G,
        CATEGORY
    ));
    
    public static void registerKeyMappings(final RegisterKeyMappingsEvent event) {
        event.registerCategory(CATEGORY);
        event.register(SELECT_ARROW.get());
    }
    
}
