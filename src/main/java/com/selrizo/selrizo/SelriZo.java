/*
 * Fabric common-side mod entry point whose empty initializer performs no setup when loaded.
 */
package com.selrizo.selrizo;

import net.fabricmc.api.ModInitializer;

public class SelriZo implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
