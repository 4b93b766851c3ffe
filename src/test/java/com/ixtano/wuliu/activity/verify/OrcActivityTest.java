package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Card recognition as the bank-card screen uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrcActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static final String ORC = "/driver/system/upload/cardDiscern";

    @Test
    public void bankCardNumberFromPhoto() throws Exception {
        BackendRule.logIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity bank = Robolectric.buildActivity(UserBindBankCardActivity.class, new Intent()).setup().get();
        BackendRule.click(bank.findViewById(R.id.btn_camera));
        ShadowActivity.IntentForResult scan = shadowOf(bank).getNextStartedActivityForResult();
        assertEquals(OrcActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(OrcActivity.OrcBankCard, scan.intent.getIntExtra("pid", 0));

        // The picture is asked for at once; an unreadable card is told and another can be taken.
        backend.answer(ORC, BackendRule.success("{\"ErrorCode\":-1}"));
        Activity orc = Robolectric.buildActivity(OrcActivity.class, scan.intent).setup().get();
        Pictures.answer(orc);
        backend.settle();
        assertEquals("识别失败，请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertFalse(orc.isFinishing());
        String body = backend.request(ORC).getBody().readUtf8();
        assertTrue(body.contains("name=\"pid\""));
        assertTrue(body.contains("\r\n\r\n2\r\n"));
        assertTrue(body.contains("name=\"file\"; filename=\"imageCrop\""));

        backend.answer(ORC, BackendRule.success("{\"ErrorCode\":0,\"CardNum\":\"6222020000001234\",\"BankName\":\"中国工商银行\"}"));
        Pictures.pick(orc, orc.findViewById(R.id.btn_select));
        backend.settle();
        assertTrue(orc.isFinishing());
        shadowOf(bank).receiveResult(scan.intent, shadowOf(orc).getResultCode(), shadowOf(orc).getResultIntent());
        assertEquals("6222020000001234", ((TextView) bank.findViewById(R.id.user_bind_bank_number)).getText().toString());
    }
}
