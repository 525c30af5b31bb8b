/*
 * Tests the cape lookup on the old player list entry: a local server returns a blank 22×17 PNG for
 * two ids and 404 for the third. Each entry shows the placeholder first and, after a wait, the
 * dynamic texture if its cape was served. Textures are reloaded only for an entry whose textures
 * were already loaded and whose cape arrived.
 */
package com.selrizo.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class MixinCapeRenderTest {
    /**
     * Records a reload instead of doing one, and sets the private loaded flag by reflection.
     */
    static class Entry extends MixinCapeRender {
        boolean reloaded;

        Entry(UUID id, boolean texturesLoaded) throws Exception {
            super(new GameProfile(id, "Player"));
            Field loaded = MixinCapeRender.class.getDeclaredField("playerTexturesLoaded");
            loaded.setAccessible(true);
            loaded.setBoolean(this, texturesLoaded);
        }

        @Override
        public void loadPlayerTextures() {
            reloaded = true;
        }
    }

    @Test
    void servedCapesReplaceThePlaceholderAndFailedOnesKeepIt() throws Exception {
        List<UUID> ids = List.of(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID()); // the last is not served
        AtomicInteger requests = new AtomicInteger();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(22, 17, BufferedImage.TYPE_INT_ARGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = !exchange.getRequestURI().getPath().equals("/" + ids.get(2));
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            exchange.getResponseBody().write(found ? png.toByteArray() : new byte[0]);
            exchange.close();
        });
        server.start();
        System.setProperty("selrizo.capeUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        String placeholder = "selrizo:textures/placeholder_cape.png";
        List<Entry> entries = List.of(new Entry(ids.get(0), true), new Entry(ids.get(1), false), new Entry(ids.get(2), true));
        for (Entry entry : entries) {
            assertEquals(placeholder, entry.getLocationCape().toString());
        }
        // The fetches finish in the background, so the results are read only after the wait.
        Thread.sleep(1500);
        server.stop(0);
        for (int i = 0; i < 3; i++) {
            assertEquals(i < 2 ? "dynamic/cape/" + ids.get(i) : placeholder, entries.get(i).getLocationCape().toString());
        }
        assertEquals(List.of(true, false, false), entries.stream().map(entry -> entry.reloaded).toList());
        // Three requests for six lookups: reading the cape a second time does not fetch it again.
        assertEquals(3, requests.get());
    }
}
