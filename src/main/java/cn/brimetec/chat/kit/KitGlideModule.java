package cn.brimetec.chat.kit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的注解处理器根据这个类在同一个包里生成 GlideApp（GlideApp.with(...) 等）
 */
@GlideModule
public final class KitGlideModule extends AppGlideModule {

    // 不再解析 manifest 里旧式的 GlideModule
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
