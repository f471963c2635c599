/*
 * Holds a local repository and adds no members beyond its base.
 */
package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import com.elretra.frame.base.BaseViewModel

class CropImageViewModel(
    private var mLocalRepository: LocalRepository
) : BaseViewModel()
