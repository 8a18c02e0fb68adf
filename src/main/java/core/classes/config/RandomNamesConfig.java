package core.classes.config;

import java.util.Arrays;
import java.util.List;

/**
 * Names Util.getRandomName draws from, for the player's default name and the bots.
 */
public class RandomNamesConfig {
    public static List<String> NAMES = Arrays.asList(
            "Alice", "Bruno", "Carla", "Dmitri", "Elena", "Farid", "Greta", "Hiro",
            "Ines", "Jonas", "Kofi", "Lena", "Marco", "Nadia", "Oscar", "Priya",
            "Quinn", "Rosa", "Sven", "Tara", "Umar", "Vera", "Wes", "Yara");
}
