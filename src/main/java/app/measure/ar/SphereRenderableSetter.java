/*
 * Turns the cursor material into a shadowless sphere with a 2 cm radius and sets it on the
 * fragment's cursorNode. onUpdate creates that node before it requests this material.
 */
package app.measure.ar;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ShapeFactory;

import java.util.function.Consumer;

public class SphereRenderableSetter implements Consumer {
    public final MeasureFragment renderer;

    public SphereRenderableSetter(MeasureFragment measureRenderer) {
        renderer = measureRenderer;
    }

    @Override
    public void accept(Object object) {
        Material material = (Material) object;
        Renderable renderable = ShapeFactory.makeSphere(0.02f, Vector3.zero(), material);
        renderable.setShadowCaster(false);
        renderer.cursorNode.setRenderable(renderable);
    }
}
