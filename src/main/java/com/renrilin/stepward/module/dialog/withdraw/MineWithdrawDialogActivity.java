/*
 * Shows a dialog-styled activity, opened through its ARouter route, whose title, body and button
 * text are set in code after the layout is inflated. Transitions are turned off both on entry and
 * on finish, so it appears and disappears without animation. The back key is swallowed, so the
 * user leaves only through the close icon, which just finishes, or through the button, which
 * navigates to another route with an int extra of 3 and then finishes.
 */
package com.renrilin.stepward.module.dialog.withdraw;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrilin.stepward.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

/**
 * 我的提现弹窗
 */
@Route(path = "/main/Dialog/MineWithdrawDialogActivity")

public class MineWithdrawDialogActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so the exit animation is suppressed, just as the call in
        // onCreate suppresses the entry animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_mine_withdraw_dialog);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        ((TextView) findViewById(R.id.tv_btn)).setText(StringDecoder.decode(""));
        ((TextView) findViewById(R.id.tv_content)).setText(StringDecoder.decode(""));
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));

        // The button's click listener is set after its text, on the same view found again by id.
        findViewById(R.id.tv_btn).setOnClickListener(this::onWithdrawClick);
    }



    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWithdrawClick(View v) {
        // Navigation is requested while this activity is still alive, then it finishes; the click
        // is reported last in both handlers.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 3)
                .navigation();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here means it never reaches onBackPressed, which is also empty,
        // so back is blocked at both levels.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键，弹窗只能通过按钮关闭
    }
}
