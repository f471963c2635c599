/*
 * Submits an AI translation chat task, then polls for its result from the main looper until the
 * task stops waiting. chatSSE stores the caller's callback and submits the task. On code 10000 it
 * saves the task id and posts mQueryChatTaskRunnable to mHandler. The runnable calls
 * queryTaskResult, whose queryAgain lambda re-posts it one second later while the status is
 * "wait". Every other outcome, errors included, goes to the stored callback. callback, chatTaskId
 * and isDestroy are shared by all calls, so a newer chatSSE redirects an earlier task's results to
 * the newer callback. Once ON_DESTROY sets isDestroy, this instance never polls again.
 */
package com.hd.trans.network.component

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.callback.SimpleObserver.SimpleCallback
import app.network.callback.SimpleObserver
import app.permission.NetworkClient
import com.hd.trans.network.RxSchedulers
import com.hd.trans.network.bean.TaskResultRequest
import com.hd.trans.network.bean.UserInfoBean
import com.hd.trans.network.bean.aiTrans.AiTransResponse
import com.hd.trans.network.bean.aiTrans.AiTransTaskRequest
import com.hd.trans.network.bean.aiTrans.AiTransTaskResponse

class AiTranslateManager: AiTranslateComponent, LifecycleObserver {

        override fun chatSSE(
                history: List<String>?,
                input: String,
                userinfoBean: UserInfoBean?,
                back: ((AiTransResponse) -> Unit)?
        ) {
             // Adds a fixed Chinese system prompt for the translator role; the overload takes its
             // arguments in the order input, system, history.
             chatSSE(input,"你的名字是AI翻译小助手，你的方向是文字翻译",history,userinfoBean,back)
        }


        /**
         * Bound to the main looper, so every scheduled poll starts on the main thread.
         */
        internal val mHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * 生命周期销毁后，停止重复定时查询任务
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
                // Checked only when a poll run starts, so a query already in flight can still
                // invoke the callback after destruction.
                isDestroy = true
        }

        internal var chatTaskId: String? = null
        internal var isDestroy: Boolean = false
        /**
         * Single slot replaced on every chatSSE call; both the submit and the query observers read
         * it when a result arrives, not when the request is made.
         */
        private var callback: ((AiTransResponse) -> Unit)? = null

        /**
         * 查询任务结果接口
         */
        fun queryTaskResult(task_id: String?, queryAgain: (() -> Unit)?) {
                // A missing or empty id ends polling silently, with neither queryAgain nor the
                // callback invoked.
                if (task_id == null || task_id.isEmpty()) return
                NetworkClient.getInstance().aiTransService.queryTack(TaskResultRequest(task_id).makeRequestBody(null))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(SimpleObserver(object : SimpleCallback<AiTransResponse>() {
                                override fun onError(code: Int, msg: String) {
                                        callback?.invoke(AiTransResponse(code,"",msg,""))
                                }

                                fun onTokenInvalid(msg: String) {
                                        callback?.invoke(AiTransResponse(101231,"","AI任务已过期",""))
                                }

                                override fun onResponse(response: AiTransResponse) {
                                        // Status is inspected only under code 10000: "wait"
                                        // schedules another poll, while "done" or any unrecognised
                                        // status is delivered as final.
                                        if (response.code == 10000){
                                                when(response.status){
                                                        "done" ->{
                                                                callback?.invoke(response)
                                                        }
                                                        "wait" ->{
                                                                queryAgain?.invoke()
                                                        }
                                                        else -> {
                                                                callback?.invoke(response)
                                                        }
                                                }
                                        }else{
                                                // Any other code is passed to the caller unchanged
                                                // and ends polling.
                                                callback?.invoke(response)
                                        }
                                }
                        }))
        }

        // 任务未完成时每秒重新查询一次，直到销毁
        private val mQueryChatTaskRunnable = object : Runnable {
                override fun run() {
                        if (isDestroy) return
                        // Inside this lambda, this is the Runnable, so removing and then
                        // re-posting it keeps at most one poll queued, one second after the
                        // previous response.
                        queryTaskResult(chatTaskId) {
                                mHandler.removeCallbacks(this)
                                mHandler.postDelayed(this, 1000)
                        }
                }
        }

        fun chatSSE(
                input: String,
                systemSetting:String? = null,
                history:List<String>? = null,
                userinfoBean: UserInfoBean?,
                back: ((AiTransResponse) -> Unit)?) {
                // Stored before the request so that submission errors and every later poll result
                // reach this caller.
                callback = back
                NetworkClient.getInstance().aiTransService.chatTask(AiTransTaskRequest(prompt=input,system = systemSetting, history =  history).makeRequestBody(userinfoBean))
                        .compose(RxSchedulers.applySchedulers()).subscribe(SimpleObserver(object : SimpleCallback<AiTransTaskResponse>() {
                                override fun onError(code: Int, msg: String) {
                                        callback?.invoke(AiTransResponse(code,"",msg,""))
                                }

                                fun onTokenInvalid(msg: String) {
                                        callback?.invoke(AiTransResponse(101231,"","AI任务已过期",""))
                                }

                                override fun onResponse(response: AiTransTaskResponse) {
                                        if (response.code == 10000){
                                                chatTaskId = response.task_id
                                                // Cancels any poll still queued from an earlier task
                                                // before starting, so only one loop follows
                                                // chatTaskId.
                                                mHandler.removeCallbacks(mQueryChatTaskRunnable)
                                                mHandler.post(mQueryChatTaskRunnable)
                                        }else{
                                                // Submission failures are wrapped into an
                                                // AiTransResponse with empty fields, so callers
                                                // handle a single response type.
                                                callback?.invoke(AiTransResponse(response.code,"",response.message,""))
                                        }
                                }
                        }))
        }


}
