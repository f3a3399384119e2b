/*
 * Shows another user's gift details. setDataDTO stores the bean, and initView copies the gift
 * name, day count and remark into the bound text views and loads two images with Glide. If no bean
 * has been set by the time initView runs, the views keep their layout defaults. Clicking
 * image_close dismisses the dialog.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.FriendInfoBean;
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.brivivia.base.base.BaseDialog;
import com.bumptech.glide.Glide;

/**
 * 守护信息
 */
public class DefendMsgDialog extends BaseDialog {

    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.image_header)
    RoundImageView image_header;
    @BindView(R.id.imagesh)
    ImageView imagesh;

    FriendInfoBean.DataDTO dataDTO;//对方信息
    public void setDataDTO(FriendInfoBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public DefendMsgDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        if (dataDTO!=null){
            tvGiftName.setText(dataDTO.getLove_giftName());
            // The day count is joined to a text suffix, so 30 becomes "30天守护".
            tvDay.setText(dataDTO.getLove_giftDays() +"天守护");
            tvRemark.setText(dataDTO.getLove_giftRemark());
            // The header picture and the gift picture load asynchronously into their views, tied
            // to the dialog's context.
            Glide.with(getContext()).load(dataDTO.getUser_headimgurl()).into(image_header);
            Glide.with(getContext()).load(dataDTO.getLove_giftImg()).into(imagesh);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_defend_msg;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.image_close}) public void ViewClick(){
        dismiss();
    }

}
