// Part of the backend replacement (stubs/server): the in-memory tables, each a list of JSON records
// loaded from seed.json; ids of new records continue after the largest seeded one.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Db {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long nextId;

    void load(JsonObject seed) {
        tables.clear();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject().deepCopy());
                try {
                    nextId = Math.max(nextId, Long.parseLong(row.getAsJsonObject().get("id").getAsString()) + 1);
                } catch (RuntimeException ignored) {
                    // ids that are not numbers do not move the counter
                }
            }
            tables.put(table.getKey(), rows);
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds a record with a new id (unless it has one) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        table(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) rows.add(row);
        return rows;
    }

    /** The first record whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) if (value != null && value.equals(str(row, field))) return row;
        return null;
    }

    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Narrows rows by request params: a param that is not given keeps every row. */
    public static class Filter {
        public final List<JsonObject> rows;

        public Filter(List<JsonObject> rows) {
            this.rows = new ArrayList<>(rows);
        }

        public Filter eq(StubServer.Request r, String field) {
            return eq(field, r.get(field));
        }

        public Filter eq(String field, String value) {
            if (value != null && !value.isEmpty()) rows.removeIf(row -> !value.equals(str(row, field)));
            return this;
        }

        public Filter contains(StubServer.Request r, String field) {
            String value = r.get(field);
            if (!value.isEmpty()) rows.removeIf(row -> str(row, field) == null || !str(row, field).contains(value));
            return this;
        }
    }
}
