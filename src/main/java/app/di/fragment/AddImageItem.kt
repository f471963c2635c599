package app.di.fragment

import androidx.fragment.app.Fragment

/**
 * The crop pager's trailing add-image page (CropPageAdapter's extra page after the results). The
 * class stood nowhere and its content is not in the tree: the page is blank, and the crop screen
 * dims and blocks its tool bar while it shows.
 */
class AddImageItem : Fragment()
