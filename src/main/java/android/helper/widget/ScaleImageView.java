/*
 * Image view that sizes itself to its drawable's aspect ratio and tells a listener whether each
 * newly set bitmap or drawable is null. onMeasure fits the image to a bounded width, shrinking to
 * a bounded height if that is smaller, or derives the width from the height when only the height
 * is bounded.
 */
package android.helper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScaleImageView extends ImageView {
    /**
     * Recomputed on every onMeasure pass: true when the width is bounded, false when only the
     * height is.
     */
    private boolean exactSize = false;
    private ImageChangeListener imageChangeListener;

    public ScaleImageView(Context context) {
        super(context);
        setupScaleType();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScaleType();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScaleType();
    }

    private void setupScaleType() {
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public ImageChangeListener getImageChangeListener() {
        return imageChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY ||
                widthMode == MeasureSpec.AT_MOST) {
            // Parent has told us how big to be. So be it.
            exactSize = true;
        } else {
            if (heightMode == MeasureSpec.EXACTLY ||
                    heightMode == MeasureSpec.AT_MOST) {
                // Only the height is bounded; scale from it
                exactSize = false;
            } else {
                // With both dimensions UNSPECIFIED there is no size to scale from, so measuring
                // stops with an exception.
                throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
            }
        }

        // A zero intrinsic width would divide by zero below, so such drawables use ImageView's own
        // measurement.
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (exactSize) {
                int width;
                int height;

                int iw = getDrawable().getIntrinsicWidth();
                int ih = getDrawable().getIntrinsicHeight();

                // Example: widthSize 400 with a 200x100 drawable gives height 400*100/200 = 200; a
                // heightSize of 150 then caps it, giving width 150*200/100 = 300 and height 150.
                // Integer division truncates.
                width = widthSize;
                height = widthSize * ih / iw;

                if (heightSize > 0 && height > heightSize) {
                    width = heightSize * iw / ih;
                    height = heightSize;
                }
                // Replaces the CENTER_INSIDE set at construction and stays in place for later
                // passes, including height-bounded ones.
                setScaleType(ScaleType.CENTER_CROP);
                setMeasuredDimension(width, height);
            } else {
                int w;
                int h;
                int pl = 0;
                // Removes the top and bottom padding of the grandparent, which must be a
                // RelativeLayout or the cast throws ClassCastException.
                if (getParent() != null && getParent().getParent() != null) {
                    pl = ((RelativeLayout) getParent().getParent()).getPaddingTop();
                    pl += ((RelativeLayout) getParent().getParent()).getPaddingBottom();
                }
                // We were told how big to be
                w = getDrawable().getIntrinsicWidth() * heightSize / getDrawable().getIntrinsicHeight();
                // Width uses the full heightSize while height has the padding removed; e.g.
                // heightSize 300, a 200x100 drawable and 20 px of padding give 600 by 280.
                h = heightSize - pl;

                setMeasuredDimension(w, h);
            }
        }
    }

    /**
     * Listeners learn only null versus non-null; setImageResource below forwards to ImageView
     * without calling the listener.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (imageChangeListener != null) {
            imageChangeListener.onEmptyChanged(bm == null);
        }
    }

    public void setImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageChangeListener != null) {
            imageChangeListener.onEmptyChanged(drawable == null);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
}
