package app.translate.listener

import com.hd.trans.ui.activity.PictureTransResultActivity

/** Hands the result screen to [SavePhotoTask], which saves its picture area to the album. */
class PhotoHolder(val activity: PictureTransResultActivity)
