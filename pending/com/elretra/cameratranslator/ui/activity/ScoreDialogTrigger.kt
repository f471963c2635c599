/*
 * Shows the rating dialog when the prompt stage and the time since the last prompt, both read from
 * UserSessionManager, fall inside that stage's window. Each branch that fires stores the current
 * time, so later gaps are counted from that showing. The Int argument is unused.
 */
package com.elretra.cameratranslator.ui.activity

import app.prefs.UserSessionManager

internal class ScoreDialogTrigger(
    private val activity: CameraHomeNewActivity
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // 按已提示次数控制评分弹窗间隔：7–14 天、14–30 天、30 天以上
        val now = System.currentTimeMillis()
        when {
            // Stage 0 shows the dialog with no time check.
            UserSessionManager.getPromptStage() == 0 -> {
                activity.showScoreDialog()
                UserSessionManager.setLastPromptTime(now)
            }

            // Both bounds are strict: at stage 1, 10 days elapsed shows the dialog, but 15 days
            // does not.
            UserSessionManager.getPromptStage() == 1 && now - UserSessionManager.getLastPromptTime() > 604800000L && now - UserSessionManager.getLastPromptTime() < 1209600000L -> {
                activity.showScoreDialog()
                UserSessionManager.setLastPromptTime(now)
            }

            UserSessionManager.getPromptStage() == 2 && now - UserSessionManager.getLastPromptTime() > 1209600000L && now - UserSessionManager.getLastPromptTime() < 2592000000L -> {
                activity.showScoreDialog()
                UserSessionManager.setLastPromptTime(now)
            }

            UserSessionManager.getPromptStage() >= 3 && now - UserSessionManager.getLastPromptTime() > 2592000000L -> {
                activity.showScoreDialog()
                UserSessionManager.setLastPromptTime(now)
            }
        }
    }
}
