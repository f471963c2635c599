/*
 * Reuses RecordViewModel unchanged and passes the repository through, as a separate type for the
 * folder screen.
 */
package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

class RCFolderRecordViewModel(mLocalRepository: LocalRepository) :RecordViewModel(mLocalRepository){

}
