/*
 * Shows local file entries in a RecyclerView, one row per entry, with an icon picked from the file
 * extension plus name, size and date text. Rows are inflated from item_file_info, their views are
 * looked up once in FileViewHolder, and onBindViewHolder fills them from the files list by
 * position. Callers fill the public files list directly, and RecyclerView only redraws after the
 * adapter is notified. Each row's click goes to a LocalFileClickListener built with this adapter,
 * the entry and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.model.bean.RCFileType;
import com.elretra.cameratranslator.utils.FileUtils;
import com.elretra.cameratranslator.utils.LocalFileLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocalFileAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the rows to show; list position here is the adapter position used in onBindViewHolder.
     */
    public List<LocalFileLoader.FileInfo> files = new ArrayList<>();

    public LayoutInflater inflater;

    public LocalFileAdapter(Context context) {
        this.context = context;
        files.clear();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View view = inflater.inflate(R.layout.item_file_info, viewGroup, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        // The icon is chosen by comparing the extension from FileUtils with each RCFileType
        // suffix, group by group: PDF, Word, PowerPoint, Excel, plain text, then audio. The first
        // group with a match wins, and Objects.equals lets a null extension fall through without
        // throwing.
        LocalFileLoader.FileInfo file = files.get(i);

        //设置图标
        if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.PDF.getSuffix())) {
            fileViewHolder.icon.setImageResource(R.drawable.filetype_pdf);
        } else if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.DOC.getSuffix()) || //MS WORD
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.DOCX.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.DOT.getSuffix())) {

            fileViewHolder.icon.setImageResource(R.drawable.filetype_doc);
        } else if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.PPTX.getSuffix()) || //MS PowerPoint
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.PPT.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.POT.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.PPS.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.PPA.getSuffix())
        ) {

            fileViewHolder.icon.setImageResource(R.drawable.filetype_ppt);
        } else if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.XLSX.getSuffix()) || //MS Excel
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.XLS.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.XLA.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.XLT.getSuffix())
        ) {
            fileViewHolder.icon.setImageResource(R.drawable.filetype_xls);
        } else if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.TXT.getSuffix())) {
            fileViewHolder.icon.setImageResource(R.drawable.filetype_txt);
        } else if (Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.MP3.getSuffix()) || //常见音频格式
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.WAV.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.AMR.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.WMA.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.OGG.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.AAC.getSuffix()) ||
                Objects.equals(FileUtils.instance.getLowerCaseExtension(file.path), RCFileType.FLAC.getSuffix())
        ) {
            fileViewHolder.icon.setImageResource(R.drawable.filetype_music);
        } else {
            // Clearing the icon matters because holders are recycled, so an unmatched file would
            // otherwise keep the previous row's icon.
            fileViewHolder.icon.setImageDrawable(null);
        }

        //Set title
        fileViewHolder.title.setText(file.name);
        //Set file Size
        fileViewHolder.size.setText(file.sizeText);
        //Set file date
        fileViewHolder.date.setText(file.dateTime);

        // The listener keeps the position i from bind time, not the holder's live position.
        fileViewHolder.itemView.setOnClickListener(new LocalFileClickListener(this, file, i));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return files == null ? 0 : files.size();
    }

    /**
     * Caches the four child views so binding does no repeated findViewById lookups.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView title, size, date;
        public ImageView icon;

        public FileViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.file_name);
            size = itemView.findViewById(R.id.file_size);
            date = itemView.findViewById(R.id.file_date);
            icon = itemView.findViewById(R.id.file_icon);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(LocalFileLoader.FileInfo file, int pos);
    }

    /**
     * Public and left null by this class, so callers assign it.
     */
    public OnItemClickListener onItemClickListener;
}
