package objfile.parser.model;

/** A vertex, texture coordinate or normal of an OBJ file: up to three floats. */
public class ObjVertex {
    private final float[] values;

    public ObjVertex(float... values) {
        this.values = values;
    }

    public float get(int index) {
        return index < values.length ? values[index] : 0f;
    }

    public float getX() {
        return get(0);
    }

    public float getY() {
        return get(1);
    }

    public float getZ() {
        return get(2);
    }
}
