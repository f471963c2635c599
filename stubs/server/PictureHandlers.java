/*
 * Stand-in answers for the picture tools' backend (ImageProcessApi): the chunked image upload, the
 * super-resolution task with its result query, and old-photo repair, sharpening and colouring (these
 * hand the posted picture back unchanged). The real service enlarges with a model; the stand-in
 * scales the uploaded picture by the asked factor (bilinear, javax.imageio) and serves the result.
 */
package server;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureHandlers {
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    static final Map<String, TreeMap<Integer, byte[]>> CHUNKS = new ConcurrentHashMap<>();
    static final Map<String, String> TASKS = new ConcurrentHashMap<>();
    static final AtomicInteger IDS = new AtomicInteger();

    private PictureHandlers() {}

    public static void install() {
        StubServer.route("/api/v4/sub/chunk-upload/ae-image", PictureHandlers::uploadChunk);
        StubServer.route("/api/v4/sub/ae-task/super-resolution", PictureHandlers::superResolution);
        StubServer.route("/api/v4/sub/ae-task/result", r -> {
            String url = TASKS.get(DataHandlers.param(r, "task_id"));
            if (url == null) return DataHandlers.fail(r, 100601, "任务不存在");
            return DataHandlers.ok(r).put("task_id", DataHandlers.param(r, "task_id")).put("video_url", url).put("cover_url", url).json();
        });
        StubServer.route("/api/v4/sub/upload/image/photo-colour-repair/async", PictureHandlers::repairAsync);
        StubServer.route("/api/v4/sub/upload/image/photo-clear", PictureHandlers::pictureAsBase64);
        StubServer.route("/api/v4/sub/upload/image/photo-color", PictureHandlers::pictureAsBase64);
        StubServer.route("/ae_files/*", r -> {
            byte[] file = FILES.get(r.path.substring("/ae_files/".length()));
            return file == null ? StubServer.Response.status(404) : StubServer.Response.bytes("image/png", file);
        });
    }

    /** Keeps each chunk under the file's hash; once all have come, the joined file gets its URL (done = 1). */
    static StubServer.Response uploadChunk(StubServer.Request r) {
        Map<String, byte[]> parts = IdPhotoHandlers.parts(r);
        String md5 = IdPhotoHandlers.text(parts.get("filemd5"));
        String count = IdPhotoHandlers.text(parts.get("chunkcount"));
        String index = IdPhotoHandlers.text(parts.get("chunkindex"));
        if (md5.isEmpty() || count.isEmpty() || index.isEmpty() || parts.get("file") == null) return DataHandlers.fail(r, 20012, "分片参数缺失");
        TreeMap<Integer, byte[]> chunks = CHUNKS.computeIfAbsent(md5, k -> new TreeMap<>());
        synchronized (chunks) {
            chunks.put(Integer.parseInt(index), parts.get("file"));
            if (chunks.size() < Integer.parseInt(count)) return DataHandlers.ok(r).put("done", 0).put("url", "").json();
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            chunks.values().forEach(joined::writeBytes);
            String name = md5 + "." + IdPhotoHandlers.text(parts.get("chunkext"));
            FILES.put(name, joined.toByteArray());
            CHUNKS.remove(md5);
            return DataHandlers.ok(r).put("done", 1).put("url", StubServer.baseUrl() + "ae_files/" + name).json();
        }
    }

    /** Old-photo repair (asynchronous): the posted picture, as sent, becomes the task's result. */
    static StubServer.Response repairAsync(StubServer.Request r) throws IOException {
        if (javax.imageio.ImageIO.read(new ByteArrayInputStream(r.body)) == null) return DataHandlers.fail(r, 20019, "无法识别的图片");
        String id = "rp" + IDS.incrementAndGet();
        FILES.put(id + ".png", r.body);
        TASKS.put(id, StubServer.baseUrl() + "ae_files/" + id + ".png");
        return DataHandlers.ok(r).put("task_id", id).json();
    }

    /** Sharpening and colouring answer at once: the posted picture, as sent, in base64 under "image". */
    static StubServer.Response pictureAsBase64(StubServer.Request r) throws IOException {
        if (javax.imageio.ImageIO.read(new ByteArrayInputStream(r.body)) == null) return DataHandlers.fail(r, 20019, "无法识别的图片");
        return DataHandlers.ok(r).put("image", java.util.Base64.getEncoder().encodeToString(r.body)).json();
    }

    /** Scales the uploaded picture named by image_url by scale and answers the task that holds it. */
    static StubServer.Response superResolution(StubServer.Request r) {
        String url = DataHandlers.param(r, "image_url");
        byte[] source = FILES.get(url.substring(url.lastIndexOf('/') + 1));
        int scale = Integer.parseInt(DataHandlers.param(r, "scale").isEmpty() ? "0" : DataHandlers.param(r, "scale"));
        if (source == null || scale < 1) return DataHandlers.fail(r, 20012, "图片或倍数无效");
        try {
            BufferedImage in = javax.imageio.ImageIO.read(new ByteArrayInputStream(source));
            if (in == null) return DataHandlers.fail(r, 20019, "无法识别的图片");
            BufferedImage out = new BufferedImage(in.getWidth() * scale, in.getHeight() * scale, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "png", png);
            String id = "sr" + IDS.incrementAndGet();
            FILES.put(id + ".png", png.toByteArray());
            TASKS.put(id, StubServer.baseUrl() + "ae_files/" + id + ".png");
            return DataHandlers.ok(r).put("task_id", id).json();
        } catch (IOException e) {
            return DataHandlers.fail(r, 20019, "无法识别的图片");
        }
    }
}
