/* Stand-in for AR Engine's ARUnavailableServiceApkTooOldException (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar.exceptions;

public class ARUnavailableServiceApkTooOldException extends RuntimeException {
}
