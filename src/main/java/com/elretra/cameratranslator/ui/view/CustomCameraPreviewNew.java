/*
 * Binds the legacy android.hardware.Camera to this surface through SurfaceHolder callbacks.
 * surfaceCreated opens the default camera. surfaceChanged stops the preview, sets orientation,
 * JPEG output, a 16:9 size and continuous focus, then starts the preview and posts one delayed
 * restart. surfaceDestroyed stops and releases the camera. The camera field is null outside that
 * window or after a failed open or configuration, and every public action checks for null first. A
 * tap maps to a focus area and triggers one autofocus.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CustomCameraPreviewNew extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Shared by all callbacks and public methods; set only by surfaceCreated and cleared whenever
     * the camera is released.
     */
    public Camera camera;

    public Camera getmCamera() {
        return camera;
    }

    public CustomCameraPreviewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        // Marks the surface for buffers pushed by the camera; newer platforms set this type
        // automatically and ignore the call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public CustomCameraPreviewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 手动聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the first touch of a gesture sets focus; later events are still consumed because
        // the method always returns true.
        if (event.getAction() == MotionEvent.ACTION_DOWN && camera != null) {

            //获取触摸点的坐标
            float x = event.getX();
            float y = event.getY();

            //获取view的大小
            int width = getWidth();
            int height = getHeight();

            // Camera focus coordinates run from -1000 to 1000 across the view. A tap at x 270 in a
            // 1080 wide view gives 270/1080*2000-1000 = -500.
            int centerX = (int) (x / width * 2000 - 1000);
            int centerY = (int) (y / height * 2000 - 1000);

            Camera.Parameters params = camera.getParameters();
            //检查是否支持对焦区域
            if (params.getMaxNumFocusAreas() > 0) {

                List<Camera.Area> areas = new ArrayList<>();
                // Clamping the centre to ±900 keeps the 200-unit square inside the ±1000 range;
                // for example, a centre of 950 becomes 900 and the right edge lands on 1000.
                centerX = Math.max(-900, Math.min(900, centerX));
                centerY = Math.max(-900, Math.min(900, centerY));
                int left = centerX - 100;
                int top = centerY - 100;
                int right = centerX + 100;
                int bottom = centerY + 100;


                Rect rect = new Rect(left, top, right, bottom);
                // 1000 is the highest weight a focus area may have.
                Camera.Area area = new Camera.Area(rect, 1000);
                areas.add(area);
                if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                params.setFocusAreas(areas);
                camera.setParameters(params);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            Log.e("", "对焦成功");
                        } else {
                            Log.e("", "对焦失败");
                        }
                        // Releases the focus lock that autoFocus leaves, which lets a continuous
                        // focus mode resume.
                        camera.cancelAutoFocus();
                    }
                });
            }
        }
        return true;
    }

    /**
     * Starts the preview again if a camera is still open; surfaceChanged posts it as a second
     * start.
     */
    public Runnable restartPreviewRunnable = new Runnable() {

        @Override
        public void run() {
            if (camera != null)
                camera.startPreview();
        }

    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("preview", "surfaceChanged 1");
        if (camera != null) {
            // The preview is stopped first because the display, preview size and other parameters
            // are changed below.
            camera.stopPreview();
            try {

                camera.setPreviewDisplay(holder);

                Camera.Parameters parameters = camera.getParameters();

                //调用setDisplayOrientation()控制预览方向
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait, the on-screen preview is turned 90 degrees and the saved JPEG
                    // gets the same rotation; landscape uses 0 for both.
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameters.setRotation(0);

                }

                // 设置图片格式
                parameters.setPictureFormat(ImageFormat.JPEG);
                // 设置JPEG质量
                parameters.setJpegQuality(100);
                //1、先从相机的支持中找到宽高比是16:9的尺寸
                //2、如果找不到16:9的尺寸，就使用1920x1080


                List<android.hardware.Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

// 根据16:9比例选择宽度最大的预览尺寸
                Camera.Size selectedSize = null;
                for (android.hardware.Camera.Size size : previewSizes) {


                    // Float division of equal ratios gives the same float. So 1920x1080 and
                    // 1280x720 both match 16f/9f exactly, while 1920x1088 does not.
                    float aspectRatio = (float) size.width / size.height;

// 16:9比例约等于1.7778
                    if (aspectRatio == 16f / 9f) {
                        // Among the matches the widest wins, so 1920x1080 is chosen over 1280x720.
                        if (selectedSize == null || size.width > selectedSize.width) {
                            selectedSize = size;
                        }
                    }
                }

                if (selectedSize != null) {

                    parameters.setPreviewSize(selectedSize.width, selectedSize.height);
                    // 获取指定的图像尺寸
                    parameters.setPictureSize(selectedSize.width, selectedSize.height);
                } else {
                    // This fixed size is set without checking the supported list; if setParameters
                    // rejects it, the catch below takes over.
                    parameters.setPreviewSize(1920, 1080);
                    // 获取指定的图像尺寸
                    parameters.setPictureSize(1920, 1080);
                }

                //是否支持连续自动聚焦
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                camera.setParameters(parameters);
                camera.startPreview();
                // 延迟再次启动预览
                getHandler().removeCallbacks(restartPreviewRunnable);
                getHandler().postDelayed(restartPreviewRunnable, 500);

            } catch (Exception e) {
                // If configuring fails, this retries with only orientation and continuous focus
                // (where supported) and keeps the camera's default sizes. If that also fails, the
                // camera is released and becomes null.
                try {

                    Camera.Parameters parameters = camera.getParameters();
                    //调用setDisplayOrientation()控制预览方向
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        camera.setDisplayOrientation(90);
                        parameters.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        parameters.setRotation(0);

                    }
                    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    camera.setParameters(parameters);
                    camera.startPreview();
                } catch (Exception e2) {
                    e.printStackTrace();
                    camera.release();
                    camera = null;
                }

            }


        }
        Log.e("preview", "surfaceChanged 2");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("preview", "surfaceCreated 1");
        Camera open = null;
        try {
            // Opens the first back-facing camera. A failure or no such camera leaves the field
            // null, so the later callbacks do nothing.
            open = Camera.open();
        } catch (Exception e) {
            //打开失败时camera保持为null
        }
        camera = open;
        if (camera != null) {
            Log.e("preview", "surfaceCreated 2");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the field after release turns the public methods into no-ops until the surface
        // is created again.
        if (null != camera) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        Log.e("preview", "release");
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Takes a picture; the preview stops until startPreview. Nothing happens with no camera open. */
    public void takePhoto(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

}
