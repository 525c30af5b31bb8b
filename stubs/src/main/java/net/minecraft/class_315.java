// Stand-in for Minecraft 1.21.10's game options.
package net.minecraft;

public class class_315 {
}
