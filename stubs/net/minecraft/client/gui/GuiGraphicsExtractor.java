// Stand-in for Minecraft 26.1's GUI draw list: the text drawn in a frame is recorded, not rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.add(text.getString());
    }
}
