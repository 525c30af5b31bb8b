package com.selrizo.selrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

class ModLoadTest {
    private final ClassLoader loader = getClass().getClassLoader();

    private JsonObject read(String resource) {
        return new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(resource)), JsonObject.class);
    }

    @Test
    void everyNamedClassHasTheTypeTheLoaderExpects() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            assertTrue(ModInitializer.class.isAssignableFrom(Class.forName(name.getAsString(), false, loader)));
        }
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            assertTrue(ClientModInitializer.class.isAssignableFrom(Class.forName(name.getAsString(), false, loader)));
        }
        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            String className = mixins.get("package").getAsString() + "." + name.getAsString();
            Class.forName(className, false, loader);
            ClassNode node = new ClassNode(); // @Mixin is kept in the class file only
            new ClassReader(loader.getResourceAsStream(className.replace('.', '/') + ".class")).accept(node, 0);
            assertEquals("Lorg/spongepowered/asm/mixin/Mixin;", node.invisibleAnnotations.get(0).desc);
        }
    }
}
