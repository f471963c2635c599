package com.elretra.cameratranslator.ui.fragment

import com.elretra.frame.base.BaseViewModel

/** The office preview's page-image view model (TbsFragment.previewVM): the page creates it lazily and asks nothing of it. */
class PreviewViewModel : BaseViewModel()
