/*
 * Shares one Gson instance for JSON conversion across the SDK.
 */
package app.config;

import com.google.gson.Gson;

public class JsonUtil {
    public static final Gson gson = new Gson();
}
