/*
 * Robolectric tests that open the AI chat and text-to-voice screens against the stub server and
 * drive them through their views. setUp signs a user in by saving an account with a token derived
 * from it, and signOut replaces it with an empty user. open() routes to the chat page with
 * ARouter, rebuilds the activity Robolectric recorded from that intent and hands back the hosted
 * fragment. The tests set the free-chat preferences before opening the page, because the send
 * button decides between asking the server and opening the cashier from them.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean;
import com.elretra.cameratranslator.model.bean.RCUser;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.fragment.aireanslate.AiTranslateChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;

import app.analytics.ConfigStrings;
import app.main.ui.binding.MainContentBinding;
import app.prefs.AppState;
import app.prefs.UserSessionManager;
import server.StubServer;

/** The AI chat page, opened by its route ("/app/aiTranslationChat") in the fragment host. */
@RunWith(RobolectricTestRunner.class)
public class AiTranslateChatTest {
    /**
     * Shared rule for the screens' click gate, which otherwise keeps state from one test's taps
     * into the next.
     */
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        String account = "13800001234";
        // The token is the MD5 of the account as 32 lowercase hex digits: BigInteger(1, ...) reads
        // the digest as positive, and %032x pads it, so a digest starting with byte 0x0a still
        // gives "0a..." and not 31 digits.
        String token = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(account.getBytes("UTF-8"))));
        RCUser user = new RCUser();
        user.setUsername(account);
        user.setUsertoken(token);
        // Saving the user makes the screens treat requests as coming from a signed-in account.
        UserSessionManager.INSTANCE.saveUser(user);
    }

    @After
    public void signOut() {
        UserSessionManager.INSTANCE.saveUser(new RCUser());
    }

    private AiTranslateChatFragment open() {
        // Navigating with the Application starts an activity, which Robolectric only records; the
        // next line picks up that intent.
        ARouter.getInstance().build("/app/aiTranslationChat").withString("title", "AI翻译").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        // Idling the main looper lets the host commit its fragment before the lookup in
        // activity_container.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(String.valueOf(fragment), fragment instanceof AiTranslateChatFragment);
        return (AiTranslateChatFragment) fragment;
    }

    /** A signed-in user with a free chat sends a question: the stand-in's answer replaces the placeholder. */
    @Test
    public void questionIsAnswered() throws Exception {
        // Cloud control on with one free chat for a non-VIP user; commit() writes at once, so the
        // page sees these values when it opens.
        Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", true)
                .putInt("chat_ai_not_vip_number", 1).commit();
        AppState.INSTANCE.setNotVipChatFlag(true);
        AiTranslateChatFragment page = open();
        MainContentBinding binding = page.getMDataBinding();
        assertEquals("AI翻译", binding.tvTitle.getText().toString());
        binding.etInput.setText("你好");
        // The send button is enabled only once there is text to send.
        assertTrue(binding.rlSend.isEnabled());
        binding.rlSend.performClick();

        // The page's requesting flag clears once the answer has been handled.
        TransTestSupport.await("answer", () -> !page.isRequesting());
        // The last adapter item holds both the question and its answer.
        AiTranslateChatBean answer = page.getAdapter().getItem(page.getAdapter().dataSize() - 1);
        assertEquals("你好", answer.getContentIssue());
        // The stub server's answer includes the length of the question, 2 characters, and the
        // question itself.
        assertEquals("收到2字：你好", answer.getContentAnswer());
        // Robolectric does not lay views out by itself; measure and layout create the
        // RecyclerView's children so the shown text can be read.
        binding.mRecyclerView.measure(1080, 1920);
        binding.mRecyclerView.layout(0, 0, 1080, 1920);
        TextView shown = binding.mRecyclerView.getChildAt(binding.mRecyclerView.getChildCount() - 1)
                .findViewById(R.id.value);
        assertEquals("收到2字：你好", shown.getText().toString());
        // The single free chat has been used up, so the count goes from 1 to 0.
        assertEquals(0, Config.INSTANCE.getPrefs().getInt("chat_ai_not_vip_number", -1));
    }

    /** The answer comes but its history fails to save (server error): the answer still replaces the placeholder. */
    @Test
    @SuppressWarnings("unchecked")
    public void answerShowsWhenItsHistoryIsNotSaved() throws Exception {
        String save = "/api/v4/sub/ai/history/chat/save";
        // ROUTES is private, so reflection reads the current save handler; the finally block puts
        // it back for later tests.
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        java.util.Map<String, StubServer.Handler> table = (java.util.Map<String, StubServer.Handler>) routes.get(null);
        StubServer.Handler saved = table.get(save);
        // The history save now fails with HTTP 500, while the answer route still works.
        StubServer.route(save, r -> StubServer.Response.status(500));
        try {
            Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", true)
                    .putInt("chat_ai_not_vip_number", 1).commit();
            AppState.INSTANCE.setNotVipChatFlag(true);
            AiTranslateChatFragment page = open();
            page.getMDataBinding().etInput.setText("你好");
            page.getMDataBinding().rlSend.performClick();

            TransTestSupport.await("answer", () -> !page.isRequesting());
            AiTranslateChatBean answer = page.getAdapter().getItem(page.getAdapter().dataSize() - 1);
            assertEquals("收到2字：你好", answer.getContentAnswer());
        } finally {
            StubServer.route(save, saved);
        }
    }

    /** The text-to-voice page makes its speech from the text typed in it (it started listening to the microphone instead). */
    @Test
    public void textToVoiceSendsTheTypedText() throws Exception {
        java.util.concurrent.atomic.AtomicReference<String> sent = new java.util.concurrent.atomic.AtomicReference<>();
        // The route keeps the request body so the test can check what was sent.
        StubServer.route("/api/v4/sub/ae-task/mac/text-to-voice", r -> {
            sent.set(r.bodyText());
            return StubServer.Response.json("{\"code\":10000,\"task_id\":\"\"}");
        });
        // The text-to-voice page needs a language in its database; one Chinese entry is added
        // before the activity is built.
        com.hd.trans.db.DataBaseMgr.init(app);
        com.hd.trans.db.DataBaseMgr.getInstance().addLanguages(java.util.Collections.singletonList(
                new com.hd.trans.db.bean.HuDunLanguage(1L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1)));
        com.hd.trans.ui.activity.Text2VoiceActivity page =
                Robolectric.buildActivity(com.hd.trans.ui.activity.Text2VoiceActivity.class).setup().get();
        page.getBinding().etContent.setText("早上好");
        page.getBinding().btnText2Voice.performClick();

        // The request is sent off the main thread, so the test waits for the route to record it.
        TransTestSupport.await("text-to-voice request", () -> sent.get() != null);
        // The JSON body must carry the typed text in its "text" field.
        assertTrue(sent.get(), sent.get().contains("\"text\":\"早上好\""));
    }

    /** Not VIP and no free chats: sending goes to the cashier and nothing is asked. */
    @Test
    public void withoutFreeChatsTheCashierOpens() {
        // With cloud control off there is no free chat for a non-VIP user.
        Config.INSTANCE.getPrefs().edit().putBoolean("is_cloud_control_open", false).commit();
        // Cleared first, so a name set here shows that the cashier was opened by this tap.
        ConfigStrings.cashierName = "";
        AiTranslateChatFragment page = open();
        page.getMDataBinding().etInput.setText("你好");
        page.getMDataBinding().rlSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The cashier is named after the page title.
        assertEquals("AI翻译", ConfigStrings.cashierName);
        assertFalse(page.isRequesting());
    }
}
