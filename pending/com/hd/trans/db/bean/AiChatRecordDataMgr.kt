/*
 * Converts between the network-level AIAnswer and the stored AiChatRecord entity, and reads,
 * writes and deletes those records through the greenDAO session from DataBaseMgr. Saving goes
 * AIAnswer to makeupAiChatRecord to insertOrReplace; loading goes loadAll, an optional scene
 * filter, then makeupAIAnswer. The round trip is lossy: scene and status are written but not read
 * back. Each call fetches the session from DataBaseMgr, so the database must be set up before any
 * method runs.
 */
package com.hd.trans.db.bean

import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.greenDao.AiChatRecordDao
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.network.bean.aiTrans.AIDataType
import com.hd.trans.network.bean.aiTrans.TaskStatus

/**
 * ai 对话记录
 */
object AiChatRecordDataMgr {
    /**
     * Converts every stored record regardless of scene, in the order loadAll returns them.
     */
    fun getAllAIAnswer(): List<AIAnswer> {
        val list = getAllAiChatRecord()
        val newList = ArrayList<AIAnswer>()
        for (item in list) {
            newList.add(makeupAIAnswer(item))
        }
        return newList
    }

    /**
     * Same conversion as getAllAIAnswer but limited to records whose stored scene equals scene;
     * yields an empty list when none match.
     */
    fun getAllAIAnswerByScene(scene: String): List<AIAnswer> {
        val list = getAllAiChatRecordByScene(scene)
        val newList = ArrayList<AIAnswer>()
        for (item in list) {
            newList.add(makeupAIAnswer(item))
        }
        return newList
    }

    fun saveAIAnswer(aiAnswer: AIAnswer) {
        val aiChatRecord = makeupAiChatRecord(aiAnswer)
        saveAiChatRecord(aiChatRecord)
    }

    fun makeupAiChatRecord(aiAnswer: AIAnswer): AiChatRecord {
        val aiChatRecord = AiChatRecord()
        // createTime doubles as the primary key, so two answers with equal createTime values
        // overwrite each other on save.
        aiChatRecord.id = aiAnswer.createTime
        aiChatRecord.createTime = aiAnswer.createTime
        aiChatRecord.dataType = aiAnswer.dataType.dataType
        aiChatRecord.content = aiAnswer.output
        aiChatRecord.status = aiAnswer.status.value
        // The role's scene key is kept in obligate; getAllAiChatRecordByScene filters on this
        // field.
        aiChatRecord.obligate = aiAnswer.scene.scene
        aiChatRecord.headUrl = aiAnswer.headUrl
        return aiChatRecord
    }

    fun makeupAIAnswer(aiChatRecord: AiChatRecord): AIAnswer {
        val createTime = aiChatRecord.createTime
        // Any stored dataType other than ANSWER's value, including unknown ones, becomes QUESTION.
        val dataType = if (aiChatRecord.dataType == AIDataType.ANSWER.dataType) AIDataType.ANSWER else AIDataType.QUESTION
        val output = aiChatRecord.content
        val headUrl = aiChatRecord.headUrl
        // The stored status is ignored and every loaded answer is reported as DONE; obligate is
        // not passed back either.
        val status = TaskStatus.DONE
        return AIAnswer(output, dataType, headUrl = headUrl, createTime = createTime, status = status)
    }

    fun saveAiChatRecord(aiChatRecord: AiChatRecord) {
        val daoSession = DataBaseMgr.getInstance().daoSession
        val aiChatRecordDao = daoSession.aiChatRecordDao
        // insertOrReplace overwrites the row with the same id instead of failing on a duplicate
        // key.
        aiChatRecordDao.insertOrReplace(aiChatRecord)
    }

    fun deleteAiChatRecord(aiChatRecord: AiChatRecord) {
        val daoSession = DataBaseMgr.getInstance().daoSession
        val moreLanguageDao = daoSession.aiChatRecordDao
        moreLanguageDao.delete(aiChatRecord)
    }

    fun deleteAllAiChatRecord() {
        val daoSession = DataBaseMgr.getInstance().daoSession
        val moreLanguageDao = daoSession.aiChatRecordDao
        // Removes records of every scene, not just one role.
        moreLanguageDao.deleteAll()
    }

    fun deleteAiChatRecordByCreateTime(createTime: Long) {
        val moreLanguage = getAiChatRecordByCreateTime(createTime)
        // A createTime with no matching record is a silent no-op.
        if(moreLanguage != null){
            deleteAiChatRecord(moreLanguage)
        }
    }

    fun getAllAiChatRecord(): List<AiChatRecord> {
        val daoSession = DataBaseMgr.getInstance().daoSession
        return daoSession.aiChatRecordDao.loadAll()
    }

    fun getAllAiChatRecordByScene(scene: String): List<AiChatRecord> {
        val daoSession = DataBaseMgr.getInstance().daoSession
        // Filtering happens in memory after loading the whole table, using exact, case-sensitive
        // string comparison.
        val list = daoSession.aiChatRecordDao.loadAll()
        val newList = ArrayList<AiChatRecord>()
        for (item in list) {
            if (item.obligate == scene) {
                newList.add(item)
            }
        }
        return newList
    }

    fun getAiChatRecordByCreateTime(createTime: Long) : AiChatRecord? {
        val daoSession = DataBaseMgr.getInstance().daoSession
        // greenDAO's unique() returns null when nothing matches and throws if several rows share
        // this createTime.
        return daoSession.aiChatRecordDao.queryBuilder().where(
            AiChatRecordDao.Properties.CreateTime.eq(createTime)
        )
            .unique()
    }
}
