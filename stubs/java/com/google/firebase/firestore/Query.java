// Replacement for Cloud Firestore's Query (library not served here): get() fetches the collection
// from the backend stand-in (see FirebaseFirestore) on a background thread, converts each document
// (whole numbers to Long, others to Double, arrays to ArrayList, objects to HashMap, and
// {"_seconds":..,"_nanoseconds":..} objects to Timestamp), keeps the documents that have every
// orderBy field and sorts them as asked (Firestore's type order, then document id). The returned
// Task's listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    private final FirebaseFirestore mFirestore;
    private final String mPath;
    private final List<Order> mOrders;

    Query(FirebaseFirestore firestore, String path, List<Order> orders) {
        mFirestore = firestore;
        mPath = path;
        mOrders = orders;
    }

    /**
     * A dotted field name is looked up here as one top-level key, not followed into nested maps as
     * Firestore does, and a null direction becomes ascending (see Order) where Firestore rejects
     * it.
     */
    public Query orderBy(String field, Direction direction) {
        List<Order> orders = new ArrayList<>(mOrders);
        orders.add(new Order(field, direction));
        return new Query(mFirestore, mPath, Collections.unmodifiableList(orders));
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        mFirestore.mExecutor.execute(() -> {
            try {
                source.setResult(new QuerySnapshot(sort(fetch())));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private List<QueryDocumentSnapshot> fetch() throws IOException {
        StringBuilder encoded = new StringBuilder();
        for (String segment : mPath.split("/")) {
            if (encoded.length() > 0) {
                encoded.append('/');
            }
            encoded.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        URL url = new URL(FirebaseFirestore.baseUrl() + "/firestore/" + encoded);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("GET " + url + " answered HTTP " + code);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonArray()) {
                throw new IOException("GET " + url + " did not answer a JSON array");
            }
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            JsonArray array = root.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject object = element.getAsJsonObject();
                JsonElement idElement = object.get("_id");
                String id = idElement != null && !idElement.isJsonNull() ? idElement.getAsString() : String.valueOf(i);
                Map<String, Object> data = new HashMap<>();
                for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                    if (!field.getKey().equals("_id")) {
                        data.put(field.getKey(), convert(field.getValue()));
                    }
                }
                documents.add(new QueryDocumentSnapshot(id, data));
            }
            return documents;
        } finally {
            connection.disconnect();
        }
    }

    private static Object convert(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                String text = primitive.getAsString();
                if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                    try {
                        return Long.parseLong(text);
                    } catch (NumberFormatException ignored) {
                        // too large for a long: falls through to double
                    }
                }
                return primitive.getAsDouble();
            }
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(convert(item));
            }
            return list;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.size() == 2 && isNumber(object.get("_seconds")) && isNumber(object.get("_nanoseconds"))) {
            return new Timestamp(object.get("_seconds").getAsLong(), object.get("_nanoseconds").getAsInt());
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            map.put(field.getKey(), convert(field.getValue()));
        }
        return map;
    }

    private static boolean isNumber(JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
    }

    private List<QueryDocumentSnapshot> sort(List<QueryDocumentSnapshot> documents) {
        if (mOrders.isEmpty()) {
            documents.sort((a, b) -> a.getId().compareTo(b.getId()));
            return documents;
        }
        List<QueryDocumentSnapshot> kept = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            boolean hasAll = true;
            for (Order order : mOrders) {
                if (!document.has(order.field)) {
                    hasAll = false;
                    break;
                }
            }
            if (hasAll) {
                kept.add(document);
            }
        }
        final Direction last = mOrders.get(mOrders.size() - 1).direction;
        kept.sort((a, b) -> {
            for (Order order : mOrders) {
                int c = compareValues(a.get(order.field), b.get(order.field));
                if (c != 0) {
                    return order.direction == Direction.DESCENDING ? -c : c;
                }
            }
            int c = a.getId().compareTo(b.getId());
            return last == Direction.DESCENDING ? -c : c;
        });
        return kept;
    }

    /** Firestore's order across types: null, booleans, numbers, timestamps, strings, arrays, maps. */
    private static int typeRank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    private static int compareValues(Object a, Object b) {
        int ra = typeRank(a);
        int rb = typeRank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                // Both values are compared as doubles, so two different longs above 2^53 can tie
                // here, while Firestore compares integers exactly.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            // Two arrays, or two maps, always tie here and fall through to the next order or the
            // document id, whereas Firestore compares arrays element by element and maps entry by
            // entry.
            default:
                return 0;
        }
    }

    static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction == null ? Direction.ASCENDING : direction;
        }
    }
}
