package e.f.e.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served here): no server sends values, so every key
 * reads as its set value or, as the real one answers for a key it lacks, "".
 */
public class k_2 {
    private static final k_2 instance = new k_2();
    public final Map<String, String> values = new HashMap<>();

    public static k_2 a() {
        return instance;
    }

    public String b(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
