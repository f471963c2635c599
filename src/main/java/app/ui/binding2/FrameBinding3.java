/*
 * A ViewDataBinding subclass with no fields or setters of its own; its constructor forwards the
 * component, root and local field count to the superclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding3 extends ViewDataBinding {


    public FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout cameraContainer, FrameLayout cameraStub) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
