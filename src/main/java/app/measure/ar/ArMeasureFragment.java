/*
 * Runs a Huawei AR Engine measuring view: a GLSurfaceView drawn by MeasureRenderer over an
 * ARSession. onResume creates and configures the session once, then resumes and pauses it with the
 * fragment. Taps reach the renderer through touchEvents, and tapCenter adds a synthetic press at
 * the view's centre. Results come back as messages to the main-thread handler, which updates
 * lengthText and handLayout and forwards the values to the MeasureCallback. The host sets
 * colorScheme and callback; colorScheme must be set before onViewCreated.
 */
package app.measure.ar;

import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bravotra.measurear.R;
import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.AREnginesApk;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hiar.exceptions.ARUnSupportedConfigurationException;
import com.huawei.hiar.exceptions.ARUnavailableClientSdkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceNotInstalledException;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

import app.measure.callback.MeasureCallback;
import app.measure.callback.MeasureUi;
import app.measure.ar.common.DisplayRotationHelper;
import app.measure.ar.common.render.MeasureRenderer;
import app.measure.ar.common.TouchEvent;
import app.measure.ar.settings.ColorScheme;
import com.elretra.cameratranslator.utils.PermissionHelper;
import common.log.AppLog;

/**
 * Implementing MeasureUi lets the host switch mode, clear, read the unit and place a point at the
 * centre without touching the renderer.
 */
public class ArMeasureFragment extends Fragment implements MeasureUi {
    public static final String TAG = ArMeasureFragment.class.getSimpleName();

    public final MeasureRenderer renderer = new MeasureRenderer();
    /**
     * With a capacity of two, offer fails once two events are waiting. A further tap is then
     * dropped instead of blocking the UI thread.
     */
    public final ArrayBlockingQueue<TouchEvent> touchEvents = new ArrayBlockingQueue<>(2);
    // 声明ARSession变量。
    public ARSession arSession;
    // 声明ARWorldTrackingConfig变量。
    public ARWorldTrackingConfig worldConfig;
    public DisplayRotationHelper displayRotationHelper;
    public GLSurfaceView surfaceView;
    public TextView lengthText;
    public FrameLayout handLayout;
    public ColorScheme colorScheme;
    /**
     * Optional. While it is null, distance and angle results are dropped.
     */
    public MeasureCallback callback;

    public ArMeasureFragment() {
        super(R.layout.fragment_arengine_measure);
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (0 == msg.what) {
                // Without a callback, live readings are ignored entirely, including the label.
                if (null == callback) {
                    return;
                }
                double distance = (double) msg.obj;
                // Only a positive distance is shown. With the unit "cm", 12.346 appears as "12.35
                // cm"; zero or less hides the label.
                if (0 < distance) {
                    callback.onLiveDistance(distance);
                    lengthText.setText(String.format(Locale.CHINA, "%.2f %s", distance, getUnit()));
                    lengthText.setVisibility(View.VISIBLE);
                } else {
                    lengthText.setVisibility(View.GONE);
                }
            } else if (1 == msg.what) {
                if (null == callback) {
                    return;
                }
                // Mode 0 treats the final value as a point-to-point distance, and any other mode
                // treats it as an angle.
                if (0 == renderer.mode) {
                    callback.onDistanceMeasured((double) msg.obj);  // 点间相互测距
                } else {
                    callback.onAngleMeasured((double) msg.obj);  // 角度
                }
                lengthText.setVisibility(View.GONE);
            } else if (2 == msg.what) {
                if (null != callback) {
                    callback.onHandHidden();
                }
                // The hand hint is hidden even when no callback is set.
                handLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void setMode(int mode) {
        renderer.mode = mode;
        // reset follows the mode change, so points placed under the old mode are discarded.
        renderer.reset();
    }

    @Override
    public String getUnit() {
        return renderer.getUnit();
    }

    @Override
    public void clear() {
        renderer.reset();
        lengthText.setVisibility(View.GONE);
    }

    @Override
    public void tapCenter() {
        // The centre is given in the parent's coordinates. For example, a 1080x1920 view at 0,0
        // gives 540,960.
        float x = surfaceView.getLeft() + surfaceView.getWidth() / 2f;
        float y = surfaceView.getTop() + surfaceView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        TouchEvent event = new TouchEvent();
        event.type = 4;
        event.event = motionEvent;
        // A queued event keeps its MotionEvent. Only a rejected one is recycled here, since
        // nothing else will receive it.
        if (!touchEvents.offer(event) && null != motionEvent) {
            motionEvent.recycle();
        }
    }

    @Override
    public void onDestroy() {
        // 程序销毁时停止arSession并释放所有资源。
        if (arSession != null) {
            // The session is stopped and nulled so that a later onResume on this instance would
            // build a fresh one.
            arSession.stop();
            arSession = null;
        }
        renderer.reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停AR场景的获取。
        if (arSession != null) {
            // Nothing is paused when no session exists, for example after an AR error.
            displayRotationHelper.onPause();
            surfaceView.onPause();
            arSession.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AR is not attempted below Android 7.0. The host gets -2, and the session stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {  // 7.0
            if (null != callback) {
                callback.onArError(-2);
            }
            return;
        }
        // Camera permission is checked on each resume before setup. Without it, -1 is reported and
        // nothing is created.
        if (!PermissionHelper.hasCameraPermission(requireActivity())) {
            if (null != callback) {
                callback.onArError(-1);
            }
            return;
        }
        // The session is built only while arSession is null. Later resumes just resume the
        // existing one.
        if (null == arSession) {
            try {
                boolean installResult;  // 是否安装AR Engine
                installResult = AREnginesApk.isAREngineApkReady(requireContext());
                // -10 means the AR Engine APK is not ready. No session is built, and onResume
                // returns at the null check below.
                if (!installResult) {
                    if (null != callback) {
                        callback.onArError(-10);
                    }
                }
                if (installResult) {  // 已安装AR Engine
                    // 创建arSession。
                    arSession = new ARSession(requireActivity().getApplicationContext());
                    worldConfig = new ARWorldTrackingConfig(arSession);
                    worldConfig.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);  // 设置对焦模式为自动对焦
                    // 设置语义信息模式
                    worldConfig.setSemanticMode(3);
                    // 设置光线估计模式
                    worldConfig.setLightingMode(6);
                    // 设置配置好的ARWorldTrackingConfig到arSession中。
                    arSession.configure(worldConfig);
                }
            } catch (Exception e) {
                // Every exception stops and discards the session and is reported: -11 to -14 name
                // the AR errors, any other exception keeps -1.
                int code = -1;
                // 根据不同异常返回错误码
                if (e instanceof ARUnavailableServiceNotInstalledException) {
                    code = -11;
                } else if (e instanceof ARUnavailableServiceApkTooOldException) {
                    code = -12;
                } else if (e instanceof ARUnavailableClientSdkTooOldException) {
                    code = -13;
                } else if (e instanceof ARUnSupportedConfigurationException) {
                    code = -14;
                }
                AppLog.i(TAG, "stopArSession start.");
                if (null != arSession) {
                    arSession.stop();
                    arSession = null;
                }
                AppLog.i(TAG, "stopArSession end.");
                if (null != callback) {
                    callback.onArError(code);
                }
            } finally {
                // This runs after success and failure alike, so the renderer always receives the
                // current session. After a failure the session is null, while worldConfig keeps
                // whatever had been built.
                renderer.setArSession(arSession);
                renderer.setConfig(worldConfig);
            }
        }
        try {
            // 获取AR场景。
            if (arSession == null) {
                // This line is reached on every resume after a failed setup, and that resume
                // retries the setup.
                return;
            }
            arSession.resume();  // 恢复ar
        } catch (ARCameraNotAvailableException e) {
            // When the camera is unavailable, the session is dropped from the renderer and here,
            // and no error code is sent. The surface and rotation helper stay paused until a later
            // resume succeeds.
            renderer.arSession = null;
            arSession.stop();
            arSession = null;
            return;
        }
        // These start only after the session is running, so the render thread resumes with a live
        // session.
        displayRotationHelper.onResume();  // 通知屏幕旋转状态
        surfaceView.onResume();  // glSurfaceView
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        surfaceView = view.findViewById(R.id.surface);

        lengthText = view.findViewById(R.id.tv_length);
        lengthText.setAlpha(0.8f);
        handLayout = view.findViewById(R.id.sceneform_hand_layout);
        // A value of -1 keeps the layout's own hand image. This dereference is why colorScheme
        // must be set first.
        if (-1 != colorScheme.handImageRes) {  // 手指动画图片自定义
            ((AppCompatImageView) view.findViewById(R.id.sceneform_hand_image)).setImageResource(colorScheme.handImageRes);
        }
        displayRotationHelper = new DisplayRotationHelper(requireContext());
        // 保留EGL上下文
        surfaceView.setPreserveEGLContextOnPause(true);
        // OpenGL ES2.0
        surfaceView.setEGLContextClientVersion(2);
        // 设置用来渲染GLSurfaceView的颜色
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        // Passing the handler lets the renderer's results arrive in handleMessage above.
        renderer.initialize(requireActivity(), requireContext(), handler);
        renderer.setDisplayRotationManage(displayRotationHelper);
        // The renderer reads the same queue that tapCenter fills.
        renderer.setTouchEventArrayBlockingQueue(touchEvents);
        surfaceView.setRenderer(renderer);  // 设置渲染器
        // Continuous mode draws every frame without any requestRender calls.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }
}
