/*
 * Stand-in for the text-repair endpoint (api/v4/quicktextrepair) that the OCR result screen's error
 * correction calls (OcrRepositoryImpl.errorCorrection). The request's "textlist" holds the text in
 * chunks; each chunk is answered as one item: its corrected text and the faults found, each as
 * [position in the chunk, the faulty piece, its replacement, the kind] under the kind's name. The
 * faults are found by two plain rules: a word said twice in a row ("the the", "的的") is redundant
 * ("redund"), and a punctuation mark doubled ("，，") is one too many ("punc").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CheckTextHandlers {
    /** A word (Latin letters, or one of the Chinese particles that never stand twice) repeated after itself. */
    private static final Pattern REPEATED = Pattern.compile("(?i)\\b([a-z]+)(\\s+)\\1\\b|([的了是在和])\\3");
    private static final Pattern PUNCT = Pattern.compile("([，。、；：！？,.;:!?])\\1+");

    private CheckTextHandlers() {}

    static void install() {
        StubServer.route("/api/v4/quicktextrepair", CheckTextHandlers::repair);
    }

    static StubServer.Response repair(StubServer.Request r) {
        List<String> chunks = new ArrayList<>();
        try {
            JsonElement list = JsonParser.parseString(r.bodyText()).getAsJsonObject().get("textlist");
            JsonArray array = list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(list.getAsString()).getAsJsonArray();
            for (JsonElement e : array) chunks.add(e.getAsString());
        } catch (RuntimeException e) {
            return DataHandlers.fail(r, 400001, "textlist missing");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < chunks.size(); i++) items.add(item(i, chunks.get(i)));
        return DataHandlers.ok(r).put("tasktag", UUID.randomUUID().toString()).put("textlist", items).json();
    }

    /** One chunk: its faults by kind and the text with each fault replaced. */
    static Map<String, Object> item(int id, String text) {
        Map<Integer, Object[]> faults = new java.util.TreeMap<>();
        Matcher m = REPEATED.matcher(text);
        while (m.find()) {
            // The second saying goes: for "the the" the space and the second "the", for "的的" the second "的".
            int start = m.group(1) != null ? m.start(2) : m.start() + 1;
            faults.put(start, new Object[]{start, text.substring(start, m.end()), "", "redund"});
        }
        m = PUNCT.matcher(text);
        while (m.find()) faults.putIfAbsent(m.start() + 1, new Object[]{m.start() + 1, text.substring(m.start() + 1, m.end()), "", "punc"});
        Map<String, List<Object[]>> debug = new LinkedHashMap<>();
        for (String kind : new String[]{"char", "dapei", "idm", "leader", "miss", "number", "order", "org", "punc", "redund", "word"})
            debug.put(kind, new ArrayList<>());
        StringBuilder corrected = new StringBuilder();
        int at = 0;
        for (Object[] f : faults.values()) {
            int start = (Integer) f[0];
            if (start < at) continue;
            debug.get((String) f[3]).add(f);
            corrected.append(text, at, start).append((String) f[2]);
            at = start + ((String) f[1]).length();
        }
        corrected.append(text.substring(at));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemid", id);
        item.put("itemtext", corrected.toString());
        item.put("debuglist", debug);
        return item;
    }
}
