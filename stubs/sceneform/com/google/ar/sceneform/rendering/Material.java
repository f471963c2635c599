/* Stand-in for Sceneform's Material (com.google.ar.sceneform, not served here): a colour that nothing draws (no GL here). */
package com.google.ar.sceneform.rendering;

public class Material {
    public final Color color;

    Material(Color color) {
        this.color = color;
    }
}
