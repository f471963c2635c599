/*
 * Stores the completed point material on the fragment, where tapCenter uses it for each new
 * point's sphere.
 */
package app.measure.ar;

import com.google.ar.sceneform.rendering.Material;

import java.util.function.Consumer;

public class PointMaterialSetter implements Consumer {
    public final MeasureFragment renderer;

    public PointMaterialSetter(MeasureFragment measureRenderer) {
        renderer = measureRenderer;
    }

    @Override
    public void accept(Object object) {
        renderer.pointMaterial = (Material) object;
    }
}
