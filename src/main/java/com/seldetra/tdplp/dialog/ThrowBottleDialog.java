/*
 * Lets the user pick one of four bottle options in a two-column grid, then acts on the pick
 * according to type. The grid position is kept in sel: the adapter's item click listener sets it,
 * and ViewClick reads it when tv_throw is tapped. For type 2, the click posts a DragBottleEvent.
 * For type 1, it opens a compose dialog for the option. That dialog's own send button checks the
 * text, shows the shared loadingDialog, waits one second on a new thread, then closes both and
 * posts a ThrowBottleEvent with the option code and two check-box flags.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.BottleTypeAdapter;
import com.seldetra.tdplp.bean.BottleTypeBean;
import com.seldetra.tdplp.event.DragBottleEvent;
import com.seldetra.tdplp.event.ThrowBottleEvent;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.brivivia.base.base.BaseDialog;
import com.brivivia.base.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThrowBottleDialog extends BaseDialog {


    /**
     * Filled with four entries in initView; a position in this list is the same index the adapter
     * reports on click and that sel stores.
     */
    List<BottleTypeBean> mList = new ArrayList<>();
    @BindView(R.id.recycle_bottle)
    RecyclerView recycle_bottle;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.tv_throw)
    TextView tv_throw;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in initView and used by initListener, so initListener needs initView to have run
     * first.
     */
    BottleTypeAdapter typeAdapter;
    /**
     * Kept from the constructor; used for SPUtil, the grid layout manager, toasts and every child
     * dialog.
     */
    Context context;

    /**
     * Read once in initView from the "appIsVip" key, false when absent; only the type 2 path
     * checks it.
     */
    private boolean appIsVip;
    /**
     * Field initializers run after super(context), so getContext() already has a value here; all
     * four compose paths share this one loading dialog.
     */
    LoadingDialog loadingDialog=new LoadingDialog(getContext());
    /**
     * 1 扔 2 捡
     */
    int type;
    /**
     * Selected grid position, 0 to 3; it starts at 0, so tapping tv_throw without picking uses the
     * first item, and event codes are sel+1.
     */
    int sel=0;
    /**
     * Type 1 opens a compose dialog and type 2 posts a DragBottleEvent; any other value sets no
     * labels and makes tv_throw do nothing.
     */
    public ThrowBottleDialog(Context context, int type) {
        super(context);
        this.context=context;
        this.type=type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_throw_bottle;
    }

    @Override
    protected void initView() {
        appIsVip = SPUtil.getBoolean(context, "appIsVip", false);
        // These labels match sel 0; initListener rewrites tv_throw when another item is picked.
        if (type==1){
            tv_throw.setText("扔一个秘密瓶");
            tv_title.setText("扔一个");
        }else if (type==2){
            tv_throw.setText("捞一个秘密瓶");
            tv_title.setText("捞一个");
        }
        // The last argument is true only for this first item, the position sel starts at.
        mList.add(new BottleTypeBean("秘密瓶","没钱，随缘吧", R.mipmap.image_bottle_pt,false,true));
        // The fourth argument is true for the three later items only when type is 2; with type 1
        // every item passes false.
        mList.add(new BottleTypeBean("脱单瓶","脱单，非诚勿扰",R.mipmap.image_bottle_td,type==2?true:false,false));
        mList.add(new BottleTypeBean("同城瓶","同在一座城，见见？",R.mipmap.image_bottle_tc,type==2?true:false,false));
        mList.add(new BottleTypeBean("见面瓶","你好，新朋友",R.mipmap.image_bottle_jm,type==2?true:false,false));
        // Two columns, so the four items fill two rows of two.
        recycle_bottle.setLayoutManager(new GridLayoutManager(context,2));
        typeAdapter = new BottleTypeAdapter(mList);
        recycle_bottle.setAdapter(typeAdapter);

    }

    @OnClick({R.id.tv_throw,R.id.image_close})
    public void ViewClick(View view){
       // Both image_close and tv_throw reach this method through the click listeners set in
       // ThrowBottleDialog_ViewBinding.
       switch (view.getId()){
           case R.id.image_close:
               dismiss();
               break;
           case R.id.tv_throw:
               if (type==2){
                   // Users without appIsVip may only use sel 0 here; for example, sel 1 with
                   // appIsVip false shows NoVipDialog and leaves this dialog open.
                   if (!appIsVip&&sel!=0) {
                       new NoVipDialog(context).show();
                       return;
                   }
                   DragBottleEvent dragBottleEvent = new DragBottleEvent();
                   // Positions 0 to 3 become event types 1 to 4, so picking the third item sends
                   // 3.
                   dragBottleEvent.setType(sel+1);
                   EventBus.getDefault().post(dragBottleEvent);
                   dismiss();
               }else if (type==1){
                   // Each case opens the matching compose dialog with argument 1 and sets the
                   // listener on its tv_throw; the cases differ only in dialog class and event
                   // code 1 to 4.
                   switch (sel) {
                       case 0:
                           PtBottleDialog ptBottleDialog = new PtBottleDialog(context, 1);
                           ptBottleDialog.show();
                           // The check boxes are read inside the send thread, so the state they
                           // have when sending is what goes into the event.
                           CheckBox check_batch = ptBottleDialog.findViewById(R.id.check_batch);
                           CheckBox check_ht = ptBottleDialog.findViewById(R.id.check_ht);
                           ptBottleDialog.findViewById(R.id.tv_throw).setOnClickListener(view1 -> {
                               // Null or empty text stops here with a toast, and the compose
                               // dialog stays open for another try.
                               if (TextUtils.isEmpty(ptBottleDialog.getContent())){
                                   Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               loadingDialog.show();
                               // Set before the dismiss below so the closing uses myBottleStyle.
                               ptBottleDialog.getWindow().setWindowAnimations(R.style.myBottleStyle);
                               // The one-second wait runs off the main thread; after it, this
                               // thread dismisses the dialogs and posts the event.
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           Thread.sleep(1000);
                                           ptBottleDialog.dismiss();
                                           // Only dismissed if still showing, so a loading dialog
                                           // that has already closed is left alone.
                                           if (loadingDialog.isShowing()){
                                               loadingDialog.dismiss();

                                           }
                                           // Code 1 for sel 0; is_ht and is_batch are 1 when
                                           // checked and 0 when not.
                                           ThrowBottleEvent event=new ThrowBottleEvent(1,ptBottleDialog.getContent());
                                           event.setIs_ht(check_ht.isChecked()?1:0);
                                           event.setIs_batch(check_batch.isChecked()?1:0);
                                           EventBus.getDefault().post(event);
                                       } catch (InterruptedException e) {
                                           e.printStackTrace();
                                       }

                                   }
                               }).start();
                           });
                           break;
                       case 1:
                           TdBottleDialog tdBottleDialog = new TdBottleDialog(context, 1);
                           tdBottleDialog.show();
                           CheckBox check_batch_td = tdBottleDialog.findViewById(R.id.check_batch);
                           CheckBox check_ht_td= tdBottleDialog.findViewById(R.id.check_ht);
                           tdBottleDialog.findViewById(R.id.tv_throw).setOnClickListener(view1 -> {
                               if (TextUtils.isEmpty(tdBottleDialog.getContent())){
                                   Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               loadingDialog.show();
                               tdBottleDialog.getWindow().setWindowAnimations(R.style.myBottleStyle);
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           Thread.sleep(1000);
                                           tdBottleDialog.dismiss();
                                           if (loadingDialog.isShowing()){
                                               loadingDialog.dismiss();

                                           }
                                           // Code 2 for sel 1; otherwise the same as case 0.
                                           ThrowBottleEvent event=new ThrowBottleEvent(2,tdBottleDialog.getContent());
                                           event.setIs_ht(check_ht_td.isChecked()?1:0);
                                           event.setIs_batch(check_batch_td.isChecked()?1:0);
                                           EventBus.getDefault().post(event);
                                       } catch (InterruptedException e) {
                                           e.printStackTrace();
                                       }

                                   }
                               }).start();
                           });
                           break;
                       case 2:
                           TcBottleDialog tcBottleDialog = new TcBottleDialog(context, 1);
                           tcBottleDialog.show();
                           CheckBox check_batch_tc = tcBottleDialog.findViewById(R.id.check_batch);
                           CheckBox check_ht_tc= tcBottleDialog.findViewById(R.id.check_ht);
                           tcBottleDialog.findViewById(R.id.tv_throw).setOnClickListener(view1 -> {
                               if (TextUtils.isEmpty(tcBottleDialog.getContent())){
                                   Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               loadingDialog.show();
                               tcBottleDialog.getWindow().setWindowAnimations(R.style.myBottleStyle);
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           Thread.sleep(1000);
                                           tcBottleDialog.dismiss();
                                           if (loadingDialog.isShowing()){
                                               loadingDialog.dismiss();

                                           }
                                           // Code 3 for sel 2.
                                           ThrowBottleEvent event=new ThrowBottleEvent(3,tcBottleDialog.getContent());
                                           event.setIs_ht(check_ht_tc.isChecked()?1:0);
                                           event.setIs_batch(check_batch_tc.isChecked()?1:0);
                                           EventBus.getDefault().post(event);
                                       } catch (InterruptedException e) {
                                           e.printStackTrace();
                                       }

                                   }
                               }).start();
                           });
                           break;
                       case 3:
                           JmBottleDialog jmBottleDialog = new JmBottleDialog(context, 1);
                           jmBottleDialog.show();
                           CheckBox check_batch_jm = jmBottleDialog.findViewById(R.id.check_batch);
                           CheckBox check_ht_jm= jmBottleDialog.findViewById(R.id.check_ht);
                           jmBottleDialog.findViewById(R.id.tv_throw).setOnClickListener(view1 -> {
                               if (TextUtils.isEmpty(jmBottleDialog.getContent())){
                                   Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               loadingDialog.show();
                               jmBottleDialog.getWindow().setWindowAnimations(R.style.myBottleStyle);
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           Thread.sleep(1000);
                                           jmBottleDialog.dismiss();
                                           if (loadingDialog.isShowing()){
                                               loadingDialog.dismiss();

                                           }
                                           // Code 4 for sel 3.
                                           ThrowBottleEvent event=new ThrowBottleEvent(4,jmBottleDialog.getContent());
                                           event.setIs_ht(check_ht_jm.isChecked()?1:0);
                                           event.setIs_batch(check_batch_jm.isChecked()?1:0);
                                           EventBus.getDefault().post(event);
                                       } catch (InterruptedException e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }).start();
                           });
                           break;
                   }
                       // Closes this chooser straight after the compose dialog opens; the compose
                       // listener still uses this dialog's loadingDialog field afterwards.
                       dismiss();
               }
               break;
       }
    }

    @Override
    protected void initListener() {
        // s is the clicked position, stored in sel first so the next ViewClick uses the latest
        // choice.
        typeAdapter.setOnItemClickListener((adapter, view, s) -> {
           sel=s;
            // Only positions 0 to 3 change the label, and only when type is 1 or 2; otherwise the
            // text stays as it was.
            switch (sel) {
                case 0:
                    if (type==1){
                        tv_throw.setText("扔一个秘密瓶");
                    }else if (type==2){
                        tv_throw.setText("捞一个秘密瓶");

                    }
                    break;
                case 1:
                    if (type==1){
                        tv_throw.setText("扔一个脱单瓶");
                    }else if (type==2){
                        tv_throw.setText("捞一个脱单瓶");

                    }
                    break;
                case 2:
                    if (type==1){
                        tv_throw.setText("扔一个同城瓶");
                    }else if (type==2){
                        tv_throw.setText("捞一个同城瓶");

                    }
                    break;
                case 3:
                    if (type==1){
                        tv_throw.setText("扔一个见面瓶");
                    }else if (type==2){
                        tv_throw.setText("捞一个见面瓶");

                    }
                    break;

            }
            // Exactly one item, the clicked one, ends with sel true; notifyDataSetChanged then
            // redraws every cell.
            for (int i=0;i<mList.size();i++){
                if (i==s) {
                    mList.get(i).setSel(true);
                }else {
                    mList.get(i).setSel(false);
                }
            }
            typeAdapter.notifyDataSetChanged();

        });

    }
}
