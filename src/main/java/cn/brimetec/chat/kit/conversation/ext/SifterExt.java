/*
 * Adds a dice panel action that rolls a face from 1 to 6, saves that face's image to the app's
 * pictures, and posts an event that carries the conversation and the saved file path. This class
 * never sends a message itself. Whatever listens for the event on the default EventBus decides
 * what happens next.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.event.SifterEvent;
import cn.brimetec.chat.kit.utils.MergeImageUtils;
import cn.wildfirechat.model.Conversation;

import org.greenrobot.eventbus.EventBus;

//聊天框菜单 - 掷骰子
public class SifterExt extends ConversationExt {
    @ExtContextMenuItem
    public void Open(View itemView, Conversation conversation) {

        // Math.random() is in [0,1), so face falls in 1..6. For example, 0.999 gives 6, and 0.0 gives
        // 1.
        double random = Math.random();
        int face = (int) (random * 6 + 1);

        int src;
        // Faces 1 to 5 have their own cases, and the default covers 6, so src is always assigned.
        switch (face) {
            case 1:
                src = R.mipmap.icon_touzi1;
                break;
            case 2:
                src = R.mipmap.icon_touzi2;
                break;
            case 3:
                src = R.mipmap.icon_touzi3;
                break;
            case 4:
                src = R.mipmap.icon_touzi4;
                break;
            case 5:
                src = R.mipmap.icon_touzi5;
                break;
            default:
                src = R.mipmap.icon_touzi6;
                break;
        }

        Resources resources = fragment.getResources();
        // The image is decoded from the chosen resource so that it can be written to a file; the
        // event carries a path, not a bitmap.
        Bitmap diceBitmap = BitmapFactory.decodeResource(resources, src);
        String path = MergeImageUtils.saveBitmapToAppPictures(diceBitmap, fragment.requireActivity());

        SifterEvent event = new SifterEvent(conversation, path);

        // Delivery goes to the subscribers registered on the default bus at this moment; if none
        // are registered, nothing further happens.
        EventBus.getDefault().post(event);
    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_sz;
    }

    @Override
    public String title(Context context) {
        return "掷骰子";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }


}
