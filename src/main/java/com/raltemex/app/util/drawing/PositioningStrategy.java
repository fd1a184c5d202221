/*
 * Maps item indices to drawing coordinates and back, scaled to a caller-given size.
 */
package com.raltemex.app.util.drawing;

public interface PositioningStrategy {
    float getX(int index, float width);

    float getY(int index, float height);

    int getIndex(float x, float y, float width, float height);
}
