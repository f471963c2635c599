/*
 * Receives a result string, stores it as the pay context's status and wakes one thread waiting on
 * the shared lock.
 */
package app.payentry;

import com.alipay.sdk.app.APayEntranceActivity;

import app.stat.StatLogger;

public class PayResultCallback implements APayEntranceActivity.yto4xR4cUoA {
	public final PayLauncherContext payContext;
	public final Object lock;

	public PayResultCallback(PayLauncherContext payContext, Object lock) {
		this.payContext = payContext;
		this.lock = lock;
	}

	@Override
	public void a(String result) {
		// The status is written before notify so the woken thread sees this result.
		payContext.resultStatus = result;

		synchronized (lock) {
			try {
				lock.notify();
			} catch (Throwable e) {
				StatLogger.logError(payContext.state, "biz", "BSAResultEx", e);
			}
		}
	}
}
