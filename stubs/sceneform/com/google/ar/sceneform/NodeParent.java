/* Stand-in for Sceneform's NodeParent (com.google.ar.sceneform, not served here): holds child nodes. */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /**
     * Sceneform's addChild rejects a cycle with IllegalArgumentException; this stub does not
     * check.
     */
    public final void addChild(Node child) {
        child.setParent(this);
    }

    public final void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }
}
