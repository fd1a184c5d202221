/*
 * Lays out a fixed number of items in columns inside a 1000 by 1000 model space once, at
 * construction, using the subclass's calculateX and calculateY. It then answers lookups in both
 * directions by scaling to the caller's size. Each item is kept in two lists: one ordered by index
 * for getX and getY, and one ordered by position for hit-testing in getIndex. All three lookups
 * reuse a single probe item that they overwrite before each binary search, so every call changes
 * instance state.
 */
package com.raltemex.app.util.positioning;

import com.raltemex.app.util.drawing.PositioningStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractPositioningStrategy implements PositioningStrategy {
    /**
     * Orders by index; buildModel adds indices in rising order, so each insert lands at the end.
     */
    private static final Comparator<ItemModel> INDEX_COMPARATOR = new Comparator<ItemModel>() {
        @Override
        public int compare(ItemModel lhs, ItemModel rhs) {
            return lhs.index - rhs.index;
        }
    };
    /**
     * Orders by largest x first, then largest y first among equal x, so the items of one column
     * sit next to each other.
     */
    private static final Comparator<ItemModel> POSITION_SORTING_COMPARATOR = new Comparator<ItemModel>() {
        @Override
        public int compare(ItemModel lhs, ItemModel rhs) {
            float diffX = rhs.x - lhs.x;
            float diffY = rhs.y - lhs.y;
            if (diffX < 0) {
                return -1;
            } else if (diffX > 0) {
                return 1;
            } else {
                if (diffY < 0) {
                    return -1;
                } else if (diffY > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    };
    /**
     * Used only for searching: lhs is a list element and rhs the probe point, as
     * Collections.binarySearch passes them. A point right or left of the element's cell returns 1
     * or -1, which moves the search toward larger or smaller x and so matches the descending order
     * above. If x falls inside, y decides the same way, and a point inside both ranges matches
     * with 0. Bounds are inclusive, so a point on an edge shared by two cells can match either
     * cell.
     */
    private static final Comparator<ItemModel> POSITION_SELECTION_COMPARATOR = new Comparator<ItemModel>() {
        @Override
        public int compare(ItemModel lhs, ItemModel rhs) {
            if (rhs.x < lhs.x || rhs.x > lhs.x + lhs.width) {
                float diffX = rhs.x - lhs.x;
                if (diffX > 0) {
                    return 1;
                } else {
                    return -1;
                }
            } else if (rhs.y < lhs.y || rhs.y > lhs.y + lhs.height) {
                float diffY = rhs.y - lhs.y;
                if (diffY > 0) {
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return 0;
            }
        }
    };
    /**
     * Cell positions are computed against this model size and rescaled on every lookup.
     */
    private static final float MODEL_WIDTH = 1000f;
    private static final float MODEL_HEIGHT = 1000f;
    private final int columns;
    /**
     * Possibly fractional elements per column; subclasses use it to split indices into columns.
     * Example: 10 elements in 3 columns gives 3.333, and actualColumnSize rounds that up to 4
     * rows.
     */
    private final float theoreticalColumnSize;
    private final float actualColumnSize;
    private final List<ItemModel> indexSortedModel;
    private final List<ItemModel> positionSortedModel;
    private final float modelCellWidth;
    private final float modelCellHeight;
    /**
     * Reusable search key that carries the model cell size; the lookups overwrite its index or
     * point before searching.
     */
    private final ItemModel selectionModel;

    /**
     * Fields must be assigned before buildModel runs, because the subclass's calculateX and
     * calculateY are called from here and read getColumns and getTheoreticalColumnSize. Subclass
     * fields are not yet initialised at that point.
     */
    public AbstractPositioningStrategy(int elements, int columns) {
        this.columns = columns;
        theoreticalColumnSize = elements / (float) columns;
        actualColumnSize = (float) Math.ceil(theoreticalColumnSize);
        indexSortedModel = new ArrayList<>(elements);
        positionSortedModel = new ArrayList<>(elements);
        modelCellWidth = MODEL_WIDTH / columns;
        // Example: 10 elements in 3 columns gives cells 333.33 wide and 250 high.
        modelCellHeight = MODEL_HEIGHT / actualColumnSize;
        selectionModel = new ItemModel(0, 0, 0, modelCellWidth, modelCellHeight);

        buildModel(elements);
    }

    private void buildModel(int elements) {
        for (int index = 0; index < elements; index++) {
            ItemModel item = new ItemModel(index, calculateX(index, MODEL_WIDTH), calculateY(index, MODEL_HEIGHT), modelCellWidth, modelCellHeight);
            // A miss returns -(insertion point) - 1, which is turned back into a position so each
            // list stays sorted; an equal match inserts beside the existing element.
            int insertionPoint = Collections.binarySearch(indexSortedModel, item, INDEX_COMPARATOR);
            indexSortedModel.add(insertionPoint < 0 ? -insertionPoint - 1 : insertionPoint, item);
            insertionPoint = Collections.binarySearch(positionSortedModel, item, POSITION_SORTING_COMPARATOR);
            positionSortedModel.add(insertionPoint < 0 ? -insertionPoint - 1 : insertionPoint, item);
        }
    }

    public int getColumns() {
        return columns;
    }

    public float getTheoreticalColumnSize() {
        return theoreticalColumnSize;
    }

    public float getActualColumnSize() {
        return actualColumnSize;
    }

    @Override
    public final float getX(int index, float width) {
        selectionModel.index = index;
        int foundIndex = Collections.binarySearch(indexSortedModel, selectionModel, INDEX_COMPARATOR);
        // Returns -1 for an index outside 0 to elements - 1. Scaling example: model x 333.33 with
        // width 600 gives 200.
        return foundIndex < 0 ? -1 : indexSortedModel.get(foundIndex).x * (width / MODEL_WIDTH);
    }

    @Override
    public final float getY(int index, float height) {
        selectionModel.index = index;
        int foundIndex = Collections.binarySearch(indexSortedModel, selectionModel, INDEX_COMPARATOR);
        return foundIndex < 0 ? -1 : indexSortedModel.get(foundIndex).y * (height / MODEL_HEIGHT);
    }

    @Override
    public final int getIndex(float x, float y, float width, float height) {
        // Converts the view point into model space; for example, x 300 in a width of 600 becomes
        // 500.
        selectionModel.x = MODEL_WIDTH / width * x;
        selectionModel.y = MODEL_HEIGHT / height * y;
        int foundIndex = Collections.binarySearch(positionSortedModel, selectionModel, POSITION_SELECTION_COMPARATOR);
        // Returns -1 when no cell contains the point.
        return foundIndex < 0 ? -1 : positionSortedModel.get(foundIndex).index;
    }

    /**
     * Called during construction for each index with the model width or height; it must return the
     * cell corner with the smallest coordinates, since hit-testing extends cells toward positive x
     * and y.
     */
    protected abstract float calculateX(int index, float width);

    protected abstract float calculateY(int index, float height);

    /**
     * Mutable, so the same instance can serve as the search probe.
     */
    private static final class ItemModel {
        public int index;
        public float x;
        public float y;
        public float width;
        public float height;

        public ItemModel(int index, float x, float y, float width, float height) {
            this.index = index;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
