package com.raltemex.app.media.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.raltemex.app.media.Imager;

public class ViewImager implements Imager<View> {
    /**
     * A fraction of the smaller side of the target, applied to every edge.
     */
    private final float padding;

    public ViewImager() {
        this.padding = 0.0f;
    }

    public ViewImager(final float padding) {
        this.padding = padding;
    }

    @Override
    public Bitmap createImage(final View subject, final int maxWidth, final int maxHeight, final Context context) {
        // For example, 800x1000 with 0.05 gives 40 px per edge and a 720x920 view area. A padding
        // of 0.5 or more leaves no area for the view.
        int paddingPixels = Math.round(Math.min(maxWidth, maxHeight) * padding);
        int viewWidth = maxWidth - paddingPixels * 2;
        int viewHeight = maxHeight - paddingPixels * 2;

        // The bitmap keeps the full requested size. Only the view is inset.
        final Bitmap bitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        // Paint the whole surface so that we get the background completely rendered
        // so that the rendering doesn't end up with transparent edges
        Paint bgpaint = new Paint();
        bgpaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, maxWidth, maxHeight, bgpaint);

        // Translate the canvas appropriately so that padding is honored
        canvas.translate(paddingPixels, paddingPixels);
        // This overwrites the subject's own bounds, and it keeps them after this call returns.
        subject.layout(0, 0, viewWidth, viewHeight);
        subject.measure(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY));
        subject.draw(canvas);

        return bitmap;
    }
}
