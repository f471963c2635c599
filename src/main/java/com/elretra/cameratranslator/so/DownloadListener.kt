package com.elretra.cameratranslator.so

/**
 * Description : so文件下载监听
 */
interface DownloadListener {


    /**
     * 下载开始
     */
    fun onDownloadStart()

    /**
     * 下载进度
     *
     * @param filePath 下载结果
     * @param progress 下载进度
     */
    fun onDownloadProgress(filePath: String?, progress: Int)

    /**
     * 下载结束
     *
     * @param code 下载结果
     */
    fun onDownloadFinish(code: Int)

}
