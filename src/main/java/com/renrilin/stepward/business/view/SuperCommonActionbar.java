/*
 * A title-bar view that reads its styled attributes in the constructor, inflates its child layout
 * into itself in onFinishInflate, and only then applies those attributes to the children. The
 * child-view fields are filled only in onFinishInflate, which Android calls after inflating this
 * view from XML, so the getters and setters depend on that having run. The setters let callers
 * change the title, side images, right text, background and heights later. Some of them skip their
 * work when the relevant child is null, and others assume it is present.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepward.business.R;

import unnamed.StatusBarUtils;

public class SuperCommonActionbar extends RelativeLayout {
    public LinearLayout backImage;
    public TextView     titleTextView;
    public View         titleBarView;
    public View         underLine;
    public View         topSpace;
    public RelativeLayout titleBarLayout;
    public LinearLayout   leftImageLayout;
    public ImageView      leftImageView;
    public LinearLayout   rightImageLayout;
    public ImageView      rightImageView;
    public LinearLayout   rightTextLayout;
    public TextView       rightTextView;
    public ImageView      rightTextIconImage;

    public String title;
    public String rightTitle;
    public int titleColor;
    public int titleBarBackgroundColor;
    public float titleBarHeight;
    public boolean hideUnderLine;
    public boolean useDefaultTopMargin;

    public SuperCommonActionbar(Context context) {
        this(context, null);
    }

    public SuperCommonActionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperCommonActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are only stored in fields here because the children do not exist yet;
        // applyAttributes uses them after inflation.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperCommonActionbar);
        title = ta.getString(R.styleable.SuperCommonActionbar_title);
        rightTitle = ta.getString(R.styleable.SuperCommonActionbar_right_title);
        titleColor = ta.getColor(R.styleable.SuperCommonActionbar_title_color, Color.BLACK);
        titleBarBackgroundColor = ta.getColor(R.styleable.SuperCommonActionbar_title_bar_background_color, Color.WHITE);
        hideUnderLine = ta.getBoolean(R.styleable.SuperCommonActionbar_hide_under_line, false);
        useDefaultTopMargin = ta.getBoolean(R.styleable.SuperCommonActionbar_tb_is_default_top_margin, false);
        // -1 marks an absent height attribute, and applyAttributes tests for it before overriding
        // the layout's height.
        titleBarHeight = ta.getDimension(R.styleable.SuperCommonActionbar_tb_height, -1);
        ta.recycle();
    }

    /**
     * Returns null until onFinishInflate has run, as do the other view getters.
     */
    public LinearLayout getBackImage() {
        return backImage;
    }

    public LinearLayout getLeftImageLayout() {
        return leftImageLayout;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public LinearLayout getRightImageLayout() {
        return rightImageLayout;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getRightTextIconImage() {
        return rightTextIconImage;
    }

    public LinearLayout getRightTextLayout() {
        return rightTextLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getTopSpace() {
        return topSpace;
    }

    public View getUnderLine() {
        return underLine;
    }

    /**
     * Edits the existing layout params in place without calling setLayoutParams or requestLayout.
     * setTopMargin works the same way with a height the caller gives.
     */
    public void setTopSpaceToStatusBarHeight() {
        ViewGroup.LayoutParams p = topSpace.getLayoutParams();
        p.height = StatusBarUtils.getStatusBarHeight(getContext());
    }

    public void applyAttributes() {
        titleTextView.setText(title);
        titleTextView.setTextColor(titleColor);
        // Colours this view itself. Because inflate attaches the layout to this and returns this,
        // titleBarView is also this view, so setTitleBarBackgroundColor targets the same view.
        setBackgroundColor(titleBarBackgroundColor);
        if (titleBarHeight != -1) {
            titleBarLayout.getLayoutParams().height = (int) titleBarHeight;
        }

        if (useDefaultTopMargin) {
            setTopSpaceToStatusBarHeight();
        }

        // An empty or missing right title leaves the right-text views with whatever visibility the
        // layout gives them.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTextLayout.setVisibility(VISIBLE);
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightTitle);
        }

        if (hideUnderLine) {
            hideUnderLine();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root, inflate attaches the layout's views as children of this view and
        // returns this view, not the layout's own root.
        titleBarView = inflater.inflate(R.layout.super_commom_action_bar_layout1, this);
        backImage = titleBarView.findViewById(R.id.back_img);
        titleTextView = titleBarView.findViewById(R.id.title_tx);
        titleBarLayout = titleBarView.findViewById(R.id.title_bar_layout);
        underLine = titleBarView.findViewById(R.id.title_bar_under_line);
        topSpace = titleBarView.findViewById(R.id.top_space);
        leftImageLayout = titleBarView.findViewById(R.id.left_image_layout);
        leftImageView = titleBarView.findViewById(R.id.title_bar_left_view);
        rightImageLayout = titleBarView.findViewById(R.id.right_image_layout);
        rightImageView = titleBarView.findViewById(R.id.title_bar_right_view);
        rightTextLayout = titleBarView.findViewById(R.id.right_text_layout);
        rightTextView = titleBarView.findViewById(R.id.right_text);
        rightTextIconImage = titleBarView.findViewById(R.id.right_text_icon);
        // Must come after the lookups above, since it writes to those child views.
        applyAttributes();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * GONE also removes the line from layout, so it takes no space.
     */
    public void hideUnderLine() {
        underLine.setVisibility(GONE);
    }

    public void setLeftImage(int resourceId) {
        if (null != leftImageView) {
            // The custom left image replaces the back button, which is hidden.
            backImage.setVisibility(GONE);
            leftImageLayout.setVisibility(VISIBLE);
            leftImageView.setImageResource(resourceId);
        }
    }

    public void setRightImage(int resourceId) {
        if (null != rightImageView) {
            rightImageLayout.setVisibility(VISIBLE);
            rightImageView.setImageResource(resourceId);
        }
    }

    public void setRightText(String rightText) {
        // Unlike applyAttributes, this shows only the layout and not rightTextView, so the text
        // view keeps its own visibility.
        rightTextLayout.setVisibility(VISIBLE);
        rightTextView.setText(rightText);
    }

    public void setTitleBarBackgroundColor(int color) {
        // titleBarView is null before inflation. Exceptions from setting the background are
        // printed rather than thrown.
        if (null != titleBarView) {
            try {
                titleBarView.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitleBarBackgroundDrawable(Drawable drawable) {
        if (null != titleBarView) {
            try {
                titleBarView.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a height in pixels and, like applyAttributes, edits the layout params in place.
     */
    public void setTitleBarHeight(int height) {
        if (titleBarLayout != null) {
            titleBarLayout.getLayoutParams().height = height;
        }
    }

    public void setTitleText(String titleText) {
        if (null != titleTextView) {
            titleTextView.setText(titleText);
        }
    }

    public void setTopMargin(int height) {
        ViewGroup.LayoutParams layoutParams = topSpace.getLayoutParams();
        layoutParams.height = height;
    }
}
