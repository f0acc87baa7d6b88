package com.jalretia.carbonio.storages.app;

import jakarta.ws.rs.core.Application;

/**
 * The REST application of the storages service; its resources are found by scanning.
 */
public class StoragesApplication extends Application {
}
