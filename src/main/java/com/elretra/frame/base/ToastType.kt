/*
 * Defines three toast modes as plain enum constants carrying no data.
 */
package com.elretra.frame.base

enum class ToastType {
    /**
     * 不弹提示
     */
    NONE,

    ERROR,

    ALL;

}
