/*
 * Fabric client-only entry point whose empty initializer performs no client-side setup when
 * loaded.
 */
package com.selrizo.selrizo.client;

import net.fabricmc.api.ClientModInitializer;

public class SelriZoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {}
}
