/*
 * A FrameLayout that forces its measured size to a fixed width-to-height ratio read from XML
 * attributes. The constructors fix the ratio and resize mode once. onMeasure then compares the
 * size offered by the parent with that ratio and, depending on the mode, shrinks or grows one side
 * before passing exact specs to FrameLayout. widthFor and heightFor do the conversions. Built with
 * the context-only constructor, it keeps the -1 sentinel and measures like a plain FrameLayout.
 */
package com.raltemex.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedRatioFrameLayout extends FrameLayout
{
    /**
     * Mode, also the XML default, that shrinks whichever side is too long so the view fits inside
     * the size it is offered.
     */
    public static final int RESIZE_CONTRACT = 1;

    /**
     * Mode that grows whichever side is too short so the view covers the size it is offered.
     */
    public static final int RESIZE_EXPAND = 2;

    /**
     * Width divided by height; -1 marks a view built without attributes, which onMeasure hands
     * straight to FrameLayout.
     */
    private final float aspectRatio;

    private final int resizeMode;

    public FixedRatioFrameLayout(final Context context)
    {
        super(context);
        aspectRatio = -1;
        resizeMode = -1;
    }

    public FixedRatioFrameLayout(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FixedRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout);
        try
        {
            aspectRatio = parseAspectRatio(a.getString(R.styleable.FixedRatioFrameLayout_aspectRatio));
            resizeMode = a.getInt(R.styleable.FixedRatioFrameLayout_resizeMode, RESIZE_CONTRACT);
        }
        finally
        {
            // Recycling in finally returns the TypedArray even when parsing the ratio throws.
            a.recycle();
        }
    }

    /**
     * Parses "num:denom" into num/denom, e.g. "4:3" gives 1.333; text without a colon, or no
     * ratio attribute at all, gives a ratio of 1.
     */
    private float parseAspectRatio(final String ratio)
    {
        float aspectRatio;
        final int colon = ratio == null ? -1 : ratio.indexOf(':');
        if (colon != -1)
        {
            final float num = Float.parseFloat(ratio.substring(0, colon));
            final float denom = Float.parseFloat(ratio.substring(colon + 1));
            aspectRatio = num / denom;
        }
        else
        {
            aspectRatio = 1f;
        }
        return aspectRatio;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        if (aspectRatio != -1)
        {
            float width = MeasureSpec.getSize(widthMeasureSpec);
            float height = MeasureSpec.getSize(heightMeasureSpec);
            // An unspecified height, as in a vertically scrolling parent, follows from the width.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            {
                height = heightFor(width);
            }
            final float givenAspectRatio = width / height;

            // With a 4:3 ratio (1.333) and 400 by 400 offered, the given ratio is 1.0. Contract
            // keeps the width and sets the height to 300; expand keeps the height and sets the
            // width to 533.
            switch (resizeMode)
            {
                case RESIZE_EXPAND:
                    if (givenAspectRatio < aspectRatio)
                    {
                        width = widthFor(height);
                    }
                    else
                    {
                        height = heightFor(width);
                    }
                    break;
                default:
                    if (givenAspectRatio > aspectRatio)
                    {
                        width = widthFor(height);
                    }
                    else
                    {
                        height = heightFor(width);
                    }
            }
            // Both specs are EXACTLY, so children measure against the adjusted size; the int cast
            // truncates, so 533.33 becomes 533.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private float widthFor(final float height)
    {
        return aspectRatio * height;
    }

    private float heightFor(final float width)
    {
        return width / aspectRatio;
    }
}
