// Stand-in for Minecraft 1.21.10's client player: its chat prints to standard output.
package net.minecraft;

public class class_746 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[CHAT] " + message.string());
    }
}
