package objfile.parser.model;

/** What an OBJ file holds: vertices, texture coordinates, normals and faces. */
public interface ObjData {
    int getVertexCount();

    ObjVertex getVertex(int index);

    int getTexCoordCount();

    ObjVertex getTexCoord(int index);

    int getNormalCount();

    ObjVertex getNormal(int index);

    int getFaceCount();

    ObjFace getFace(int index);
}
