/*
 * Holds the parsed or rebuilt OBJ lists, which ObjLoader fills directly through the
 * package-private fields; each getter reads the matching list, so an index out of range throws
 * IndexOutOfBoundsException.
 */
package objfile.parser.model;

import java.util.ArrayList;

/** An OBJ file's lists, as read or made renderable. */
public class ObjMesh implements ObjData {
    /**
     * After ObjLoader.toRenderable, the vertex, texture coordinate and normal lists have equal
     * length and share indices.
     */
    final ArrayList<ObjVertex> vertices = new ArrayList<>();
    final ArrayList<ObjVertex> texCoords = new ArrayList<>();
    final ArrayList<ObjVertex> normals = new ArrayList<>();
    final ArrayList<ObjFace> faces = new ArrayList<>();

    @Override
    public int getVertexCount() {
        return vertices.size();
    }

    @Override
    public ObjVertex getVertex(int index) {
        return vertices.get(index);
    }

    @Override
    public int getTexCoordCount() {
        return texCoords.size();
    }

    @Override
    public ObjVertex getTexCoord(int index) {
        return texCoords.get(index);
    }

    @Override
    public int getNormalCount() {
        return normals.size();
    }

    @Override
    public ObjVertex getNormal(int index) {
        return normals.get(index);
    }

    @Override
    public int getFaceCount() {
        return faces.size();
    }

    @Override
    public ObjFace getFace(int index) {
        return faces.get(index);
    }
}
