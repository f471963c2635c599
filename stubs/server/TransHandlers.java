/*
 * Stand-in answers for the translation module's backend (com.hd.trans): domain health, server time,
 * upload token, language detection, text translation (api/v4 and trans_text_quick), the photo/file
 * translation task (task_create, task_upload, task_query(_ex), result files) and TTS audio. Every
 * answer is computed from the request; signed api/v4 bodies must carry a valid datasign.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TransHandlers {
    /** The x-machineid that DomainManager expects from a healthy mirror. */
    public static final String MACHINE_ID = "20-201";
    /** The salt the app signs api/v4 bodies with (ParamJson). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    static final String APP_SIGN_SALT = "YOUR_SIGN_SALT";
    /** Language codes the translation service knows. */
    static final java.util.Set<String> LANGUAGES = new java.util.HashSet<>(java.util.Arrays.asList(
            "auto", "zh", "cht", "wyw", "yue", "en", "ja", "ko", "fr", "de", "ru", "es", "pt", "it", "th", "vi", "ar",
            "nl", "pl", "sv", "fi", "cs", "ro", "sk", "et", "fa", "fil", "ms", "id", "hi", "ta", "km", "bo", "tr", "el",
            "hu", "da", "no", "uk", "haw", "zh-TW", "bg", "sl"));

    /** DomainManager's domains. */
    static final String[] DOMAINS = {"app_xunjiepdf_com", "xunjieoss_xunjiepdf_com", "api_shoujihuifu_com",
            "user_api_hudunsoft_com", "voice_xunjiepdf_com", "tj_huduntech_com", "kuaishouapi_yiyongcad_com",
            "xiaomaai_nnxieli_com", "api_xunjietupian_com"};

    /** One photo/file task: its upload, and how many times it was queried. */
    static final class Task {
        String fromLang, toLang, fileName;
        byte[] data;
        final AtomicInteger queries = new AtomicInteger();
    }

    static final Map<String, Task> TASKS = new ConcurrentHashMap<>();
    /** Files made by api/v4/ocrtofile, by name. */
    static final Map<String, byte[]> MADE_FILES = new ConcurrentHashMap<>();
    static final AtomicInteger TASK_IDS = new AtomicInteger();
    private static final Gson GSON = new Gson();

    private TransHandlers() {}

    public static void install() {
        // Each domain of DomainManager has a live mirror "/<domain>" here; its "/down/<domain>"
        // mirror has no route, so it is out of service.
        for (String domain : DOMAINS) {
            StubServer.route("/" + domain + "/health", r -> StubServer.Response.status(200).header("x-machineid", MACHINE_ID));
            StubServer.route("/" + domain + "/", r -> StubServer.Response.status(200));
        }
        // The module's client (X-Product) reads code 200; the app's own TimeService reads its answer shape (code 10000).
        StubServer.route("/api/v4/getUTCTime", r -> r.headers.containsKey("x-product")
                ? ok().add("utctime", System.currentTimeMillis() / 1000).json()
                : DataHandlers.ok(r).put("utctime", System.currentTimeMillis() / 1000).json());
        StubServer.route("/api/v4/getalitoken", TransHandlers::aliToken);
        StubServer.route("/api/v4/fanyilanguage", TransHandlers::detect);
        StubServer.route("/api/v4/quickfanyi", TransHandlers::translate);
        StubServer.route("/api/v4/quicktts", TransHandlers::tts);
        StubServer.route("/trans_text_quick", TransHandlers::translateNew);
        StubServer.route("/trans_text", TransHandlers::translateNew);
        StubServer.route("/task_create", r -> StubServer.Response.json(GSON.toJson("task" + TASK_IDS.incrementAndGet() + "-" + Long.toHexString(System.nanoTime()))));
        StubServer.route("/task_upload", TransHandlers::upload);
        StubServer.route("/task_query_ex", TransHandlers::query);
        StubServer.route("/task_query", TransHandlers::query);
        StubServer.route("/trans_files/*", TransHandlers::file);
        StubServer.route("/api/v4/ocrtofile", TransHandlers::textToFile);
        StubServer.route("/api/wav2text", TransHandlers::speechToText);
        StubServer.route("/made_files/*", r -> {
            byte[] made = MADE_FILES.get(r.path.substring("/made_files/".length()));
            return made == null ? StubServer.Response.status(404) : StubServer.Response.bytes("application/octet-stream", made);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A JSON answer under construction. */
    static final class Json {
        final JsonObject o = new JsonObject();

        Json add(String k, Object v) {
            if (v == null) o.add(k, null);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else o.addProperty(k, String.valueOf(v));
            return this;
        }

        StubServer.Response json() { return StubServer.Response.json(o.toString()); }
    }

    static Json ok() { return new Json().add("code", 200).add("message", "ok"); }

    static StubServer.Response error(int code, String message) {
        return new Json().add("code", code).add("message", message).json();
    }

    static JsonObject body(StubServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(new BigInteger(1, d).toString(16));
            while (hex.length() < 32) hex.insert(0, '0');
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ParamJson's signature: the fields but datasign, sorted by key, as k=v&..., then the salt, MD5. */
    static boolean signed(JsonObject o) {
        return signedWith(o, SIGN_SALT) || signedWith(o, APP_SIGN_SALT);
    }

    /** Signed by the app's own client (PostInterceptor), which signs with its salt and reads code 10000 as success. */
    static boolean signedWith(JsonObject o, String salt) {
        String sign = str(o, "datasign");
        if (sign == null) return false;
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals("datasign") || e.getValue().isJsonNull()) continue;
            sorted.put(e.getKey(), e.getValue().getAsString());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        if (sb.length() > 0) sb.setLength(sb.length() - 1);
        return md5(sb + salt).equals(sign);
    }

    // ---------------------------------------------------------------- api/v4

    static StubServer.Response aliToken(StubServer.Request r) {
        JsonObject o = body(r);
        if (!signed(o)) return error(403, "签名错误");
        long now = System.currentTimeMillis() / 1000;
        return ok().add("tasktoken", md5(str(o, "deviceid") + now)).add("uploadtime", now).add("timestamp", now + 3600).json();
    }

    /** The language a text is written in, by the script of its letters. */
    public static String detectLanguage(String text) {
        int han = 0, kana = 0, hangul = 0, cyr = 0, arabic = 0, thai = 0, latin = 0;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            Character.UnicodeScript s = Character.UnicodeScript.of(c);
            switch (s) {
                case HAN: han++; break;
                case HIRAGANA: case KATAKANA: kana++; break;
                case HANGUL: hangul++; break;
                case CYRILLIC: cyr++; break;
                case ARABIC: arabic++; break;
                case THAI: thai++; break;
                case LATIN: latin++; break;
                default: break;
            }
        }
        if (kana > 0) return "ja";
        if (hangul > 0) return "ko";
        int max = Math.max(Math.max(Math.max(han, cyr), Math.max(arabic, thai)), latin);
        if (max == 0) return "auto";
        if (max == han) return "zh";
        if (max == cyr) return "ru";
        if (max == arabic) return "ar";
        if (max == thai) return "th";
        // Decides only by counting Unicode scripts, so Latin-script text in any language, French
        // or German alike, comes back as "en", unlike a language detector that tells those
        // languages apart.
        return "en";
    }

    static StubServer.Response detect(StubServer.Request r) {
        JsonObject o = body(r);
        if (!signed(o)) return error(403, "签名错误");
        String text = str(o, "fanyicon");
        if (text == null || text.isEmpty()) return error(400, "内容为空");
        return ok().add("getcode", detectLanguage(text)).json();
    }

    /**
     * The stand-in's "translation": the text marked with its target language, e.g. "[fr] hello".
     * Each chunk is translated on its own, so a merged result shows the chunks' order.
     */
    public static String translation(String text, String to) {
        // Marks the text with the target language code instead of translating it, so "hello" to
        // "fr" comes back as "[fr] hello", whereas a translation service returns the text written
        // in the target language.
        return "[" + to + "] " + text;
    }

    static StubServer.Response translate(StubServer.Request r) {
        // The module's client names its product in X-Product; the app's own clients (OcrService, or
        // one signing with the app's salt) call the same path and read the app's answer shape
        // (code 10000, requestUrl). As in DataHandlers, the app's signature is not checked.
        JsonObject o = body(r);
        boolean app = !r.headers.containsKey("x-product") || signedWith(o, APP_SIGN_SALT);
        if (!app && !signed(o)) return error(403, "签名错误");
        String text = str(o, "fanyicon"), from = str(o, "fanyifrom"), to = str(o, "fanyito");
        if (text == null || text.isEmpty()) return app ? DataHandlers.fail(r, 400, "翻译内容为空") : error(400, "翻译内容为空");
        if (text.length() > 2000) return app ? DataHandlers.fail(r, 413, "翻译内容过长") : error(413, "翻译内容过长");
        if (from == null || to == null || !LANGUAGES.contains(from) || !LANGUAGES.contains(to) || "auto".equals(to)) {
            return app ? DataHandlers.fail(r, 400, "不支持的语种") : error(400, "不支持的语种");
        }
        if (app) {
            return DataHandlers.ok(r).put("tasktag", md5(text + to)).put("txtcontent", translation(text, to)).json();
        }
        return ok().add("tasktag", md5(text + to)).add("txtcontent", translation(text, to)).json();
    }

    static StubServer.Response translateNew(StubServer.Request r) {
        JsonObject o = body(r);
        String text = str(o, "fromText"), from = str(o, "fromLang"), to = str(o, "toLang");
        if (text == null || text.isEmpty() || to == null || !LANGUAGES.contains(to)) {
            return new Json().add("status", false).add("message", "参数错误").json();
        }
        String src = from == null || "auto".equals(from) ? detectLanguage(text) : from;
        return new Json().add("status", true).add("fromLang", src).add("toLang", to).add("fromText", text)
                .add("toText", translation(text, to)).json();
    }

    /**
     * TTS audio of the text: 16 kHz mono 16-bit PCM (a WAV file when audiotype is "wav"), a tone per
     * character, 80 ms each, its pitch from the character.
     */
    static StubServer.Response tts(StubServer.Request r) {
        JsonObject o = body(r);
        if (!signed(o)) return error(403, "签名错误");
        String text = str(o, "text");
        if (text == null || text.isEmpty()) return error(400, "文本为空");
        byte[] pcm = tone(text);
        if ("wav".equalsIgnoreCase(str(o, "audiotype"))) return StubServer.Response.bytes("audio/wav", wav(pcm));
        return StubServer.Response.bytes("audio/pcm", pcm);
    }

    /**
     * Produces tones rather than speech: each character becomes 1280 samples (16000 × 80 / 1000)
     * of a sine wave at 200 + (char % 40) × 20 Hz. For 'A' (65) that is 200 + 25 × 20 = 700 Hz. A
     * speech engine would return spoken words instead.
     */
    static byte[] tone(String text) {
        int rate = 16000, per = rate * 80 / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            double freq = 200 + (text.charAt(i) % 40) * 20;
            for (int n = 0; n < per; n++) {
                short v = (short) (Math.sin(2 * Math.PI * freq * n / rate) * 8000);
                out.write(v & 0xff);
                out.write((v >> 8) & 0xff);
            }
        }
        return out.toByteArray();
    }

    static byte[] wav(byte[] pcm) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /**
     * Text to file (api/v4/ocrtofile, answer code 10000): a PDF (or, for other file types, a plain
     * document) holding the text, served under made_files/.
     */
    static StubServer.Response textToFile(StubServer.Request r) {
        JsonObject o = body(r);
        if (!signed(o)) return new Json().add("code", 403).add("message", "签名错误").json();
        String text = str(o, "txtcontent"), type = str(o, "filetype");
        if (text == null || text.isEmpty() || type == null) return new Json().add("code", 400).add("message", "内容为空").json();
        String name = md5(text + type) + "." + type;
        // Only "pdf" gets a real document; any other file type, such as "docx", is stored as the
        // raw UTF-8 text under that extension, not as a file in that format.
        MADE_FILES.put(name, "pdf".equals(type) ? DataHandlers.pdfOf(text) : text.getBytes(StandardCharsets.UTF_8));
        return new Json().add("code", 10000).add("message", "ok").add("downurl", StubServer.baseUrl() + "made_files/" + name).json();
    }

    /**
     * Speech to text (api/wav2text): the stand-in "hears" how long the speech in the WAV lasts; a
     * recording without sound is refused.
     */
    static StubServer.Response speechToText(StubServer.Request r) {
        JsonObject o = body(r);
        String data = str(o, "data"), lang = str(o, "lang");
        byte[] wav;
        try {
            wav = Base64.getDecoder().decode(data == null ? "" : data);
        } catch (IllegalArgumentException e) {
            return new Json().add("status", false).add("text", "").json();
        }
        if (wav.length <= 44 || !"RIFF".equals(new String(wav, 0, 4, StandardCharsets.US_ASCII))) {
            return new Json().add("status", false).add("text", "").json();
        }
        // Recognizes no words: it counts 16-bit samples louder than 1000 after the 44-byte header
        // and reports them as seconds at 16 kHz. For example, 8000 loud samples with lang "en"
        // give "[en] 0.5s of speech", where a speech recognizer would return the spoken text.
        int loud = 0, samples = (wav.length - 44) / 2;
        for (int i = 44; i + 1 < wav.length; i += 2) {
            short v = (short) ((wav[i] & 0xff) | (wav[i + 1] << 8));
            if (Math.abs(v) > 1000) loud++;
        }
        if (loud == 0) return new Json().add("status", false).add("text", "").json();
        String seconds = String.format(java.util.Locale.ROOT, "%.1f", loud / 16000.0);
        return new Json().add("status", true).add("text", "[" + lang + "] " + seconds + "s of speech").json();
    }

    // ---------------------------------------------------------------- photo / file task

    /** The parts of a multipart/form-data body, by name; Retrofit's String parts arrive JSON-quoted. */
    static Map<String, String> parts(StubServer.Request r) {
        Map<String, String> out = new LinkedHashMap<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.UTF_8);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            try {
                JsonElement e = JsonParser.parseString(value);
                if (e.isJsonPrimitive()) value = e.getAsString();
            } catch (RuntimeException ignored) {
            }
            out.put(m.group(1), value);
        }
        return out;
    }

    static StubServer.Response upload(StubServer.Request r) {
        Map<String, String> p = parts(r);
        String id = p.get("taskId");
        if (id == null || id.isEmpty()) return new Json().add("status", false).add("message", "taskId为空").json();
        Task t = new Task();
        t.fromLang = p.get("fromLang");
        t.toLang = p.get("toLang");
        t.fileName = p.get("fileName");
        try {
            // The app sends a data URI ("data:image/png;base64,...").
            String data = p.getOrDefault("data", "");
            int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
            t.data = Base64.getMimeDecoder().decode(comma >= 0 ? data.substring(comma + 1) : data);
        } catch (IllegalArgumentException e) {
            return new Json().add("status", false).add("message", "文件数据错误").json();
        }
        if (t.data.length == 0) return new Json().add("status", false).add("message", "文件为空").json();
        TASKS.put(id, t);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", id);
        data.addProperty("taskStatus", "pending");
        return new Json().add("status", true).add("data", data).json();
    }

    /** The task advances one step a query: pending, processing (50), success (100) with its files. */
    static StubServer.Response query(StubServer.Request r) {
        String id = r.params().get("taskId");
        Task t = id == null ? null : TASKS.get(id);
        JsonObject data = new JsonObject();
        if (t == null) {
            data.addProperty("taskStatus", "error");
            data.addProperty("progress", 0);
            return new Json().add("status", false).add("message", "任务不存在").add("data", data).json();
        }
        // Progress depends only on how many times the task has been queried, not on any work being
        // done. The first query reports pending, the second 50, and every later one success with
        // file links.
        int n = t.queries.incrementAndGet();
        if (n == 1) {
            data.addProperty("taskStatus", "pending");
            data.addProperty("progress", 0);
            data.addProperty("pendingCount", 1);
            data.addProperty("estimatedTime", 2);
        } else if (n == 2) {
            data.addProperty("taskStatus", "processing");
            data.addProperty("progress", 50);
            data.addProperty("estimatedTime", 1);
        } else {
            String base = StubServer.baseUrl() + "trans_files/" + id + "/";
            data.addProperty("taskStatus", "success");
            data.addProperty("progress", 100);
            data.addProperty("srcText", sourceText(t));
            data.addProperty("dstText", translation(sourceText(t), t.toLang));
            data.addProperty("dstDownload", base + id + "_dst.png");
            data.addProperty("untrans", base + id + ".untrans");
            data.addProperty("trans", base + id + ".trans");
            data.addProperty("inpainted", base + id + "_inpainted.jpg");
            data.addProperty("meta", base + id + ".meta");
        }
        return new Json().add("status", true).add("data", data).json();
    }

    /** What the stand-in "reads" from an uploaded file: its name, size and a digest of its bytes. */
    static String sourceText(Task t) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(t.data);
            return (t.fileName == null ? "file" : t.fileName) + " " + t.data.length + " bytes " + new BigInteger(1, d).toString(16).substring(0, 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static StubServer.Response file(StubServer.Request r) {
        String[] seg = r.path.split("/");
        if (seg.length < 4) return StubServer.Response.status(404);
        Task t = TASKS.get(seg[2]);
        if (t == null || t.queries.get() < 3) return StubServer.Response.status(404);
        String name = seg[3];
        // The translated image and the inpainted image are both the uploaded bytes returned
        // unchanged, not an image with the translation drawn in.
        if (name.endsWith("_dst.png") || name.endsWith("_inpainted.jpg")) return StubServer.Response.bytes("application/octet-stream", t.data);
        if (name.endsWith(".untrans")) return StubServer.Response.bytes("text/plain; charset=utf-8", sourceText(t).getBytes(StandardCharsets.UTF_8));
        if (name.endsWith(".trans")) return StubServer.Response.bytes("text/plain; charset=utf-8", translation(sourceText(t), t.toLang).getBytes(StandardCharsets.UTF_8));
        if (name.endsWith(".meta")) {
            JsonObject box = new JsonObject();
            box.addProperty("srcText", sourceText(t));
            box.addProperty("dstTxt", translation(sourceText(t), t.toLang));
            box.addProperty("angle", 0);
            box.addProperty("fontSize", 16);
            com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
            arr.add(box);
            return StubServer.Response.bytes("application/json", arr.toString().getBytes(StandardCharsets.UTF_8));
        }
        return StubServer.Response.status(404);
    }
}
