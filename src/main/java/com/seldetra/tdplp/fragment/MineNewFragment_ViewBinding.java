/*
 * Wires a MineNewFragment to its inflated layout. The constructor looks up six views by id into
 * the fragment's fields and attaches debounced click listeners to four icons, keeping those icon
 * views here. unbind reverses both steps. It may run only once per binding, because a second call
 * finds target cleared and throws.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MineNewFragment's title bar (shown once the list has scrolled), refresh layout and post
 * list; the title bar's setting, gift and gold icons go to ViewClick, its share icon to toMarket.
 * The header's views are looked up by the fragment itself.
 */
public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MineNewFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment holds no field for these icon
   * views.
   */
  private View imageItemSettingView;

  private View imageItemGiftView;

  private View imageItemBuyGoldView;

  private View imageItemRecommendView;

  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change that drops or retypes one of these views fails here at bind time.
    target.rl_item_top = Utils.findRequiredViewAsType(source, R.id.rl_item_top, "field 'rl_item_top'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.image_titel_bg = Utils.findRequiredViewAsType(source, R.id.image_titel_bg, "field 'image_titel_bg'", ImageView.class);
    target.recycle_topic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycle_topic'", RecyclerView.class);
    target.tv_item_gold_count = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_count, "field 'tv_item_gold_count'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_item_setting, "method 'ViewClick'");
    imageItemSettingView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on another, so rapid taps
    // reach ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_gift, "method 'ViewClick'");
    imageItemGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_buy_gold, "method 'ViewClick'");
    imageItemBuyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Unlike the other three icons, this one calls toMarket, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.image_item_recommend, "method 'toMarket'");
    imageItemRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMarket();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    MineNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item_top = null;
    target.refresh = null;
    target.image_titel_bg = null;
    target.recycle_topic = null;
    target.tv_item_gold_count = null;
    target.tv_title_name = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    imageItemSettingView.setOnClickListener(null);
    imageItemSettingView = null;
    imageItemGiftView.setOnClickListener(null);
    imageItemGiftView = null;
    imageItemBuyGoldView.setOnClickListener(null);
    imageItemBuyGoldView = null;
    imageItemRecommendView.setOnClickListener(null);
    imageItemRecommendView = null;
  }
}
