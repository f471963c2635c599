package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.DomainManager;

import app.network.callback.AliTokenManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TransInitTest {
    private String server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The token manager is a static: a token fetched by an earlier test must not stand for this one's.
        if (AliTokenManager.instance != null && AliTokenManager.instance.timer != null) {
            AliTokenManager.instance.timer.cancel();
        }
        AliTokenManager.instance = null;
    }

    /** Init loads the language table from assets, checks the domains and syncs time and token. */
    @Test
    public void initLoadsLanguagesChecksDomainsAndPersistsPair() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(true).setIsOpenOfflineTrans(false).build();

        TransTestSupport.await("language table", () -> DataBaseMgr.getInstance().getLanguageByName("日语") != null);
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        assertEquals("en", english.getTranslateCode());
        // The first languages offered as recent ones, newest first.
        TransTestSupport.await("recent languages", () -> DataBaseMgr.getInstance().getCommonRecordLanguages(LanguageDialogType.TEXT, true).size() == 3);
        assertEquals("中文（简体）", DataBaseMgr.getInstance().getCommonRecordLanguages(LanguageDialogType.TEXT, true).get(0).getName());
        TransTestSupport.await("language tips", () -> TransInit.getLanguageTipsMap() != null);
        assertNotNull(TransInit.getLanguageTipsMap().get("英语"));

        // The domain check fails over from the stand-in's dead mirror to the live one, then the
        // server time and the upload token are fetched.
        TransTestSupport.await("domain check", () -> DomainManager.INSTANCE.isHasDomain(DomainManager.Domain.api_xunjietupian_com));
        assertEquals(server + "app_xunjiepdf_com", DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.app_xunjiepdf_com).first);
        TransTestSupport.await("base URLs", () -> UrlConstant.V4_API_URL_RELEASE.equals(server + "api_xunjietupian_com/"));
        assertEquals(server + "app_xunjiepdf_com/", UrlConstant.BASE_URL_PRODUCTION);
        TransTestSupport.await("upload token", () -> !PreferenceMgr.getInstance().getTranslatePreference().getAliToken().isEmpty());
        long serverTime = PreferenceMgr.getInstance().getServerTimeStamp();
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 60_000);

        // A chosen pair persists.
        PreferenceMgr.getInstance().getTranslatePreference().saveFileFromLanguage("日语");
        PreferenceMgr.getInstance().getTranslatePreference().saveFileToLanguage("法语");
        assertEquals("日语", app.getSharedPreferences("hd_trans_preference", 0).getString("file_from_language", null));
        assertEquals("法语", PreferenceMgr.getInstance().getTranslatePreference().getFileToLanguage());
    }

    /** A request signed a while after the time sync carries the time it is signed at (it carried the sync's). */
    @Test
    public void aRequestSignedAfterTheTimeSyncCarriesItsOwnTime() throws Exception {
        TransInit.Builder(RuntimeEnvironment.getApplication()).setIsOpenDomainSwitch(false).build();
        TransTestSupport.await("time sync", () -> AliTokenManager.getInstance().timeSynced);
        Thread.sleep(2100);
        long signedAt = Long.parseLong(new ParamJson.CommonParam().timestamp);
        assertTrue(signedAt >= System.currentTimeMillis() / 1000 - 1);
    }
}
