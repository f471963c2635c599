package app.ui.base

import com.elretra.frame.exception.AppException

class ApiResult<T>(var value: T?, val exception: AppException?) {

    /**
     * map转换，value为空时返回错误码10002
     * @param func 通过func将自己的value值转换为其他类型的数据
     */
    fun <K> map(func: (T) -> K): ApiResult<K> {
        // An existing error passes through unchanged and func is never called.
        return if (exception != null) ApiResult(null, exception)
        else try {
             if (value != null) {
                 ApiResult(func(value!!),null)
             }else{
                 // A null value becomes error 10002. Anything thrown by func is wrapped as an
                 // AppException instead of escaping.
                 ApiResult(null,AppException(10002))
             }
        } catch (th: Throwable) {
            ApiResult(null,AppException(th))
        }
    }

    /**
     * 如果发生错误，会调用到这里
     */
    fun onError(block: ((AppException) -> Unit)?) {
        if (exception != null) {
            block?.invoke(exception)
        }
    }

    /**
     * 成功时回调：runs [block] with the value when there was no error and a value came back, and
     * returns this result so an onError can follow.
     */
    fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        val v = value
        if (exception == null && v != null) {
            block(v)
        }
        return this
    }

    /** onSuccess under the name some view models call it. */
    fun observe(block: (T) -> Unit): ApiResult<T> = onSuccess(block)
}
