// Stand-in for Minecraft 1.21.10's game options screen.
package net.minecraft;

public class class_4667 extends class_437 {
    public class_4667(class_437 parent, class_315 gameOptions, class_2561 title) {
    }
}
