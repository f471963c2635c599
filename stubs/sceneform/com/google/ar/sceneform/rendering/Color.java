/* Stand-in for Sceneform's rendering Color (com.google.ar.sceneform, not served here): RGBA in 0..1. */
package com.google.ar.sceneform.rendering;

public class Color {
    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
