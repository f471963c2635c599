package com.elretra.cameratranslator.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

@Route(path = "/app/service")
public class PretreatmentServiceImpl implements PretreatmentService {
	@Override
	public boolean onPretreatment(Context context, Postcard postcard) {
		// Fragment routes are redirected to a host route that shows the fragment named by KEY_FRAGMENT_NAME
		if (postcard.isFragment()) {
			// Flags are tested in this order, so a postcard with both "dialog" and "son" set goes
			// to the dialog host; an absent flag reads as false.
			if (postcard.getExtras()
					.getBoolean("dialog")) {
				// The path must be copied before setPath overwrites it, or the host would get its
				// own route.
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.withTransition(2130772015, 2130772016);
				postcard.setPath("/app/commonDialog");
			} else if (postcard.getExtras()
					.getBoolean("son")) {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.setPath("/app/son");
			} else if (postcard.getExtras()
					.getBoolean("animation")) {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.withTransition(2130772015, 2130772016);
				postcard.setPath("/app/animation");
			} else {
				postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
				postcard.setPath("/app/common");
			}
		}
		// Returns true for every postcard, so navigation always continues.
		return true;
	}

	@Override
	public void init(Context context) {

	}
}
