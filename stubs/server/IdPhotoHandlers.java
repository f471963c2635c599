/*
 * Stand-in answers for the ID-photo uploads (IDPhotoService: quick-photo and custom-photo). As the real
 * service does, it cuts the person out of the photo: the wall is the pixels joined to the picture's edge
 * whose colour lies near the edge's (its median colour), and becomes transparent; the cut-out is a PNG
 * served at a URL of its own, with the pixel size read from the upload.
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
            return photo == null ? StubServer.Response.status(404) : StubServer.Response.bytes("image/png", photo);
        });
    }

    /** Takes the photo_image part, keeps it and answers where to fetch it, its size and the spec asked for. */
    static StubServer.Response upload(StubServer.Request r) {
        Map<String, byte[]> parts = parts(r);
        byte[] photo = parts.get("photo_image");
        if (photo == null || photo.length == 0) return DataHandlers.fail(r, 20018, "照片为空");
        int[] size = size(photo);
        if (size == null) return DataHandlers.fail(r, 20019, "无法识别的图片");
        String name = IDS.incrementAndGet() + ".png";
        PHOTOS.put(name, cutOut(photo));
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

    /** The person on a transparent ground: the wall is filled from the picture's edge over colours near the edge's. */
    static byte[] cutOut(byte[] image) {
        try {
            java.awt.image.BufferedImage in = javax.imageio.ImageIO.read(new ByteArrayInputStream(image));
            int w = in.getWidth(), h = in.getHeight();
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            int[] px = in.getRGB(0, 0, w, h, null, 0, w);
            java.util.ArrayDeque<Integer> todo = new java.util.ArrayDeque<>();
            for (int x = 0; x < w; x++) { todo.add(x); todo.add((h - 1) * w + x); }
            for (int y = 0; y < h; y++) { todo.add(y * w); todo.add(y * w + w - 1); }
            int[][] edge = new int[3][todo.size()];
            int k = 0;
            for (int p : todo) { for (int c = 0; c < 3; c++) edge[c][k] = px[p] >> (16 - 8 * c) & 0xff; k++; }
            int[] wall = new int[3];
            for (int c = 0; c < 3; c++) { java.util.Arrays.sort(edge[c]); wall[c] = edge[c][k / 2]; }
            boolean[] ground = new boolean[w * h];
            while (!todo.isEmpty()) {
                int p = todo.poll();
                if (ground[p]) continue;
                int d = 0;
                for (int c = 0; c < 3; c++) d += Math.abs((px[p] >> (16 - 8 * c) & 0xff) - wall[c]);
                if (d > 60) continue;
                ground[p] = true;
                int x = p % w, y = p / w;
                if (x > 0) todo.add(p - 1);
                if (x < w - 1) todo.add(p + 1);
                if (y > 0) todo.add(p - w);
                if (y < h - 1) todo.add(p + w);
            }
            for (int p = 0; p < px.length; p++) px[p] = ground[p] ? 0 : px[p] | 0xff000000;
            out.setRGB(0, 0, w, h, px, 0, w);
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "png", bytes);
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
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
