/*
 * Hands out one shared Gson, built on the first call and reused afterwards; getInstance is
 * synchronized so two threads calling it first cannot build two.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The pretty-printing Gson that Convert.formatJson uses.
 */
public class JsonConvertor {
    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new GsonBuilder().setPrettyPrinting().create();
        }
        return gson;
    }
}
