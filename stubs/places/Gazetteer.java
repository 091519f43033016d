// Not a library class: the small place list (gazetteer.tsv beside this file, on the class path as
// places/gazetteer.tsv) that the Places stand-ins, legacy and new SDK, search instead of a server.
package places;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Gazetteer {

    public static final class Entry {
        public final String id;
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;

        Entry(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static List<Entry> entries;

    private Gazetteer() {
    }

    /** The places whose name or address holds every word of the query, ignoring case; none for a blank query. */
    public static List<Entry> search(String query) {
        List<Entry> found = new ArrayList<>();
        String[] words = words(query);
        if (words.length == 0) {
            return found;
        }
        for (Entry entry : all()) {
            String text = (entry.name + " " + entry.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The place with this id, or null. */
    public static Entry byId(String id) {
        for (Entry entry : all()) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /** The query's words, lower-cased. */
    public static String[] words(String query) {
        String trimmed = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    private static synchronized List<Entry> all() {
        if (entries == null) {
            entries = Collections.unmodifiableList(load());
        }
        return entries;
    }

    private static List<Entry> load() {
        InputStream in = Gazetteer.class.getResourceAsStream("gazetteer.tsv");
        if (in == null) {
            throw new IllegalStateException("places/gazetteer.tsv is not on the class path");
        }
        List<Entry> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                list.add(new Entry(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4])));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read places/gazetteer.tsv", e);
        }
        return list;
    }
}
