/* Stand-in for Sceneform's Camera node (com.google.ar.sceneform, not served here): placed at each frame's ARCore camera pose. */
package com.google.ar.sceneform;

public class Camera extends Node {
}
