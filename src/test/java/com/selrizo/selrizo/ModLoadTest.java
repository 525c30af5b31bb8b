/*
 * Checks fabric.mod.json against the code: each main entrypoint must implement ModInitializer and
 * each client one ClientModInitializer. Every client mixin in the first mixins config must load
 * under its package plus its name.
 */
package com.selrizo.selrizo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    private JsonObject read(String resource) {
        // A missing resource gives a null stream, and the reader then throws, failing the test.
        return new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/" + resource)), JsonObject.class);
    }

    @Test
    void everyNamedClassHasTheTypeTheLoaderExpects() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (var kind : Map.of("main", ModInitializer.class, "client", ClientModInitializer.class).entrySet()) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind.getKey())) {
                assertTrue(kind.getValue().isAssignableFrom(Class.forName(name.getAsString())));
            }
        }
        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            // No assertion is needed: a class that cannot be found throws and fails the test.
            Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
        }
    }
}
