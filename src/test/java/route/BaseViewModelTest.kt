/*
 * Drives BaseViewModel through an anonymous subclass: each request runs under runBlocking, then
 * the main looper is drained so queued LiveData updates land before the checks. A thrown
 * ConnectException must come back as error code 10001 with a null value. It must also post a
 * message unless the toast type is NONE, and clear the loading flag. Cancellation must end the
 * caller instead of becoming a result, and an AppException thrown in launch shows its own text.
 */
package route

import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.ConnectException

/** BaseViewModel.request: a failure comes back as the result's error and, for ERROR toasts, as a message. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with empty messageLive and
     * loadingStateLive.
     */
    private val vm = object : BaseViewModel() {}

    @Test
    fun failedRequestReturnsErrorAndShowsItsMessage() {
        val result = runBlocking { vm.request<String>(showLoading = true) { throw ConnectException() } }
        // Runs the tasks queued on the main looper, so values posted during the failed request are
        // readable below.
        ShadowLooper.idleMainLooper()
        assertNull(result.value)
        assertEquals(10001, result.exception!!.errorCode)
        assertEquals("请检查网络连接", vm.messageLive.value)
        // Loading was switched on by showLoading = true, so false here means the failure path
        // resets it.
        assertEquals(false, vm.loadingStateLive.value)
    }

    @Test
    fun silentRequestShowsNoMessage() {
        val result = runBlocking { vm.request<String>(toastType = ToastType.NONE) { throw ConnectException() } }
        ShadowLooper.idleMainLooper()
        assertEquals(10001, result.exception!!.errorCode)
        assertNull(vm.messageLive.value)
    }

    @Test
    fun cancelledRequestEndsItsCaller() {
        var goesOn = false
        runBlocking {
            // goesOn is set only if request returns normally; awaitCancellation suspends until the
            // job is cancelled.
            val job = launch { vm.request<String> { awaitCancellation() }; goesOn = true }
            // Lets the launched coroutine start and suspend inside request. Without it, the job
            // would be cancelled before it ran, and goesOn would stay false without testing
            // anything.
            yield()
            job.cancelAndJoin()
        }
        assertFalse(goesOn)
    }

    @Test
    fun appExceptionInLaunchShowsItsOwnText() {
        // The block throws at once; the looper drain below lets its message post.
        vm.launch { throw AppException("密码错误") }
        ShadowLooper.idleMainLooper()
        assertEquals("密码错误", vm.messageLive.value)
    }
}
