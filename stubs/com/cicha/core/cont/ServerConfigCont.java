// Stand-in for the core framework's server config, which no registry serves.
package com.cicha.core.cont;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ServerConfigCont {

    public static String appFolder() {
        return System.getProperty("app.folder", "app");
    }

    /**
     * The array under key in <appFolder>/<file>.json; a missing file or key gives an empty list.
     */
    public static <T> List<T> getList(String file, String key, Class<T> type) throws IOException {
        Path path = Paths.get(appFolder(), file + ".json");
        Gson gson = new Gson();
        JsonObject config = Files.exists(path) ? gson.fromJson(new String(Files.readAllBytes(path), "UTF-8"), JsonObject.class) : new JsonObject();
        if (!config.has(key)) return new ArrayList<>();
        return gson.fromJson(config.get(key), TypeToken.getParameterized(List.class, type).getType());
    }
}
