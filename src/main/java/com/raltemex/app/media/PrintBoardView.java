package com.raltemex.app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.raltemex.app.R;
import com.raltemex.app.TextPaint;
import com.raltemex.app.RalteMexView;
import com.raltemex.app.board.BoardView;

/**
 * This implementation of a board view is used for print 
 *
 */
public class PrintBoardView extends RalteMexView {
    private static final float LOGO_WIDTH = 96;
    private static final float LOGO_HEIGHT = 96;
    /**
     * Margin on every edge, as a fraction of the shorter measured side; at 0 the content area is
     * the full measured size.
     */
    private static final float PADDING = 0.00f;
    private final BoardView boardView;
    private final String title;
    private final String copyright;
    private final Paint backgroundPaint;
    private final android.graphics.Paint bitmapPaint;
    private final TextPaint titleTextPaint;
    private final TextPaint copyrightTextPaint;
    private Bitmap logoBitmap;
    private Bitmap scaledLogoBitmap;
    private float width;
    private float height;
    private float padding;

    public PrintBoardView(final Context context,
            final BoardView boardView,
            final String title,
            final String copyright) {
        super(context);
        this.boardView = boardView;
        this.title = title;
        this.copyright = copyright;
        this.backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        this.bitmapPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
        this.titleTextPaint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        this.copyrightTextPaint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        this.logoBitmap = null;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // With a 1000x1400 measure and PADDING 0.05, padding would be 50 and the content area
        // 900x1300; at the current 0 it stays 1000x1400.
        padding = Math.min(width, height) * PADDING;
        width -= padding * 2;
        height -= padding * 2;

        // Each text paint is calibrated against half the content width, and onDraw starts both
        // lines at x = width/4, leaving a quarter of the width on each side.
        titleTextPaint.calibrateToFit(title, width / 2.0f);
        copyrightTextPaint.calibrateToFit(copyright, width / 2.0f);
        // The logo is forced into a square one third of the content width, for example 333x333 at
        // width 1000, whatever the decoded bitmap's aspect ratio.
        this.scaledLogoBitmap = Bitmap.createScaledBitmap(getLogoBitmap(), (int) (width / 3.0f), (int) (width / 3.0f),
                true);
        // With no density of its own it is drawn at that pixel size on a canvas of any density.
        scaledLogoBitmap.setDensity(Bitmap.DENSITY_NONE);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Paint the whole canvas white to ensure that we have truly filled all the area
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        canvas.translate(padding, padding);

        // The title line
        final float logoX = (width / 2.0f) - (scaledLogoBitmap.getWidth() / 2);
        final float logoY = 0.0f;
        canvas.drawBitmap(scaledLogoBitmap, logoX, logoY, bitmapPaint);
        // Each translate shifts the origin downward, so every later section is positioned relative
        // to the one above it rather than at an absolute y.
        canvas.translate(0, scaledLogoBitmap.getHeight() + titleTextPaint.getTextSize());
        canvas.drawText(title, width / 4.0f, titleTextPaint.verticalCenter(0), titleTextPaint);
        canvas.translate(0, titleTextPaint.getTextSize() * 1.2f);

        // The board itself
        boardView.layout(0, 0, (int) width, (int) width);
        boardView
                .measure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY));
        boardView.draw(canvas);

        // The copyright line
        canvas.translate(0, width + copyrightTextPaint.getTextSize() * 1.5f);
        canvas.drawText(copyright, width / 4.0f, copyrightTextPaint.verticalCenter(0), copyrightTextPaint);
    }

    /** Returns a logo bitmap used for rendering on boards */
    private Bitmap getLogoBitmap() {
        // Only the first onMeasure decodes from resources; later measures reuse this bitmap and
        // only rescale it.
        if (logoBitmap == null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decode without density scaling; the final sizing happens in onMeasure.
            opts.inTargetDensity = 480;
            opts.inDensity = 480;
            opts.inScaled = false;
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.raltemex_logo, opts);
        }
        return logoBitmap;

    }
}
