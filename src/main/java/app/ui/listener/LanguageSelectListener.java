package app.ui.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** Receives the language picked in the language list. */
public interface LanguageSelectListener extends OnItemClickListener {
}
