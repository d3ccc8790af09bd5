// Stand-in for Minecraft 26.1's game window, at a fixed GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; the real window derives these from its size and GUI scale.
     */
    public int getGuiScaledWidth() { return 320; }
    public int getGuiScaledHeight() { return 240; }
}
