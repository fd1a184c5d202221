/*
 * Draws a touchable menu of icons, either as a vertical list of icons with text labels or as a row
 * or column of icons only, mirrored when left-handed. onMeasure derives cell sizes from the
 * measured size and dimension resources. onDraw and onTouchEvent both read those sizes, so a touch
 * maps onto the same cells that were drawn. A press stores the touched index, which is drawn with
 * the selection colours; release reports it to the click listener and clears it. The palette
 * supplies one text paint and icon tint for normal items and one for the pressed item.
 */
package com.raltemex.app.game.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.raltemex.app.R;
import com.raltemex.app.TextPaint;
import com.raltemex.app.RalteMexView;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.palettes.ColorPalettes;

public class GameMenuView extends RalteMexView {

    public static final float SCALE_WIDTH_DPI = 436f;
    public static final float SCALE_HEIGHT_DPI = 436f;
    public static final float ROW_ASPECT_RATIO = 4f;

    private final float scaleWidthPx;
    private final float scaleHeightPx;

    private int width;
    private int height;

    private boolean iconsOnly;

    private final GameMenuItem[] items;
    private final boolean horizontal;
    private final boolean leftHanded;
    private int selectedIndex;
    private GameMenuClickListener clickListener;

    /**
     * These layout values are set in onMeasure and read by drawing and touch mapping, so they stay
     * zero until the view is first measured.
     */
    private float textSpacing;
    private float cellWidth;
    private float cellHeight;
    private float iconOnlySize;
    private float iconOnlySpacing;
    private float iconOnlyDeadSpace;
    private float lineSpacing;

    private final TextPaint defaultTextPaint;
    private final ColorFilter defaultColorFilter;
    private final TextPaint selectionPaint;
    private final ColorFilter selectionColorFilter;
    private final ColorPalette colorPalette;

    public GameMenuView(Context context, GameMenuItem... items) {
        this(context, false, false, ColorPalettes.fromContext(context), items);
    }

    public GameMenuView(Context context,
                        boolean horizontal,
                        boolean leftHanded,
                        ColorPalette colorPalette,
                        GameMenuItem... items) {
        super(context);

        this.colorPalette = colorPalette;

        this.items = items;
        this.horizontal = horizontal;
        this.leftHanded = leftHanded;

        Resources resources = getResources();
        // Converts 436dp to pixels for the device density, for example 872px at a density of 2.
        scaleWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SCALE_WIDTH_DPI, resources.getDisplayMetrics());
        scaleHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SCALE_HEIGHT_DPI, resources.getDisplayMetrics());
        int color = colorPalette.menuTextColor();
        int selectionColor = colorPalette.hoverHighlightBackground();
        // -1 means no item is pressed, so every row draws with the normal colours.
        this.selectedIndex = -1;
        this.defaultTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        defaultTextPaint.setColor(color);
        // LightingColorFilter multiplies each icon pixel's RGB by the colour and then adds the
        // colour, tinting icons to match the text. The selection filter does the same with the
        // highlight colour.
        defaultColorFilter = new LightingColorFilter(color, color);
        this.selectionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(selectionColor);
        selectionColorFilter = new LightingColorFilter(selectionColor, selectionColor);
    }

    public GameMenuClickListener getListener() {
        return clickListener;
    }

    public boolean isIconsOnly() {
        return horizontal || iconsOnly;
    }

    public void setClickListener(GameMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (horizontal) {
            // Square icons sized so that all items fit across the width without exceeding the
            // height; width / items.length is integer division, so items must be non-empty.
            // Example: width 1000, height 200 and four items give min(200, 250) = 200, minus
            // textSpacing, which only the vertical branch sets and so is zero here.
            iconOnlySize = Math.min(height, width / items.length) - textSpacing;
            // 30% of each cell is left as margin, split evenly around the icon when drawing.
            iconOnlySpacing = 0.3f * iconOnlySize;
            // Left-handed horizontal menus are pushed to the right edge by the unused width
            iconOnlyDeadSpace = leftHanded ? width - (int)(items.length * iconOnlySize) : 0;
        } else {
            float scale = 1f;
            textSpacing = getResources().getDimension(R.dimen.game_menu_text_spacing) * scale;
            lineSpacing = getResources().getDimension(R.dimen.game_menu_line_spacing) * scale;
            cellWidth = width;
            cellHeight = getResources().getDimension(R.dimen.game_menu_cell_height) * scale;
            // Fits the label paint to the longest label, given the width left beside a square icon
            // of side cellHeight and the gap to it.
            defaultTextPaint.calibrateToFit(calculateLongestText(), 0f, cellHeight / 2f, cellWidth - cellHeight - textSpacing);
            // Copying the size keeps a pressed label the same width as when it is unpressed.
            selectionPaint.setTextSize(defaultTextPaint.getTextSize());
            // Icon-only cells for vertical menus are height / items.length tall (integer
            // division), capped at the width.
            iconOnlySize = Math.min(width, height / items.length);
            iconOnlySpacing = getResources().getDimension(R.dimen.game_menu_icon_only_spacing) * scale;
            debug("Scale: " + scale + ", w: " +  width + ", h: " + height);
        }
        // The width is forced to exactly the given size; the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isIconsOnly()) {
            drawIconsOnly(canvas);
        } else {
            drawIconsWithText(canvas);
        }
    }

    private void drawIconsWithText(Canvas canvas) {
        if (leftHanded) {
            drawLeftHandedIconsWithText(canvas);
        } else {
            drawRightHandedIconsWithText(canvas);
        }
    }

    private void drawRightHandedIconsWithText(Canvas canvas) {
        float iconSize = cellHeight;
        // Rows are pitched by cellHeight plus the larger spacing, and onTouchEvent divides by the
        // same pitch. Example: cellHeight 48, lineSpacing 8 and textSpacing 12 put row 2 at y =
        // 120.
        float verticalSpacing = Math.max(lineSpacing, textSpacing);
        for (int i = 0; i < items.length; i++) {
            String text = items[i].getText();
            float cellY = i * (cellHeight + verticalSpacing);
            Drawable iconDrawable = items[i].getIconDrawable();
            TextPaint textPaint;
            // A colour filter stays on the Drawable after drawing, so each item's filter is set
            // again on every pass; otherwise a released item would keep the highlight tint.
            if (selectedIndex == i) {
                textPaint = selectionPaint;
                iconDrawable.setColorFilter(selectionColorFilter);
            } else {
                textPaint = defaultTextPaint;
                iconDrawable.setColorFilter(defaultColorFilter);
            }
            // Right-aligns the label so it ends textSpacing to the left of the icon, which sits
            // flush with the right edge.
            canvas.drawText(text, width - iconSize - textSpacing - textPaint.measureText(text),
                    textPaint.verticalCenter(cellY + cellHeight / 2), textPaint);
            iconDrawable.setBounds((int) (width - iconSize), (int) (cellY), width, (int) (cellY + iconSize));
            iconDrawable.draw(canvas);
        }
    }

    private void drawLeftHandedIconsWithText(Canvas canvas) {
        float iconSize = cellHeight;
        float verticalSpacing = Math.max(lineSpacing, textSpacing);
        for (int i = 0; i < items.length; i++) {
            String text = items[i].getText();
            float cellY = i * (cellHeight + verticalSpacing);
            Drawable iconDrawable = items[i].getIconDrawable();
            TextPaint textPaint;
            if (selectedIndex == i) {
                textPaint = selectionPaint;
                iconDrawable.setColorFilter(selectionColorFilter);
            } else {
                textPaint = defaultTextPaint;
                iconDrawable.setColorFilter(defaultColorFilter);
            }
            // Mirrored layout: the icon sits flush left and the label starts textSpacing after it.
            canvas.drawText(text, iconSize + textSpacing, textPaint.verticalCenter(cellY + cellHeight / 2), textPaint);
            iconDrawable.setBounds(0, (int) (cellY), (int) iconSize, (int) (cellY + iconSize));
            iconDrawable.draw(canvas);
        }
    }

    private void drawIconsOnly(Canvas canvas) {
        if (leftHanded) {
            drawLeftHandedIconsOnly(canvas);
        } else {
            drawRightHandedIconsOnly(canvas);
        }
    }

    private void drawRightHandedIconsOnly(Canvas canvas) {
        // Example: iconOnlySize 200 with spacing 60 gives 140px icons with 30px of padding on each
        // side of the cell.
        float iconSize = iconOnlySize - iconOnlySpacing;
        float cellPadding = (iconOnlySize - iconSize) / 2f;
        for (int i = 0; i < items.length; i++) {
            float cellX;
            float cellY;
            // Horizontal menus run left to right from x = 0; vertical ones stack down a column at
            // the right edge.
            if (horizontal) {
               cellX = i * iconOnlySize;
               cellY = 0;
            } else {
                cellX = width - iconOnlySize;
                cellY = i * iconOnlySize;
            }
            float iconX = cellX + cellPadding;
            float iconY = cellY + cellPadding;
            Drawable iconDrawable = items[i].getIconDrawable();
            if (selectedIndex == i) {
                iconDrawable.setColorFilter(selectionColorFilter);
            } else {
                iconDrawable.setColorFilter(defaultColorFilter);
            }
            iconDrawable.setBounds((int) iconX, (int) iconY,
                    (int) (iconX + iconSize), (int) (iconY + iconSize));
            iconDrawable.draw(canvas);
        }
    }

    private void drawLeftHandedIconsOnly(Canvas canvas) {
        // Shifts the drawing right by the dead space so the row ends at the right edge.
        // iconOnlyDeadSpace is set only for horizontal menus, so vertical ones do not move.
        canvas.translate(iconOnlyDeadSpace, 0);
        float iconSize = iconOnlySize - iconOnlySpacing;
        float cellPadding = (iconOnlySize - iconSize) / 2f;
        for (int i = 0; i < items.length; i++) {
            float cellX;
            float cellY;
            if (horizontal) {
                // The order is reversed so item 0 is the rightmost cell, matching the width - x
                // mapping in onTouchEvent. Example: four 200px cells with 200px of dead space put
                // item 0 at 800 to 1000.
                cellX = (items.length - 1 - i) * iconOnlySize;
                cellY = 0;
            } else {
                // Vertical left-handed menus use the same right-edge column as right-handed ones.
                cellX = width - iconOnlySize;
                cellY = i * iconOnlySize;
            }
            float iconX = cellX + cellPadding;
            float iconY = cellY + cellPadding;
            Drawable iconDrawable = items[i].getIconDrawable();
            if (selectedIndex == i) {
                iconDrawable.setColorFilter(selectionColorFilter);
            } else {
                iconDrawable.setColorFilter(defaultColorFilter);
            }
            iconDrawable.setBounds((int) iconX, (int) iconY,
                    (int) (iconX + iconSize), (int) (iconY + iconSize));
            iconDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Factory-made views are clickable; a view that is not clickable leaves the selection
        // alone and does not redraw here.
        if (isClickable()) {
            switch (event.getAction()) {
                // The index is fixed on press. This switch ignores moves, so dragging off an item
                // still reports it on release.
                case MotionEvent.ACTION_DOWN:
                    if (isIconsOnly()) {
                        if (horizontal) {
                            // Measured from the right edge because item 0 is drawn rightmost.
                            // Example: with width 1000 and 200px cells, a touch at x 950 gives 50
                            // / 200 = 0.25, truncated to 0.
                            selectedIndex = (int) Math.abs((leftHanded ? width - event.getX() : event.getX()) / iconOnlySize);
                        } else {
                            selectedIndex = (int) Math.abs(event.getY() / iconOnlySize);
                        }
                    } else {
                        // A touch in the gap below a row counts toward that row because the pitch
                        // includes the spacing; with a 60px pitch, y 130 maps to 2.
                        selectedIndex = (int) Math.abs(event.getY() / (cellHeight + Math.max(lineSpacing, textSpacing)));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Skips touches past the last cell, such as below the final row, where the
                    // computed index reaches items.length or more.
                    if(selectedIndex < items.length && clickListener != null) {
                        clickListener.menuItemClicked(items[selectedIndex], selectedIndex, this);
                    }
                    // Clearing the index removes the highlight once the click has been reported.
                    selectedIndex = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    selectedIndex = -1;
                    break;
            }
            // Redraws so the highlight follows the press and clears on release or cancel.
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    private String calculateLongestText() {
        // Float.MIN_VALUE is the smallest positive float, so a label of zero width never wins.
        // With no items, or only such labels, the result is null. On ties the first label is kept.
        float longestMeasure = Float.MIN_VALUE;
        String text = null;
        for (GameMenuItem item : items) {
            float currentMeasure = defaultTextPaint.measureText(item.getText());
            if (currentMeasure > longestMeasure) {
                longestMeasure = currentMeasure;
                text = item.getText();
            }
        }
        return text;
    }
}
