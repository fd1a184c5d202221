package com.raltemex.app.hints;

import android.content.Context;

import com.raltemex.app.board.BoardView;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.hints.HintCell;

/**
 * Board view showing a hint step's board. It always passes null as BoardView's third argument.
 */
public class HintBoardView extends BoardView {

    public HintBoardView(Context context,
            Board<? extends HintCell> board,
            ColorPalette colorPalette) {
        super(context, board, null, colorPalette);
    }
}
