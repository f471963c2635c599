package app.norreren;

import android.content.Context;

import com.hd.trans.ui.base.TransInit;

/** Base of the module's file requests: the context their messages are read from. */
public abstract class BaseRequest {
    protected final Context context = TransInit.getTransApplicationContext();
}
