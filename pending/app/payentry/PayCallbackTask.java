/*
 * Checks whether the pay state was created. If it was not, it logs that and, when the switch
 * config is enabled, marks the SDK as requested and passes a new session token to the callback.
 */
package app.payentry;

import com.alipay.sdk.app.APayEntranceActivity;

import app.session.SessionTokenFactory;
import app.config.SwitchConfig;
import app.stat.StatLogger;

public class PayCallbackTask implements Runnable {
	public final PayLauncherContext payContext;
	public final APayEntranceActivity.yto4xR4cUoA callback;

	public PayCallbackTask(PayLauncherContext payContext, APayEntranceActivity.yto4xR4cUoA callback) {
		this.payContext = payContext;
		this.callback = callback;
	}

	@Override
	public void run() {
		// A null state, or one already created, needs no fallback, so nothing is logged or called.
		if (payContext.state == null || payContext.state.created) {
			return;
		}

		StatLogger.logEvent(payContext.state, "biz",
				"ErrActNotCreated", "");
		if (!SwitchConfig.getConfig().enabled) {
			return;
		}

		// The flag is set before the callback runs, so it is already true for anything the
		// callback triggers.
		payContext.state.sdkRequested = true;

		String sessionToken = SessionTokenFactory.create();

		callback.a(sessionToken);
	}
}
