/* Stand-in for Sceneform's ModelRenderable (com.google.ar.sceneform, not served here): a shape's size, centre and material. */
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class ModelRenderable extends Renderable {
    public final Vector3 size;
    public final Vector3 center;
    public final Material material;

    ModelRenderable(Vector3 size, Vector3 center, Material material) {
        this.size = size;
        this.center = center;
        this.material = material;
    }
}
