package host;

import com.google.gson.JsonArray;

/** What the server stand-in has kept of what the app sent, for the tests to check. */
public final class Kept {
    private Kept() {
    }

    public static JsonArray list(SteelPadServer server, String name) {
        return server.data.getAsJsonArray(name);
    }
}
