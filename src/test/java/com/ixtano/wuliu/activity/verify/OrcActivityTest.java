/*
 * Tests OrcActivity opened for a bank card through the pid extra. The screen asks for a picture at
 * once and uploads it to the recognition endpoint. On a failed read it shows a toast and stays
 * open for another try.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Card recognition as the bank-card screen opens it (a card read well: wallet's
 * UserBindBankCardActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OrcActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Every picture given is uploaded here, two in this test, as the final count shows.
     */
    private static final String ORC = "/driver/system/upload/cardDiscern";

    @Test
    public void unreadableCardTryAgain() throws Exception {
        BackendRule.logIn(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrcActivity.class).putExtra("pid", OrcActivity.OrcBankCard);
        Activity orc = Robolectric.buildActivity(OrcActivity.class, start).setup().get();
        // The picture is asked for at once; a card not read is told and the screen stays for another.
        backend.answer(ORC, BackendRule.success("{\"ErrorCode\":-1}"));
        Pictures.answer(orc);
        backend.settle();
        assertEquals("识别失败，请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertFalse(orc.isFinishing());

        backend.answer(ORC, BackendRule.error("40000", "图片过大"));
        // The second try goes through the select button, and an error answer shows the server's
        // message instead.
        Pictures.pick(orc, orc.findViewById(R.id.btn_select));
        backend.settle();
        assertEquals("图片过大", ShadowToast.getTextOfLatestToast());
        assertFalse(orc.isFinishing());
        assertEquals(2, backend.requests(ORC).size());
    }
}
