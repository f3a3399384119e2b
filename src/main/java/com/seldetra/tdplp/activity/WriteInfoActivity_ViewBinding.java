/*
 * Binds WriteInfoActivity's 27 view fields from a layout tree and sends clicks from 13 of them to
 * its single Click method, which must tell them apart by view. Each clickable view is found once,
 * cast into the activity's field and also kept in a private field here, so unbind can remove its
 * listener even after the activity's field is cleared. Views without listeners, such as the
 * layouts, images, the date wheel and the header list, are only assigned. Construction fills every
 * field before the activity uses them, and unbind reverses both steps exactly once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class WriteInfoActivity_ViewBinding implements Unbinder {
  private WriteInfoActivity target;

  /**
   * One field per clickable view, holding the same instance as the activity's field, so unbind
   * does not depend on the activity's fields.
   */
  private View tvSexView;

  private View tvAgeView;

  private View tvXingzuoView;

  private View tvNickView;

  private View llBoyCkView;

  private View llGirlCkView;

  private View tvNextView;

  private View tvBirthdayNextView;

  private View tvRandomView;

  private View tvNextNickView;

  private View tvRandomHeaderView;

  private View tvIntoView;

  private View tvChangeClrView;

  public WriteInfoActivity_ViewBinding(WriteInfoActivity target) {
    // The decor view is the search root, so every id bound below must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WriteInfoActivity_ViewBinding(final WriteInfoActivity target, View source) {
    this.target = target;

    // Reused holder: each clickable view is assigned here, copied into its private field and given
    // its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'Click'");
    // castView checks the type and throws, naming the field, if the view is not a TextView.
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    // Each listener captures the final target parameter rather than this.target, so it would keep
    // calling Click after unbind clears this.target; removing the listeners in unbind is what
    // stops those calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'Click'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xingzuo, "field 'tv_xingzuo' and method 'Click'");
    target.tv_xingzuo = Utils.castView(view, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    tvXingzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tv_nick' and method 'Click'");
    target.tv_nick = Utils.castView(view, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views without listeners are assigned in one step with a typed lookup.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.image_sex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'image_sex'", ImageView.class);
    target.image_boy_ck = Utils.findRequiredViewAsType(source, R.id.image_boy_ck, "field 'image_boy_ck'", ImageView.class);
    target.image_girl_ck = Utils.findRequiredViewAsType(source, R.id.image_girl_ck, "field 'image_girl_ck'", ImageView.class);
    target.tv_boy_ck = Utils.findRequiredViewAsType(source, R.id.tv_boy_ck, "field 'tv_boy_ck'", TextView.class);
    target.tv_girl_ck = Utils.findRequiredViewAsType(source, R.id.tv_girl_ck, "field 'tv_girl_ck'", TextView.class);
    // The two containers receive the clicks, while the images and labels bound just above have no
    // listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_girl_ck, "field 'll_girl_ck' and method 'Click'");
    target.ll_girl_ck = Utils.castView(view, R.id.ll_girl_ck, "field 'll_girl_ck'", LinearLayout.class);
    llGirlCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boy_ck, "field 'll_boy_ck' and method 'Click'");
    target.ll_boy_ck = Utils.castView(view, R.id.ll_boy_ck, "field 'll_boy_ck'", LinearLayout.class);
    llBoyCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'Click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Each binding is independent of the others, so their order does not matter as long as every
    // id exists.
    target.tv_age_sign = Utils.findRequiredViewAsType(source, R.id.tv_age_sign, "field 'tv_age_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday_next, "field 'tv_birthday_next' and method 'Click'");
    target.tv_birthday_next = Utils.castView(view, R.id.tv_birthday_next, "field 'tv_birthday_next'", TextView.class);
    tvBirthdayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // et_nike is only assigned, with no listener set here.
    target.et_nike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'et_nike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'tv_random' and method 'Click'");
    target.tv_random = Utils.castView(view, R.id.tv_random, "field 'tv_random'", TextView.class);
    tvRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_nick, "field 'tv_next_nick' and method 'Click'");
    target.tv_next_nick = Utils.castView(view, R.id.tv_next_nick, "field 'tv_next_nick'", TextView.class);
    tvNextNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random_header, "field 'tv_random_header' and method 'Click'");
    target.tv_random_header = Utils.castView(view, R.id.tv_random_header, "field 'tv_random_header'", TextView.class);
    tvRandomHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'tv_into' and method 'Click'");
    target.tv_into = Utils.castView(view, R.id.tv_into, "field 'tv_into'", TextView.class);
    tvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_clr, "field 'tv_change_clr' and method 'Click'");
    target.tv_change_clr = Utils.castView(view, R.id.tv_change_clr, "field 'tv_change_clr'", TextView.class);
    tvChangeClrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The date wheel and header list are typed to their own classes; if the layout declares a
    // different type at these ids, the lookup throws.
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DateWheelLayout.class);
    target.recycle_header = Utils.findRequiredViewAsType(source, R.id.recycle_header, "field 'recycle_header'", RecyclerView.class);
    // The four ll_ch_ containers are only assigned, without listeners.
    target.ll_ch_sex = Utils.findRequiredViewAsType(source, R.id.ll_ch_sex, "field 'll_ch_sex'", LinearLayout.class);
    target.ll_ch_birthday = Utils.findRequiredViewAsType(source, R.id.ll_ch_birthday, "field 'll_ch_birthday'", LinearLayout.class);
    target.ll_ch_nike = Utils.findRequiredViewAsType(source, R.id.ll_ch_nike, "field 'll_ch_nike'", LinearLayout.class);
    target.ll_ch_header = Utils.findRequiredViewAsType(source, R.id.ll_ch_header, "field 'll_ch_header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WriteInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references; activity code that reads them
    // after unbind sees null.
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_xingzuo = null;
    target.tv_nick = null;
    target.rl_bg = null;
    target.image_sex = null;
    target.image_boy_ck = null;
    target.image_girl_ck = null;
    target.tv_boy_ck = null;
    target.tv_girl_ck = null;
    target.ll_girl_ck = null;
    target.ll_boy_ck = null;
    target.tv_next = null;
    target.tv_age_sign = null;
    target.tv_birthday_next = null;
    target.et_nike = null;
    target.tv_random = null;
    target.tv_next_nick = null;
    target.tv_random_header = null;
    target.tv_into = null;
    target.tv_change_clr = null;
    target.dataPicker = null;
    target.recycle_header = null;
    target.ll_ch_sex = null;
    target.ll_ch_birthday = null;
    target.ll_ch_nike = null;
    target.ll_ch_header = null;

    // Listeners are removed through this object's copies, since the activity's fields were just
    // nulled; each copy is then cleared so this binding holds no views.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvXingzuoView.setOnClickListener(null);
    tvXingzuoView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    llGirlCkView.setOnClickListener(null);
    llGirlCkView = null;
    llBoyCkView.setOnClickListener(null);
    llBoyCkView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvBirthdayNextView.setOnClickListener(null);
    tvBirthdayNextView = null;
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvNextNickView.setOnClickListener(null);
    tvNextNickView = null;
    tvRandomHeaderView.setOnClickListener(null);
    tvRandomHeaderView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
    tvChangeClrView.setOnClickListener(null);
    tvChangeClrView = null;
  }
}
