// Stand-in for Minecraft 1.21.10's game client: its player, session, server entry and thread.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public volatile class_746 field_1724;
    public volatile class_642 currentServerEntry;
    private final class_320 session = new class_320(UUID.randomUUID());
    private final Executor clientThread = Executors.newSingleThreadExecutor();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public class_320 method_1548() {
        return session;
    }

    /**
     * Uses its own worker thread; the real client queues tasks for its render thread.
     */
    public void execute(Runnable task) {
        clientThread.execute(task);
    }
}
