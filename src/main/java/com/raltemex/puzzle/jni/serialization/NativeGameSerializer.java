/*
 * Converts a GameStateBundle to compact JSON-style text with one- or two-letter keys, and back
 * again. serialize builds the text by hand in a single StringBuilder that every helper appends to;
 * each helper adds a comma after every item and then calls deleteIfLast to drop the last one.
 * deserialize parses the text with org.json, asks NativePuzzle for a fresh game from the stored
 * puzzle id and settings, and replays the saved player entries, counters and flags onto that game.
 * The status and hint objects are optional: they are written only when present and read only when
 * their keys exist.
 */
package com.raltemex.puzzle.jni.serialization;

import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.game.serialization.GameSerializer;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.hints.Hint;
import com.raltemex.puzzle.hints.HintCell;
import com.raltemex.puzzle.hints.HintCellType;
import com.raltemex.puzzle.hints.HintStep;
import com.raltemex.puzzle.jni.NativePuzzle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeGameSerializer implements GameSerializer {

    /**
     * KEY_HINT and KEY_COORD_X share the letter u without clashing, because the coordinates sit
     * inside the nested hint object; KEY_MESSAGE, KEY_INDEX, KEY_VALUE and KEY_VALUES are likewise
     * reused at different nesting levels.
     */
    public static final String KEY_PUZZLE_ID = "a";
    public static final String KEY_LEVEL_VARIATION = "b";
    public static final String KEY_USER_INPUT = "d";
    public static final String KEY_SYMBOLS = "c";
    public static final String KEY_SELECTED = "i";
    public static final String KEY_SELECTED_CELL = "s";
    public static final String KEY_PAUSED = "t";
    public static final String KEY_TIMER_MODE = "e";
    public static final String KEY_HOW_DOING_MODE = "f";
    public static final String KEY_PLAY_TIME = "g";
    public static final String KEY_WAS_PAUSED = "h";
    public static final String KEY_ERROR_COUNT = "za";
    public static final String KEY_HINT_COUNT = "zb";
    public static final String KEY_HINT = "u";
    public static final String KEY_LAST_STATUS = "k";
    public static final String KEY_MESSAGE = "m";
    public static final String KEY_ERRORS = "p";
    public static final String KEY_INDEX = "n";
    public static final String KEY_VALUE = "q";
    public static final String KEY_LENGTH = "r";
    public static final String KEY_STATE = "l";
    public static final String KEY_COORD_X = "u";
    public static final String KEY_COORD_Y = "v";
    public static final String KEY_STEPS = "w";
    public static final String KEY_BOARD = "x";
    public static final String KEY_HINT_TYPE = "z";
    public static final String KEY_HIGHLIGHT = "y";
    public static final String KEY_VALUES = "o";

    @Override
    public String serialize(GameStateBundle gameState) {
        Game game = gameState.getGame();
        GameStatus status = gameState.getStatus();
        Hint hint = gameState.getHint();
        StringBuilder sb = new StringBuilder();
        // Keys are written without quotes and are read back by org.json, whose lenient parser
        // accepts unquoted names. Enums are stored as ordinals, so reordering LevelVariation,
        // GameSymbols, TimerMode or HowDoingMode changes how saved text decodes.
        sb.append("{")
            .append(KEY_PUZZLE_ID).append(":").append(game.getPuzzleId()).append(",")
            .append(KEY_LEVEL_VARIATION).append(":").append(game.getLevelVariation().ordinal()).append(",")
            .append(KEY_SYMBOLS).append(":").append(game.getSymbols().ordinal()).append(",")
            .append(KEY_USER_INPUT).append(":[");

        // Fills the array opened just above; the loop writes only player-entered cells, so given
        // cells are never written.
        serializeUserInput(game.getBoard(), sb);

        sb.append("],")
            .append(KEY_TIMER_MODE).append(":").append(game.getTimerMode().ordinal()).append(",")
            .append(KEY_HOW_DOING_MODE).append(":").append(game.getHowDoingMode().ordinal()).append(",")
            .append(KEY_PLAY_TIME).append(":").append(game.getPlayTime()).append(",")
            .append(KEY_WAS_PAUSED).append(":").append(game.wasPaused()).append(",")
            .append(KEY_SELECTED).append(":").append(game.isSelected()).append(",")
            .append(KEY_SELECTED_CELL).append(":").append(gameState.getSelectedCellIndex()).append(",")
            .append(KEY_PAUSED).append(":").append(gameState.isPaused()).append(",")
            .append(KEY_ERROR_COUNT).append(":").append(game.getErrorCount()).append(",")
            .append(KEY_HINT_COUNT).append(":").append(game.getHintCount());

        // The leading comma is added only with the optional object, so when both status and hint
        // are null the text ends cleanly after the hint count.
        if (status != null) {
            sb.append(",")
                .append(KEY_LAST_STATUS).append(":{");
            serializeStatus(status, sb);
            sb.append("}");
        }

        if (hint != null) {
            sb.append(",")
                .append(KEY_HINT).append(":{");
            serializeHint(hint, sb);
            sb.append("}");
        }

        return sb.append("}").toString();
    }

    private void serializeHint(Hint hint, StringBuilder sb) {
        // Writes the target cell and value first, then an array with one object per step, each
        // holding the step's message and its full board.
        sb.append(KEY_COORD_X).append(":").append(hint.getX()).append(",")
            .append(KEY_COORD_Y).append(":").append(hint.getY()).append(",")
            .append(KEY_VALUE).append(":").append(hint.getValue()).append(",")
            .append(KEY_STEPS).append(":[");

        for (HintStep step : hint.getSteps()) {
            Board<HintCell> board = step.getBoard();
            sb.append("{")
                .append(KEY_MESSAGE).append(":").append(JSONObject.quote(step.getMessage()))
                    .append(",")
                .append(KEY_BOARD).append(":[");
            // Each cell becomes {o:[values],z:type ordinal,y:highlight}; unlike the user input,
            // every cell is kept, because deserializeHintStep derives the board size from the cell
            // count.
            for (HintCell cell : board.getCells()) {
                sb.append("{").append(KEY_VALUES).append(":");
                serialize(cell.getValues(), sb);
                sb.append(",").append(KEY_HINT_TYPE).append(":").append(cell.getType().ordinal())
                    .append(",").append(KEY_HIGHLIGHT).append(":").append(cell.getHighlight())
                    .append("},");
            }
            // Drops the comma after the last cell; when the board has no cells, the last character
            // is "[" and nothing is removed.
            deleteIfLast(',', sb);
            sb.append("]},");
        }
        // The same trim for the list of steps, which also leaves "[]" for a hint with no steps.
        deleteIfLast(',', sb);
        sb.append("]");
    }

    /**
     * Writes an int array as a bracketed list, for example {3,7} becomes "[3,7]" and an empty
     * array becomes "[]".
     */
    private void serialize(int[] ints, StringBuilder sb) {
        sb.append("[");
        for (int i : ints) {
            sb.append(i).append(",");
        }
        deleteIfLast(',', sb);
        sb.append("]");
    }

    private void serializeUserInput(Board<GameCell> board, StringBuilder sb) {
        GameCell[] cells = board.getCells();
        for (int i = 0; i < cells.length; ++i) {
            // Given cells are skipped; deserialize rebuilds the game from the puzzle id and
            // replays only what is stored here.
            if (!cells[i].isGiven()) {
                int[] values = cells[i].getValues();
                // Cells with no values, or whose first value is -1, are left out, so
                // applyUserInput leaves them as newGame created them.
                if (values.length <= 0 || values[0] == -1) {
                    continue;
                }
                sb.append("{");
                // For example, cell 5 holding {3,7} is written as {n:5,o:[3,7]}.
                serializeCellInput(values, i, sb);
                sb.append("},");
            }
        }
        deleteIfLast(',', sb);
    }

    /**
     * The error array is stored sparsely: r gives its full length and p lists only the positive
     * entries with their index. For example, {0,2,0,-1} becomes r:4,p:[{n:1,q:2}] and reads back
     * as {0,2,0,0}.
     */
    private void serializeStatus(GameStatus status, StringBuilder sb) {
        int[] errors = status.getBoardErrors();
        sb.append(KEY_STATE).append(":").append(status.getState().ordinal())
            .append(",")
            .append(KEY_MESSAGE).append(":").append(JSONObject.quote(status.getMessage()))
                .append(",");
        // With no error array, neither r nor p is written, and deserializeStatus uses the absence
        // of r to leave errors null.
        if (errors != null) {
            sb.append(KEY_LENGTH).append(":").append(errors.length).append(",")
                .append(KEY_ERRORS).append(":[");
            for (int i = 0; i < errors.length; ++i) {
                if (errors[i] > 0) {
                    sb.append("{").append(KEY_INDEX).append(":").append(i).append(",")
                        .append(KEY_VALUE).append(":").append(errors[i]).append("},");
                }
            }
            deleteIfLast(',', sb);
            sb.append("]");
        }
        // Removes the comma after the message when no error array followed it; after "]" it does
        // nothing.
        deleteIfLast(',', sb);
    }

    private void serializeCellInput(int[] values, int index, StringBuilder sb) {
        sb.append(KEY_INDEX).append(":").append(index).append(",")
            .append(KEY_VALUES).append(":[");
        for (int value : values) {
            sb.append(value).append(",");
        }
        deleteIfLast(',', sb);
        sb.append("]");
    }

    /**
     * Removes at most one character, and only when it matches c, so a list whose last character is
     * its opening bracket stays intact.
     */
    private void deleteIfLast(char c, StringBuilder sb) {
        int len = sb.length();
        if (len > 0 && sb.charAt(len - 1) == c) {
            sb.delete(len - 1, len);
        }
    }

    @Override
    public GameStateBundle deserialize(String text) throws SerializationException {
        // Null input gets a NullPointerException rather than a SerializationException.
        if (text == null) {
            throw new NullPointerException("null input for deserialization");
        }
        try {
            JSONObject json = new JSONObject(text);
            // Ordinals index values() directly, so an out-of-range number throws
            // ArrayIndexOutOfBoundsException, which the JSONException handler below does not
            // convert.
            LevelVariation levelVariation = LevelVariation.values()[json.getInt(KEY_LEVEL_VARIATION)];
            GameSymbols symbols = GameSymbols.values()[json.getInt(KEY_SYMBOLS)];
            TimerMode timerMode = TimerMode.values()[json.getInt(KEY_TIMER_MODE)];
            HowDoingMode howDoingMode = HowDoingMode.values()[json.getInt(KEY_HOW_DOING_MODE)];
            long puzzleId = json.getLong(KEY_PUZZLE_ID);
            // The game is created natively first, with solution false, because the setters and
            // applyUserInput below all write onto the board and counters of this new game.
            Game game = NativePuzzle.newGame(levelVariation, symbols, timerMode,
                howDoingMode, puzzleId, false);
            game.setPlayTime(json.getLong(KEY_PLAY_TIME), false);
            game.setPaused(json.getBoolean(KEY_WAS_PAUSED));
            game.setSelected(json.getBoolean(KEY_SELECTED));
            game.setErrorCount(json.getInt(KEY_ERROR_COUNT));
            game.setHintCount(json.getInt(KEY_HINT_COUNT));

            // The user-input array is required: a missing key makes getJSONArray throw, which
            // becomes a SerializationException.
            applyUserInput(game.getBoard(), json.getJSONArray(KEY_USER_INPUT));

            Hint hint = null;
            if (json.has(KEY_HINT)) {
                hint = deserializeHint(json.getJSONObject(KEY_HINT));
            }

            // The status is only written when one was present
            GameStatus status = null;
            if (json.has(KEY_LAST_STATUS)) {
                status = deserializeStatus(json.getJSONObject(KEY_LAST_STATUS));
            }

            // The selected cell index and paused flag go back only through the bundle; they are
            // not applied to the game.
            return new GameStateBundle(
                game,
                status,
                hint,
                json.getInt(KEY_SELECTED_CELL),
                json.getBoolean(KEY_PAUSED)
            );
        } catch (JSONException e) {
            // Each missing key, wrong type or parse error reported by org.json comes out as this
            // one exception, with the cause kept.
            throw new SerializationException("Malformed JSON", e);
        }
    }

    private Hint deserializeHint(JSONObject object) throws JSONException {
        JSONArray jsonSteps = object.getJSONArray(KEY_STEPS);
        // Steps are rebuilt in their stored order, so the step sequence is kept.
        HintStep[] steps = new HintStep[jsonSteps.length()];
        for (int i = 0; i < jsonSteps.length(); ++i) {
            steps[i] = deserializeHintStep(jsonSteps.getJSONObject(i));
        }

        int x = object.getInt(KEY_COORD_X);
        int y = object.getInt(KEY_COORD_Y);
        int value = object.getInt(KEY_VALUE);

        return new Hint(x, y, value, steps);
    }

    private HintStep deserializeHintStep(JSONObject object) throws JSONException {
        JSONArray jsonCells = object.getJSONArray(KEY_BOARD);
        HintCell[] cells = new HintCell[jsonCells.length()];
        for (int i = 0; i < jsonCells.length(); ++i) {
            cells[i] = deserializeHintCell(jsonCells.getJSONObject(i));
        }
        // The side length is the square root of the cell count: 81 cells give 9, while a count
        // that is not a square is truncated, so 80 gives 8.
        Board<HintCell> board = new Board<>((int)Math.sqrt(cells.length), cells);
        String message = object.getString(KEY_MESSAGE);
        return new HintStep(board, message);
    }

    private HintCell deserializeHintCell(JSONObject object) throws JSONException {
        JSONArray jsonValues = object.getJSONArray(KEY_VALUES);
        int[] values = new int[jsonValues.length()];
        for (int i = 0; i < jsonValues.length(); ++i) {
            values[i] = jsonValues.getInt(i);
        }
        // The type ordinal is mapped through values(), the same way as the int constructor of
        // HintCell.
        HintCellType type = HintCellType.values()[object.getInt(KEY_HINT_TYPE)];
        int highlight = object.getInt(KEY_HIGHLIGHT);
        return new HintCell(values, type, highlight);
    }

    private void applyUserInput(Board<GameCell> board, JSONArray jsonArray)
            throws JSONException {
        // Each entry names a cell index and its values, and every value is passed to addValue in
        // stored order, so a cell saved as [3,7] receives 3 and then 7.
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            JSONArray jsonValues = object.getJSONArray(KEY_VALUES);
            int index = object.getInt(KEY_INDEX);
            // The index comes straight from the text and is not range-checked here.
            GameCell cell = board.getCell(index);
            for (int j = 0; j < jsonValues.length(); ++j) {
                cell.addValue(jsonValues.getInt(j));
            }
        }
    }

    private GameStatus deserializeStatus(JSONObject object) throws JSONException {
        int state = object.getInt(KEY_STATE);
        String message = object.getString(KEY_MESSAGE);
        int[] errors = null;
        if (object.has(KEY_LENGTH)) {
            JSONArray jsonErrors = object.getJSONArray(KEY_ERRORS);
            // The array is sized from r, not from the number of entries in p, so positions missing
            // from the sparse list stay 0.
            errors = new int[object.getInt(KEY_LENGTH)];
            for (int i = 0; i < jsonErrors.length(); ++i) {
                JSONObject errorObj = jsonErrors.getJSONObject(i);
                errors[errorObj.getInt(KEY_INDEX)] = errorObj.getInt(KEY_VALUE);
            }
        }
        return new GameStatus(state, message, errors);
    }

}
