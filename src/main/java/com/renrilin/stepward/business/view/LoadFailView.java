/*
 * Shows a centered load-failure layout with a refresh button and forwards each tap on that button
 * to an optional listener. The layout is inflated and wired once per instance, from whichever
 * constructor runs.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilin.stepward.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加载失败的View
 */

public class LoadFailView extends FrameLayout {
    public TextView refreshButton;

    public LoadFailView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadFailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The layout is inflated without a parent and then added with its own params. That way
        // WRAP_CONTENT and Gravity.CENTER place it in the middle of this FrameLayout.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.load_fail_view, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(content, layoutParams);
        // R.id.btn_refresh must exist in load_fail_view, or the setOnClickListener call on the
        // next line throws.
        refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the view is built.
                // setOnRefreshListener can be called at any time, and a tap with no listener set
                // does nothing but the analytics call.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                // The click is reported to analytics after the listener returns.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener refreshListener;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

}
