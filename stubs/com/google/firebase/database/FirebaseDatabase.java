// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory tree per JVM, with value
// listeners called on the main looper. A node is null, a leaf (String, Long, Double, Boolean) or a
// sorted Map of its children; a write replaces the nodes on its path with new copies, so snapshots
// already taken never change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the real database, the data lives only in this process's memory and is lost when it ends,
 * and nothing is sent to a server.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's child order: keys that are 32-bit integers first, by value, then the others as text. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a);
            Integer y = intKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    /**
     * Unlike the SDK's getInstance, this needs no initialized FirebaseApp and never throws, and
     * every caller shares the one instance.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Test hook, not a member of the real FirebaseDatabase: drops all data and all listeners. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.registrations.clear();
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(new ArrayList<>(path), listener);
        registrations.add(registration);
        deliver(registration, get(root, path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                it.remove();
            }
        }
    }

    synchronized DataSnapshot snapshot(List<String> path) {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), get(root, path));
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, stored(value));
        for (Registration registration : registrations) {
            if (startsWith(registration.path, path) || startsWith(path, registration.path)) {
                Object was = get(before, registration.path);
                Object now = get(root, registration.path);
                if (was == null ? now != null : !was.equals(now)) {
                    deliver(registration, now);
                }
            }
        }
    }

    private void deliver(final Registration registration, Object node) {
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        final DataSnapshot snapshot = new DataSnapshot(key, node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (FirebaseDatabase.this) {
                    registered = registrations.contains(registration);
                }
                if (registered) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    private static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(depth);
        Object child = put(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** The stored form of a value given to setValue: Integer becomes Long, a whole Double too, a List a Map. */
    private static Object stored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new IllegalArgumentException("Firebase cannot store " + d);
            }
            return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Firebase keys must be Strings: " + entry.getKey());
                }
                putChild(children, checkKey((String) entry.getKey()), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(children, String.valueOf(i), list.get(i));
            }
        } else {
            // The real setValue also maps plain Java objects through their getters or public
            // fields, but here any such value is refused.
            throw new IllegalArgumentException("The Firebase stand-in stores Maps, Lists, Strings, numbers and "
                    + "Booleans, not " + value.getClass().getName());
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = stored(value);
        if (child != null) {
            children.put(key, child);
        }
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** The key's value when it is a 32-bit integer written without a leading zero or plus sign, else null. */
    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /** The non-empty segments of a '/'-separated path; a segment holding . # $ [ or ] is refused. */
    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : Arrays.asList(path.split("/"))) {
            if (!segment.isEmpty()) {
                segments.add(checkKey(segment));
            }
        }
        return segments;
    }

    private static String checkKey(String key) {
        // The real client also refuses ASCII control characters in keys, but this check lets them
        // through.
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*")) {
            throw new IllegalArgumentException("Invalid Firebase key: '" + key + "'");
        }
        return key;
    }
}
