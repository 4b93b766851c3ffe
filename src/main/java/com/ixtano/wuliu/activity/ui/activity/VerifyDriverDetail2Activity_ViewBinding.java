/*
 * Wires the views of a VerifyDriverDetail2Activity layout into the activity's fields and routes
 * taps on seven views to the activity's single click(View) method. The constructor looks up each
 * view under the given root and casts it when it also fills a field. It keeps every clickable view
 * in a private field so that unbind can later detach its listener. unbind may run only once: it
 * clears the ten target fields, removes all seven listeners and drops the held views.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets this to null, which is how a second
     * unbind is detected.
     */
    private VerifyDriverDetail2Activity target;

    /**
     * Clickable views are held only so unbind can remove the listener set on each. back_btn and
     * btn_genius have no target field, so these references are the only hold on them here.
     */
    private View view2131231727;
    private View view2131231733;
    private View view2131231734;
    private View view2131230895;
    private View view2131230794;
    private View view2131230771;
    private View view2131230798;

    /**
     * Uses the activity's window decor view as the search root, so every id below must exist in
     * the activity's current content; findRequiredView throws if one is missing.
     */
    public VerifyDriverDetail2Activity_ViewBinding(VerifyDriverDetail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifyDriverDetail2Activity_ViewBinding(final VerifyDriverDetail2Activity target, View source) {
        this.target = target;

        View view;
        // The description string passed to findRequiredView and castView names the field and
        // method in the exception thrown when the id is absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
        target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
        view2131231727 = view;
        // DebouncingOnClickListener drops taps that arrive before its shared enabled flag is reset
        // on the main thread, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
        target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
        view2131231733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
        target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
        view2131231734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
        target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
        view2131230895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // back_btn and btn_genius are only made clickable; no target field receives them, but
        // click(View) still gets the tapped view and can branch on its id.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target first and nulling it before clearing makes a second call fail with
        // IllegalStateException instead of touching a released activity.
        VerifyDriverDetail2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCarNoType = null;
        target.etCarNo = null;
        target.ivCard4 = null;
        target.tvCard4Failed = null;
        target.ivCard5 = null;
        target.tvCard5Failed = null;
        target.scrollView = null;
        target.tvRemark = null;
        target.btnCommit = null;
        target.btnEdit = null;

        // Each held view loses its listener, so no later tap can reach click on the unbound
        // activity, and then the reference is dropped.
        view2131231727.setOnClickListener(null);
        view2131231727 = null;
        view2131231733.setOnClickListener(null);
        view2131231733 = null;
        view2131231734.setOnClickListener(null);
        view2131231734 = null;
        view2131230895.setOnClickListener(null);
        view2131230895 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
        view2131230771.setOnClickListener(null);
        view2131230771 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
    }
}
