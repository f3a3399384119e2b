package cn.brimetec.chat.kit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息长按菜单项：方法签名为 (View itemView, UiMessage message)，标题由 contextMenuTitle(context, tag) 给出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MessageContextMenuItem {
    String tag();

    /** 执行前是否需要确认 */
    boolean confirm() default false;

    /** 越小越靠前 */
    int priority() default 0;
}
