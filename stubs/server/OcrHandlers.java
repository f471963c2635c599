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
}
