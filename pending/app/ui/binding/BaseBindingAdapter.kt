/*
 * Base class for data-binding list adapters; it passes the layout id up.
 */
package app.ui.binding

import androidx.databinding.ViewDataBinding
import app.ui.adapter.BindingAdapter

abstract class BaseBindingAdapter<T, DB : ViewDataBinding>(layoutId: Int) :
    BindingAdapter<T, DB>(layoutId){

}
