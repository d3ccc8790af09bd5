// Stand-in for Minecraft 26.1's text components: plain text, no translation.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) { return () -> text; }
}
