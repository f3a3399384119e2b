/*
 * Bottom-anchored, full-width dialog that shows a header image inside a round frame and lets the
 * user tint that frame's background. A horizontal list of seven swatches picks a color family, and
 * the seek bar then shifts that family's base color as its progress changes. onCreate builds
 * everything in a fixed order: views are looked up first, then data and the adapter are created,
 * and only then are listeners attached to that adapter. selPosition is the shared state: selBg
 * writes it, and the seek bar listener reads it to choose which formula to apply.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.ClrSelAdapter;
import com.seldetra.tdplp.bean.HeaderSelBean;
import com.seldetra.tdplp.utils.CircleFrameLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelHeaderDialog extends Dialog {

   CircleFrameLayout circle;
   RecyclerView recycle_clr;
   View view_bg;
   SeekBar seekbar;
   TextView tv_cancel,tv_sure;
   ImageView iamga_header;
   RelativeLayout rl_header;

   List<HeaderSelBean> headerList = new ArrayList<>();

   ClrSelAdapter adapter;
   Context context;

   /**
    * selPosition holds the swatch index, 0 to 6, and matches the cases in both color switches. sex
    * equal to 1 selects the blue styling, and any other value, including the default 0, selects
    * the pink styling.
    */
   int selPosition,sex;

   /**
    * header is handed straight to Glide's load call, so it can be any model that Glide accepts.
    */
   Object header;
    public SelHeaderDialog(Context context) {
        super(context, R.style.dialog);
        this.context=context;
    }


    /**
     * Only stores the values; initData reads them during onCreate, so call this before the dialog
     * is first shown. A later call does not restyle views that are already built.
     */
    public void setSex(int sex,Object header){
       this.sex=sex;
       this.header=header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sel_header);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Together with the style passed to super, this makes the dialog span the full screen
        // width and sit at the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        //设置控件
        initView();
        //设置数据
        initData();

        //设置监听
        initListener();
    }

    private void initView() {
        circle = findViewById(R.id.circle);
        recycle_clr = findViewById(R.id.recycle_clr);
        view_bg = findViewById(R.id.view_bg);
        seekbar = findViewById(R.id.seekbar);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        iamga_header=findViewById(R.id.iamga_header);
        rl_header=findViewById(R.id.rl_header);

    }

    private void initData() {
        circle.setRadius(500);

        Glide.with(getContext()).load(header).into(iamga_header);

        // The order of these seven entries is the index used by both color switches, so an extra
        // swatch needs a matching case in selBg and in onProgressChanged, or tapping it changes
        // nothing. Only the first entry starts selected, to match selBg(0) below.
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_001,true));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_002,false));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_003,false));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_004,false));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_005,false));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_006,false));
        headerList.add(new HeaderSelBean(R.drawable.shape_sel_clr_007,false));

        adapter = new ClrSelAdapter(headerList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        recycle_clr.setLayoutManager(manager);
        recycle_clr.setAdapter(adapter);

        // Only the exact value 1 takes the blue branch; every other value falls to the pink
        // styling.
        if(sex==1){
            tv_cancel.setTextColor(context.getResources().getColor(R.color.all_blue));
            tv_cancel.setBackgroundResource(R.drawable.shape_change_clr_boy);
            tv_sure.setBackgroundResource(R.drawable.shape_boy_btn);
        }else{
            tv_cancel.setTextColor(context.getResources().getColor(R.color.all_pink));
            tv_cancel.setBackgroundResource(R.drawable.shape_change_clr_girl);
            tv_sure.setBackgroundResource(R.drawable.shape_girl_btn);
        }

        // Brings the track drawable and circle color in line with swatch 0, which is the entry
        // marked selected in the list.
        selBg(0);

    }

    private void initListener() {
        // Registering rl_item is what routes taps on each row to the child-click listener below;
        // without it the listener never fires.
        adapter.addChildClickViewIds(R.id.rl_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.rl_item:
                        // Clearing every flag before setting the tapped one keeps exactly one
                        // swatch selected. notifyDataSetChanged then redraws all rows, so the
                        // previously selected swatch loses its highlight.
                        for(int i=0;i<headerList.size();i++){
                            headerList.get(i).setSel(false);
                        }
                        selBg(position);

                        headerList.get(position).setSel(true);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The formulas must stay identical to those in selBg, or the circle jumps in color
                // whenever a swatch is tapped. For example, family 0 at progress 100 gives red
                // 96-76=20, green 195-42=153, blue 255, so rgb(20,153,255).
                switch (selPosition){
                    case 0:
                        // The int casts truncate the result, so progress 1 gives red
                        // 96-0.76=95.24, which becomes 95.
                        circle.setBackgroundColor(Color.rgb((int)(96-0.76*progress),(int)(195-0.42*progress),255));
                        break;
                    case 1:
                        circle.setBackgroundColor(Color.rgb((int)(185-0.55*progress),(int)(160-0.80*progress),255));
                        break;
                    case 2:
                        circle.setBackgroundColor(Color.rgb(107-progress,(int)(233-0.40*progress),(int)(216-0.50*progress)));
                        break;
                    case 3:
                        circle.setBackgroundColor(Color.rgb(255,195-progress,160-progress));
                        break;
                    case 4:
                        circle.setBackgroundColor(Color.rgb(197-progress,188-progress,255));
                        break;
                    case 5:
                        circle.setBackgroundColor(Color.rgb(255,(int)(160-0.60*progress),(int)(160-0.60*progress)));
                        break;
                    case 6:
                        circle.setBackgroundColor(Color.rgb(255,(int)(221-0.30*progress),(int)(160-1.20*progress)));
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Cancel only dismisses; nothing chosen in the dialog is reported anywhere.
        tv_cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Records the family for the seek bar and swaps the track drawable. The circle is set using
     * the family's formula with the seek bar's current progress, so it matches the slider.
     * The seek bar's own position is not reset.
     */
    private void selBg(int position){
        selPosition=position;
        int progress=seekbar.getProgress();
        switch (position){
            case 0:
                // Each case pairs a track drawable with its family's formula, so the slider's
                // background shows the range that the formula moves through.
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_001);
                circle.setBackgroundColor(Color.rgb((int)(96-0.76*progress),(int)(195-0.42*progress),255));
                break;
            case 1:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_002);
                circle.setBackgroundColor(Color.rgb((int)(185-0.55*progress),(int)(160-0.80*progress),255));
                break;
            case 2:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_003);
                circle.setBackgroundColor(Color.rgb(107-progress,(int)(233-0.40*progress),(int)(216-0.50*progress)));
                break;
            case 3:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_004);
                circle.setBackgroundColor(Color.rgb(255,195-progress,160-progress));
                break;
            case 4:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_005);
                circle.setBackgroundColor(Color.rgb(197-progress,188-progress,255));
                break;
            case 5:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_006);
                circle.setBackgroundColor(Color.rgb(255,(int)(160-0.60*progress),(int)(160-0.60*progress)));
                break;
            case 6:
                view_bg.setBackgroundResource(R.drawable.shape_seek_clr_007);
                circle.setBackgroundColor(Color.rgb(255,(int)(221-0.30*progress),(int)(160-1.20*progress)));
                break;
        }

    }
}
