/*
 * Checks the invite flow with Robolectric and a scripted backend. The invite page's web view loads
 * the download page for u1, the wallet answer fills the referral figures on the detail screen, and
 * the share dialog hands a webpage message to the WeChat open SDK. The same share button is
 * clicked twice on one dialog: once with no WeChat package present, then again after installWeChat
 * registers one with the expected signature. The intents the SDK starts are read back and turned
 * into SendMessageToWX.Req objects to check the scene, title and link.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The invite page, the referral earnings, and sharing the download link to WeChat through its
 * open SDK (WeChat itself is an outside app: the test checks what the SDK is handed to send it).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * WeChat's signing certificate, which the SDK checks on the installed WeChat before it hands
     * anything over.
     */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads a view's current text by id. It throws ClassCastException if the id names something
     * other than a TextView, and NullPointerException if the activity has no such view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fakes an installed WeChat by adding a package named com.tencent.mm with the signature
     * constant to the shadow package manager. It has to run before the second share click, because
     * the first click asserts that nothing is sent while the package is absent.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void inviteEarningsAndShare() {
        BackendRule.logIn(1);
        // The user is logged in before the activity is built, because the URL its web view loads
        // during setup is expected to carry uid=u1.
        InvitActivity invite = Robolectric.buildActivity(InvitActivity.class).setup().get();
        assertEquals("http://site.example/static/driver/download.html?uid=u1",
                shadowOf((WebView) invite.findViewById(R.id.webview)).getLastLoadedUrl());

        // The answer is registered before the detail screen is built and settled, so the wallet
        // request made at setup gets it. Only recommand, recommandAuthedUser and paying are
        // asserted (150.00, 3, 3780.00); the other fields are not checked.
        backend.answer("/driver/user/wallet", BackendRule.success("{\"recommand\":\"150.00\",\"recommandAuthedUser\":3,"
                + "\"recommandUnauthUser\":1,\"payed\":\"9800.00\",\"paying\":\"3780.00\",\"weekIn\":\"5600.00\"}"));
        BackendRule.click(invite.findViewById(R.id.invit_detail_btn));
        // The detail screen is built from the intent the invite page's click started, so it sees
        // whatever extras that page put on it.
        InvitDetailActivity detail = Robolectric.buildActivity(InvitDetailActivity.class,
                Started.next(InvitDetailActivity.class)).setup().get();
        backend.settle();
        assertEquals("150.00", text(detail, R.id.tv_recommand));
        assertEquals("3", text(detail, R.id.tv_recommand_authed));
        assertEquals("3780.00", text(detail, R.id.tv_amount_pending));

        // Without WeChat nothing is sent.
        BackendRule.click(invite.findViewById(R.id.share_btn));
        // The share button's dialog stays open and is reused for the later WeChat, Moments and
        // cancel clicks.
        Dialog share = ShadowDialog.getLatestDialog();
        BackendRule.click(share.findViewById(R.id.share_wechat_btn));
        // With no WeChat package, the click only shows this toast. The assertNull below confirms
        // that no activity start was queued.
        assertEquals("没有安装微信应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With WeChat: the link goes to a chat, then to Moments.
        installWeChat();
        BackendRule.click(share.findViewById(R.id.share_wechat_btn));
        // getNextStartedActivity removes the intent it returns, so the later lookup for the
        // Moments share cannot see this chat share.
        Intent toChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toChat.getComponent().getPackageName());
        // The SDK's request is rebuilt from the extras it put on the intent, which lets the test
        // check the scene, title and web page object that were sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("示例司机端", req.message.title);
        // The shared link uses the mobile.example host, while the page itself loaded site.example.
        // Both carry uid=u1.
        assertEquals("http://mobile.example/static/driver/download.html?uid=u1",
                ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
        BackendRule.click(share.findViewById(R.id.share_wechat_moments_btn));
        Intent toMoments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, new SendMessageToWX.Req(toMoments.getExtras()).scene);
        // Cancel closes the dialog, so isShowing turns false.
        BackendRule.click(share.findViewById(R.id.cancel_btn));
        assertTrue(!share.isShowing());
    }
}
