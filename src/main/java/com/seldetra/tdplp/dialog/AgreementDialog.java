/*
 * Consent dialog that shows the user agreement and privacy policy notice with the app's label
 * spliced into the text. initView turns the first and last bracketed titles into clickable blue
 * links. Each link opens the matching page under AppUrl.BaseUrl in WfcWebViewActivity. The first
 * back-key press is swallowed by onKeyDown. tv_cancel and tv_sure get no listeners here.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcWebViewActivity;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.orhanobut.logger.Logger;

public class AgreementDialog extends BaseDialog {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    Context context;
    /**
     * Must contain two 《…》 pairs, the first for the agreement title and the last for the privacy
     * title. Without 《 or 》 the indexes are -1, and setSpan rejects the range.
     */
    String remind = "感谢您使用"+getApplicationName()+"APP！\n我们非常重视您的隐" +
            "私，在使用我们之前请您务必仔细阅读我们的《用户协议》和《" +
            "隐私政策》，为了更好的向您提供服务我们需要收集您的设备标识" +
            "、地理位置、储存权限等信息用户实现APP中的定位、聊天等功能。" +
            "如果您同意，请点击下方“我同意”按钮开始您的脱单之旅。";

    public AgreementDialog(Context context) {
        super(context, R.style.replayDialog);
        this.context = context;
    }

    @Override
    protected void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        // Searching from both ends picks out the two pairs; for example, 《a》…《b》 gives the first
        // open and close around a and the last around b.
        int firstOpenIndex = remind.indexOf("《");
        int lastOpenIndex = remind.lastIndexOf("《");
        int firstCloseIndex = remind.indexOf("》");
        int lastCloseIndex = remind.lastIndexOf("》");
        Logger.e(firstOpenIndex+"<--->"+lastOpenIndex+"\n"+firstCloseIndex+"<--->"+lastCloseIndex);
        SpannableString mString = new SpannableString(remind);
        mString.setSpan((new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WfcWebViewActivity.loadUrl(context,"用户协议",AppUrl.BaseUrl + "agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn blue with no underline.
                ds.setColor(context.getResources().getColor(R.color.all_blue));
                ds.setUnderlineText(false);
            }
        }), firstOpenIndex, firstCloseIndex+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mString.setSpan((new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WfcWebViewActivity.loadUrl(context,"隐私政策",AppUrl.BaseUrl + "privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.all_blue));
                ds.setUnderlineText(false);
            }
        }), lastOpenIndex, lastCloseIndex+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on a ClickableSpan reach its onClick.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(mString);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.dialog_agreement;
    }

    @Override
    protected void initListener() {

    }

    // Called while fields are initialised, before the context field is set, so the dialog's own context is used
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        // Starts empty, so any failure in the lookup returns an empty name rather than null.
        String applicationName="";
        try {
             packageManager = getContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            applicationName = applicationName + applicationInfo.loadLabel(packageManager);
            Log.d("稳定、可靠获取App名称", applicationName);
        } catch (Exception e) {
            e.printStackTrace();;
        }
        return applicationName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) of the back key is reported handled. Repeats and
        // other keys return false, and the superclass handler is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
