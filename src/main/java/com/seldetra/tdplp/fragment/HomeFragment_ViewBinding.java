/*
 * Wires a HomeFragment to the views of its inflated layout. The constructor looks up each id under
 * source, casts it where a typed field needs it, and assigns it straight into the fragment's
 * fields. It then attaches debounced click listeners to eleven views: the five rl_boll slots
 * forward to ClickViews, and the close, music, VIP, throw, drag and nearby-people views forward to
 * ViewClick. Each view that gets a listener is also kept in a field of this object, so unbind can
 * detach the listener later. The constructor and unbind pair one to one, and a second unbind
 * throws IllegalStateException.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.gongwen.marqueen.SimpleMarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; it stays set from construction until unbind, and null afterwards is how
   * a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each ...ClickView field holds the exact view given a listener, so unbind can clear that
   * listener without going through the fragment, whose fields it nulls first.
   */
  private View rlBoll1ClickView;

  private View rlBoll2ClickView;

  private View rlBoll3ClickView;

  private View rlBoll4ClickView;

  private View rlBoll5ClickView;

  private View imageCloseBollView;

  private View imageMusicView;

  private View imageVipLeftView;

  /**
   * The throw, drag and nearby-people views have no field on the fragment, so these references are
   * the only way back to them for unbind.
   */
  private View imageThrowBottleView;

  private View imageDragBottleView;

  private View rlNearPeopleView;

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class for a cast, makes
   * ButterKnife's Utils throw, and the quoted description names the field or method that needed
   * it.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.image_cloud_1 = Utils.findRequiredViewAsType(source, R.id.image_cloud_1, "field 'image_cloud_1'", ImageView.class);
    target.image_cloud_2 = Utils.findRequiredViewAsType(source, R.id.image_cloud_2, "field 'image_cloud_2'", ImageView.class);
    target.image_cloud_3 = Utils.findRequiredViewAsType(source, R.id.image_cloud_3, "field 'image_cloud_3'", ImageView.class);
    target.image_cloud_4 = Utils.findRequiredViewAsType(source, R.id.image_cloud_4, "field 'image_cloud_4'", ImageView.class);
    target.image_lao = Utils.findRequiredViewAsType(source, R.id.image_lao, "field 'image_lao'", ImageView.class);
    target.image_bottle_center = Utils.findRequiredViewAsType(source, R.id.image_bottle_center, "field 'image_bottle_center'", ImageView.class);
    target.image_bottle_reng_btm = Utils.findRequiredViewAsType(source, R.id.image_bottle_reng_btm, "field 'image_bottle_reng_btm'", ImageView.class);
    target.image_bottle_chang_btm = Utils.findRequiredViewAsType(source, R.id.image_bottle_chang_btm, "field 'image_bottle_chang_btm'", ImageView.class);
    // The two point views are bound as plain View, so no cast and no type check apply to them.
    target.view_point_1 = Utils.findRequiredView(source, R.id.view_point_1, "field 'view_point_1'");
    target.view_point_2 = Utils.findRequiredView(source, R.id.view_point_2, "field 'view_point_2'");
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_drag_size = Utils.findRequiredViewAsType(source, R.id.tv_drag_size, "field 'tv_drag_size'", TextView.class);
    target.tv_throw_size = Utils.findRequiredViewAsType(source, R.id.tv_throw_size, "field 'tv_throw_size'", TextView.class);
    // One temporary is reused for each clickable view, holding it through lookup, cast, storing
    // and listener setup.
    View view;
    // The description names both the field and the click method because this one view serves both,
    // so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.rl_boll1, "field 'rl_boll1' and method 'ClickViews'");
    target.rl_boll1 = Utils.castView(view, R.id.rl_boll1, "field 'rl_boll1'", RelativeLayout.class);
    rlBoll1ClickView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs, so a quick double tap
    // does not reach ClickViews twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor parameter captured by the inner class, not this.target, so it
        // would still reach the fragment after unbind nulls the field; clearing the listener in
        // unbind is what stops it.
        target.ClickViews(p0);
      }
    });
    // The other four slots repeat the same steps, and all five call the same ClickViews, which
    // receives the clicked view as its only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_boll2, "field 'rl_boll2' and method 'ClickViews'");
    target.rl_boll2 = Utils.castView(view, R.id.rl_boll2, "field 'rl_boll2'", RelativeLayout.class);
    rlBoll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_boll3, "field 'rl_boll3' and method 'ClickViews'");
    target.rl_boll3 = Utils.castView(view, R.id.rl_boll3, "field 'rl_boll3'", RelativeLayout.class);
    rlBoll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_boll4, "field 'rl_boll4' and method 'ClickViews'");
    target.rl_boll4 = Utils.castView(view, R.id.rl_boll4, "field 'rl_boll4'", RelativeLayout.class);
    rlBoll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_boll5, "field 'rl_boll5' and method 'ClickViews'");
    target.rl_boll5 = Utils.castView(view, R.id.rl_boll5, "field 'rl_boll5'", RelativeLayout.class);
    rlBoll5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickViews(p0);
      }
    });
    // Each slot from 1 to 5 has a time text, a header image and a sex image, bound for display
    // only and given no listener.
    target.tv_time_boll_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_boll_1, "field 'tv_time_boll_1'", TextView.class);
    target.image_header_boll_1 = Utils.findRequiredViewAsType(source, R.id.image_header_boll_1, "field 'image_header_boll_1'", ImageView.class);
    target.image_boll_sex1 = Utils.findRequiredViewAsType(source, R.id.image_boll_sex1, "field 'image_boll_sex1'", ImageView.class);
    target.tv_time_boll_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_boll_2, "field 'tv_time_boll_2'", TextView.class);
    target.image_header_boll_2 = Utils.findRequiredViewAsType(source, R.id.image_header_boll_2, "field 'image_header_boll_2'", ImageView.class);
    target.image_boll_sex2 = Utils.findRequiredViewAsType(source, R.id.image_boll_sex2, "field 'image_boll_sex2'", ImageView.class);
    target.tv_time_boll_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_boll_3, "field 'tv_time_boll_3'", TextView.class);
    target.image_header_boll_3 = Utils.findRequiredViewAsType(source, R.id.image_header_boll_3, "field 'image_header_boll_3'", ImageView.class);
    target.image_boll_sex3 = Utils.findRequiredViewAsType(source, R.id.image_boll_sex3, "field 'image_boll_sex3'", ImageView.class);
    target.tv_time_boll_4 = Utils.findRequiredViewAsType(source, R.id.tv_time_boll_4, "field 'tv_time_boll_4'", TextView.class);
    target.image_header_boll_4 = Utils.findRequiredViewAsType(source, R.id.image_header_boll_4, "field 'image_header_boll_4'", ImageView.class);
    target.image_boll_sex4 = Utils.findRequiredViewAsType(source, R.id.image_boll_sex4, "field 'image_boll_sex4'", ImageView.class);
    target.tv_time_boll_5 = Utils.findRequiredViewAsType(source, R.id.tv_time_boll_5, "field 'tv_time_boll_5'", TextView.class);
    target.image_header_boll_5 = Utils.findRequiredViewAsType(source, R.id.image_header_boll_5, "field 'image_header_boll_5'", ImageView.class);
    target.image_boll_sex5 = Utils.findRequiredViewAsType(source, R.id.image_boll_sex5, "field 'image_boll_sex5'", ImageView.class);
    // From here on the clickable views share ViewClick instead of ClickViews, so six different
    // views arrive at that one method.
    view = Utils.findRequiredView(source, R.id.image_close_boll, "field 'image_close_boll' and method 'ViewClick'");
    target.image_close_boll = Utils.castView(view, R.id.image_close_boll, "field 'image_close_boll'", ImageView.class);
    imageCloseBollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_music, "field 'image_music' and method 'ViewClick'");
    target.image_music = Utils.castView(view, R.id.image_music, "field 'image_music'", ImageView.class);
    imageMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVipLeft, "field 'imageVipLeft' and method 'ViewClick'");
    target.imageVipLeft = Utils.castView(view, R.id.imageVipLeft, "field 'imageVipLeft'", ImageView.class);
    imageVipLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The log field, the imageShz image and the marquee are display-only bindings, and the marquee
    // is cast to the library's SimpleMarqueeView.
    target.et_log = Utils.findRequiredViewAsType(source, R.id.et_log, "field 'et_log'", EditText.class);
    target.imageShz = Utils.findRequiredViewAsType(source, R.id.imageShz, "field 'imageShz'", ImageView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    // This view is bound only for its click, so the description names just the method and the
    // fragment receives no field for it.
    view = Utils.findRequiredView(source, R.id.image_throw_bottle, "method 'ViewClick'");
    imageThrowBottleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_drag_bottle, "method 'ViewClick'");
    imageDragBottleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_near_people, "method 'ViewClick'");
    rlNearPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to these views, so the fragment no longer
    // holds them after its layout is gone.
    target.image_cloud_1 = null;
    target.image_cloud_2 = null;
    target.image_cloud_3 = null;
    target.image_cloud_4 = null;
    target.image_lao = null;
    target.image_bottle_center = null;
    target.image_bottle_reng_btm = null;
    target.image_bottle_chang_btm = null;
    target.view_point_1 = null;
    target.view_point_2 = null;
    target.tv_location = null;
    target.tv_drag_size = null;
    target.tv_throw_size = null;
    target.rl_boll1 = null;
    target.rl_boll2 = null;
    target.rl_boll3 = null;
    target.rl_boll4 = null;
    target.rl_boll5 = null;
    target.tv_time_boll_1 = null;
    target.image_header_boll_1 = null;
    target.image_boll_sex1 = null;
    target.tv_time_boll_2 = null;
    target.image_header_boll_2 = null;
    target.image_boll_sex2 = null;
    target.tv_time_boll_3 = null;
    target.image_header_boll_3 = null;
    target.image_boll_sex3 = null;
    target.tv_time_boll_4 = null;
    target.image_header_boll_4 = null;
    target.image_boll_sex4 = null;
    target.tv_time_boll_5 = null;
    target.image_header_boll_5 = null;
    target.image_boll_sex5 = null;
    target.image_close_boll = null;
    target.image_music = null;
    target.imageVipLeft = null;
    target.et_log = null;
    target.imageShz = null;
    target.simpleMarqueeView = null;

    // Each listener is removed before its reference is dropped; a view left with its listener
    // would still hold the captured fragment and keep calling into it.
    rlBoll1ClickView.setOnClickListener(null);
    rlBoll1ClickView = null;
    rlBoll2ClickView.setOnClickListener(null);
    rlBoll2ClickView = null;
    rlBoll3ClickView.setOnClickListener(null);
    rlBoll3ClickView = null;
    rlBoll4ClickView.setOnClickListener(null);
    rlBoll4ClickView = null;
    rlBoll5ClickView.setOnClickListener(null);
    rlBoll5ClickView = null;
    imageCloseBollView.setOnClickListener(null);
    imageCloseBollView = null;
    imageMusicView.setOnClickListener(null);
    imageMusicView = null;
    imageVipLeftView.setOnClickListener(null);
    imageVipLeftView = null;
    imageThrowBottleView.setOnClickListener(null);
    imageThrowBottleView = null;
    imageDragBottleView.setOnClickListener(null);
    imageDragBottleView = null;
    rlNearPeopleView.setOnClickListener(null);
    rlNearPeopleView = null;
  }
}
