/*
 * Opens an encrypted greenDAO database file named trans_language.db when the helper is constructed
 * and keeps the resulting DAO session, which queryByName then uses for its lookups.
 */
package app.db

import android.content.Context
import com.hd.trans.db.MyOpenHelper
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.greenDao.DaoMaster
import com.hd.trans.db.greenDao.DaoSession
import com.hd.trans.db.greenDao.HuDunLanguageDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

class LanguageDbHelper(context: Context?) {

    var daoSession: DaoSession? = null

    companion object {
        var instance: LanguageDbHelper? = null
    }

    init {
        if (daoSession == null) {
            val helper: DatabaseOpenHelper = MyOpenHelper(context, "trans_language.db")
            var db: Database? = null
            // If opening fails, the exception is only printed and daoSession stays null, so a
            // later queryByName call throws on its !! dereference.
            try {
                db = helper.getEncryptedWritableDb("<DB_PASSWORD>")
            }catch (e: Exception){
                e.printStackTrace()
            }
            if (db != null) {
                val daoMaster = DaoMaster(db)
                daoSession = daoMaster.newSession()
            }
        }
    }
    fun queryByName(langName: String): List<HuDunLanguage> {
        // langName goes straight into a SQL LIKE pattern, so callers supply any % or _ wildcards
        // themselves; matches come back ordered by FirstLetter ascending.
        val list = daoSession!!.huDunLanguageDao.queryBuilder().where(HuDunLanguageDao.Properties.Name.like(langName)).orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
        return list
    }
}
