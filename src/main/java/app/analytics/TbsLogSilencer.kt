/*
 * Gives the TBS SDK a log client whose disk, write and display methods do nothing.
 */
package app.analytics

import android.content.Context
import com.tencent.smtt.utils.TbsLogClient

class TbsLogSilencer : TbsLogClient {
    constructor(context: Context) : super(context)

    override fun writeLogToDisk() {}

    override fun writeLog(message: String?) {}

    override fun showLog(message: String?) {}
}
