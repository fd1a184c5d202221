/*
 * Declares the board display preferences, each as a storage key, a default and a getter/setter
 * pair; three are booleans that start off, and one is an indicator position.
 */
package com.raltemex.app.settings;

import com.raltemex.app.board.PencilMarkingIndicator;

public interface BoardSettings {
    String PENCIL_MARKING = "setting-pencilmarking";
    boolean DEFAULT_PENCIL_MARKING = false;

    String COMPLETE_NUMBER_MARKING = "setting-complete-numbers";
    boolean DEFAULT_COMPLETE_NUMBER_MARKING = false;

    String SELECTION_SAME_NUMBER_MARKING = "setting-same-numbers";
    boolean DEFAULT_SELECTION_SAME_NUMBER_MARKING = false;

    String PENCIL_MARKING_INDICATOR = "setting-pencilmarking-indicator";
    /**
     * The shared-preferences implementation stores this as an ordinal, so reordering
     * PencilMarkingIndicator constants changes which indicator a saved value maps to.
     */
    PencilMarkingIndicator DEFAULT_PENCIL_MARKING_INDICATOR = PencilMarkingIndicator.TOP_RIGHT;

    boolean getPencilMarking();
    void setPencilMarking(boolean marking);

    PencilMarkingIndicator getPencilMarkingIndicator();
    void setPencilMarkingIndicator(PencilMarkingIndicator indicator);

    boolean getCompleteNumberMarking();
    void setCompleteNumberMarking(boolean marking);

    boolean getSameNumberAsSelectionMarking();
    void setSameNumberAsSelectionMarking(boolean marking);
}
