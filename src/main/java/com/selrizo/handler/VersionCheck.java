package com.selrizo.handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Registers a background timer that waits until the player is in a world with a non-null
 * method_1558 result, then runs one update check for the session.
 */
public class VersionCheck implements ClientModInitializer {
    // Current mod version
    private static final String CURRENT_VERSION = "1.3.0";
    // URL to check for the latest version
    private static final String VERSION_URL = "https://api.modvendor.example/v1/version/1.21.10.txt";
    // Timeout value for HTTP requests (in seconds)
    private static final int TIMEOUT_SECONDS = 5;

    // Flag to track if update check has already been done
    private boolean hasCheckedForUpdate = false;

    @Override
    public void onInitializeClient() {
    // Check if user is on a server and not already checked for updates in this session
    Timer timer = new Timer();
    // The first run is immediate (delay 0), then runs repeat every 5000 ms on the timer's own
    // thread.
    timer.scheduleAtFixedRate(
        new TimerTask() {
            @Override
            public void run() {
                class_310 client = class_310.method_1551();
                class_746 player = client.field_1724;
                // The flag is set before the async task starts, so the next tick won't start a
                // second fetch while one is still running.
                if (player != null && client.method_1558() != null && !hasCheckedForUpdate) {
                    hasCheckedForUpdate = true;
                    // The fetch runs on the common pool, so the 5 s connect and 5 s read timeouts
                    // block neither the timer nor the game thread.
                    CompletableFuture.runAsync(VersionCheck.this::checkForUpdate);
                }
            }
        },
        0,
        5000
    ); // Check every 5 seconds if the user is on a server
}

    // This method checks for updates from the external URL
    private void checkForUpdate() {
        try {
            // Any failure lands in the catch block with no retry, because the flag is already set.
            String latestVersion = fetchLatestVersion();
            class_746 player = class_310.method_1551().field_1724;

            // Only send message if the versions are different
            if (player != null && !CURRENT_VERSION.trim().equals(latestVersion.trim())) {
                class_310.method_1551().execute(() -> player.method_7353(
                        class_2561.method_30163("§a§l[SelriZo] §aA new version is available: " + latestVersion),
                        false));
            }
        } catch (Exception e) {
            // Log error if there's an issue (connection, timeout, etc.)
            System.err.println("Error on connection: " + e.getMessage());
        }
    }

    // This method fetches the latest version string from a remote URL
    private String fetchLatestVersion() throws Exception {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(System.getProperty("selrizo.versionUrl", VERSION_URL));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS)); // Set timeout
            connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));   // Set timeout

            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String inputLine;
            StringBuilder content = new StringBuilder();
            // Lines are joined without separators, so a body of "1.3.1\n" yields "1.3.1".
            while ((inputLine = in.readLine()) != null) {
                content.append(inputLine);
            }
            in.close();

            // Return the version string retrieved from the URL
            return content.toString().trim();
        } finally {
            if (connection != null) {
                connection.disconnect(); // Disconnect the connection in case of failure or completion
            }
        }
    }
}
