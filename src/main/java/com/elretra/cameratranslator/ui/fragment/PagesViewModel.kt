/*
 * Binds the record view model to this package with the same repository.
 */
package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

class PagesViewModel constructor(localRepository: LocalRepository) :
    RecordViewModel(localRepository)
