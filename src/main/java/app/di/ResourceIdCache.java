package app.di;

import androidx.collection.ArrayMap;

public final class ResourceIdCache {
    public final ArrayMap<String, Integer> idMap = new ArrayMap<>();

    // Hands out a fresh view id the first time a name is asked for, the same id afterwards.
    public int resolveId(String resourceName) {
        // A null name yields -1 and is never stored.
        if (resourceName == null) return -1;

        Integer id = idMap.getOrDefault(resourceName, null);
        if (id == null) {
            // The id is stored, so repeat lookups in this cache return it. Another cache instance
            // hands out different ids.
            id = android.view.View.generateViewId();
            idMap.put(resourceName, id);
        }
        return id;
    }
}
