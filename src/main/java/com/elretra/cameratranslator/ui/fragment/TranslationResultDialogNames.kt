package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.ChatMessageBase

// The photo-translation result dialog (dialog_tran_result) and its helpers name the views by their jobs;
// the first commit's ChatMessageBase names them generically. Which slot is which view is read from the
// slot order (the constructor takes them in the order of their names) and the view kinds: a guess to check.
val ChatMessageBase.btnClose get() = imageView1
val ChatMessageBase.btnCopy get() = imageView2
val ChatMessageBase.btnShare get() = imageView3
val ChatMessageBase.etOrigin get() = textView1
val ChatMessageBase.etResult get() = textView2
val ChatMessageBase.ivSwitch get() = imageView4
val ChatMessageBase.lyFromLanguage get() = linearLayout1
val ChatMessageBase.lyToLanguage get() = linearLayout2
val ChatMessageBase.tvFromLanguage get() = textView3
val ChatMessageBase.tvToLanguage get() = textView4
