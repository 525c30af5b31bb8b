package com.selrizo.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_310;
import net.minecraft.class_642;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class VersionCheckTest {
    /**
     * Shared with the server's handler thread; the test reads and resets it after each run.
     */
    private final AtomicInteger requests = new AtomicInteger();

    private String run(String served, boolean onServer, long millis) throws Exception {
        // Port 0 takes a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, served.length());
            exchange.getResponseBody().write(served.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("selrizo.versionUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        class_310.method_1551().field_1724 = new class_746();
        // A null entry means not on a server, where the test expects no request at all.
        class_310.method_1551().currentServerEntry = onServer ? new class_642("localhost") : null;
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Main.runEntrypoints();
        Thread.sleep(millis);
        System.setOut(stdout);
        server.stop(0);
        return out.toString("UTF-8");
    }

    // Each case starts the entrypoints anew; those before have had their one check.
    @Test
    void newerVersionIsToldInChatOnceAndNothingElse() throws Exception {
        String chat = "[CHAT] §a§l[SelriZo] §aA new version is available: 1.3.1\n";
        String out = run("1.3.1\n", true, 6000); // the first tick and the one 5 s later
        // Removing every copy shortens the output by one chat length per copy, so a notice printed
        // twice removes twice the length and fails.
        assertEquals(chat.length(), out.length() - out.replace(chat, "").length()); // exactly once
        assertEquals(1, requests.getAndSet(0));
        assertEquals(-1, run("1.3.0\n", true, 1000).indexOf("[CHAT]"));
        assertEquals(1, requests.getAndSet(0));
        run("1.3.1\n", false, 1000);
        assertEquals(0, requests.get());
    }
}
