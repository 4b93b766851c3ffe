/*
 * Stateless helpers: dp to pixel conversion, screen width, colours from the application context,
 * and inflation. It also builds the app's standard dialogs, which answer through DialogInterface
 * listeners, PositionChangedListener or BaseDialog click listeners. privicyDialog puts two
 * tappable document names into its text, each opening WebViewActivity with its own type extra.
 */
package com.ixtano.wuliu.activity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.PositionChangedListener;

/**
 * Sizes, colours, inflating, and the app's small standard dialogs.
 */
public class LayoutUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getSreenWidth(Context context) {
        // This is the width in the current orientation, so it changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(int colorRes) {
        // Using the application context lets this work without an activity; the colour resolves
        // against the app's resources, not an activity theme.
        return ContextCompat.getColor(MyApplication.getInstance(), colorRes);
    }

    public static View inflate(Context context, int layoutRes) {
        // With a null root, the layout_ attributes on the layout's top element are not applied
        // until the view is added to a parent.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static void setDrawableTop(TextView textView, int drawableRes) {
        // 0 means no drawable, so any left, right or bottom drawable is cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /**
     * A list of choices; the listener gets the index of the one tapped.
     */
    public static Dialog alertSheet(Context context, String[] items, DialogInterface.OnClickListener listener) {
        // The cancel button has no listener and only closes the dialog; the item listener gets the
        // tapped index as which.
        return new AlertDialog.Builder(context).setItems(items, listener).setNegativeButton("取消", null).create();
    }

    /**
     * Shown once the verification has been sent: what happens next; the button hands on to the
     * listener.
     */
    public static Dialog postRuleDailog(Context context, DialogInterface.OnClickListener listener) {
        // Because the dialog cannot be cancelled, back and outside taps do nothing, and the button
        // is the only way out.
        return new AlertDialog.Builder(context)
                .setTitle("认证资料已提交")
                .setMessage("平台将在1-3个工作日内完成审核，审核结果将通过消息通知您。审核通过后即可接单。")
                .setPositiveButton("我知道了", listener)
                .setCancelable(false)
                .create();
    }

    /**
     * The privacy terms: agreeing calls changeTo(1), refusing changeTo(0). The two documents open
     * from their names in the text.
     */
    public static Dialog privicyDialog(final Context context, final PositionChangedListener listener) {
        // Each document name is appended as a link between plain text, with its number passed to
        // WebViewActivity as the "type" extra.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！在使用前请您仔细阅读");
        appendLink(text, context, "《用户协议》", 7);
        text.append("和");
        appendLink(text, context, "《隐私政策》", 6);
        text.append("。我们会在您同意后收集定位、设备等必要信息，用于为您匹配货源和保障运输安全。");

        TextView content = new TextView(context);
        int padding = dip2px(context, 20);
        content.setPadding(padding, padding, padding, 0);
        content.setText(text);
        // Without LinkMovementMethod the links would look right but taps would never reach the
        // ClickableSpan.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // Because the dialog cannot be cancelled, one of the two buttons must be chosen;
        // AlertDialog closes itself after either button's listener runs.
        return new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.changeTo(1);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.changeTo(0);
                    }
                })
                .create();
    }

    private static void appendLink(SpannableStringBuilder text, final Context context, String name, final int type) {
        // start is taken before the append, so the span covers exactly the name.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // No NEW_TASK flag is added, so context has to be an Activity for this start to
                // work.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Tells an unverified driver to verify first; confirming opens the verification screen (the
     * first one when nothing was sent yet).
     */
    public static void showVerifyDialog(final Activity activity) {
        // A dialog cannot be shown on the window of a finishing activity, so the call is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(activity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // The dialog is closed before the next screen starts, so it does not stay over the
                // activity being left.
                dialog.dismiss();
                // authStatus is read at tap time, not when the dialog is shown: -2 opens
                // VerifyDriverDetailActivity, and any other value opens
                // VerifyDriverDetail1Activity.
                Class<?> cls = UserSp.sharedInstance().authStatus == -2 ? VerifyDriverDetailActivity.class : VerifyDriverDetail1Activity.class;
                activity.startActivity(new Intent(activity, cls));
            }
        });
        dialog.show();
    }
}
