/* Stand-in for Sceneform's Renderable (com.google.ar.sceneform, not served here): what a node shows; nothing draws it (no GL here). */
package com.google.ar.sceneform.rendering;

public class Renderable {
    private boolean shadowCaster = true;

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }
}
