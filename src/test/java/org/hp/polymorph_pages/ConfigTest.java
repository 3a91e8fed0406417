/*
 * Drives Config.load through one file, config/polymorph_pages.properties relative to the working
 * directory, in a fixed order where each step reads what the last one saved: a missing file gets
 * the default 5, a spaced valid value stays exactly as written, 20 is cut to 12 beside a kept
 * foreign key, 0 rises to 1, and a non-number falls back to 5.
 */
package org.hp.polymorph_pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

final class ConfigTest {

    private static final Path FILE = Path.of("config", "polymorph_pages.properties");

    @Test
    void loadWritesDefaultsKeepsGoodValuesAndRepairsBadOnes() throws IOException {
        Files.deleteIfExists(FILE);
        assertTrue(load(null, 5).contains("recipesPerPage=5\n"));
        assertEquals("recipesPerPage = 8\n", load("recipesPerPage = 8\n", 8));
        String saved = load("other=kept\nrecipesPerPage=20\n", 12);
        assertTrue(saved.contains("other=kept\n") && saved.contains("recipesPerPage=12\n"));
        assertTrue(load("recipesPerPage=0\n", 1).contains("recipesPerPage=1\n"));
        assertTrue(load("recipesPerPage=abc\n", 5).contains("recipesPerPage=5\n"));
    }

    /**
     * Null leaves the file alone, so the first call, after the delete, sees no file at all.
     */
    private static String load(String content, int expected) throws IOException {

        if (content != null) {
            Files.writeString(FILE, content);
        }
        Config.load();
        assertEquals(expected, Config.recipesPerPage);
        return Files.readString(FILE);
    }
}
