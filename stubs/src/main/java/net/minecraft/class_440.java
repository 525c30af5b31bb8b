// Stand-in for Minecraft 1.21.10's skin options screen.
package net.minecraft;

public class class_440 {
}
