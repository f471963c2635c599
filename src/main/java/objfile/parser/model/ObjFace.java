package objfile.parser.model;

/** A face of an OBJ file: per corner, 0-based vertex, texture coordinate and normal indices (-1 when absent). */
public class ObjFace {
    final int[] vertexIndices;
    final int[] texCoordIndices;
    final int[] normalIndices;

    public ObjFace(int[] vertexIndices, int[] texCoordIndices, int[] normalIndices) {
        this.vertexIndices = vertexIndices;
        this.texCoordIndices = texCoordIndices;
        this.normalIndices = normalIndices;
    }

    public int getVertexCount() {
        return vertexIndices.length;
    }

    public int getVertexIndex(int corner) {
        return vertexIndices[corner];
    }
}
