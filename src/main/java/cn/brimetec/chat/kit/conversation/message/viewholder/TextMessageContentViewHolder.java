/*
 * Renders text messages as chat bubbles and handles taps, copying and quoted-message lines. The
 * constructor reads the VIP flag and the bubble style ids from the DriftBottleSP preferences once.
 * onBind styles the bubble through setTextBg according to direction. For received messages seen by
 * non-VIP users, it replaces text that matches either weixin pattern with a membership prompt.
 * onClick repeats the same pattern test on the stored text and opens the member center for those
 * masked messages.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.ad.UIUtils;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.MessageContextMenuItem;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.widget.LinkClickListener;
import cn.brimetec.chat.kit.widget.LinkTextViewMovementMethod;
import cn.wildfirechat.message.PTextMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.QuoteInfo;

import com.lqr.emoji.MoonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@EnableContextMenu
@MessageContentType({TextMessageContent.class, PTextMessageContent.class})
public class TextMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R.id.contentTextView)
    TextView contentTextView;
    @BindView(R.id.refTextView)
    TextView refTextView;

    SharedPreferences sp;
    // appIsVip gates masking in both onBind and onClick. appChatBox and receiveBoxId are the
    // setTextBg ids for sent and received bubbles.
    boolean appIsVip;
    int appChatBox,receiveBoxId;

    public TextMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);

        // The preferences are read once per holder, so a later change to the VIP flag or box ids
        // only affects holders created afterwards. If a key is missing, the defaults are not VIP
        // and box 1 in both directions.
        sp = fragment.getContext().getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
        appIsVip = sp.getBoolean("appIsVip", false);
        appChatBox = sp.getInt("appChatBox", 1);
        receiveBoxId = sp.getInt("receiveBoxId", 1);
    }

    // Quote of the message bound most recently, replaced on every onBind.
    private QuoteInfo quoteInfo;

    @Override
    public void onBind(UiMessage message) {
        String textMessageContent = ((TextMessageContent) message.message.content).getContent();
        // tempContent is the text actually displayed. The stored text stays unchanged, so onClick
        // and clip still see the original.
        String tempContent = textMessageContent;

        // weixin uses find, so a match anywhere in the text counts. condition1 holds for any run
        // of six or more letters, digits, underscores or hyphens, e.g. hello123. condition2 holds
        // for 4 to 15 digits not starting with 0, e.g. 12345, which is too short for condition1.
        boolean condition1 = weixin("[a-zA-Z\\d_-]{6,}", textMessageContent);
        boolean condition2 = weixin("[1-9][0-9]{3,14}", textMessageContent);

        // Sent bubbles are styled with appChatBox and received ones with receiveBoxId.
        if (message.message.direction == MessageDirection.Send) {
            setTextBg(appChatBox,"Send");
        } else {
            setTextBg(receiveBoxId,"Receive");
            // Received messages that look like contact ids are masked for non-VIP users
            if (!appIsVip && condition1 ) {
                contentTextView.setTextColor(fragment.getResources().getColor(R.color.clr_kt_vip));
                contentTextView.setBackgroundResource(R.drawable.shape_chat_vip_bg);
                // The masked bubble gets 10 dp of horizontal padding and no vertical padding,
                // applied after its background.
                contentTextView.setPadding(UIUtils.dp2px(fragment.requireContext(),10),0,UIUtils.dp2px(fragment.requireContext(),10),0);

                tempContent = "开通会员解锁本条消息";
            }
            // When both conditions hold, this block runs last and its prompt wins. For example,
            // abc12345 shows this second message.
            if(!appIsVip && condition2 ){
                contentTextView.setTextColor(fragment.getResources().getColor(R.color.clr_kt_vip));
                contentTextView.setBackgroundResource(R.drawable.shape_chat_vip_bg);
                contentTextView.setPadding(UIUtils.dp2px(fragment.requireContext(),10),0,UIUtils.dp2px(fragment.requireContext(),10),0);

                tempContent = "可能包含风险信息，需开通会员查看";
            }

        }

        // Text such as <b>hi</b> is rendered as HTML. Anything else, including an empty string,
        // goes through emoji parsing.
        if (tempContent.startsWith("<") && tempContent.endsWith(">")) {
            contentTextView.setText(Html.fromHtml(tempContent));
        } else {
            MoonUtils.identifyFaceExpression(fragment.getContext(), contentTextView, tempContent, 0);
        }

        // A new movement method is set on every bind, and link taps open the URL through
        // WfcWebViewActivity.loadUrl.
        contentTextView.setMovementMethod(new LinkTextViewMovementMethod(new LinkClickListener() {
            @Override
            public boolean onLinkClick(String url) {
                WfcWebViewActivity.loadUrl(fragment.getContext(), "", url);
                return true;
            }
        }));

        quoteInfo = ((TextMessageContent) message.message.content).getQuoteInfo();
        // The quote line is shown only when a quote exists and its message uid is positive, in the
        // form displayName: digest. Otherwise it is hidden, so a recycled holder does not keep an
        // earlier quote.
        if (quoteInfo != null && quoteInfo.getMessageUid() > 0) {
            refTextView.setVisibility(View.VISIBLE);
            refTextView.setText(quoteInfo.getUserDisplayName() + ": " + quoteInfo.getMessageDigest());
        } else {
            refTextView.setVisibility(View.GONE);
        }
    }


    // Tests the stored text rather than the displayed prompt, so the outcome matches onBind's
    // masking: received messages only, non-VIP only, either pattern. The member center is opened
    // by an implicit intent with this category and action, and startActivity throws
    // ActivityNotFoundException if no activity declares both.
    @OnClick(R.id.contentTextView)
    public void onClick(View view) {
        String textMessageContent = ((TextMessageContent) message.message.content).getContent();
        Log.e("fhxx",textMessageContent);
        boolean condition1 = weixin("[a-zA-Z\\d_-]{6,}", textMessageContent);
        boolean condition2 = weixin("[1-9][0-9]{3,14}", textMessageContent);

        if (message.message.direction == MessageDirection.Receive && !appIsVip && (condition1 || condition2)){
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.memberCenter");
            intent.setAction("MemberCenterActivity");
            fragment.startActivity(intent);
        }
    }

    @OnClick(R.id.refTextView)
    public void onRefClick(View view) {
    }

    // Copies the message's stored text as plain text labelled messageContent, and does nothing
    // when no clipboard service is available.
    @MessageContextMenuItem(tag = "clip", confirm = false, priority = 12)
    public void clip(View itemView, UiMessage message) {
        ClipboardManager cmb = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null)
            return;
        String content = ((TextMessageContent) message.message.content).getContent();
        ClipData clipData = ClipData.newPlainText("messageContent", content);
        cmb.setPrimaryClip(clipData);
    }

    // Supplies the label for the clip menu entry. Any other tag falls back to the parent's titles.
    @Override
    public String contextMenuTitle(Context context, String tag) {
        if ("clip".equals(tag)) {
            return "复制";
        }
        return super.contextMenuTitle(context, tag);
    }

    // Box 1, and any id outside 2 to 15 such as 0 or 16, is chosen by direction: Receive gets the
    // white bubble with gray33 text, anything else gets bubbles1 with white text. Ids 2 to 15 each
    // map to one bubble image and text colour, whatever the direction.
    private void setTextBg(int boxId,String direction){
        switch (boxId) {
            case 1:
                if(direction.equals("Receive")) {
                    contentTextView.setBackgroundResource(R.mipmap.icon_bubbles_white);
                    contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                }else{
                    contentTextView.setBackgroundResource(R.mipmap.icon_bubbles1);
                    contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                }
                break;

            case 2:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles2);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv2));
                break;


            case 3:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles3);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv3));
                break;

            case 4:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles4);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv4));
                break;


            case 5:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles5);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                break;

            case 6:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles6);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                break;


            case 7:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles7);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv7));
                break;


            case 8:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles8);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv8));
                break;

            case 9:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles9);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                break;

            case 10:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles10);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                break;

            case 11:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles11);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                break;


            case 12:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles12);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                break;

            case 13:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles13);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv13));
                break;

            case 14:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles14);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                break;

            case 15:
                contentTextView.setBackgroundResource(R.mipmap.icon_bubbles15);
                contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.bubbles_tv15));
                break;

            // Repeats case 1, so an unrecognised stored id still produces a standard bubble.
            default:
                if(direction.equals("Receive")) {
                    contentTextView.setBackgroundResource(R.mipmap.icon_bubbles_white);
                    contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.gray33));
                }else{
                    contentTextView.setBackgroundResource(R.mipmap.icon_bubbles1);
                    contentTextView.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                }
                break;
        }
    }

    // Compiles the pattern on every call and returns true if any substring of strVal matches.
    // Passing a null strVal throws NullPointerException from matcher.
    public static boolean weixin(String regexString, String strVal) {
        Pattern pattern = Pattern.compile(regexString);
        Matcher m = pattern.matcher(strVal);
        return m.find();
    }

    // Returns true when the whole string is 5 to 15 digits without a leading zero, e.g. 10001, or
    // when it contains QQ or qq anywhere. The substring check is case-exact, so Qq does not count.
    public static boolean isQQCorrect(String str) {
        if (Pattern.compile("^[1-9][0-9]{4,14}$").matcher(str).matches()) {
            return true;
        }

        int upperQqIndex = str.indexOf("QQ");

        int lowerQqIndex = str.indexOf("qq");

        if(upperQqIndex != -1 || lowerQqIndex != -1){
            return true;
        }

        return false;
    }
}
