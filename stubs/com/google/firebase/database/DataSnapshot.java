// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of one node of the
// in-memory tree. getValue() gives a fresh copy as Firebase does: a HashMap for a node with children
// (an ArrayList when its keys are mostly 0..n-1), else a String, Long, Double or Boolean, or null.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object node;   // null, a leaf, or a Map<String, Object> that is never changed

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return plain(node);
    }

    public DataSnapshot child(String path) {
        String childKey = key;
        Object child = node;
        for (String segment : FirebaseDatabase.segments(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, child);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int maxIndex = -1;
        for (Object k : map.keySet()) {
            Integer index = FirebaseDatabase.intKey((String) k);
            if (index == null || index < 0) {
                maxIndex = -1;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex >= 0 && map.size() * 2 > maxIndex + 1) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(plain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return copy;
    }
}
