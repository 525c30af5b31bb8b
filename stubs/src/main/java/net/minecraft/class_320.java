// Stand-in for Minecraft 1.21.10's session.
package net.minecraft;

import java.util.UUID;

public record class_320(UUID uuid) {
    public UUID method_44717() {
        return uuid;
    }
}
