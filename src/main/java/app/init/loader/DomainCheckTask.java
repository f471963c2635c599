package app.init.loader;

import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.DomainManager;

/**
 * Probes the translation module's three domains (old API, new translation API, v4 API) and, once
 * every probe has finished, lets TransInit rewrite its base URLs.
 */
public final class DomainCheckTask implements Runnable {
    public final TransInit init;

    public DomainCheckTask(TransInit init) {
        this.init = init;
    }

    @Override
    public final void run() {
        DomainManager.INSTANCE.setProductId(String.valueOf(TransInit.getProductId()));
        DomainManager.INSTANCE.setDomainTargets(
                DomainManager.Domain.app_xunjiepdf_com,
                DomainManager.Domain.xiaomaai_nnxieli_com,
                DomainManager.Domain.api_xunjietupian_com);
        DomainManager.INSTANCE.startDomainTestAsyn(init::updateDomainUrls);
    }
}
