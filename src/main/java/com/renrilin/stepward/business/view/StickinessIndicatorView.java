/*
 * Draws a centred row of bar-shaped page indicators for a ViewPager and animates them as the pager
 * scrolls. setViewPager registers mPageChangeListener and reads the page count. The listener
 * stores the scroll position and offset, then invalidates, and onDraw turns those fields into one
 * rectangle and one colour per page. onSizeChanged derives the row's start and top from the view
 * size and page count, so it must run again whenever either changes, and setViewPager does this.
 * At rest, the current page shows one full-width bar and every other page a gap-wide bar.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

public class StickinessIndicatorView extends View {

    public Paint                  mPaint;
    public int                    mGap;
    /**
     * How far the current bar shrinks and the next bar grows over one full page scroll. With the
     * defaults this is 10 - 2 = 8dp, so a bar's width ranges from 2dp to 10dp.
     */
    public int                    mMaxStretch;
    public int                    mCornerRadius;
    public int                    mIndicatorWidth;
    public int                    mIndicatorHeight;
    public int                    mSelectedColor;
    public int                    mUnselectedColor;
    public int                    mPageCount;
    /**
     * Extra spacing added once per index before each bar, on top of the gap-wide bar widths.
     */
    public int                    mItemOffset;
    public int                    mStartOffset;
    public int                    mCurrentPosition;
    public int                    mNextPosition;
    public int                    mTop;
    public float                  mPositionOffset;
    public float                  mScrollPosition;
    public ViewPager.OnPageChangeListener mPageChangeListener;
    public int                    mViewWidth;
    public int                    mViewHeight;

    public StickinessIndicatorView(Context context) {
        this(context, null);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedColor = 0xFFFF4D4D;
        mUnselectedColor = 0xFFD8D8D8;

        mIndicatorWidth = SizeUtils.dp2px(10);
        mIndicatorHeight = SizeUtils.dp2px(2);

        mGap = SizeUtils.dp2px(2);
        mMaxStretch = mIndicatorWidth - mGap;

        mCornerRadius = SizeUtils.dp2px(2);
        mItemOffset = SizeUtils.dp2px(3);
        mPageCount = 0;
        mStartOffset = 0;
        mTop = 0;

        mPositionOffset = 0;
        mScrollPosition = 0;

        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset lies in [0,1), so the cast truncates back to the left-hand page.
                // On the last page mNextPosition equals mPageCount, so no bar grows.
                mScrollPosition = position + positionOffset;
                mCurrentPosition = (int) mScrollPosition;
                mNextPosition = mCurrentPosition + 1;
                mPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The current indicator shrinks while the next one grows as the pager scrolls
        for (int i = 0; i < mPageCount; ++i) {

            RectF rect = new RectF();

            // Bars left of the current one are gap-wide. Bars right of it are placed as if the
            // full-width bar came before them, and the next bar's left edge moves left by
            // mPositionOffset * mMaxStretch, so it widens toward the current one.
            if (i == 0) {
                rect.left = mStartOffset;
            } else {
                if (i > mCurrentPosition) {
                    rect.left = mStartOffset + i * mItemOffset + mIndicatorWidth + (mGap * (i - 1)) - (i == mNextPosition ? (mPositionOffset * mMaxStretch) : 0);
                } else {
                    rect.left = mStartOffset + i * mItemOffset + mGap * i;
                }
            }

            if (i > mCurrentPosition) {
                rect.right = mStartOffset + i * mItemOffset + mIndicatorWidth + (mGap * i);
            } else if (i < mCurrentPosition) {
                rect.right = mStartOffset + i * mItemOffset + mGap * (i + 1);
            } else {
                // The current bar keeps its left edge and loses mPositionOffset * mMaxStretch from
                // its right. With the defaults at offset 0.5, the current bar is 10 - 4 = 6dp wide
                // and the next bar is 2 + 4 = 6dp wide.
                rect.right = mStartOffset + i * mItemOffset + (i == mCurrentPosition ? (mIndicatorWidth - mPositionOffset * mMaxStretch) : mGap) + (mGap * i);
            }

            rect.top = mTop;
            rect.bottom = mTop + mIndicatorHeight;

            // Colours move linearly between the two defaults: 255 - 39 = 0xD8 and 0x4D + 139 =
            // 0xD8. At offset 0 the current bar is 0xFF4D4D and the next is 0xD8D8D8, and the two
            // swap as the offset nears 1. The constants are written into these formulas, and
            // mSelectedColor is not read here, so changing the colour fields affects only the
            // other bars.
            if (i == mCurrentPosition) {
                mPaint.setColor(Color.rgb((int) (255 - 39 * mPositionOffset),
                        (int) (0x4D + 139 * mPositionOffset),
                        (int) (0x4D + 139 * mPositionOffset)));
            } else if (i == mNextPosition) {
                mPaint.setColor(Color.rgb((int) (0xD8 + 39 * mPositionOffset),
                        (int) (0xD8 - 139 * mPositionOffset),
                        (int) (0xD8 - 139 * mPositionOffset)));
            } else {
                mPaint.setColor(mUnselectedColor);
            }

            // Below Lollipop the bars are drawn with square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, mPaint);
            else
                canvas.drawRect(rect, mPaint);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Centers the row: one full bar, plus mGap and mItemOffset for each other page. With 3
        // pages and default sizes the row is 10 + 2*2 + 2*3 = 20dp. setViewPager recomputes it for
        // a new page count.
        mStartOffset = (mViewWidth - (mIndicatorWidth + ((mPageCount - 1) * mGap) + ((mPageCount - 1) * mItemOffset))) / 2;
        mTop = (mViewHeight - mIndicatorHeight) / 2;
    }

    public void setViewPager(ViewPager viewPager) {
        // Removing first keeps a repeated call on the same pager from registering the listener
        // twice.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);

        // The pager needs an adapter already set. The count is read only here, so later adapter
        // changes need another call.
        mPageCount = viewPager.getAdapter().getCount();
        // Reruns the centring maths with the stored size for the new page count. Before the first
        // size change that size is zero.
        onSizeChanged(mViewWidth, mViewHeight, mViewWidth, mViewHeight);
        invalidate();
    }
}
