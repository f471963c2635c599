/*
 * Stand-in for Sceneform's ViewRenderable (com.google.ar.sceneform, not served here): an Android
 * view placed in the scene. The view is inflated at once; nothing draws it in 3D (no GL here).
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum VerticalAlignment { BOTTOM, CENTER, TOP }

    private final View view;
    /**
     * Never read here; Sceneform's default sizer gives 250 dp per metre.
     */
    private ViewSizer sizer;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    ViewRenderable(View view) {
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    public void setSizer(ViewSizer sizer) {
        this.sizer = sizer;
    }

    public void setHorizontalAlignment(HorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(VerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public static final class Builder {
        private Context context;
        private int layout;

        public Builder setView(Context context, int layout) {
            this.context = context;
            this.layout = layout;
            return this;
        }

        /**
         * Inflates now and returns a completed future; Sceneform's build completes later, once the
         * renderable is loaded.
         */
        public CompletableFuture<ViewRenderable> build() {
            return CompletableFuture.completedFuture(new ViewRenderable(LayoutInflater.from(context).inflate(layout, null)));
        }
    }
}
