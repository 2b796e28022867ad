/*
 * Clips a GifImageView, including its animated frames, to a rounded rectangle. A path filled with
 * backPaint serves as a mask in an offscreen layer, and the view's own drawing is blended onto it
 * with SRC_IN. The constructor reads each corner radius, falling back to ri_radius and then to 0,
 * and the background color, defaulting to white. It then calls initPaints, which packs the radii,
 * so the radii must be read first. onSizeChanged rebuilds the path for each new size.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.renrilin.stepward.business.R;

import pl.droidsonroids.gif.GifImageView;

public class RoundGifImageView extends GifImageView {

    /**
     * This is the layer and path rectangle in local coordinates. It stays empty until the first
     * size change.
     */
    public final RectF bounds = new RectF();

    /**
     * Path.addRoundRect takes eight entries, an x and y pair per corner, clockwise from top-left.
     * With ri_radius=10px and no corner overrides, all eight entries are 10.
     */
    public float[] radii;
    public Path clipPath = new Path();

    public float radius;

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int backColor;

    public final Paint maskPaint = new Paint();
    public final Paint backPaint = new Paint();

    public RoundGifImageView(Context context) {
        this(context, null);
    }

    public RoundGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = ta.getDimension(R.styleable.RoundImageView_ri_radius, 0);
        topLeftRadius = ta.getDimension(R.styleable.RoundImageView_ri_topLeftRadius, radius);
        topRightRadius = ta.getDimension(R.styleable.RoundImageView_ri_topRightRadius, radius);
        bottomLeftRadius = ta.getDimension(R.styleable.RoundImageView_ri_bottomLeftRadius, radius);
        bottomRightRadius = ta.getDimension(R.styleable.RoundImageView_ri_bottomRightRadius, radius);
        backColor = ta.getColor(R.styleable.RoundImageView_ri_backColor, Color.WHITE);
        ta.recycle();

        initPaints();
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer holds the filled path. The inner layer, saved with maskPaint, collects
        // what super.draw paints, and on the first restore it keeps those pixels only where the
        // path has alpha. The two restores pop both layers.
        canvas.saveLayer(bounds, backPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, backPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        bounds.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds is set here before the path is rebuilt, because addRoundRect reads it. Reset
        // clears the previous shape first so old sizes do not stay in the path.
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW);
    }

    public final void initPaints() {
        radii = new float[8];
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;
        radii[2] = topRightRadius;
        radii[3] = topRightRadius;
        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;
        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;

        maskPaint.setAntiAlias(true);
        // SRC_IN keeps the image only where the mask drawn underneath is opaque. The fill color
        // itself does not reach the screen, only its alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setColor(backColor);
    }

    /**
     * 设置通用的圆角半径
     */
    public void setRadius(float radius) {
        if (this.radii == null) {
            this.radii = new float[]{8.0F};
        }
        // Every x and y entry gets the same value, replacing any per-corner radii from XML. The
        // path is then rebuilt from the current bounds, and invalidate triggers a redraw with the
        // new shape.
        for (int i = 0; i < this.radii.length; i++) {
            this.radii[i] = radius;
        }
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW);
        invalidate();
    }
}
