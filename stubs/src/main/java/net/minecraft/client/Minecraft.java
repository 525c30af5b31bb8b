// Stand-in for Minecraft 1.8.9's game client: tasks run on its one client thread.
package net.minecraft.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final Executor clientThread = Executors.newSingleThreadExecutor();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }

    /**
     * Unlike the real client, this returns no future and never runs the task inline.
     */
    public void addScheduledTask(Runnable task) {
        clientThread.execute(task);
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }
}
