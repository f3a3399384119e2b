package cn.brimetec.chat.kit.widget;

/**
 * 文本消息里的链接点击回调，返回 true 表示已处理，不再走默认的打开方式
 */
public interface LinkClickListener {

    boolean onLinkClick(String link);
}
