/*
 * Replaces the player entry's cape lookup so that capes come from an HTTP image download keyed by
 * the player's UUID. The first lookup for a UUID stores and returns a placeholder. It then
 * downloads the image off the main thread, builds a dynamic texture on the client thread and swaps
 * it into a shared static cache. Every later lookup reads only the cache.
 */
package com.selrizo.mixin;

import com.mojang.authlib.GameProfile;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(NetworkPlayerInfo.class)
public abstract class MixinCapeRender {
    @Shadow private boolean playerTexturesLoaded;
    @Shadow private GameProfile gameProfile;

    private ResourceLocation locationCape;
    /**
     * Shared by every player entry. Entries are never removed, so a UUID whose download or texture
     * creation fails keeps the placeholder for good.
     */
    private static final Map<UUID, ResourceLocation> capeCache = new HashMap<>();
    private static final ResourceLocation PLACEHOLDER_CAPE = new ResourceLocation("selrizo:textures/placeholder_cape.png");

    public MixinCapeRender(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    /**
     * @reason Overwriting getLocationCape to apply cape textures from a URL
     */
    @Overwrite
    public ResourceLocation getLocationCape() {
        UUID playerId = this.gameProfile.getId();

        if (capeCache.containsKey(playerId)) {
            return capeCache.get(playerId);
        }

        // Stored before the download starts, so calls made while it runs return the placeholder
        // instead of starting another request.
        capeCache.put(playerId, PLACEHOLDER_CAPE);

        CompletableFuture.supplyAsync(() -> downloadCape(playerId)).thenAccept(capeImage -> {
            if (capeImage != null) {
                // Texture creation and the cache update run as a task scheduled on the client
                // thread, not on the download thread.
                Minecraft.getMinecraft().addScheduledTask(() -> {
                    ResourceLocation capeTextureLocation = createCapeTexture(capeImage, playerId);
                    if (capeTextureLocation != null) {
                        capeCache.put(playerId, capeTextureLocation); // Update cache with actual cape texture
                        // Reruns the texture load only if it has already happened once.
                        if (this.playerTexturesLoaded) {
                            this.loadPlayerTextures();
                        }
                    }
                });
            }
        });

        return PLACEHOLDER_CAPE;
    }

    private BufferedImage downloadCape(UUID playerId) {
        // The base comes from the selrizo.capeUrl system property, or the built-in default if it
        // is unset, and the UUID's string form is appended.
        String capeUrl = System.getProperty("selrizo.capeUrl", "https://textures.mod-host.example/legacy/cape/?uuid=") + playerId;

        if (capeUrl != null && !capeUrl.equalsIgnoreCase("default")) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(capeUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Three-second connect and read timeouts bound how long the background task can
                // block.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setRequestMethod("GET");

                // ImageIO returns null when the body is not a readable image, which the caller
                // treats like a failed download.
                return ImageIO.read(connection.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return null;
    }

    private ResourceLocation createCapeTexture(BufferedImage capeImage, UUID playerId) {
        try {
            DynamicTexture capeTexture = new DynamicTexture(capeImage);
            // Registers the texture under a name derived from the UUID. A null return from the
            // catch leaves the placeholder cached.
            return Minecraft.getMinecraft().getTextureManager().getDynamicTextureLocation("cape/" + playerId, capeTexture);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Shadow public abstract void loadPlayerTextures();
}
