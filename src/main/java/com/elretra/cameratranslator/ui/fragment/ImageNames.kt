package com.elretra.cameratranslator.ui.fragment

import app.data.remote.OcrRepository

/** ImageViewModel's name for the repository's image search; a missing list reads as empty. */
suspend fun OcrRepository.searchImages(q: String) = queryImageList(q).orEmpty()
