package cn.falconnect.usercenter.controller.collect;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the user-centre SDK's collection: kept in memory while the app runs.
public class CollectionManager {
    static final Map<Integer, CollectItem> items = new LinkedHashMap<>();

    public static boolean add(CollectItem item) {
        return items.put(item.id, item) == null;
    }

    public static boolean remove(int id) {
        return items.remove(id) != null;
    }

    public static CollectItem find(int id) {
        return items.get(id);
    }
}
