/* Stand-in for the Aliyun number-authentication SDK's activity-result callback (see PhoneNumberAuthHelper). */
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
