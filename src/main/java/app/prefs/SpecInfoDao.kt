/*
 * Declares suspend calls to insert SpecInfo entries, list them all, or find them by name.
 */
package app.prefs

import com.elretra.cameratranslator.model.bean.SpecInfo

interface SpecInfoDao {
    suspend fun insertAll(vararg spec: SpecInfo)

    suspend fun getAll(): List<SpecInfo>

    suspend fun findByName(name: String): List<SpecInfo>
}
