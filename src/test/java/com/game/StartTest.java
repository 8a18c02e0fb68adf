/*
 * Runs the game on a host and checks two things. The first test follows start-up from a first run
 * to Home. The second reads the main Java sources as text and matches each literal region lookup
 * with a regular expression. It then resolves the atlas field by reflection and asks that atlas
 * for the region.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.iap.services.assets.IAPAssets;
import com.game.screens.home.HomeScreen;
import com.game.screens.privacypolicy.PrivacyPolicyScreen;
import com.game.storage.GameData;

import host.AppTest;
import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void firstRunShowsPrivacyThenAgreedRunShowsHome() {
        Host.start();
        // With no stored agreement, the first screen is the privacy policy, and the remote widget
        // config is already built.
        assertTrue(Host.screen() instanceof PrivacyPolicyScreen);
        assertNotNull(GameData.getInstance().widgetsRemoteConfigData);

        GameData.getInstance().generalData.agreePrivacyPolicy();
        // A new process: the game's data is read back from its files.
        Host.start();
        assertTrue(Host.screen() instanceof HomeScreen);

        // A loading screen runs its runnable once, however long it stays shown.
        AtomicInteger runs = new AtomicInteger();
        BGame.getInstance().goLoadingScreen(runs::incrementAndGet);
        Host.until(() -> runs.get() > 0, 300, 10);
        // If the loading screen ran its runnable again, these five extra frames would show a
        // second run.
        Host.frames(5);
        assertEquals(1, runs.get());
    }

    /**
     * Every atlas region the code looks up by a literal name is in its atlas.
     */
    @Test
    public void everyRegionTheCodeAsksForIsLoaded() throws IOException {
        Host.start();
        assertTrue(Assets.loaded);
        // Group 1 is the holder class, group 2 the atlas field and group 3 the region name. For
        // example, Assets.x.findRegion("btn") yields Assets, x and btn.
        Pattern lookup = Pattern.compile("\\b(Assets|IAPAssets)\\.(\\w+)\\.findRegion\\(\"([^\"]+)\"\\)");
        int found = 0;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = lookup.matcher(new String(Files.readAllBytes(file)));
                while (m.find()) {
                    TextureAtlas atlas = atlas(m.group(1), m.group(2));
                    assertNotNull(file + ": " + m.group(0), atlas.findRegion(m.group(3)));
                    found++;
                }
            }
        }
        // Guards against a pattern that matches nothing, which would otherwise pass with no checks
        // at all.
        assertTrue(found > 100);
    }

    static TextureAtlas atlas(String holder, String field) {
        try {
            Class<?> type = holder.equals("Assets") ? Assets.class : IAPAssets.class;
            // The atlas fields are static, so get takes null; a missing field fails the test with
            // the holder and field in its message.
            return (TextureAtlas) type.getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(holder + "." + field, e);
        }
    }
}
