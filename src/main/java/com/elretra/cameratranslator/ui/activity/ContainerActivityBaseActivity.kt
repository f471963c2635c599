/*
 * An open base activity that adds nothing to BetterBaseActivity, so subclasses can extend it.
 */
package com.elretra.cameratranslator.ui.activity

import com.elretra.frame.base.BetterBaseActivity

open class ContainerActivityBaseActivity : BetterBaseActivity()
