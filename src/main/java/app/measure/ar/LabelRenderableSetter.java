/*
 * Receives the built label view for the open segment and stores it on the fragment. It then hangs
 * the label, hidden, under the fragment's current lineNode; tapCenter shows it when the segment is
 * finished.
 */
package app.measure.ar;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;

import java.util.function.Consumer;

public class LabelRenderableSetter implements Consumer {
    public final MeasureFragment renderer;

    public LabelRenderableSetter(MeasureFragment measureRenderer) {
        renderer = measureRenderer;
    }

    @Override
    public void accept(Object object) {
        // Stored first because onUpdate waits for a non-null labelRenderable before it writes
        // distance text into it.
        renderer.labelRenderable = (ViewRenderable) object;
        renderer.labelRenderable.setSizer(renderer.viewSizer);
        renderer.labelRenderable.setShadowCaster(false);
        renderer.labelRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
        renderer.labelRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
        AnchorNode anchorNode = new AnchorNode();
        Vector3 vector3 = new Vector3(1.0f, 0.0f, 0.0f);
        Quaternion qua1 = Quaternion.axisAngle(vector3, 90.0f);
        Vector3 vector32 = new Vector3(0.0f, 0.0f, 1.0f);
        Quaternion qua2 = Quaternion.axisAngle(vector32, 90.0f);
        // The product applies the 90° turn about Z first, then the 90° turn about X.
        Quaternion result = Quaternion.multiply(qua1, qua2);
        anchorNode.setLocalRotation(result);
        // Lifts the label 1.5 cm above lineNode's origin along its local Y.
        anchorNode.setLocalPosition(new Vector3(0.0f, 0.015f, 0.0f));
        anchorNode.setRenderable(renderer.labelRenderable);
        // Attaches to whatever lineNode holds when the build finishes; it stays disabled while the
        // segment is live.
        anchorNode.setParent(renderer.lineNode);
        anchorNode.setEnabled(false);
    }
}
