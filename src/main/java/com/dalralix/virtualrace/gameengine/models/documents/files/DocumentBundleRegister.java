/*
 * Maps each register key to the bundle paths recorded for it, stored as arrays; DocumentLoader
 * loads it from the legacy register file with Gson and reads it through getEntries.
 */
package com.dalralix.virtualrace.gameengine.models.documents.files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentBundleRegister {

    private Map<String, String[]> docBundleEntries = new HashMap<>();

    public DocumentBundleRegister(Map<String, List<String>> docBundleEntries) {
        for (Map.Entry<String, List<String>> source : docBundleEntries.entrySet()) {
            String key = source.getKey();
            List<String> value = source.getValue();
            this.docBundleEntries.put(key, value.toArray(new String[value.size()]));
        }
    }

    public Map<String, List<String>> getEntries() {
        Map<String, List<String>> copy = new HashMap<>();
        for (Map.Entry<String, String[]> entry : docBundleEntries.entrySet()) {
            // Keys whose array is null or empty are dropped, so looking them up in the result
            // gives null.
            if (entry.getValue() == null || entry.getValue().length <= 0) continue;
            copy.put(entry.getKey(), new ArrayList<>(Arrays.asList(entry.getValue())));
        }
        return copy;
    }
}
