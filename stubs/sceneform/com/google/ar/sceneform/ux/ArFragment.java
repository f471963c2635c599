/*
 * Stand-in for Sceneform's ArFragment (com.google.ar.sceneform.ux, not served here): a fragment
 * holding an ArSceneView on an ARCore session, with the moving-hand guide over it until a plane is
 * tracked. The guide's views take the app's ids sceneform_hand_layout / sceneform_hand_image (the
 * real fragment's layout ships in Sceneform's own resources).
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;

public class ArFragment extends Fragment implements Scene.OnUpdateListener {
    private ArSceneView arSceneView;
    private View handLayout;

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        root.addView(arSceneView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout hand = new FrameLayout(inflater.getContext());
        hand.setId(appId("sceneform_hand_layout"));
        AppCompatImageView image = new AppCompatImageView(inflater.getContext());
        image.setId(appId("sceneform_hand_image"));
        hand.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(hand, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handLayout = hand;
        return root;
    }

    private int appId(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView.getSession() == null) {
            try {
                // Made with no camera-permission request or ARCore install check first, both of
                // which Sceneform's fragment runs.
                arSceneView.setupSession(new Session(requireActivity()));
            } catch (UnavailableException e) {
                handleSessionException(e);
                return;
            }
        }
        arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onDestroyView() {
        arSceneView.destroy();
        super.onDestroyView();
    }

    /**
     * Does nothing here; Sceneform's fragment logs the error and shows a message.
     */
    protected void handleSessionException(UnavailableException e) {
    }

    /** Hides the hand guide once the frame holds a tracked plane. */
    @Override
    public void onUpdate(FrameTime frameTime) {
        // Nothing here registers this fragment with the scene, so this runs only when a caller
        // adds it; Sceneform's fragment adds itself.
        Frame frame = arSceneView.getArFrame();
        if (frame == null || handLayout.getVisibility() == View.GONE) {
            return;
        }
        for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
            if (plane.getTrackingState() == TrackingState.TRACKING) {
                handLayout.setVisibility(View.GONE);
            }
        }
    }
}
