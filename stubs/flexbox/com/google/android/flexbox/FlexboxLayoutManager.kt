// Stand-in for Google's Flexbox layout manager (com.google.android.flexbox, not served): the
// constructor the record type popup calls. Items are laid out one under another (no wrapping rows).
package com.google.android.flexbox

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FlexboxLayoutManager(context: Context) : LinearLayoutManager(context)
