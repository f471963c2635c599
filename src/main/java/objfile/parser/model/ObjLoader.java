/*
 * Parses OBJ text line by line into an ObjMesh. read keeps positions, texture coordinates and
 * normals in separate lists, with faces holding separate 0-based indices into each. toRenderable
 * then merges equal index triples into single vertices and splits each polygon into triangles.
 */
package objfile.parser.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Reads OBJ text (v, vt, vn and f lines) and makes it renderable: triangles with one index per corner. */
public final class ObjLoader {
    private ObjLoader() {
    }

    public static ObjData read(InputStream stream) throws IOException {
        ObjMesh mesh = new ObjMesh();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            // A blank line splits to a single empty token and falls to default, as comments and
            // unknown keywords do; a number that does not parse throws NumberFormatException out
            // of read.
            String[] parts = line.trim().split("\\s+");
            switch (parts[0]) {
                case "v":
                case "vt":
                case "vn": {
                    float[] values = new float[parts.length - 1];
                    for (int i = 1; i < parts.length; i++) {
                        values[i - 1] = Float.parseFloat(parts[i]);
                    }
                    ("v".equals(parts[0]) ? mesh.vertices : "vt".equals(parts[0]) ? mesh.texCoords : mesh.normals).add(new ObjVertex(values));
                    break;
                }
                case "f": {
                    int n = parts.length - 1;
                    int[] v = new int[n], t = new int[n], vn = new int[n];
                    for (int i = 0; i < n; i++) {
                        // The -1 limit keeps empty slots: "1//3" splits to ["1", "", "3"], so the
                        // texture index is -1 and the normal index is 2.
                        String[] ids = parts[i + 1].split("/", -1);
                        // The counts are the list sizes so far, so a negative index counts back
                        // from the elements read before this face.
                        v[i] = index(ids, 0, mesh.vertices.size());
                        t[i] = index(ids, 1, mesh.texCoords.size());
                        vn[i] = index(ids, 2, mesh.normals.size());
                    }
                    mesh.faces.add(new ObjFace(v, t, vn));
                    break;
                }
                default:
                    break;
            }
        }
        return mesh;
    }

    /** A 0-based index from OBJ's 1-based (or negative, from the end) one; -1 when absent. */
    private static int index(String[] ids, int slot, int count) {
        if (slot >= ids.length || ids[slot].isEmpty()) {
            return -1;
        }
        int i = Integer.parseInt(ids[slot]);
        // With 10 elements read, "-1" gives 9 and "3" gives 2.
        return i < 0 ? count + i : i - 1;
    }

    /** Each distinct corner becomes one vertex with its texture coordinate and normal; faces become triangle fans. */
    public static ObjData toRenderable(ObjData data) {
        ObjMesh out = new ObjMesh();
        HashMap<String, Integer> corners = new HashMap<>();
        for (int f = 0; f < data.getFaceCount(); f++) {
            ObjFace face = data.getFace(f);
            int[] ids = new int[face.getVertexCount()];
            for (int c = 0; c < ids.length; c++) {
                int v = face.vertexIndices[c], t = face.texCoordIndices[c], n = face.normalIndices[c];
                // The key is the whole index triple, so corners that share a position but differ
                // in texture or normal get separate output vertices.
                String key = v + "/" + t + "/" + n;
                Integer id = corners.get(key);
                if (id == null) {
                    id = out.vertices.size();
                    corners.put(key, id);
                    out.vertices.add(data.getVertex(v));
                    // The three output lists grow together, so one id indexes all of them; a
                    // missing texture coordinate becomes (0, 0) and a missing normal becomes (0,
                    // 1, 0).
                    out.texCoords.add(t >= 0 ? data.getTexCoord(t) : new ObjVertex(0f, 0f));
                    out.normals.add(n >= 0 ? data.getNormal(n) : new ObjVertex(0f, 1f, 0f));
                }
                ids[c] = id;
            }
            // Fan split: corners [a, b, c, d] give (a, b, c) and (a, c, d); a face with fewer than
            // three corners adds no triangle.
            for (int c = 1; c + 1 < ids.length; c++) {
                out.faces.add(new ObjFace(new int[] {ids[0], ids[c], ids[c + 1]}, new int[] {ids[0], ids[c], ids[c + 1]}, new int[] {ids[0], ids[c], ids[c + 1]}));
            }
        }
        return out;
    }
}
