package com.raltemex.app.hints;

import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.hints.Hint;

/**
 * Callbacks for a hint popup; each gets the hint and its source cell.
 */
public interface HintPopupListener {
    
    public void showHintSteps(Hint hint, Cell sourceCell);
    
    public void popupDismissed(Hint hint, Cell sourceCell);
}
