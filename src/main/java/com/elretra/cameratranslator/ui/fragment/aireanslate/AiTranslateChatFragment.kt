/*
 * Runs an AI chat screen whose avatar, intro text and three preset questions are chosen by the
 * title argument. Typed text and preset questions go through per-user-type allowances kept in
 * shared preferences. Allowed requests reach requestAiAnswer, which appends a placeholder row,
 * calls the activity-scoped view model and sets isRequesting. Refused requests show a local tip
 * row or open the cashier. Replies and the first page of history come back through the view
 * model's LiveData, handled by ChatResponseObserver and ChatHistoryObserver, which both receive
 * this fragment and its binding.
 */
package com.elretra.cameratranslator.ui.fragment.aireanslate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.adapter.PdfImageAdapter
import app.core.ui.base.BaseBindingFragment
import app.main.ui.binding.MainContentBinding
import app.prefs.AppState
import app.service.error.ContextProvider as KeyboardUtils
import app.ui.common.widget.item.chat.ChatAnswerItem
import app.translator.main.ui.fragment.chat.ChatHistoryObserver
import ai.chat.ui.ChatInputWatcher
import ai.chat.ui.ChatResponseObserver
import app.main.ui.page.scan.callback.ScanActionCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.DateUtils

/**
 * Registered with ARouter; callers must supply the title argument, since it decides the persona
 * and is passed on to both the view model and the cashier.
 */
@Route(path = "/app/aiTranslationChat")
class AiTranslateChatFragment : BaseBindingFragment<MainContentBinding>(), ScanActionCallback {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments in that
     * activity share this instance and its LiveData.
     */
    private val viewModelLazy by activityViewModels<ChatAiViewModel>()
    /**
     * Set to true by requestAiAnswer. While it is true, both sendMessage and requestAiAnswer do
     * nothing.
     */
    var isRequesting = false
    var title = ""
    val chatList = mutableListOf<AiTranslateChatBean>()
    val adapter = ChatAnswerItem()

    /**
     * If the title key is missing, title stays empty, which falls through to the default avatar
     * branch in initView.
     */
    override fun readArguments(args: Bundle) {
        title = args.getString("title", "")
    }

    override
    fun getLayoutId() =
        R.layout.fragment_ai_translate_chat

    override
    fun initView(dataBinding: MainContentBinding) {
        with(dataBinding) {

            // Reset the daily chat quotas once the stored day has passed
            if (!DateUtils.isSameDay(Config.getPrefs().getLong("currentTime",0))){
                // Refills the VIP daily counter from chat_ai_vip_number_key, or 20 when that key
                // is unset.
                Config.getPrefs().edit { putInt("chat_ai_vip_number", Config.getPrefs().getInt(
                    "chat_ai_vip_number_key", 20)) }
            }
            if (!DateUtils.isSameDay(Config.getPrefs().getLong("currentTime",0))){
                // Restores the non-VIP preset-question allowance to one use.
                Config.getPrefs().edit { putInt("chatainotvipclickissue",1) }
            }

            tvTitle.text = this@AiTranslateChatFragment.title
            // The persona is matched against localized strings, so the title must equal the
            // resource text in the current locale exactly.
            if (this@AiTranslateChatFragment.title == resources.getString(R.string.ai_partner_tab)) {
                avatar.setImageResource(R.drawable.chat_girlfriend)
                adapter.avatarResId = R.drawable.chat_girlfriend
                tvChatContent.text = resources.getString(R.string.ai_partner_content)
                tvChatIssue1.text = resources.getString(R.string.ai_partner_issue1)
                tvChatIssue2.text = resources.getString(R.string.ai_partner_issue2)
                tvChatIssue3.text = resources.getString(R.string.ai_partner_issue3)
            } else if (this@AiTranslateChatFragment.title == resources.getString(R.string.ai_boyfriend_tab)) {
                avatar.setImageResource(R.drawable.chat_boyfriend)
                adapter.avatarResId = R.drawable.chat_boyfriend
                tvChatContent.text = resources.getString(R.string.ai_boyfriend_content)
                tvChatIssue1.text = resources.getString(R.string.ai_boyfriend_issue1)
                tvChatIssue2.text = resources.getString(R.string.ai_boyfriend_issue2)
                tvChatIssue3.text = resources.getString(R.string.ai_boyfriend_issue3)
            } else adapter.avatarResId = R.drawable.func_translate
            listener = this@AiTranslateChatFragment
            mRecyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 2)
            mRecyclerView.adapter = PdfImageAdapter(adapter)
            // Copies the text handed back by an item to the clipboard and shows a centered custom
            // toast. The toast layout's first child must be a TextView, or the cast fails.
            adapter.contentCallback = {
                val context = requireBetterActivity()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, it))
                val layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null) as LinearLayout
                val toast = Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT)
                toast.view = layout
                layout.setBackgroundResource(R.drawable.custom_toast_bg)
                var textView = layout.getChildAt(0) as TextView
                textView.textSize = 16f
                textView.setTextColor(context.resources.getColor(R.color.white, null))
                textView.text = "已复制到粘贴板"
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            // The send button starts disabled.
            rlSend.isEnabled = false
            etInput.addTextChangedListener(ChatInputWatcher(this@AiTranslateChatFragment,this))
            observeViewModel(chatViewModel())
            this@AiTranslateChatFragment.chatViewModel().chatResponseLive.observe(
                this@AiTranslateChatFragment,
                ChatResponseObserver(this@AiTranslateChatFragment, this)
            )
//            查询历史会话
            this@AiTranslateChatFragment.chatViewModel().historyList(1, 20)
            // History is requested before this observer is attached, so the response is handled
            // only through historyLive.
            this@AiTranslateChatFragment.chatViewModel().historyLive.observe(
                this@AiTranslateChatFragment, ChatHistoryObserver(this@AiTranslateChatFragment, this)
            )
        }
    }

    override
    /**
     * Drops the label's first character, then trims what is left. For example, a label "•Hello "
     * is sent as "Hello".
     */
    fun onIssueOneClick() {
        val content = mDataBinding.tvChatIssue1.text
        askIssue(content.subSequence(1, content.length).toString().trim())
    }

    override
    fun onIssueTwoClick() {
        val content2 = mDataBinding.tvChatIssue2.text
        askIssue(content2.subSequence(1, content2.length).toString().trim())
    }

    override
    fun onIssueThreeClick() {
        val content3 = mDataBinding.tvChatIssue3.text
        askIssue(content3.subSequence(1, content3.length).toString().trim())
    }

    override
    /**
     * For a VIP with a count of 3, the counter is stored as 2 and the request goes out. At 0, a
     * local row showing the tip is added and nothing is sent. A non-VIP can send only when cloud
     * control is open, notVipChatFlag is set and chat_ai_not_vip_number is above 0; otherwise the
     * cashier opens. In every case the input is cleared and the keyboard hidden, unless a request
     * is already running, in which case the typed text stays.
     */
    fun sendMessage() {
        val content = mDataBinding.etInput.text.toString()
        if (!isRequesting) {
            var canRequest = false
            if (AppState.userInfo.isVip()) {
                if (Config.getPrefs().getInt("chat_ai_vip_number", 20) > 0) {
                    Config.getPrefs().edit {
                        putInt("chat_ai_vip_number", Config.getPrefs().getInt("chat_ai_vip_number", 20) - 1)
                    }
                    canRequest = true
                } else canRequest = false
                if (canRequest) requestAiAnswer(content)
                else {
                    val adapter = adapter
                    // Inserting at dataSize() makes the new row the last one, and
                    // notifyItemRangeInserted reports exactly that one row.
                    val bean = AiTranslateChatBean("", content, resources.getString(R.string.ai_translate_chat_tip), false)
                    val position = adapter.dataSize()
                    adapter.dataList.add(position, bean)
                    adapter.notifyItemRangeInserted(position, 1)
                    scrollToBottom()
                }
            } else {
                if (Config.isCloudControlOpen() && AppState.notVipChatFlag) {
                    if (Config.getPrefs().getInt("chat_ai_not_vip_number", 0) > 0) {
                        Config.getPrefs().edit {
                            putInt("chat_ai_not_vip_number", Config.getPrefs().getInt("chat_ai_not_vip_number", 0) - 1)
                        }
                        canRequest = true
                    } else canRequest = false
                }
                if (canRequest) requestAiAnswer(content)
                else {
                    RouterUtils.startCashier(requireBetterActivity(), title)
                }
            }
            mDataBinding.etInput.setText("")
            KeyboardUtils.hideKeyboard(requireBetterActivity())
        }
    }

    /**
     * VIP users spend no allowance on preset questions. Logged-in non-VIP users spend
     * chatainotvipclickissue, which defaults to 1 and is reset to 1 on a new day. Users who are
     * not logged in go straight to the cashier.
     */
    fun askIssue(text: String) {
        if (AppState.userInfo.isVip()) requestAiAnswer(text)
        else if (AppState.userInfo.isLogin()) {
            var canRequest = false
            if (Config.getPrefs().getInt("chatainotvipclickissue", 1) > 0) {
                Config.getPrefs().edit {
                    putInt("chatainotvipclickissue", Config.getPrefs().getInt("chatainotvipclickissue", 1) - 1)
                }
                canRequest = true
            } else canRequest = false
            if (canRequest) requestAiAnswer(text)
            else {
                RouterUtils.startCashier(requireBetterActivity(), title)
            }
        } else RouterUtils.startCashier(requireBetterActivity(), title)
    }

    /**
     * Adds a placeholder row with fixed waiting text before the request, so the user sees feedback
     * at once. The title and the tip string are passed so the view model can act on the persona
     * and the fallback text.
     */
    fun requestAiAnswer(text: String) {
        if (!isRequesting) {
            val adapter = adapter
            val bean = AiTranslateChatBean("", text, "正在思考，请稍等...", false)
            val position = adapter.dataSize()
            adapter.dataList.add(position, bean)
            adapter.notifyItemRangeInserted(position, 1)
            chatViewModel().chatAiRestful(text, title, resources.getString(R.string.ai_translate_chat_tip))
            scrollToBottom()
            // Set only after the call is made. Until it is cleared, later sends and preset clicks
            // are ignored.
            isRequesting = true
        }
    }

    fun chatViewModel() = viewModelLazy

    fun scrollToBottom() {
        // The 100 ms delay lets the newly inserted row lay out before fullScroll, so the scroll
        // reaches the real bottom.
        mDataBinding.chatView.postDelayed({ mDataBinding.chatView.fullScroll(View.FOCUS_DOWN) }, 100)
    }

    override
    fun goBack() {
        requireBetterActivity().onBackPressed()
    }

    override
    /**
     * Hides the keyboard every time it is queried, then reports that the screen is not full
     * screen.
     */
    fun isFullScreen(): Boolean {
        KeyboardUtils.hideKeyboard(requireBetterActivity())
        return false
    }

    override
    fun shouldShowStatusBar() = false


}
