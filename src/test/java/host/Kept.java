/*
 * Static helpers that read a named array or object from a SteelPadServer's data.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The server stand-in's data and what it has kept of what the app sent, for the tests to check or set. */
public final class Kept {
    private Kept() {
    }

    public static JsonArray list(SteelPadServer server, String name) {
        // Gson gives null for an absent name and throws if the member has another JSON type.
        return server.data.getAsJsonArray(name);
    }

    public static JsonObject object(SteelPadServer server, String name) {
        return server.data.getAsJsonObject(name);
    }
}
