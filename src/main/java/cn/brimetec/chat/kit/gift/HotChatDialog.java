/*
 * Bottom sheet that loads the gifts of type "call" from the server, lets the user pick one in a
 * horizontal list, and hands the pick to a SendMsg callback. onCreate sizes the window and reads
 * from the "DriftBottleSP" preferences whether to show the close view. It then runs initData,
 * which builds the adapter and starts the request, and initListener, which attaches taps to that
 * adapter, so this order must be kept. mList is shared with the adapter, so the request only
 * appends to it and notifies. The unCloseDialog style and the back-key override keep the sheet
 * open.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HotChatDialog extends Dialog {
    Context mContext;

    public HotChatDialog(@NonNull Context context) {
        super(context, R.style.unCloseDialog);
        mContext=context;
    }

    TextView tv_close, tv_msg,tv_send;
    RecyclerView recycle;
    String msg;
    /**
     * The same list object backs itemAdapter; replacing it instead of changing its contents would
     * leave the adapter showing the old list.
     */
    List<GiftBean.DataDTO> mList=new ArrayList<>();
    SharedPreferences sp;
    boolean appShowTaskButton=false;
    Gson gson;
    GiftItemAdapter itemAdapter;
    /**
     * Index into mList of the selected gift, or -1 until the user taps one.
     */
    int choose=-1;
    /**
     * Must be set before send is tapped, since it is called without a null check.
     */
    private SendMsg sendMsg;
    public interface SendMsg{
        void sendMsg(String giftImg,String giftName,String giftGold,String id);
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setSendMsg(SendMsg sendMsg){
        this.sendMsg=sendMsg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_chat);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        tv_close = findViewById(R.id.tv_close);
        tv_send=findViewById(R.id.tv_send);
        recycle=findViewById(R.id.recycle);
        tv_msg=findViewById(R.id.tv_msg);
        sp = mContext.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
        appShowTaskButton = sp.getBoolean("appShowTaskButton", false);
        if(appShowTaskButton){
            tv_close.setVisibility(View.VISIBLE);
        }else {
            tv_close.setVisibility(View.GONE);
        }
        initData();
        initListener();
    }
    private void initData(){
        // Created before getMsg runs, because the success callback parses with it.
        gson=new Gson();
        itemAdapter=new GiftItemAdapter(mList);
        // Selects the gift and gray backgrounds in GiftItemAdapter.
        itemAdapter.setWhere("soHot");
        LinearLayoutManager llm=new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(llm);
        recycle.setAdapter(itemAdapter);
        tv_msg.setText(msg);
        recycle.addItemDecoration(new MyGridDivider(10));
        getMsg();
    }
    private void initListener(){
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int p) {
                choose=p;
                // Keeps exactly one gift marked: tapping index 2 of five sets only that flag and
                // sets choose to 2.
                for(int a=0;a<mList.size();a++){
                    if(a==p){
                        mList.get(a).setIs_sel(true);
                    }else {
                        mList.get(a).setIs_sel(false);
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }
        });
        tv_send.setOnClickListener((view)->{
            if(choose==-1){
                ToastUtils.showShort("请选择礼物");
            }else {
                // Price and id are turned into strings before they are handed over.
                sendMsg.sendMsg(mList.get(choose).getGift_image(), mList.get(choose).getGift_name(), ""+mList.get(choose).getGift_price(),""+mList.get(choose).getGift_id());
            }
        });
    }
    private void getMsg() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent as the JSON body {"gift_type":"call"}.
        map.put("gift_type", "call");
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(Config.AppUrl + "api/Topic/GiftList").upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {

            // Failures are ignored, which leaves the list empty, so tapping send only shows the
            // selection toast.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String response) {
                GiftBean giftBean = gson.fromJson(response, GiftBean.class);
                // Only result code 200 fills the list; any other code leaves it as it was. addAll
                // appends to whatever is already there.
                if (giftBean.getResultCode() == 200) {
                    mList.addAll(giftBean.getData());
                    itemAdapter.notifyDataSetChanged();
                }
            }

        });
    }
    // Swallows the first back key press so the dialog cannot be closed with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
