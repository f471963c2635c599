/*
 * Stand-in answers for the ID-photo uploads (IDPhotoService: quick-photo and custom-photo). The real
 * service cuts the person out of the photo; the stand-in has no segmentation, so the "cut-out" it hands
 * back is the uploaded image itself, served at a URL of its own, with the pixel size read from it.
 */
package server;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IdPhotoHandlers {
    static final Map<String, byte[]> PHOTOS = new ConcurrentHashMap<>();
    static final AtomicInteger IDS = new AtomicInteger();

    private IdPhotoHandlers() {}

    public static void install() {
        StubServer.route("/api/v4/idphoto/quick-photo/upload", IdPhotoHandlers::upload);
        StubServer.route("/api/v4/idphoto/custom-photo/upload", IdPhotoHandlers::upload);
        StubServer.route("/idphoto_files/*", r -> {
            byte[] photo = PHOTOS.get(r.path.substring("/idphoto_files/".length()));
            return photo == null ? StubServer.Response.status(404) : StubServer.Response.bytes("image/jpeg", photo);
        });
    }

    /** Takes the photo_image part, keeps it and answers where to fetch it, its size and the spec asked for. */
    static StubServer.Response upload(StubServer.Request r) {
        Map<String, byte[]> parts = parts(r);
        byte[] photo = parts.get("photo_image");
        if (photo == null || photo.length == 0) return DataHandlers.fail(r, 20018, "照片为空");
        int[] size = size(photo);
        if (size == null) return DataHandlers.fail(r, 20019, "无法识别的图片");
        String name = IDS.incrementAndGet() + ".jpg";
        PHOTOS.put(name, photo);
        String spec = text(parts.get("photo_spec"));
        return DataHandlers.ok(r)
                .put("source_id", IDS.get())
                .put("photo_spec", spec.isEmpty() ? 0 : Integer.parseInt(spec))
                .put("photo_image", StubServer.baseUrl() + "idphoto_files/" + name + "?v=" + IDS.get())
                .put("photo_size", List.of(size[0], size[1]))
                .json();
    }

    static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    static int[] size(byte[] image) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(image));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The parts of a multipart/form-data body by name, as raw bytes. */
    static Map<String, byte[]> parts(StubServer.Request r) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]+)\"");
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher m = name.matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
