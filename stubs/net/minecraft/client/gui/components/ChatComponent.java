// Stand-in for Minecraft 26.1's chat: messages are recorded, not shown.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<String> messages = new ArrayList<>();

    public void addClientSystemMessage(Component message) { messages.add(message.getString()); }
}
