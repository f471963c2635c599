/*
 * Record view model that passes its local repository unchanged to RecordViewModel.
 */
package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

class TicketViewModel(val localRepository: LocalRepository) :
    RecordViewModel(localRepository)
