package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.ResultBinding

// The translation result screen and its pieces name the views of fragment_translation_result by their jobs;
// the first commit's ResultBinding names them generically. Which slot is which view is read from the
// slot order and the view kinds (a guess to check).
val ResultBinding.etOrigin get() = searchInput
val ResultBinding.resultText get() = searchInput
val ResultBinding.etResult get() = textInput
val ResultBinding.translateText get() = textInput
val ResultBinding.textView get() = textInput
val ResultBinding.btnBack get() = cameraButton
val ResultBinding.txtTitle get() = countView
val ResultBinding.titleText get() = countView
val ResultBinding.btnRename get() = galleryButton
val ResultBinding.editImage get() = galleryButton
val ResultBinding.ivHome get() = flashButton
val ResultBinding.btnOriginLang get() = statusView
val ResultBinding.tvPreLang get() = statusView
val ResultBinding.btnCopyOrigin get() = leftButton
val ResultBinding.btnShareOrigin get() = shareButton
val ResultBinding.btnTargetLang get() = hintView
val ResultBinding.tvPostLang get() = hintView
val ResultBinding.btnCopyResult get() = rightButton
val ResultBinding.btnShareResult get() = saveButton
val ResultBinding.btnCopyAll get() = headerLayout
val ResultBinding.btnShareAll get() = footerLayout
val ResultBinding.btnSaveImage get() = bottomLayout
val ResultBinding.btnShareFile get() = toolbarLayout
val ResultBinding.toggleButton get() = tabToggle
val ResultBinding.recyclerView get() = resultList
val ResultBinding.playerView get() = videoPlayer
