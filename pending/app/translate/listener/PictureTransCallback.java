/*
 * Receives the picture translation task-creation result. A failure appends a fixed
 * connection-failure line to the activity's log view. A response stores its sR$38Ll value as the
 * activity's taskResult, appends it to the log and shows a success toast.
 */
package app.translate.listener;

import Rk7IF75w5ctl.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.DGi2qf76_2;
import Rk7IF75w5ctl.Oed0nLkv8A;

import com.hd.trans.ui.activity.PictureTransActivity;
import com.hd.trans.utils.ToastUtils;

// 图片翻译任务创建回调
public class PictureTransCallback implements $Hyh0Y0PoKug<String> {
    public final PictureTransActivity activity;

    public PictureTransCallback(PictureTransActivity activity) {
        this.activity = activity; // 初始化activity引用
    }

    @Override
    public void onFailure(Oed0nLkv8A<String> call, Throwable th) {
        // The Throwable is not shown; only the fixed message is written.
        this.activity.logTextView.append("\n");
        this.activity.logTextView.append("连接失败");
        this.activity.logTextView.append("\n");
    }

    @Override
    public void onResponse(Oed0nLkv8A<String> call, DGi2qf76_2<String> response) {
        String str = this.activity.taskResult = response.sR$38Ll;
        this.activity.logTextView.append(str);
        this.activity.logTextView.append("\n");
        ToastUtils.showInfo("任务创建成功");
    }
}
