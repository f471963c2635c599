/* Stand-in for AR Engine's ARUnavailableServiceNotInstalledException (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar.exceptions;

public class ARUnavailableServiceNotInstalledException extends RuntimeException {
}
