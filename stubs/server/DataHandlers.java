/*
 * Stand-in answers for the data layer's services (app.network.api): cloud control, the account,
 * login and pay endpoints, ID-photo specs and uploads, and the OCR upload/task flow. Every answer is
 * computed from the request: a user is derived from the account sent, an SMS code is valid when it
 * is the account's last four digits, a token is the MD5 of the account, OCR text is computed from the
 * uploaded bytes and a task advances one state per query. Cloud control lifts no VIP or free-use
 * check, and every pay and VIP answer says unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DataHandlers {
    private static final Gson GSON = new Gson();
    /** The code the app's BaseRepository takes as success. */
    static final int OK = 10000;
    static final int BAD_SMS_CODE = 11002;
    /** A login that no longer holds: the code the start's token check (LoginViewModel.preInit) signs the user out on. */
    static final int BAD_TOKEN = 10060;
    static final int UNPAID = 11009;

    /** OCR/convert tasks by tag: the uploaded bytes and how many times the state was asked. */
    static final class Task {
        final String tag;
        final StringBuilder data = new StringBuilder();
        final AtomicInteger queries = new AtomicInteger();
        String type = "", fileName = "", ext = "";
        Task(String tag) { this.tag = tag; }
    }

    static final Map<String, Task> TASKS = new ConcurrentHashMap<>();
    static final AtomicInteger TASK_IDS = new AtomicInteger();

    private DataHandlers() {}

    public static void install() {
        StubServer.route("/android_cloud_json/*", DataHandlers::cloudControl);
        StubServer.route("/so_files/*", r -> List.of(LIBRARIES).contains(r.path.substring("/so_files/".length()))
                ? StubServer.Response.bytes("application/octet-stream", library(r.path.substring("/so_files/".length())))
                : StubServer.Response.status(404));
        StubServer.route("/api/v4/getappid", r -> ok(r).put("appid", "wx" + md5(param(r, "deviceid")).substring(0, 16)).json());
        StubServer.route("/api/v4/safloginquick", DataHandlers::smsLogin);
        StubServer.route("/api/v4/loginquick", DataHandlers::smsLogin);
        StubServer.route("/api/v4/memprofile", DataHandlers::profile);
        // WeChat login (part-wx): the auth code names the account; no code, no login.
        StubServer.route("/api/v4/loginappwechat", r -> param(r, "wechatcode").isEmpty()
                ? fail(r, BAD_SMS_CODE, "登录失败") : ok(r).put("userinfo", user("wx_" + param(r, "wechatcode"), "3")).json());
        StubServer.route("/api/v4/checktoken", r -> tokenOf(param(r, "account")).equals(param(r, "usertoken"))
                ? ok(r).json() : fail(r, BAD_TOKEN, "登录已失效"));
        StubServer.route("/api/v4/membasicinfo", r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("gender", 0);
            info.put("birthday", "/");
            return ok(r).put("basicinfo", info).json();
        });
        StubServer.route("/api/v4/virtualactregister", r -> ok(r).put("userinfo", user("v_" + param(r, "andriodid"), "5")).json());
        StubServer.route("/api/v4/smsverify", r -> ok(r).put("message", "sent to " + param(r, "account")).json());
        StubServer.route("/api/v4/safsmsverify", r -> ok(r).put("message", "sent to " + param(r, "account")).json());
        StubServer.route("/api/v4/getpackageprice", DataHandlers::packagePrice);
        StubServer.route("/api/v4/payorderparm", r -> ok(r).put("paypack", "pack-" + param(r, "packageid") + "-" + param(r, "orderprice")).json());
        StubServer.route("/api/v4/payapporder", r -> {
            // The app's RCPostPayBean names the pay pack "orderpackinfo" and the pay way "paymethod".
            String orderNo = "order-" + md5(param(r, "orderpackinfo") + param(r, "timestamp")).substring(0, 12);
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("prepayid", "prepay-" + orderNo);
            return ok(r).put("orderno", orderNo).put("paygateway", param(r, "paymethod")).put("payappurl", wx).json();
        });
        // No payment can be made against the stand-in: every order stays unpaid.
        StubServer.route("/api/v4/payorderstate", r -> fail(r, UNPAID, "订单未支付"));
        StubServer.route("/api/v4/idphoto/photo-uniform-specs", DataHandlers::specs);
        StubServer.route("/api/v4/quickocr", DataHandlers::quickOcr);
        StubServer.route("/api/v4/uploadpar", DataHandlers::uploadPar);
        StubServer.route("/api/v4/uploadfile", DataHandlers::uploadFile);
        StubServer.route("/api/v4/taskstate", DataHandlers::taskState);
        StubServer.route("/api/v4/taskdown", DataHandlers::taskDown);
        StubServer.route("/data_files/*", r -> {
            String name = r.path.substring("/data_files/".length());
            Task task = TASKS.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
            if (task == null) return StubServer.Response.status(404);
            if ("pdf2html".equals(task.type)) return StubServer.Response.bytes("application/zip", htmlZip(result(task)));
            // A picture conversion (RAW to JPG...) hands back the uploaded picture in the format asked for.
            if ("img2jpg".equals(task.type)) {
                byte[] picture = pictureAs(task, task.ext);
                return picture == null ? StubServer.Response.status(404) : StubServer.Response.bytes("image/" + task.ext, picture);
            }
            // A result asked for as a PDF (Word, Excel, PPT to PDF) is one, so the PDF tools can open it again.
            if (name.endsWith(".pdf")) return StubServer.Response.bytes("application/pdf", pdfOf(result(task)));
            if (name.endsWith(".xlsx") || name.endsWith(".docx")) return StubServer.Response.bytes("application/octet-stream", officeOf(result(task), name.endsWith(".xlsx")));
            return StubServer.Response.bytes("text/plain; charset=utf-8", result(task).getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- answers ----

    /** The native libraries listed for download. */
    static final String[] LIBRARIES = {"libMagickCore-7.so", "libheif.so", "libMagickWand-7.so", "libocr-native-lib.so"};

    /** A listed library's placeholder file: its name, as no native code runs on this machine. */
    static byte[] library(String name) {
        return ("placeholder " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * /android_cloud_json/{appId}/control.json: cloud control stays closed (no free uses, no
     * switches; the app id asked for is echoed). /android_cloud_json/{appId}/{abi}.json: the native
     * libraries the picture-format tools and the word translation wait for, with the address they are
     * downloaded from (/so_files/, which serves placeholder files: ImageMagick's work is done by
     * stubs/magick, text recognition's by stubs/huawei-mlkit).
     */
    static StubServer.Response cloudControl(StubServer.Request r) {
        String[] parts = r.path.split("/");
        String appId = parts.length > 2 ? parts[2] : "";
        String file = parts.length > 3 ? parts[3] : "";
        if (!file.equals("control.json")) {
            Map<String, Object> so = new LinkedHashMap<>();
            so.put("downloadUrl", StubServer.baseUrl() + "so_files/");
            List<Object> files = new java.util.ArrayList<>();
            for (String name : LIBRARIES) files.add(Map.of("soName", name, "size", library(name).length));
            so.put("soFiles", files);
            return StubServer.Response.json(GSON.toJson(so));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channels", List.of(appId));
        m.put("versions", List.of());
        m.put("cloud_type", 1);
        m.put("function_switch", List.of());
        m.put("free_times", 0);
        m.put("is_open", false);
        m.put("cloud_version", 0);
        m.put("oaid_key", "");
        m.put("archival_information", "");
        m.put("chat_ai_not_vip", 0);
        m.put("chat_ai_vip", 0);
        return StubServer.Response.json(GSON.toJson(m));
    }

    /** Login by SMS: the code is the account's last four digits. */
    static StubServer.Response smsLogin(StubServer.Request r) {
        String account = param(r, "account");
        String code = param(r, "smscode");
        if (account.length() < 4 || !account.endsWith(code) || code.length() != 4) return fail(r, BAD_SMS_CODE, "验证码错误");
        return ok(r).put("userinfo", user(account, "1")).json();
    }

    static StubServer.Response profile(StubServer.Request r) {
        String account = param(r, "account");
        if (!tokenOf(account).equals(param(r, "usertoken"))) return fail(r, BAD_TOKEN, "登录已失效");
        // The account keeps the type it was made with: device accounts "v_..." (5), WeChat "wx_..." (3), phone (1).
        String type = account.startsWith("v_") ? "5" : account.startsWith("wx_") ? "3" : "1";
        return ok(r).put("userinfo", user(account, type)).json();
    }

    static StubServer.Response packagePrice(StubServer.Request r) {
        int id = Integer.parseInt(param(r, "packageid").isEmpty() ? "0" : param(r, "packageid"));
        float price = 20 + id % 100;
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("discountdesc", "限时优惠");
        pkg.put("monthspend", price / 12);
        pkg.put("packagetitle", "会员" + id);
        pkg.put("paypack", "pack-" + id);
        pkg.put("price", price);
        pkg.put("pricedes", "￥" + (int) price);
        pkg.put("priceoriginal", price * 3);
        pkg.put("priceoriginaldesc", "￥" + (int) (price * 3));
        return ok(r).put("package", pkg).json();
    }

    /** ID-photo specs of the tab asked for (all tabs when none is given). */
    static StubServer.Response specs(StubServer.Request r) {
        String tab = param(r, "tab");
        List<Object> data = new java.util.ArrayList<>();
        int[][] sizes = {{1, 2, 295, 413, 25, 35}, {4, 2, 413, 579, 35, 49}, {40, 4, 144, 192, 33, 48}};
        String[] names = {"一寸照", "二寸照", "英语四六级照"};
        for (int i = 0; i < sizes.length; i++) {
            if (!tab.isEmpty() && !tab.equals(String.valueOf(sizes[i][1]))) continue;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("spec", sizes[i][0]);
            s.put("tab", sizes[i][1]);
            s.put("name", names[i]);
            s.put("dpi", 300);
            s.put("width", sizes[i][2]);
            s.put("height", sizes[i][3]);
            s.put("width_mm", sizes[i][4]);
            s.put("height_mm", sizes[i][5]);
            s.put("tips", "");
            s.put("colors", List.of("white", "blue", "red"));
            s.put("hex_colors", List.of("#FFFFFF", "#3C90E8", "#F00001"));
            data.add(s);
        }
        return ok(r).put("data", data).json();
    }

    /** Quick OCR: the "recognised" text is computed from the uploaded bytes. */
    static StubServer.Response quickOcr(StubServer.Request r) {
        Map<String, String> q = r.params();
        String text = recognise(r.body);
        // Certificates and cards are read as "field:value" lines, as the ticket screen lists them.
        if (q.getOrDefault("ocrtype", "").matches("jpg2(idcard.*|bankcard|drivinglicense|vehiclelicense|businesslicence|passport)"))
            text = "类型:" + q.get("ocrtype") + "\r\n字节:" + r.body.length + "\r\n编号:" + md5(new String(r.body, StandardCharsets.ISO_8859_1)).substring(0, 8);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("txtcontent", text);
        data.put("filename", q.getOrDefault("filename", ""));
        data.put("ocrtype", q.getOrDefault("ocrtype", ""));
        data.put("wordpostion", wordPositions(text));
        // A table (isoutfile 5) or Word (1) shot also gets the recognised text as a file to download.
        String ext = "5".equals(q.get("isoutfile")) ? "xlsx" : "1".equals(q.get("isoutfile")) ? "docx" : "", downurl = "";
        // Each recognition is a task of its own; its tag marks the page as recognised.
        Task task = new Task("ocr" + TASK_IDS.incrementAndGet());
        if (!ext.isEmpty()) {
            task.data.append(new String(r.body, StandardCharsets.ISO_8859_1));
            TASKS.put(task.tag, task);
            downurl = StubServer.baseUrl() + "data_files/" + task.tag + "." + ext;
        }
        return ok(r).put("tasktag", task.tag).put("downurl", downurl).put("data", data).put("txtcontent", text).put("wordpostion", data.get("wordpostion")).json();
    }

    /** A new task: its tag is made here and given back with the upload point. */
    static StubServer.Response uploadPar(StubServer.Request r) {
        Task task = new Task("task" + TASK_IDS.incrementAndGet() + "-" + md5(r.bodyText()).substring(0, 8));
        task.type = param(r, "tasktype");
        task.fileName = param(r, "outputfilename");
        task.ext = param(r, "outputfileextension");
        TASKS.put(task.tag, task);
        return ok(r).put("tasktag", task.tag).put("tasktoken", md5(task.tag)).put("timestamp", param(r, "timestamp")).json();
    }

    static StubServer.Response uploadFile(StubServer.Request r) {
        Task task = TASKS.get(r.params().getOrDefault("tasktag", ""));
        if (task == null) return fail(r, 12001, "任务不存在");
        task.data.append(new String(r.body, StandardCharsets.ISO_8859_1));
        return ok(r).json();
    }

    /** The task advances one state per query: 0 queued, 1 converting (both code 20000), 2 done. */
    static StubServer.Response taskState(StubServer.Request r) {
        Task task = TASKS.get(param(r, "tasktag"));
        if (task == null) return fail(r, 12001, "任务不存在");
        int state = Math.min(task.queries.getAndIncrement(), 2);
        JsonBuilder b = ok(r).put("tasktag", task.tag).put("state", state).put("taskstate", state);
        // Until it is done the answer carries code 20000 ("still converting"), as the app's polling expects.
        if (state < 2) b.put("code", 20000);
        // A picture conversion of a file that is no picture (or to a format with no writer) fails, as the app's polling expects.
        if (state == 2 && "img2jpg".equals(task.type) && pictureAs(task, task.ext) == null) return fail(r, 20019, "无法识别的图片");
        if (state == 2 && "1".equals(param(r, "ifshowtxt"))) b.put("txtcontent", result(task));
        return b.json();
    }

    static StubServer.Response taskDown(StubServer.Request r) {
        Task task = TASKS.get(param(r, "tasktag"));
        if (task == null || task.queries.get() < 3) return fail(r, 12002, "任务未完成");
        // A PDF-to-HTML result is a zip of the pages (index.html); another result carries the output extension asked for.
        String file = "pdf2html".equals(task.type) ? task.tag + ".zip" : task.ext.isEmpty() ? task.tag : task.tag + "." + task.ext;
        return ok(r).put("downurl", StubServer.baseUrl() + "data_files/" + file).json();
    }

    /** The task's uploaded picture written as ext (javax.imageio: jpg, png, bmp, gif...); null when it reads as no picture or ext has no writer. */
    static byte[] pictureAs(Task task, String ext) {
        try {
            java.awt.image.BufferedImage in = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(task.data.toString().getBytes(StandardCharsets.ISO_8859_1)));
            if (in == null || ext.isEmpty()) return null;
            // JPEG and BMP hold no alpha: the picture is laid on white.
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(in.getWidth(), in.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = out.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, out.getWidth(), out.getHeight());
            g.drawImage(in, 0, 0, null);
            g.dispose();
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            return javax.imageio.ImageIO.write(out, ext, bytes) ? bytes.toByteArray() : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** A one-page PDF with the text, a line a line, in the system's CJK font (the iText stand-in's font lookup). */
    static byte[] pdfOf(String text) {
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage();
            doc.addPage(page);
            try (org.apache.pdfbox.pdmodel.PDPageContentStream s = new org.apache.pdfbox.pdmodel.PDPageContentStream(doc, page)) {
                s.beginText();
                s.setFont(com.itextpdf.kernel.font.PdfFont.systemFont(doc), 12);
                s.newLineAtOffset(72, 720);
                for (String line : text.split("\r?\n")) {
                    s.showText(line.replaceAll("\\p{Cntrl}", " "));
                    s.newLineAtOffset(0, -16);
                }
                s.endText();
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An .xlsx with the text in its first cell, or a .docx with it as its paragraph. */
    static byte[] officeOf(String text, boolean table) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (org.apache.poi.ss.usermodel.Workbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
             org.apache.poi.xwpf.usermodel.XWPFDocument doc = new org.apache.poi.xwpf.usermodel.XWPFDocument()) {
            if (table) {
                book.createSheet().createRow(0).createCell(0).setCellValue(text);
                book.write(out);
            } else {
                doc.createParagraph().createRun().setText(text);
                doc.write(out);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A zip holding index.html with the text as its page. */
    static byte[] htmlZip(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("index.html"));
            zip.write(("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String result(Task task) {
        byte[] body = task.data.toString().getBytes(StandardCharsets.ISO_8859_1);
        String text = officeText(body);
        return text != null ? text : recognise(body);
    }

    /** An uploaded Word, Excel or PowerPoint file's own text, as POI reads it; null for any other upload. */
    static String officeText(byte[] body) {
        try (org.apache.poi.extractor.POITextExtractor extractor =
                 org.apache.poi.extractor.ExtractorFactory.createExtractor(new java.io.ByteArrayInputStream(body))) {
            return extractor.getText().trim();
        } catch (Exception | LinkageError notOffice) {
            return null;
        }
    }

    /** Where each recognised word stands: the words one after another on one line, 10 px a character, 20 px high. */
    static List<Map<String, Object>> wordPositions(String text) {
        List<Map<String, Object>> words = new java.util.ArrayList<>();
        int left = 0;
        for (String word : text.split(" ")) {
            int width = word.length() * 10;
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("left", left);
            location.put("top", 0);
            location.put("width", width);
            location.put("height", 20);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("words", word);
            w.put("location", location);
            w.put("vertexes_location", List.of(Map.of("x", left, "y", 0), Map.of("x", left + width, "y", 0),
                Map.of("x", left + width, "y", 20), Map.of("x", left, "y", 20)));
            w.put("paragraphid", 0);
            w.put("rowid", 0);
            words.add(w);
            left += width + 10;
        }
        return words;
    }

    /** The stand-in's OCR: the byte count and a digest of what was sent. */
    static String recognise(byte[] body) {
        return "识别 " + body.length + " 字节 " + md5(new String(body, StandardCharsets.ISO_8859_1)).substring(0, 8);
    }

    static Map<String, Object> user(String account, String accountType) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("usertoken", tokenOf(account));
        u.put("nickname", "");
        u.put("username", account);
        u.put("uid", md5("uid" + account).substring(0, 10));
        u.put("accounttype", accountType);
        u.put("vip", List.of()); // unpaid: no VIP grant
        return u;
    }

    static String tokenOf(String account) { return md5(account); }

    // ---- request and answer helpers ----

    /** A form field, a query parameter or a field of a JSON body (PostInterceptor turns forms into JSON). */
    static String param(StubServer.Request r, String name) {
        String v = r.params().get(name);
        if (v != null) return v;
        if (r.contentType != null && r.contentType.startsWith("application/json") && r.body.length > 0) {
            try {
                JsonObject o = JsonParser.parseString(r.bodyText()).getAsJsonObject();
                if (o.has(name) && !o.get(name).isJsonNull()) return o.get(name).getAsString();
            } catch (RuntimeException ignored) {
                // not a JSON object
            }
        }
        return "";
    }

    static final class JsonBuilder {
        final Map<String, Object> map = new LinkedHashMap<>();
        JsonBuilder put(String k, Object v) { map.put(k, v); return this; }
        StubServer.Response json() { return StubServer.Response.json(GSON.toJson(map)); }
    }

    static JsonBuilder ok(StubServer.Request r) {
        return new JsonBuilder().put("code", OK).put("message", "ok").put("requestUrl", r.path);
    }

    static StubServer.Response fail(StubServer.Request r, int code, String message) {
        return new JsonBuilder().put("code", code).put("message", message).put("requestUrl", r.path).json();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
