/* Stand-in for AR Engine's ARUnavailableClientSdkTooOldException (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar.exceptions;

public class ARUnavailableClientSdkTooOldException extends RuntimeException {
}
