// Stand-in for Minecraft 26.1's InputConstants: the key code and input type that the key mapping names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_G = 71;

    /**
     * Only KEYSYM exists here; the real enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
