package com.elretra.cameratranslator.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.elretra.cameratranslator.R;

@Route(path = "/app/service")
public class PretreatmentServiceImpl implements PretreatmentService {
	@Override
	public boolean onPretreatment(Context context, Postcard postcard) {
		// Fragment routes are redirected to a host route that shows the fragment named by KEY_FRAGMENT_NAME
		if (isFragment(postcard)) {
			// Flags are tested in this order, so a postcard with both "dialog" and "son" set goes
			// to the dialog host; an absent flag reads as false.
			if (postcard.getExtras()
					.getBoolean("dialog")) {
				// The path must be copied before setPath overwrites it, or the host would get its
				// own route.
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.withTransition(R.anim.route_host_enter, R.anim.route_host_exit);
				postcard.setPath("/app/commonDialog");
			} else if (postcard.getExtras()
					.getBoolean("son")) {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.setPath("/app/son");
			} else if (postcard.getExtras()
					.getBoolean("animation")) {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.withTransition(R.anim.route_host_enter, R.anim.route_host_exit);
				postcard.setPath("/app/animation");
			} else {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.setPath("/app/common");
			}
		}
		// Returns true for every postcard, so navigation always continues.
		return true;
	}

	/**
	 * Pretreatment runs before ARouter completes the postcard, so the route is looked up here to learn
	 * its type. A host building its content fragment navigates on the green channel and gets the
	 * fragment itself. An unknown path is left to ARouter's lost-route handling.
	 */
	private static boolean isFragment(Postcard postcard) {
		if (postcard.isGreenChannel()) return false;
		try {
			LogisticsCenter.completion(postcard);
		} catch (NoRouteFoundException e) {
			return false;
		}
		return postcard.getType() == RouteType.FRAGMENT;
	}

	@Override
	public void init(Context context) {

	}
}
