/*
 * Lets the user pick one image from the gallery or camera, uploads it to the app server, and sends
 * the server's returned address as an image message in the current conversation. pickImage opens
 * the picture selector and passes the chosen file path to sendImage. sendImage posts the file with
 * the app's headers and sends a message only when the JSON reply has resultCode 200 and a
 * non-empty data array. Any failure shows a toast instead of sending. pickImage reads the
 * inherited activity field, which onBind sets, so onBind must run before a click.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.view.View;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.brivivia.base.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

//聊天框菜单 - 图片
public class ImageExt extends ConversationExt {

    /**
     * 相册选一张图片（可拍照，压缩），上传后作为图片消息发出
     */
    @ExtContextMenuItem
    public void pickImage(View itemView, Conversation conversation) {
        // The picker shows four thumbnails per row, excludes GIFs, allows one image, offers a
        // camera tile and compresses files above the 100 minimum compress size; files below that
        // size are kept as they are.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .isGif(false)
                .maxSelectNum(1)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) limits the result to one item, so only the first entry
                        // is read.
                        LocalMedia media = result.get(0);
                        // Uses the compressed copy when compression ran and the real path
                        // otherwise; getPath is the fallback when the chosen path is null.
                        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                        if (path == null) {
                            path = media.getPath();
                        }
                        // sendImage is static and takes the context as a parameter, so it can also
                        // be called without a bound panel item.
                        sendImage(activity, conversation, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传图片（api/Upload/UploadChatImage），成功后发送图片消息
     */
    public static void sendImage(Context context, Conversation conversation, String path) {
        File file = new File(path);
        // The file goes up as the multipart field "file". The progress callback is empty, so no
        // upload progress is shown.
        EasyHttp.post(Config.AppUrl + "api/Upload/UploadChatImage")
                .headers(Config.headers(context))
                .params("file", file, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            JSONArray data = json.optJSONArray("data");
                            // Example: {"resultCode":200,"data":["u"]} passes and the message is
                            // sent with "u" as its remote URL. A 200 reply with an empty data
                            // array instead toasts the reply's "message" field, or the default
                            // text when that field is absent.
                            if (json.optInt("resultCode") != 200 || data == null || data.length() == 0) {
                                ToastUtils.s(context, json.optString("message", "图片发送失败"));
                                return;
                            }
                            Message message = new Message();
                            message.conversation = conversation;
                            // The local absolute path and data[0] are both stored in the message
                            // content; the image holder loads the local file when it still exists
                            // and the remote URL otherwise.
                            message.content = new ImageMessageContent(file.getAbsolutePath(), data.getString(0));
                            ChatManager.Instance().sendMessage(message, null);
                        } catch (Exception e) {
                            ToastUtils.s(context, "图片发送失败");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.s(context, "图片发送失败");
                    }
                });
    }

    @Override
    public int priority() {
        // The same priority value as the voice and video call item.
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_image;
    }

    @Override
    public String title(Context context) {
        return "图片";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }
}
