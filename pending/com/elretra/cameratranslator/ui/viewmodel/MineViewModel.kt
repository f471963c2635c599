/*
 * Extends BaseViewModel and only exposes the UserRepository2 passed to its constructor.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.data.remote.UserRepository2
import com.elretra.frame.base.BaseViewModel

class MineViewModel(
	val userRepository: UserRepository2,
) : BaseViewModel()
