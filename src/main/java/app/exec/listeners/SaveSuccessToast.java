/*
 * Stateless runnable that shows one fixed message through ToastUtils. Because it holds no fields,
 * the shared INSTANCE can be posted wherever it is needed.
 */
package app.exec.listeners;

import com.hd.trans.utils.ToastUtils;

public final class SaveSuccessToast implements Runnable {
    public static final SaveSuccessToast INSTANCE = new SaveSuccessToast();

    public SaveSuccessToast() {
    }

    @Override
    public final void run() {
        ToastUtils.showNormal("\u5f55\u97f3\u6587\u4ef6\u4fdd\u5b58\u6210\u529f\uff01\n\u8bf7\u5728\u5386\u53f2\u8bb0\u5f55\u4e2d\u67e5\u770b\uff01");
    }
}
