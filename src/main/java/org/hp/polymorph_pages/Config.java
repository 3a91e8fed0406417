/*
 * Loads the recipes-per-page setting from a properties file in the Fabric config directory into
 * the static recipesPerPage field. It clamps the value to 1..12 and falls back to 5 when the key
 * is missing or is not an integer. The file is rewritten when it was absent, lacked the key, or
 * held an unparsable or out-of-range value, so afterwards it holds the value in use. Read and
 * write failures are logged, never thrown.
 */
package org.hp.polymorph_pages;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

public final class Config {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String RECIPES_PER_PAGE_KEY = "recipesPerPage";
    private static final int DEFAULT_RECIPES_PER_PAGE = 5;
    public static final int MIN_RECIPES_PER_PAGE = 1;
    public static final int MAX_RECIPES_PER_PAGE = 12;
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(
            "polymorph_pages.properties");

    /**
     * Holds the default until load() runs; it is public and mutable, so readers such as the widget
     * clamp it again.
     */
    public static int recipesPerPage = DEFAULT_RECIPES_PER_PAGE;

    private Config() {
    }

    public static void load() {
        Properties properties = new Properties();
        // A missing file, or a directory at that path, skips reading and forces a write.
        boolean shouldSave = !Files.isRegularFile(CONFIG_PATH);

        if (!shouldSave) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException exception) {
                LOGGER.warn("Failed to load Polymorph Pages client config", exception);
            }
        }

        int configuredValue = DEFAULT_RECIPES_PER_PAGE;
        String rawValue = properties.getProperty(RECIPES_PER_PAGE_KEY);

        if (rawValue == null) {
            shouldSave = true;
        } else {
            try {
                configuredValue = Integer.parseInt(rawValue.trim());
                int clampedValue = clampRecipesPerPage(configuredValue);
                // For example "20" parses to 20 and clamps to 12, so the file is rewritten with
                // 12; a value already in range leaves shouldSave as it was.
                shouldSave |= configuredValue != clampedValue;
                configuredValue = clampedValue;
            } catch (NumberFormatException exception) {
                LOGGER.warn("Invalid recipesPerPage value; using default", exception);
                shouldSave = true;
            }
        }

        recipesPerPage = configuredValue;

        if (shouldSave) {
            // Other keys read from the file are kept, because the same Properties object is stored
            // back.
            properties.setProperty(RECIPES_PER_PAGE_KEY, Integer.toString(recipesPerPage));

            try {
                // If loading failed, properties is empty and the key is absent, so the file is
                // overwritten with the default.
                Files.createDirectories(CONFIG_PATH.getParent());
                try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                    properties.store(writer, "Polymorph Pages client configuration");
                }
            } catch (IOException exception) {
                LOGGER.warn("Failed to save Polymorph Pages client config", exception);
            }
        }
    }

    private static int clampRecipesPerPage(int value) {
        return Math.max(MIN_RECIPES_PER_PAGE, Math.min(MAX_RECIPES_PER_PAGE, value));
    }
}
