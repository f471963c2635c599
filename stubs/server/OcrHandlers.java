package server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in answers for the AI chat endpoints that OcrRepositoryImpl calls through ImageProcessApi
 * (api/v4/sub/ai/...). A signed-in account is needed (usertoken = md5(account), as the login
 * answers give it); the answer is computed from the prompt, and saved chats are kept per account.
 */
final class OcrHandlers {
    static final int NOT_SIGNED_IN = 11005;
    static final Map<String, List<String>> HISTORIES = new ConcurrentHashMap<>();

    private OcrHandlers() {}

    static void install() {
        StubServer.route("/api/v4/sub/ai/com/chat", OcrHandlers::chat);
        StubServer.route("/api/v4/sub/ai/history/chat/save", OcrHandlers::saveChat);
        StubServer.route("/api/v4/sub/ai/histories/chat/list", OcrHandlers::listChats);
    }

    static boolean signedIn(StubServer.Request r) {
        String account = DataHandlers.param(r, "account");
        return !account.isEmpty() && DataHandlers.tokenOf(account).equals(DataHandlers.param(r, "usertoken"));
    }

    /** The answer names the prompt's length and repeats it, so a caller can check what was asked. */
    static StubServer.Response chat(StubServer.Request r) {
        if (!signedIn(r)) return DataHandlers.fail(r, NOT_SIGNED_IN, "请先登录");
        String prompt = DataHandlers.param(r, "prompt");
        return DataHandlers.ok(r).put("output", "收到" + prompt.length() + "字：" + prompt).json();
    }

    /** Keeps the history under the account; its id is its position in the account's list. */
    static StubServer.Response saveChat(StubServer.Request r) {
        if (!signedIn(r)) return DataHandlers.fail(r, NOT_SIGNED_IN, "请先登录");
        List<String> list = HISTORIES.computeIfAbsent(DataHandlers.param(r, "account"), k -> new CopyOnWriteArrayList<>());
        list.add(DataHandlers.param(r, "title") + "\n" + DataHandlers.param(r, "history"));
        return DataHandlers.ok(r).put("id", list.size()).json();
    }

    /** A page of the account's saved chats, oldest first: each its title and its [question, answer]. */
    static StubServer.Response listChats(StubServer.Request r) {
        if (!signedIn(r)) return DataHandlers.fail(r, NOT_SIGNED_IN, "请先登录");
        List<String> list = HISTORIES.getOrDefault(DataHandlers.param(r, "account"), List.of());
        int page = Math.max(1, parseInt(DataHandlers.param(r, "page"), 1));
        int size = Math.max(1, parseInt(DataHandlers.param(r, "size"), 20));
        List<Map<String, Object>> data = new java.util.ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            String saved = list.get(i);
            int cut = saved.indexOf('\n');
            Map<String, Object> item = new java.util.LinkedHashMap<>();
            item.put("history", com.google.gson.JsonParser.parseString(saved.substring(cut + 1)));
            item.put("id", i + 1);
            item.put("last_updated", 0);
            item.put("system", "");
            item.put("title", saved.substring(0, cut));
            data.add(item);
        }
        Map<String, Object> pageInfo = Map.of("count", list.size(), "current", page, "more", list.size() > page * size ? 1 : 0);
        return DataHandlers.ok(r).put("data", data).put("page", pageInfo).json();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
