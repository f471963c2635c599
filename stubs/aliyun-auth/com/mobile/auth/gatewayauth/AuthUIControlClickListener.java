/* Stand-in for the Aliyun number-authentication SDK's page-click callback (see PhoneNumberAuthHelper). */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
