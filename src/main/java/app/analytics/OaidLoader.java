/*
 * Starts the device-identifier SDK when called as a one-argument function. invoke optionally loads
 * a certificate, tries to set a global timeout, then calls InitSdk with the stored listener and
 * flags. Five failure codes log a message and hand the listener an empty IdSupplierImpl. The
 * delayed, synchronous-success and unknown codes are only logged, so any result for them can only
 * reach the listener through InitSdk.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import kotlin.jvm.functions.Function1;
import app.log.OaidLog;

/**
 * Bridges the Mdid SDK start-up into a Kotlin Function1 callback. The single argument is an
 * optional certificate path. Results are delivered to the MiitHelper listener that is also
 * passed to InitSdk.
 */
public final class OaidLoader implements Function1 {
  /**
   * invoke writes this listener's certInitialized flag and passes the listener to InitSdk.
   */
  public final MiitHelper callback;
  public final Context ctx;
  /**
   * debug, secure and log go to InitSdk unchanged, after its fixed true argument.
   */
  public final boolean debug;
  public final boolean secure;
  public final boolean log;

  public OaidLoader(MiitHelper callback, Context ctx, boolean debug, boolean secure,
      boolean log) {
    this.callback = callback;
    this.ctx = ctx;
    this.debug = debug;
    this.secure = secure;
    this.log = log;
  }

  /**
   * The argument must be a String or null, else the cast throws ClassCastException; the method
   * returns null on every path.
   */
  @Override public final Object invoke(Object assets) {
    MiitHelper callback = this.callback;
    Context ctx = this.ctx;
    boolean debug = this.debug;
    boolean secure = this.secure;
    boolean log = this.log;
    String certPath = (String) assets;
    MiitHelper listener = callback;

    int errCode = 0;
    // With a null path no certificate is loaded and certInitialized keeps its prior value.
    if (certPath != null) {
      listener.certInitialized = MdidSdkHelper.InitCert(ctx, certPath);
      if (!listener.certInitialized) {
        OaidLog.e("getDeviceIds: cert init failed");
      }
    }
    // An Error here is printed and ignored, so start-up goes on even if the timeout was not set.
    try {
      MdidSdkHelper.setGlobalTimeout(5000L);
    } catch (Error error) {
      error.printStackTrace();
    }
    // If InitSdk throws an Error, it is treated as an sdk call error, so the listener still gets an
    // empty IdSupplierImpl.
    try {
      errCode = MdidSdkHelper.InitSdk(ctx, true, debug, secure, log, listener);
    } catch (Error e) {
      e.printStackTrace();
      errCode = 1008615;
    }
    // One empty supplier serves every failure branch below; those branches differ only in their
    // log text.
    IdSupplierImpl idSupplier = new IdSupplierImpl();
    if (errCode == 1008616) {
      Log.e("demo_user","appInstall:----------- 1");
      OaidLog.e("cert not init or check not pass");
      listener.onSupport(idSupplier);
    } else if (errCode == 1008612) {
      Log.e("demo_user","appInstall:----------- 2");
      OaidLog.e("device not supported");
      listener.onSupport(idSupplier);
    } else if (errCode == 1008613) {
      Log.e("demo_user","appInstall:----------- 3");
      OaidLog.e("failed to load config file");
      listener.onSupport(idSupplier);
    } else if (errCode == 1008611) {
      Log.e("demo_user","appInstall:----------- 4");
      OaidLog.e("manufacturer not supported");
      listener.onSupport(idSupplier);
    } else if (errCode == 1008615) {
      Log.e("demo_user","appInstall:----------- 5");
      OaidLog.e("sdk call error");
      listener.onSupport(idSupplier);
    } else if (errCode == 1008614) {
      Log.e("demo_user","appInstall:----------- 6");
      OaidLog.i("result delay (async)");
    } else if (errCode == 1008610) {
      Log.e("demo_user","appInstall:----------- 7");
      OaidLog.i("result ok (sync)");
    } else {
      Log.e("demo_user","appInstall:----------- 8");
      OaidLog.e("getDeviceIds: unknown code: %s", errCode);
    }
    return null;
  }
}
