/*
 * Copies three example sets from the assets folder "example/" into the activity's private files
 * directory. Each set is an original image, a processed image, a .trans file and an .untrans file.
 * It then rebuilds activity.freeBeans with one MediaAlbumNewFreeBean per set and signals
 * freeShowLiveData with true. Because postValue is used, the task can run off the main thread.
 */
package app.media.album

import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean
import com.elretra.cameratranslator.utils.FileUtils

class LoadExampleFilesTask(private val activity: MediaAlbumNewActivity) : Runnable {
    override fun run() {
        val count: Int = MediaAlbumNewActivity.DEFAULT_VALUE
        // The four lists are index-aligned, and entry i of each belongs to the same example set,
        // so they must keep equal lengths.
        val originList = mutableListOf<String>()
        originList.add("file_origin_example1.png")
        originList.add("file_origin_example2.png")
        originList.add("file_origin_example3.png")
        val processList = mutableListOf<String>()
        processList.add("file_trans_example1.png")
        processList.add("file_trans_example2.png")
        processList.add("file_trans_example3.png")
        val textList = mutableListOf<String>()
        textList.add("file_trans_example1.trans")
        textList.add("file_trans_example2.trans")
        textList.add("file_trans_example3.trans")
        val unTextList = mutableListOf<String>()
        unTextList.add("file_trans_example1.untrans")
        unTextList.add("file_trans_example2.untrans")
        unTextList.add("file_trans_example3.untrans")
        // Clearing first means running the task again replaces the beans instead of adding a
        // second copy of each.
        activity.freeBeans.clear()
        for (index in 0 until originList.size) {
            val originPath: String = originList[index]
            // Example for index 0: the asset "example/file_origin_example1.png" is copied to
            // "<filesDir>/file_origin_example1.png".
            val newOriginPath: String = activity.filesDir.toString() + "/" + originPath
            val processPath: String = processList[index]
            val newProcessPath: String = activity.filesDir.toString() + "/" + processPath

            val textFilePath: String = textList[index]
            val newTextFilePath: String = activity.filesDir.toString() + "/" + textFilePath

            val unTextFilePath: String = unTextList[index]
            val newUnTextFilePath: String = activity.filesDir.toString() + "/" + unTextFilePath

            FileUtils
                .copyAssetToFile(activity, "example/$originPath", newOriginPath)
            FileUtils
                .copyAssetToFile(activity, "example/$processPath", newProcessPath)
            FileUtils
                .copyAssetToFile(activity, "example/$textFilePath", newTextFilePath)
            FileUtils
                .copyAssetToFile(activity, "example/$unTextFilePath", newUnTextFilePath)
            // The argument order is origin, processed, trans text, untrans text, and every path
            // points at the copied file.
            val mediaAlbumNewFreeBean = MediaAlbumNewFreeBean(
                newOriginPath,
                newProcessPath,
                newTextFilePath,
                newUnTextFilePath
            )
            activity.freeBeans.add(mediaAlbumNewFreeBean)
        }
        // This is sent only after all beans are added, so observers see the complete list.
        activity.freeShowLiveData.postValue(true)
    }
}
