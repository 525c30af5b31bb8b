// Stand-in for Minecraft 1.21.10's server entry.
package net.minecraft;

public record class_642(String address) {
}
