/*
 * Observers for Retrofit Observables that show a non-cancelable loading dialog on the top activity
 * while a request runs. If there is no network, they dispose the subscription and report an error
 * without showing a dialog. The dialog is dismissed on completion or error, and each received item
 * is kept as JSON text.
 */
package com.hd.rectificationlib.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;
import com.hd.rectificationlib.R;
import com.hd.rectificationlib.util.NetworkUtil;
import com.hd.rectificationlib.view.MyDialog;

/**
 * 订阅类
 *
 */
public class BaseSubscriber<T> implements Observer<T> {
    private String stringjson = "";
    /**
     * This stays null when onSubscribe finds no network, which is why both dismiss calls check for
     * null.
     */
    private MyDialog loadingDialog = null;
    @Override
    public void onComplete() {
        //获取数据成功
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        //获取数据失败
        e.printStackTrace();
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }



    @Override
    public void onNext(T data) {
        Gson gson = new Gson();
        // This is overwritten on every item, so only the latest item's JSON is kept.
        stringjson = gson.toJson(data);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The check and the dialog both use the last activity from ActivityStackManager.
        if(!NetworkUtil.checkNet(ActivityStackManager.getInstance().getLastActivity())){
            // Disposing cancels the upstream request. onError is then called directly, so the
            // failure still reaches this observer.
            d.dispose();
            onError(new Exception("No network"));
        }else{
            loadingDialog = new MyDialog(ActivityStackManager.getInstance().getLastActivity(), R.style.Rectification_loading_dialog);
            loadingDialog.setContentView(R.layout.rectification_dialog_loading_layout);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }

    }
}
