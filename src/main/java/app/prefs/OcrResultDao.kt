/*
 * Declares suspend calls that save and update OCR result beans, load them given a path or a name,
 * and convert a list of strings to results.
 */
package app.prefs

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

interface OcrResultDao {
    suspend fun saveAll(vararg result: RCOcrResultBean)

    suspend fun updateAll(vararg result: RCOcrResultBean)

    suspend fun loadByPath(path: String): List<RCOcrResultBean>

    suspend fun loadByName(name: String): List<RCOcrResultBean>

    suspend fun convert(list: List<String>): List<RCOcrResultBean>
}
