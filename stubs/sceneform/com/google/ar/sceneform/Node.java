/*
 * Stand-in for Sceneform's Node (com.google.ar.sceneform, not served here): a named, placed node of
 * the scene tree, holding a renderable that nothing draws (no GL here). World position and rotation
 * compose with the parent node's.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    private String name = "";
    private NodeParent parent;
    private boolean enabled = true;
    private Renderable renderable;
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = new Quaternion();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NodeParent getParent() {
        return parent;
    }

    public void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = position;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    /**
     * World position composes only the parent's position and rotation, since this stub keeps no
     * scale; Sceneform's node also has a local scale, which its world position takes from the
     * parent.
     */
    public Vector3 getWorldPosition() {
        if (parent instanceof Node) {
            Node p = (Node) parent;
            return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), localPosition));
        }
        return localPosition;
    }

    public void setWorldPosition(Vector3 position) {
        if (parent instanceof Node) {
            Node p = (Node) parent;
            localPosition = Quaternion.rotateVector(p.getWorldRotation().inverted(), Vector3.subtract(position, p.getWorldPosition()));
        } else {
            localPosition = position;
        }
    }

    public Quaternion getWorldRotation() {
        return parent instanceof Node ? Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation) : localRotation;
    }

    public void setWorldRotation(Quaternion rotation) {
        localRotation = parent instanceof Node ? Quaternion.multiply(((Node) parent).getWorldRotation().inverted(), rotation) : rotation;
    }
}
