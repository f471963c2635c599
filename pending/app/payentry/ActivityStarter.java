/*
 * Starts a pay Intent from the context's Activity, or from the stored Context with a logged event
 * when the Activity is null. On any throwable it logs and reports the failure, sets resultStatus
 * to scheme_failed and notifies the shared lock so a thread waiting on it can proceed.
 */
package app.payentry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.stat.StatLogger;

public class ActivityStarter implements Runnable {
	public final PayLauncherContext payContext;
	public final Intent intent;
	public final Object lock;

	public ActivityStarter(PayLauncherContext payContext, Intent intent, Object lock) {
		this.payContext = payContext;
		this.intent = intent;
		this.lock = lock;
	}

	@Override
	public void run() {
		try {
			Activity activity = payContext.activity;
			if (activity != null) {
				activity.startActivity(intent);
			} else {
				StatLogger.logEvent(payContext.state, "biz",
						"ErrActNull2", "");
				Context context = payContext.state.context;
				if (context != null) {
					context.startActivity(intent);
				}
			}
		} catch(Throwable e) {
			StatLogger.logError(payContext.state, "biz",
					"ErrActEx2", e);
			ActivityErrorReporter.report("alipaySdk", "startActivityEx", payContext.activity, payContext.state);
			// The status is written inside the lock before notify so a waiter woken here reads
			// scheme_failed; a successful start does not notify from this class.
			synchronized (lock) {
				try {
					payContext.resultStatus = "scheme_failed";
					lock.notify();
				} catch(Throwable e2) {
					StatLogger.logError(payContext.state, "biz",
							"BSAResultEx", e2);
				}
			}
		}
	}
}
