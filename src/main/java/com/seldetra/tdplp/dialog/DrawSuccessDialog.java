/*
 * Shows the result after a bottle is caught, for one of four kinds, and then passes the caller's
 * bean string on to the matching bottle dialog. The constructor stores the context, the kind code
 * and the bean. initView fills the picture and labels for that kind and starts a three-second
 * countdown ring. When the countdown reaches zero, or when the throw button is tapped, jumpTo
 * opens the next dialog and dismisses this one; the close button only dismisses. throwBottleBack
 * is a separate static helper that posts a bottle id to the server.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.CircleTextProgressbar;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONObject;

public class DrawSuccessDialog extends BaseDialog {

    @BindView(R.id.circle_progress)
    CircleTextProgressbar circle_progress;
    @BindView(R.id.image_type)
    ImageView image_type;
    @BindView(R.id.tv_title_type)
    TextView tv_title_type;
    @BindView(R.id.tv_dis_type)
    TextView tv_dis_type;
    Context context;
    //1、pt;2、td;3、tc;4、jm
    int type;
    /**
     * Raw data handed unchanged to the next dialog's setData; this class never reads its contents.
     */
    String bean;

    public DrawSuccessDialog(Context context, int type,String bean) {
        super(context);
        this.context = context;
        this.type=type;//1、pt;2、td;3、tc;4、jm
        this.bean=bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_draw_success;
    }

    @Override
    protected void initView() {
        // A kind code outside 1 to 4 matches no case, so the layout's default image and texts
        // stay.
        switch (type){
            case 1://1、pt；
                image_type.setImageResource(R.mipmap.image_bottle_pt);
                tv_title_type.setText("秘密瓶");
                tv_dis_type.setText("恭喜捞到一个秘密瓶");
                break;
            case 2://td
                image_type.setImageResource(R.mipmap.image_bottle_td);
                tv_title_type.setText("脱单瓶");
                tv_dis_type.setText("恭喜捞到一个脱单瓶");
                break;
            case 3://tc
                image_type.setImageResource(R.mipmap.image_bottle_tc);
                tv_title_type.setText("同城瓶");
                tv_dis_type.setText("恭喜捞到一个同城瓶");
                break;
            case 4://jm
                image_type.setImageResource(R.mipmap.image_bottle_jm);
                tv_title_type.setText("见面瓶");
                tv_dis_type.setText("恭喜捞到一个见面瓶");
                break;
        }
        // Starting at 90 gives three equal steps down to the listener's checkpoints at 60, 30 and
        // 0, which match the labels 2, 1 and 0 after the initial 3.
        circle_progress.setProgress(90); // 设置初始百分比
        circle_progress.setTimeMillis(3000L); //设置读秒时间
        circle_progress.setProgressLineWidth(8); // 设置进度线宽度
        circle_progress.setOutLineWidth(8);// 设置外圆线宽度
        circle_progress.setProgressColor(context.getResources().getColor(R.color.all_blue)); // 设置进度线颜色
        circle_progress.setInCircleColor(context.getResources().getColor(R.color.white)); // 设置内圆颜色
        circle_progress.setText("3");
        // The id 1 given here comes back as what, and onProgress does not check it.
        circle_progress.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if(progress==60){
                    circle_progress.setText("2");
                }else if(progress==30){
                    circle_progress.setText("1");
                }else if(progress==0){
                    circle_progress.setText("0");
                    // Reaching zero has the same effect as tapping the throw button: the matching
                    // bottle dialog opens.
                    jumpTo(type);
                }
            }
        });

        circle_progress.start(); //开始
    }

    @OnClick({R.id.image_close,R.id.tv_reng,R.id.tv_throw})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_throw:
                // Stopping the countdown before jumping keeps its zero callback from opening a
                // second dialog.
                circle_progress.stop();
                jumpTo(type);
                break;
        }
    }

    /**
     * Builds the bottle dialog for the kind code, always with the constant 2, and calls show
     * before setData with the bean. It then dismisses this dialog in every case, including an
     * unknown code, where nothing new opens.
     */
    private void jumpTo(int type){
        switch (type){
            case 1://1、pt；
                PtBottleDialog ptDialog= new PtBottleDialog(context,2);
                ptDialog.show();
                ptDialog.setData(bean);
                break;
            case 2://td
                TdBottleDialog tdDialog= new TdBottleDialog(context,2);
                tdDialog.show();
                tdDialog.setData(bean);
                break;
            case 3://tc
                TcBottleDialog tcDialog= new TcBottleDialog(context,2);
                tcDialog.show();
                tcDialog.setData(bean);
                break;
            case 4://jm
                JmBottleDialog jmDialog= new JmBottleDialog(context,2);
                jmDialog.show();
                jmDialog.setData(bean);
                break;
        }
        dismiss();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 扔回去
     */
    public static void throwBottleBack(int bottle_id, Context context){
        HashMap<String, Object> map = new HashMap<>();
        map.put("bottle_id",bottle_id);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.ThrowBottleBack)
                .headers(BaseApp.headers(context))
                .upJson(jsonObject.toString())//可以直接上传一个json字符串
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }
                });

    }
}
