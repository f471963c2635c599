/* Stand-in for the Aliyun number-authentication SDK's custom-layout delegate (see PhoneNumberAuthHelper). */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) { this.rootView = view; }

    public View getRootView() { return rootView; }

    public Context getContext() { return rootView == null ? null : rootView.getContext(); }

    public View findViewById(int id) { return rootView == null ? null : rootView.findViewById(id); }
}
