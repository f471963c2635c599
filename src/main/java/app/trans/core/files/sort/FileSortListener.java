package app.trans.core.files.sort;

import com.hd.trans.files.model.FileSortModel;

/** Told which sort mode the sort dialog's user picked. */
public interface FileSortListener {
    void onFileSortSelected(FileSortModel.ModeItem item);
}
