// Stand-in for Minecraft 26.1's in-game GUI: the HUD and the GUI layers that it renders each frame, in order.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class Gui {
    public final Hud hud = new Hud();
    public final Map<Identifier, GuiLayer> layers = new LinkedHashMap<>();

    public GuiGraphicsExtractor render() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        layers.values().forEach(layer -> layer.render(graphics, DeltaTracker.ZERO));
        return graphics;
    }
}
