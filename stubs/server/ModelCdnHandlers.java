/*
 * Stand-in for the image counter's model CDN (android_cloud_json/com.example.scancounter/): the model
 * list, each model as a zip and the large thumbnails the list names (a picture in the model's colour). The list
 * names the counting models of the app's menu; a model zip holds one entry named as the app looks for it
 * (the model file's name up to its extension dot) with a few bytes the PyTorch stand-in loads. Each answer
 * is computed from the path asked for.
 */
package server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ModelCdnHandlers {
    static final String BASE = "/android_cloud_json/com.example.scancounter/";
    static final String[][] MODELS = {
            {"钢管", "steel_tube", "#FF3B30"}, {"方管", "square_tube", "#34C759"}, {"钢筋", "rebar", "#007AFF"},
    };

    private ModelCdnHandlers() {}

    public static void install() {
        StubServer.route(BASE + "*", ModelCdnHandlers::serve);
    }

    static StubServer.Response serve(StubServer.Request r) throws IOException {
        String file = r.path.substring(BASE.length());
        if (file.equals("model-list.txt")) return StubServer.Response.bytes("text/plain; charset=utf-8", list().getBytes(StandardCharsets.UTF_8));
        if (file.startsWith("models/") && file.endsWith(".zip")) return StubServer.Response.bytes("application/zip", zip(file));
        for (String[] m : MODELS)
            if (file.equals("thumbs/" + m[1] + "_big.png")) return StubServer.Response.bytes("image/png", thumbBig(m[2]));
        return StubServer.Response.status(404);
    }

    static String list() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < MODELS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", MODELS[i][0]);
            m.put("type", i);
            m.put("description", MODELS[i][0] + "计数");
            m.put("thumb", "thumbs/" + MODELS[i][1] + ".png");
            m.put("thumbBig", "thumbs/" + MODELS[i][1] + "_big.png");
            m.put("model", "models/" + MODELS[i][1] + ".zip");
            m.put("modelVersion", 1);
            m.put("minScore", 0.3);
            m.put("color", MODELS[i][2]);
            m.put("showType", 0);
            out.add(m);
        }
        return new Gson().toJson(out);
    }

    /** A model's large thumbnail (the only one the app fetches): a 320x240 picture of its colour. */
    static byte[] thumbBig(String color) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(color));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    static byte[] zip(String file) throws IOException {
        String name = file.substring(file.lastIndexOf('/') + 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name.substring(0, name.lastIndexOf('.') + 1)));
            zip.write(("model " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
