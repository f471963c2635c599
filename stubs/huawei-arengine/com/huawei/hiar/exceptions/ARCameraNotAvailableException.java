/* Stand-in for AR Engine's ARCameraNotAvailableException (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar.exceptions;

public class ARCameraNotAvailableException extends RuntimeException {
}
