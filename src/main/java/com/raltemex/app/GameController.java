/*
 * Sits between the game screen's views and a GameViewInputListener. It turns cell, symbol and menu
 * clicks into selection changes or requests to that listener. It also renders status messages,
 * hints, timer text and the pause screen, and edits cell values while keeping a running count of
 * empty cells. The counter is seeded from the board at construction and is adjusted only by the
 * cell-editing methods here. updateStatus records the last status that getDisplayedStatus later
 * rebuilds, so it must run before that call. print renders a separate copy of the board into an
 * image and offers it through a share chooser.
 */
package com.raltemex.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltemex.app.board.CellClickListener;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.game.GameViewDao;
import com.raltemex.app.game.GameViewInputListener;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.menu.GameMenuClickListener;
import com.raltemex.app.game.menu.GameMenuItem;
import com.raltemex.app.game.menu.GameMenuView;
import com.raltemex.app.game.symbols.GameSymbolView;
import com.raltemex.app.game.symbols.GameSymbolViewListener;
import com.raltemex.app.hints.HintPopupListener;
import com.raltemex.app.media.PrintBoardView;
import com.raltemex.app.settings.GameSettings;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.TimeUtils;
import com.raltemex.app.util.palettes.ColorPalettes;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.game.GivenGameCell;
import com.raltemex.puzzle.hints.Hint;

import java.util.Map;

public class GameController implements GameSymbolViewListener, GameMenuClickListener, CellClickListener, GameViewDao
{
    private final View gameView;

    private final View pauseView;

    private final GameBoardView boardView;

    private final GameSymbolView symbolView;

    private final GameMenuView menuView;

    private final GameViewInputListener listener;

    /**
     * Keyed by the menu item's display text, which is how menuItemClicked finds the handler.
     */
    private final Map<String, GameMenuClickListener> menuListeners;

    private final GameSettings gameSettings;

    private final PencilMarkingIndicator pencilMarkingIndicator;

    private final ColorPalette colorPalette;

    /**
     * Placeholder board added behind the real board; it is visible only while the game is paused.
     */
    private View emptyBoardView;

    private TextView clockView;

    private TextView statusView;

    private TextView pausedTimeView;

    /**
     * Number of cells with no value. Cell changes made outside the editing methods of this class
     * do not update it.
     */
    private int emptyCells;

    /**
     * The status colours are read from the palette once in the constructor, so a later palette
     * change is not picked up here.
     */
    private int resStatusTextOk;

    private int resStatusTextError;

    private int resStatusTextInvisibleError;

    private int resStatusTextDefault;

    private int resStatusTextSolved;

    /**
     * Null until the first updateStatus call.
     */
    private GameStatus lastStatus;

    public GameController(final View gameView, final View pauseView, final GameBoardView boardView,
            final GameSymbolView symbolView,
            final GameMenuView menuView, final GameViewInputListener listener,
            final Map<String, GameMenuClickListener> menuListeners, final GameSettings gameSettings,
            final PencilMarkingIndicator pencilMarkingIndicator, final ColorPalette colorPalette)
    {
        this.gameView = gameView;
        this.pauseView = pauseView;
        this.boardView = boardView;
        this.symbolView = symbolView;
        this.menuView = menuView;
        this.listener = listener;
        this.menuListeners = menuListeners;
        this.gameSettings = gameSettings;
        this.pencilMarkingIndicator = pencilMarkingIndicator;
        this.colorPalette = colorPalette;
        lastStatus = null;
        // The board view must already hold its board, because createEmptyBoardView and
        // countEmptyCells both read from it.
        initViewReferences();
        initResourceValues();
        emptyCells = countEmptyCells();
    }

    private int countEmptyCells()
    {
        int count = 0;
        final Board<? extends GameCell> board = boardView.getBoard();
        for (final GameCell cell : board.getCells())
        {
            if (!cell.hasValue())
            {
                count++;
            }
        }
        return count;
    }

    private void initViewReferences()
    {
        clockView = (TextView) gameView.findViewById(R.id.clock);
        statusView = (TextView) gameView.findViewById(R.id.how_doing_text);
        // The resume button only reports the request to the listener; it changes no visibility by
        // itself.
        pauseView.findViewById(R.id.resume_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                listener.resumeRequested();
            }
        });
        emptyBoardView = boardView.createEmptyBoardView();
        emptyBoardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) gameView.findViewById(R.id.board_frame)).addView(emptyBoardView, 0);
        emptyBoardView.setVisibility(View.INVISIBLE);
        pausedTimeView = (TextView) pauseView.findViewById(R.id.paused_time);
    }

    private void initResourceValues()
    {
        resStatusTextDefault = colorPalette.statusTextDefault();
        resStatusTextError = colorPalette.statusTextError();
        resStatusTextInvisibleError = colorPalette.statusTextInvisibleError();
        resStatusTextSolved = colorPalette.statusTextSolved();
        resStatusTextOk = colorPalette.statusTextOk();

    }

    public void cellClicked(final Cell cell, final int x, final int y, final GameBoardView view)
    {
        // Given cells cannot be selected, so clicks on them do nothing.
        if (!(cell instanceof GivenGameCell))
        {
            view.setSelectedCell(x, y);
        }
    }

    public void menuItemClicked(final GameMenuItem menuItem, final int index, final GameMenuView menuBar)
    {
        // A menu item whose text has no registered listener is ignored.
        final GameMenuClickListener menuListener = menuListeners.get(menuItem.getText());
        if (menuListener != null)
        {
            menuListener.menuItemClicked(menuItem, index, menuBar);
        }
    }

    public void symbolClicked(final String symbol, final int index, final GameSymbolView symbolBar)
    {
        // A selected index of -1 means no cell is selected, so the symbol is dropped rather than
        // sent to the listener.
        if (boardView.getSelectedIndex() > -1)
        {
            listener.cellValueChangeRequested(symbol, index);
        }
    }

    public void hideTimer()
    {
        clockView.setVisibility(View.INVISIBLE);
    }

    public void showTimer()
    {
        clockView.setVisibility(View.VISIBLE);
    }

    public void updateTimer(final long milliseconds)
    {
        clockView.setText(millisecondsToTime(milliseconds));
    }

    /**
     * Maps the state to a colour and renders the message as HTML, so it may carry markup. It then
     * clears the selection, applies the status's board errors and remembers the status for
     * getDisplayedStatus.
     */
    public void updateStatus(final GameStatus status)
    {
        String message = status.getMessage();
        int statusColor;
        switch (status.getState())
        {
            case UNMODIFIED:
                statusColor = resStatusTextDefault;
                break;
            case INVISIBLE_CONTRADICTIONS:
                statusColor = resStatusTextInvisibleError;
                break;
            case VISIBLE_CONTRADICTIONS:
                statusColor = resStatusTextError;
                break;
            case INVISIBLE_CONTRADICTION_COUNT:
                statusColor = resStatusTextInvisibleError;
                break;
            case NO_VISIBLE_CONTRADICTIONS:
                statusColor = resStatusTextOk;
                // Only in this state is every occurrence of "looks" in the message wrapped in
                // italic tags before the HTML is rendered.
                message = message.replace("looks", "<i>looks</i>");
                break;
            case SOLVED:
                statusColor = resStatusTextSolved;
                break;
            default:
                statusColor = resStatusTextOk;
        }
        boardView.clearSelection();
        statusView.setTextColor(statusColor);
        statusView.setText(Html.fromHtml(message));
        boardView.applyErrors(status.getBoardErrors());
        lastStatus = status;
    }

    public void clearBoardSelection()
    {
        boardView.clearSelection();
    }

    /**
     * Hides the board and status and disables the menu and symbol bars, so the puzzle can be
     * neither seen nor edited while paused. In COMPETITIVE mode the clock is hidden and its time
     * is copied into the pause view instead.
     */
    @SuppressLint("StringFormatMatches")
    public void pauseGame()
    {
        pauseView.setVisibility(View.VISIBLE);
        emptyBoardView.setVisibility(View.VISIBLE);
        pauseView.bringToFront();
        emptyBoardView.bringToFront();
        if (gameSettings.getTimerMode() == TimerMode.COMPETITIVE)
        {
            clockView.setVisibility(View.INVISIBLE);
            // The parts from parseTime are passed as varargs, so the number of format arguments
            // equals the number of colon-separated parts in the clock text.
            pausedTimeView.setText(pausedTimeView.getResources().getString(R.string.game_paused_time,
                    parseTime(clockView.getText().toString())));
            pausedTimeView.setVisibility(View.VISIBLE);
        }
        else
        {
            pausedTimeView.setVisibility(View.GONE);
        }
        boardView.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.INVISIBLE);
        menuView.setClickable(false);
        symbolView.setClickable(false);
    }

    /**
     * Splits clock text on colons and strips leading zeros from each part. A part that was all
     * zeros becomes "0", so "00:07:30" gives ["0", "7", "30"].
     */
    private String[] parseTime(final String timeText)
    {
        final String[] parts = timeText.split(":");
        for (int i = 0; i < parts.length; ++i)
        {
            while (parts[i].length() > 0 && parts[i].charAt(0) == '0')
            {
                parts[i] = parts[i].substring(1);
            }
            if (parts[i].length() == 0)
            {
                parts[i] = "0";
            }
        }
        return parts;
    }

    /**
     * Undoes pauseGame. Outside COMPETITIVE mode the clock visibility is left as it was, matching
     * pauseGame, which did not touch it in that mode.
     */
    public void resumeGame()
    {
        boardView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        boardView.bringToFront();
        gameView.bringToFront();
        if (gameSettings.getTimerMode() == TimerMode.COMPETITIVE)
        {
            clockView.setVisibility(View.VISIBLE);
            pausedTimeView.setVisibility(View.GONE);
        }
        emptyBoardView.setVisibility(View.INVISIBLE);
        pauseView.setVisibility(View.INVISIBLE);
        menuView.setClickable(true);
        symbolView.setClickable(true);
    }

    public Cell getSelectedCell()
    {
        return boardView.getSelectedCell();
    }

    public int getSelectedCellIndex()
    {
        return boardView.getSelectedIndex();
    }

    public void applyHint(final Hint hint, final HintPopupListener popupListener)
    {
        boardView.applyHint(hint);
        boardView.setPopupListener(popupListener);
    }

    /**
     * Keeps the state and message of the last status but takes the errors the board shows now.
     * updateStatus must have run at least once, because lastStatus starts null.
     */
    public GameStatus getDisplayedStatus()
    {
        return new GameStatus(lastStatus.getState(), lastStatus.getMessage(), boardView.getErrors());
    }

    public Hint getDisplayedHint()
    {
        return boardView.getDisplayedHint();
    }

    public void setSelectedCellValue(final int value)
    {
        setCellValue(getSelectedCell(), value);
    }

    public boolean addCellValue(final Cell cell, final int value)
    {
        return modifyCellWhileTrackingEmptyCells(cell, value, true);
    }

    public boolean removeCellValue(final Cell cell, final int value)
    {
        return modifyCellWhileTrackingEmptyCells(cell, value, false);
    }

    /**
     * Adds or removes one value and reports whether the cell changed. An add is refused when the
     * cell already holds the maximum number of values that pencilMarkingIndicator allows. Only a
     * real change adjusts the empty counter and redraws the board.
     */
    private boolean modifyCellWhileTrackingEmptyCells(final Cell cell, final int value, final boolean add)
    {
        final boolean hadValue = cell.hasValue();
        boolean cellModified;
        if (add)
        {
            if (cell.getValueCount() < pencilMarkingIndicator.getMaxValues())
            {
                cellModified = cell.addValue(value);
            }
            else
            {
                cellModified = false;
            }
        }
        else
        {
            cellModified = cell.removeValue(value);
        }
        if (cellModified)
        {
            // Adjusts the counter by +1 when the cell lost its last value and by -1 when an empty
            // cell got its first value. For example, adding 5 to an empty cell lowers emptyCells
            // by one, while adding a second pencil mark changes nothing.
            emptyCells += (cell.hasValue() == hadValue ? 0 : (hadValue ? 1 : -1));
            boardView.invalidate();
        }
        return cellModified;
    }

    public boolean addSelectedCellValue(final int value)
    {
        return addCellValue(getSelectedCell(), value);
    }

    public boolean removeSelectedCellValue(final int value)
    {
        return removeCellValue(getSelectedCell(), value);
    }

    /**
     * Unlike the add and remove paths, this redraws even when the cell was already empty, in which
     * case the counter is left unchanged.
     */
    public void clearCellValue(final Cell cell)
    {
        final boolean hadValue = cell.hasValue();
        cell.empty();
        emptyCells += (cell.hasValue() == hadValue ? 0 : (hadValue ? 1 : -1));
        boardView.invalidate();
    }

    public void clearSelectedCellValue()
    {
        clearCellValue(getSelectedCell());
    }

    /**
     * Tries removal first. A successful removal returns false. If the value was absent, it is
     * added, and the result of that add is returned. So true means the value was added, and false
     * means it was removed or the add was refused by the value limit.
     */
    public boolean toggleCellValue(final Cell cell, final int value)
    {
        boolean cellModified = !removeCellValue(cell, value);
        if (cellModified)
        {
            cellModified = addCellValue(cell, value);
            if (!cellModified)
            {
                return cellModified;
            }
        }
        boardView.invalidate();
        return cellModified;
    }

    public boolean toggleSelectedCellValue(final int value)
    {
        return toggleCellValue(getSelectedCell(), value);
    }

    public void setSelectedCell(final int selectedCellIndex)
    {
        boardView.setSelectedCell(selectedCellIndex);
    }

    public void setSelectedCell(final int x, final int y)
    {
        boardView.setSelectedCell(x, y);
    }

    /**
     * Clears first so the cell ends up holding only newValue, and keeps the empty counter right
     * across both steps. The result of the add is not returned.
     */
    public void setCellValue(final Cell cell, final int newValue)
    {
        clearCellValue(cell);
        modifyCellWhileTrackingEmptyCells(cell, newValue, true);
    }

    public int getEmptyCellCount()
    {
        return emptyCells;
    }

    /**
     * Derived from the pause view's visibility, so it follows whatever pauseGame and resumeGame
     * last set.
     */
    public boolean isPaused()
    {
        return pauseView.getVisibility() == View.VISIBLE;
    }

    public String millisecondsToTime(final long milliseconds)
    {
        return TimeUtils.millisecondsToTime(milliseconds);
    }

    public void print(final Context context, final String title, final String copyright)
    {
        final GameBoardView boardView = new GameBoardView(context, this.boardView.getBoard(), this.boardView.getCellDrawer(),
                ColorPalettes.fromContext(context));
        final PrintBoardView printView = new PrintBoardView(context, boardView, title, copyright);
        // A fixed 1000 by 1450 ARGB_8888 bitmap takes 4 bytes per pixel, or 5,800,000 bytes,
        // whatever the screen size.
        final Bitmap bitmap = Bitmap.createBitmap(1000, 1450, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Layout sets the bounds and measure passes exact specs of the same size, so the print
        // view fills the whole bitmap before it is drawn.
        printView.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        printView.measure(
                View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
        printView.draw(canvas);

        // insertImage stores the bitmap and returns its content URI as a string, which becomes the
        // shared stream. It returns null when the image could not be stored, and nothing is shared.
        final String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, copyright);
        if (bitmapPath == null)
        {
            return;
        }
        final Uri bitmapUri = Uri.parse(bitmapPath);
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        sendIntent.setType("image/png");
        // The chooser lets the user pick any app that accepts an image/png stream.
        context.startActivity(Intent.createChooser(sendIntent, "Print puzzle"));
    }
}
