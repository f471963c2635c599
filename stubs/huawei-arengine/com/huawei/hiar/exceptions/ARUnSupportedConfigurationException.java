/* Stand-in for AR Engine's ARUnSupportedConfigurationException (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar.exceptions;

public class ARUnSupportedConfigurationException extends RuntimeException {
}
