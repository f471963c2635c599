package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.CameraTranslatorBinding

// The names the upload screen (/app/uploadDoc2Translate) uses for the generic fields of its binding
// CameraTranslatorBinding (fragment_upload_documents_to_translate_new). The two language labels are the
// fields DocumentLanguageObserver writes (in the binding's sorted field order tvPostLang comes first,
// then one view, then tvPreLang: nameText, valueText, statusText); back, swap and the file action follow
// the binding's own callback names (dismiss, refresh, save). Which is which is a guess to check.
val CameraTranslatorBinding.tvTitle get() = titleText!!
val CameraTranslatorBinding.tvPreLang get() = statusText!!
val CameraTranslatorBinding.tvPostLang get() = nameText!!
val CameraTranslatorBinding.ivBack get() = iconImage!!
val CameraTranslatorBinding.ivSwitch get() = mImageLeft
val CameraTranslatorBinding.btnSelectFile get() = headerLayout!!
