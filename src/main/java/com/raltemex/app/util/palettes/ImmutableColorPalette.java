/*
 * Holds a fixed set of 50 color ints and hands out changed copies instead of altering itself.
 * Every field is final and set once by the 50-argument constructor, and the copy constructor fills
 * those same slots by reading each getter of another ColorPalette. Each color has three methods: a
 * getter, an int wither that rebuilds a whole new palette with only that one slot replaced, and a
 * String wither that turns text such as "#FF0000" into an int through Color.parseColor and then
 * calls the int wither. Because every wither returns a fresh object and no method writes a field
 * after construction, calls chain left to right and an existing instance never changes.
 */
package com.raltemex.app.util.palettes;

import android.graphics.Color;

import com.raltemex.app.util.ColorPalette;

/**
 * Each field below maps to exactly one constructor parameter by position, and position is the only
 * link between them. All 50 are int, so two swapped parameters or arguments still compile and just
 * exchange two colors. Adding a color means adding a field, a parameter, an assignment, a getter
 * read in the copy constructor, a getter, two wither overloads, and one argument at the same index
 * in each of the existing int withers.
 */
public class ImmutableColorPalette implements ColorPalette {
    /**
     * Slot 1 of 50: the first constructor parameter and the first argument in every int wither. It
     * is written only by the constructors.
     */
    private final int  insetBorder; 
    /**
     * Slot 2, directly after insetBorder. Both are int, so a swap in any argument list compiles
     * silently.
     */
    private final int  insetGroupBorder; 
    /**
     * Slot 3. Replaced only through a copy made by boardBorder(int) or boardBorder(String).
     */
    private final int  boardBorder; 
    /**
     * Slot 4. The String wither fills it from text that Color.parseColor accepts, and the int
     * wither accepts any int.
     */
    private final int  boardPauseBlur; 
    /**
     * Slot 5. Like every field here, it holds the packed int exactly as passed to the constructor.
     */
    private final int  boardBackground; 
    /**
     * Slot 6. It sits between boardBackground and selectedCell in every positional list.
     */
    private final int  boardPencilMark; 
    /**
     * Slot 7. Only a new instance can carry a different value, because the field is final.
     */
    private final int  selectedCell; 
    /**
     * Slot 8. It is read by every int wither except hintCell(int), which puts newValue in its
     * place.
     */
    private final int  hintCell; 
    /**
     * Slot 9, the first of the three text-color slots that run consecutively from 9 to 11.
     */
    private final int  inputTextColor; 
    /**
     * Slot 10. Its wither passes newValue as the tenth argument.
     */
    private final int  givenTextColor; 
    /**
     * Slot 11, the last of the consecutive text slots before the symbol-button group.
     */
    private final int  marksTextColor; 
    /**
     * Slot 12, the first of three symbolButton slots (12 to 13 to 14).
     */
    private final int  symbolButtonBackground; 
    /**
     * Slot 13. It is copied unchanged by the other 49 int withers.
     */
    private final int  symbolButtonBorder; 
    /**
     * Slot 14, the last symbolButton slot.
     */
    private final int  symbolButtonText; 
    /**
     * Slot 15. Stored as given, so an int with alpha byte 0 stays fully transparent.
     */
    private final int  gameBackground; 
    /**
     * Slot 16, just before the five statusText slots.
     */
    private final int  menuTextColor; 
    /**
     * Slot 17, the first of five statusText slots that run from 17 to 21.
     */
    private final int  statusTextDefault; 
    /**
     * Slot 18.
     */
    private final int  statusTextOk; 
    /**
     * Slot 19.
     */
    private final int  statusTextError; 
    /**
     * Slot 20. It lies between statusTextError and statusTextSolved, and those neighbours share
     * its type, so order matters.
     */
    private final int  statusTextInvisibleError; 
    /**
     * Slot 21, the last statusText slot.
     */
    private final int  statusTextSolved; 
    /**
     * Slot 22, the first of four hintPopup slots that run from 22 to 25.
     */
    private final int  hintPopupBackground; 
    /**
     * Slot 23.
     */
    private final int  hintPopupForeground; 
    /**
     * Slot 24.
     */
    private final int  hintPopupButtonBackground; 
    /**
     * Slot 25, the last hintPopup slot.
     */
    private final int  hintPopupButtonForeground; 
    /**
     * Slot 26. Note the lowercase "step" in this name, which differs from hintPopup and hintBoard.
     */
    private final int  hintstepCellNumbersColor; 
    /**
     * Slot 27.
     */
    private final int  hintBoardHighlightColor; 
    /**
     * Slot 28. It is placed among the hint slots, not next to boardPauseBlur in slot 4.
     */
    private final int  popupWindowBlur; 
    /**
     * Slot 29. The name uses "hintsteps" here, while slot 31 uses "hintstep".
     */
    private final int  hintstepsPopupBackground; 
    /**
     * Slot 30.
     */
    private final int  hintstepsPopupBorderColor; 
    /**
     * Slot 31.
     */
    private final int  hintstepForeground; 
    /**
     * Slot 32.
     */
    private final int  fieldDescForeground; 
    /**
     * Slot 33.
     */
    private final int  hoverHighlightBackground; 
    /**
     * Slot 34, just before the three scoreDialog slots.
     */
    private final int  clockTextColor; 
    /**
     * Slot 35, the first scoreDialog slot (35 to 37).
     */
    private final int  scoreDialogStatusColor; 
    /**
     * Slot 36.
     */
    private final int  scoreDialogLabelColor; 
    /**
     * Slot 37, the last scoreDialog slot.
     */
    private final int  scoreDialogValueColor; 
    /**
     * Slot 38, the first of seven scoreGraph slots that run from 38 to 44.
     */
    private final int  scoreGraphLineColor; 
    /**
     * Slot 39.
     */
    private final int  scoreGraphThisTime; 
    /**
     * Slot 40.
     */
    private final int  scoreGraphAverageTime; 
    /**
     * Slot 41.
     */
    private final int  scoreGraphBestTime; 
    /**
     * Slot 42.
     */
    private final int  scoreGraphStatsColor; 
    /**
     * Slot 43.
     */
    private final int  scoreGraphCircleBorder; 
    /**
     * Slot 44, the last scoreGraph slot.
     */
    private final int  scoreGraphAxisLine; 
    /**
     * Slot 45.
     */
    private final int  gamePauseOverlayBackground; 
    /**
     * Slot 46, paired with roundedButtonBorder in slot 47.
     */
    private final int  roundedButtonBackground; 
    /**
     * Slot 47.
     */
    private final int  roundedButtonBorder; 
    /**
     * Slot 48.
     */
    private final int  classicalQuestionMark; 
    /**
     * Slot 49, the second-to-last argument in every positional list.
     */
    private final int  sameValueIndicatorOuter; 
    /**
     * Slot 50, the final parameter and the final argument in every int wither and in the copy
     * constructor.
     */
    private final int  sameValueIndicatorInner;

    /**
     * Takes all 50 colors in field order, from insetBorder first to sameValueIndicatorInner last.
     * The suppression key names a static-analysis check on parameter count; javac ignores keys it
     * does not recognize. No value is validated, so any int is stored as given, including 0, which
     * read as ARGB is fully transparent black.
     */
    @SuppressWarnings( "ParameterNumber" )
    public ImmutableColorPalette(
        final int insetBorder,
        final int insetGroupBorder,
        final int boardBorder,
        final int boardPauseBlur,
        final int boardBackground,
        final int boardPencilMark,
        final int selectedCell,
        final int hintCell,
        final int inputTextColor,
        final int givenTextColor,
        final int marksTextColor,
        final int symbolButtonBackground,
        final int symbolButtonBorder,
        final int symbolButtonText,
        final int gameBackground,
        final int menuTextColor,
        final int statusTextDefault,
        final int statusTextOk,
        final int statusTextError,
        final int statusTextInvisibleError,
        final int statusTextSolved,
        final int hintPopupBackground,
        final int hintPopupForeground,
        final int hintPopupButtonBackground,
        final int hintPopupButtonForeground,
        final int hintstepCellNumbersColor,
        final int hintBoardHighlightColor,
        final int popupWindowBlur,
        final int hintstepsPopupBackground,
        final int hintstepsPopupBorderColor,
        final int hintstepForeground,
        final int fieldDescForeground,
        final int hoverHighlightBackground,
        final int clockTextColor,
        final int scoreDialogStatusColor,
        final int scoreDialogLabelColor,
        final int scoreDialogValueColor,
        final int scoreGraphLineColor,
        final int scoreGraphThisTime,
        final int scoreGraphAverageTime,
        final int scoreGraphBestTime,
        final int scoreGraphStatsColor,
        final int scoreGraphCircleBorder,
        final int scoreGraphAxisLine,
        final int gamePauseOverlayBackground,
        final int roundedButtonBackground,
        final int roundedButtonBorder,
        final int classicalQuestionMark,
        final int sameValueIndicatorOuter,
        final int sameValueIndicatorInner ) {
        
        // These are plain assignments in declaration order. Every field is final, so each must be
        // set exactly once here, and the compiler rejects the class if one is skipped or assigned
        // twice.
        this.insetBorder = insetBorder;
        this.insetGroupBorder = insetGroupBorder;
        this.boardBorder = boardBorder;
        this.boardPauseBlur = boardPauseBlur;
        this.boardBackground = boardBackground;
        this.boardPencilMark = boardPencilMark;
        this.selectedCell = selectedCell;
        this.hintCell = hintCell;
        this.inputTextColor = inputTextColor;
        this.givenTextColor = givenTextColor;
        this.marksTextColor = marksTextColor;
        this.symbolButtonBackground = symbolButtonBackground;
        this.symbolButtonBorder = symbolButtonBorder;
        this.symbolButtonText = symbolButtonText;
        this.gameBackground = gameBackground;
        this.menuTextColor = menuTextColor;
        this.statusTextDefault = statusTextDefault;
        this.statusTextOk = statusTextOk;
        this.statusTextError = statusTextError;
        this.statusTextInvisibleError = statusTextInvisibleError;
        this.statusTextSolved = statusTextSolved;
        this.hintPopupBackground = hintPopupBackground;
        this.hintPopupForeground = hintPopupForeground;
        this.hintPopupButtonBackground = hintPopupButtonBackground;
        this.hintPopupButtonForeground = hintPopupButtonForeground;
        // Assignment order has no effect. Only the parameter order above decides which argument
        // lands in which field.
        this.hintstepCellNumbersColor = hintstepCellNumbersColor;
        this.hintBoardHighlightColor = hintBoardHighlightColor;
        this.popupWindowBlur = popupWindowBlur;
        this.hintstepsPopupBackground = hintstepsPopupBackground;
        this.hintstepsPopupBorderColor = hintstepsPopupBorderColor;
        this.hintstepForeground = hintstepForeground;
        this.fieldDescForeground = fieldDescForeground;
        this.hoverHighlightBackground = hoverHighlightBackground;
        this.clockTextColor = clockTextColor;
        this.scoreDialogStatusColor = scoreDialogStatusColor;
        this.scoreDialogLabelColor = scoreDialogLabelColor;
        this.scoreDialogValueColor = scoreDialogValueColor;
        this.scoreGraphLineColor = scoreGraphLineColor;
        this.scoreGraphThisTime = scoreGraphThisTime;
        this.scoreGraphAverageTime = scoreGraphAverageTime;
        this.scoreGraphBestTime = scoreGraphBestTime;
        this.scoreGraphStatsColor = scoreGraphStatsColor;
        this.scoreGraphCircleBorder = scoreGraphCircleBorder;
        this.scoreGraphAxisLine = scoreGraphAxisLine;
        this.gamePauseOverlayBackground = gamePauseOverlayBackground;
        this.roundedButtonBackground = roundedButtonBackground;
        this.roundedButtonBorder = roundedButtonBorder;
        this.classicalQuestionMark = classicalQuestionMark;
        this.sameValueIndicatorOuter = sameValueIndicatorOuter;
        // This is the last of the 50 assignments. Once the constructor returns, the object never
        // changes, because no method writes a field.
        this.sameValueIndicatorInner = sameValueIndicatorInner;
    }
    
    /**
     * Snapshots another palette: each of its 50 getters is called once and the int result is
     * stored. Later behaviour of the source palette therefore has no effect on this copy. Given an
     * ImmutableColorPalette, it yields a distinct object holding the same values. A null argument
     * throws NullPointerException at the first getter call, before any field is assigned.
     */
    public ImmutableColorPalette(
        final ColorPalette palette) {
        // A delegating this(...) call must be the constructor's first statement, which is why the
        // getters are read inline as arguments. Their order must mirror the main constructor's
        // parameter list exactly, since nothing but position ties a getter to its field.
        this(
            palette.insetBorder(),
            palette.insetGroupBorder(),
            palette.boardBorder(),
            palette.boardPauseBlur(),
            palette.boardBackground(),
            palette.boardPencilMark(),
            palette.selectedCell(),
            palette.hintCell(),
            palette.inputTextColor(),
            palette.givenTextColor(),
            palette.marksTextColor(),
            palette.symbolButtonBackground(),
            palette.symbolButtonBorder(),
            palette.symbolButtonText(),
            palette.gameBackground(),
            palette.menuTextColor(),
            palette.statusTextDefault(),
            palette.statusTextOk(),
            palette.statusTextError(),
            palette.statusTextInvisibleError(),
            palette.statusTextSolved(),
            palette.hintPopupBackground(),
            palette.hintPopupForeground(),
            palette.hintPopupButtonBackground(),
            palette.hintPopupButtonForeground(),
            palette.hintstepCellNumbersColor(),
            palette.hintBoardHighlightColor(),
            palette.popupWindowBlur(),
            palette.hintstepsPopupBackground(),
            palette.hintstepsPopupBorderColor(),
            palette.hintstepForeground(),
            palette.fieldDescForeground(),
            palette.hoverHighlightBackground(),
            palette.clockTextColor(),
            palette.scoreDialogStatusColor(),
            palette.scoreDialogLabelColor(),
            palette.scoreDialogValueColor(),
            palette.scoreGraphLineColor(),
            palette.scoreGraphThisTime(),
            palette.scoreGraphAverageTime(),
            palette.scoreGraphBestTime(),
            palette.scoreGraphStatsColor(),
            palette.scoreGraphCircleBorder(),
            palette.scoreGraphAxisLine(),
            palette.gamePauseOverlayBackground(),
            palette.roundedButtonBackground(),
            palette.roundedButtonBorder(),
            palette.classicalQuestionMark(),
            palette.sameValueIndicatorOuter(),
            palette.sameValueIndicatorInner() );
    }

    /**
     * Returns the int stored at construction. An opaque color has a top byte of 0xFF and so reads
     * as a negative Java int; 0xFF000000, for example, is -16777216.
     */
    @Override
    public int insetBorder() {
        return insetBorder;
    }
    /**
     * Builds a palette equal to this one except for slot 1; the other 49 values are read from this
     * instance's fields, and this instance stays untouched. There is no range check, so 0x00FF0000
     * keeps alpha 0 and is fully transparent, unlike "#FF0000" passed through the String overload.
     */
    @Override
    public ColorPalette insetBorder(final int newValue){
        // newValue must stay the first argument. Shifted by one position, it would compile and
        // land in insetGroupBorder instead.
        return new ImmutableColorPalette( 
            newValue,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Parses the text with Color.parseColor, then delegates to the int overload. For example,
     * "#FF0000" gets alpha 0xFF added because it has six digits, so the stored int is 0xFFFF0000
     * (-65536). Unrecognized text throws IllegalArgumentException before any palette is built, and
     * the caller's current palette remains in use.
     */
    @Override
    public ColorPalette insetBorder(String newHexColor){
        return insetBorder(Color.parseColor(newHexColor));
    }

    /**
     * Returns the stored slot-2 value unchanged.
     */
    @Override
    public int insetGroupBorder() {
        return insetGroupBorder;
    }
    /**
     * Returns a new palette with newValue in slot 2 and the other 49 slots copied. Passing the
     * value already held still allocates a new object rather than returning this.
     */
    @Override
    public ColorPalette insetGroupBorder(final int newValue){
        // newValue is the second argument, after this.insetBorder.
        return new ImmutableColorPalette( 
            this.insetBorder,
            newValue,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Eight-digit input carries its own alpha. For example, "#80000000" yields 0x80000000: black
     * at alpha 128, roughly half opaque. Six-digit input is always fully opaque.
     */
    @Override
    public ColorPalette insetGroupBorder(String newHexColor){
        return insetGroupBorder(Color.parseColor(newHexColor));
    }

    /**
     * Reads slot 3 as it was fixed at construction.
     */
    @Override
    public int boardBorder() {
        return boardBorder;
    }
    /**
     * Replaces only slot 3. Each call copies all 50 ints into a fresh object, so a chain such as
     * boardBorder(a).boardBackground(b) allocates two palettes and discards the first.
     */
    @Override
    public ColorPalette boardBorder(final int newValue){
        // newValue is the third argument, between insetGroupBorder and boardPauseBlur.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            newValue,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Besides hex strings, Color.parseColor accepts a fixed set of color names such as "red",
     * "blue" or "gray". "gray" becomes 0xFF888888. Text without a leading '#' that is not a known
     * name throws IllegalArgumentException.
     */
    @Override
    public ColorPalette boardBorder(String newHexColor){
        return boardBorder(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 4 as stored, with no conversion.
     */
    @Override
    public int boardPauseBlur() {
        return boardPauseBlur;
    }
    /**
     * Makes a copy that differs only in slot 4. The int is taken as packed ARGB, with alpha in
     * bits 24 to 31 and red, green and blue in the three bytes below.
     */
    @Override
    public ColorPalette boardPauseBlur(final int newValue){
        // newValue is the fourth argument. The neighbours boardBorder and boardBackground are also
        // int, so a misplaced argument would not be caught.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            newValue,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#40FF0000" parses to 0x40FF0000: red with alpha 64 of 255. That keeps the alpha the caller
     * wrote, unlike six-digit input.
     */
    @Override
    public ColorPalette boardPauseBlur(String newHexColor){
        return boardPauseBlur(Color.parseColor(newHexColor));
    }

    /**
     * Returns the slot-5 int.
     */
    @Override
    public int boardBackground() {
        return boardBackground;
    }
    /**
     * Returns a copy in which only slot 5 differs. Slots 1 to 4 and 6 to 50 are passed from this
     * object's fields in order.
     */
    @Override
    public ColorPalette boardBackground(final int newValue){
        // newValue is the fifth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            newValue,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Hex digits may be upper or lower case, since the digits go through Long parsing. "#00ff00"
     * and "#00FF00" both produce 0xFF00FF00 (-16711936).
     */
    @Override
    public ColorPalette boardBackground(String newHexColor){
        return boardBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns the stored slot-6 value.
     */
    @Override
    public int boardPencilMark() {
        return boardPencilMark;
    }
    /**
     * Yields a copy with slot 6 replaced. The original keeps its old value, so code still holding
     * it sees no change.
     */
    @Override
    public ColorPalette boardPencilMark(final int newValue){
        // newValue is the sixth argument, after boardBackground.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            newValue,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Three-digit shorthand such as "#FFF" is rejected: Color.parseColor accepts only six or eight
     * hex digits after '#', and anything else throws IllegalArgumentException.
     */
    @Override
    public ColorPalette boardPencilMark(String newHexColor){
        return boardPencilMark(Color.parseColor(newHexColor));
    }

    /**
     * Returns the slot-7 int.
     */
    @Override
    public int selectedCell() {
        return selectedCell;
    }
    /**
     * Produces a palette with slot 7 changed and everything else identical. Like every int wither
     * here, it performs no validation.
     */
    @Override
    public ColorPalette selectedCell(final int newValue){
        // newValue is the seventh argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            newValue,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#0000FF" parses to 0xFF0000FF, which is -16776961 as an int, before the int wither stores
     * it in slot 7.
     */
    @Override
    public ColorPalette selectedCell(String newHexColor){
        return selectedCell(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 8 unchanged.
     */
    @Override
    public int hintCell() {
        return hintCell;
    }
    /**
     * Returns a new palette whose slot 8 is newValue. The 49 carried-over values come from this
     * instance's fields, not from its getters.
     */
    @Override
    public ColorPalette hintCell(final int newValue){
        // newValue is the eighth argument, after selectedCell.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            newValue,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * A string without '#', such as "FF0000", is looked up as a color name, is not found, and
     * throws IllegalArgumentException instead of being read as hex.
     */
    @Override
    public ColorPalette hintCell(String newHexColor){
        return hintCell(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 9 as set.
     */
    @Override
    public int inputTextColor() {
        return inputTextColor;
    }
    /**
     * Copies the palette with slot 9 swapped for newValue. A chain of setters therefore leaves a
     * trail of intermediate instances, and only the last one holds every change.
     */
    @Override
    public ColorPalette inputTextColor(final int newValue){
        // newValue is the ninth argument, the first of the three consecutive text slots.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            newValue,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#FFFFFF" parses to 0xFFFFFFFF, which as a Java int is -1, so a sign check cannot tell an
     * opaque color from an unset one.
     */
    @Override
    public ColorPalette inputTextColor(String newHexColor){
        return inputTextColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 10.
     */
    @Override
    public int givenTextColor() {
        return givenTextColor;
    }
    /**
     * Replaces slot 10 in a fresh copy, leaving slots 9 and 11 at this instance's values.
     */
    @Override
    public ColorPalette givenTextColor(final int newValue){
        // newValue is the tenth argument, between inputTextColor and marksTextColor.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            newValue,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * A malformed digit, as in "#GG0000", makes the hex parse throw NumberFormatException. That is
     * a subclass of IllegalArgumentException, so one catch covers both bad digits and unknown
     * names.
     */
    @Override
    public ColorPalette givenTextColor(String newHexColor){
        return givenTextColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns the slot-11 value.
     */
    @Override
    public int marksTextColor() {
        return marksTextColor;
    }
    /**
     * Builds a copy differing only in slot 11, the last of the consecutive text slots.
     */
    @Override
    public ColorPalette marksTextColor(final int newValue){
        // newValue is the eleventh argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            newValue,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Names are matched without regard to case, so "RED", "Red" and "red" all give 0xFFFF0000
     * before delegating.
     */
    @Override
    public ColorPalette marksTextColor(String newHexColor){
        return marksTextColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 12.
     */
    @Override
    public int symbolButtonBackground() {
        return symbolButtonBackground;
    }
    /**
     * Returns a palette with a new slot 12. Slots 13 and 14 are copied as they are, so they must
     * be set separately if all three should change.
     */
    @Override
    public ColorPalette symbolButtonBackground(final int newValue){
        // newValue is the twelfth argument, the first of the symbolButton group.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            newValue,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#123456" has six digits, so it gains alpha 0xFF and becomes 0xFF123456 before it reaches
     * the int overload.
     */
    @Override
    public ColorPalette symbolButtonBackground(String newHexColor){
        return symbolButtonBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 13.
     */
    @Override
    public int symbolButtonBorder() {
        return symbolButtonBorder;
    }
    /**
     * Replaces slot 13 only; everything else, including slots 12 and 14, carries over from this
     * instance.
     */
    @Override
    public ColorPalette symbolButtonBorder(final int newValue){
        // newValue is the thirteenth argument, between symbolButtonBackground and
        // symbolButtonText.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            newValue,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Parsing happens before the copy is made, so a bad string leaves no partial palette behind.
     * The exception reaches the caller directly.
     */
    @Override
    public ColorPalette symbolButtonBorder(String newHexColor){
        return symbolButtonBorder(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 14.
     */
    @Override
    public int symbolButtonText() {
        return symbolButtonText;
    }
    /**
     * Produces a copy with slot 14 set to newValue. Callers that keep the result must reassign
     * their reference, because this object does not change.
     */
    @Override
    public ColorPalette symbolButtonText(final int newValue){
        // newValue is the fourteenth argument, the last of the symbolButton group.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            newValue,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#CC336699" keeps alpha 0xCC (204), so the stored int is 0xCC336699 and the color is partly
     * transparent.
     */
    @Override
    public ColorPalette symbolButtonText(String newHexColor){
        return symbolButtonText(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 15.
     */
    @Override
    public int gameBackground() {
        return gameBackground;
    }
    /**
     * Returns a copy whose slot 15 is newValue. An argument of 0 is stored as is and reads back as
     * fully transparent black.
     */
    @Override
    public ColorPalette gameBackground(final int newValue){
        // newValue is the fifteenth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            newValue,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "black" is a recognized name and gives 0xFF000000, the same int as "#000000".
     */
    @Override
    public ColorPalette gameBackground(String newHexColor){
        return gameBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 16.
     */
    @Override
    public int menuTextColor() {
        return menuTextColor;
    }
    /**
     * Builds a palette with slot 16 replaced. Slots 17 to 21 that follow are taken unchanged from
     * this instance.
     */
    @Override
    public ColorPalette menuTextColor(final int newValue){
        // newValue is the sixteenth argument, just before the five statusText slots.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            newValue,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Six-digit "#336699" and eight-digit "#FF336699" produce the same int, 0xFF336699, because
     * six digits imply full alpha.
     */
    @Override
    public ColorPalette menuTextColor(String newHexColor){
        return menuTextColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 17.
     */
    @Override
    public int statusTextDefault() {
        return statusTextDefault;
    }
    /**
     * Copies the palette with a new slot 17, the first of the five consecutive statusText slots.
     */
    @Override
    public ColorPalette statusTextDefault(final int newValue){
        // newValue is the seventeenth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            newValue,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * The delegation keeps one path for storage: the text is turned into an int here, and the int
     * overload alone builds the new palette.
     */
    @Override
    public ColorPalette statusTextDefault(String newHexColor){
        return statusTextDefault(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 18.
     */
    @Override
    public int statusTextOk() {
        return statusTextOk;
    }
    /**
     * Returns a copy in which only slot 18 differs. Slots 17 and 19 keep this instance's values.
     */
    @Override
    public ColorPalette statusTextOk(final int newValue){
        // newValue is the eighteenth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            newValue,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "green" is a recognized name and parses to 0xFF00FF00. For hex, "#00FF00" gives the same
     * value.
     */
    @Override
    public ColorPalette statusTextOk(String newHexColor){
        return statusTextOk(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 19.
     */
    @Override
    public int statusTextError() {
        return statusTextError;
    }
    /**
     * Produces a copy with slot 19 changed. Because the slots are positional ints, a call meant
     * for slot 20 that puts newValue here instead would compile and quietly change the wrong
     * color.
     */
    @Override
    public ColorPalette statusTextError(final int newValue){
        // newValue is the nineteenth argument, directly before statusTextInvisibleError.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            newValue,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#FF000080" is read as AARRGGBB, so it is opaque with blue 0x80, not half-transparent red;
     * eight-digit strings always start with the alpha byte.
     */
    @Override
    public ColorPalette statusTextError(String newHexColor){
        return statusTextError(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 20.
     */
    @Override
    public int statusTextInvisibleError() {
        return statusTextInvisibleError;
    }
    /**
     * Replaces slot 20 in a new palette; the surrounding status slots 17 to 19 and 21 are copied
     * as they are.
     */
    @Override
    public ColorPalette statusTextInvisibleError(final int newValue){
        // newValue is the twentieth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            newValue,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Text such as "#00FF0000" keeps alpha 0, so the stored int is 0x00FF0000 and the color is
     * fully transparent even though its red byte is full.
     */
    @Override
    public ColorPalette statusTextInvisibleError(String newHexColor){
        return statusTextInvisibleError(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 21.
     */
    @Override
    public int statusTextSolved() {
        return statusTextSolved;
    }
    /**
     * Builds a copy with slot 21, the last statusText slot, set to newValue.
     */
    @Override
    public ColorPalette statusTextSolved(final int newValue){
        // newValue is the twenty-first argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            newValue,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * A hex string must begin with '#' to be read as hex; the leading character decides between
     * hex parsing and name lookup.
     */
    @Override
    public ColorPalette statusTextSolved(String newHexColor){
        return statusTextSolved(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 22.
     */
    @Override
    public int hintPopupBackground() {
        return hintPopupBackground;
    }
    /**
     * Returns a copy with only slot 22 changed, the first of four hintPopup slots.
     */
    @Override
    public ColorPalette hintPopupBackground(final int newValue){
        // newValue is the twenty-second argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            newValue,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "white" is a recognized name and parses to 0xFFFFFFFF, the int -1.
     */
    @Override
    public ColorPalette hintPopupBackground(String newHexColor){
        return hintPopupBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 23.
     */
    @Override
    public int hintPopupForeground() {
        return hintPopupForeground;
    }
    /**
     * Produces a palette with slot 23 replaced and slots 22, 24 and 25 carried over.
     */
    @Override
    public ColorPalette hintPopupForeground(final int newValue){
        // newValue is the twenty-third argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            newValue,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#FF808080" and "#808080" both yield 0xFF808080 (-8355712) before delegation.
     */
    @Override
    public ColorPalette hintPopupForeground(String newHexColor){
        return hintPopupForeground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 24.
     */
    @Override
    public int hintPopupButtonBackground() {
        return hintPopupButtonBackground;
    }
    /**
     * Copies everything except slot 24, which takes newValue.
     */
    @Override
    public ColorPalette hintPopupButtonBackground(final int newValue){
        // newValue is the twenty-fourth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            newValue,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Whitespace is not trimmed by this method, so text such as " #FF0000" starts with a space,
     * fails the '#' test and the name lookup, and throws IllegalArgumentException.
     */
    @Override
    public ColorPalette hintPopupButtonBackground(String newHexColor){
        return hintPopupButtonBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 25.
     */
    @Override
    public int hintPopupButtonForeground() {
        return hintPopupButtonForeground;
    }
    /**
     * Returns a new palette with slot 25 changed; it is the last of the four hintPopup slots.
     */
    @Override
    public ColorPalette hintPopupButtonForeground(final int newValue){
        // newValue is the twenty-fifth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            newValue,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "yellow" is a recognized name and gives 0xFFFFFF00.
     */
    @Override
    public ColorPalette hintPopupButtonForeground(String newHexColor){
        return hintPopupButtonForeground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 26.
     */
    @Override
    public int hintstepCellNumbersColor() {
        return hintstepCellNumbersColor;
    }
    /**
     * Builds a copy whose slot 26 holds newValue, leaving slots 1 to 25 and 27 to 50 at this
     * instance's values.
     */
    @Override
    public ColorPalette hintstepCellNumbersColor(final int newValue){
        // newValue is the twenty-sixth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            newValue,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#7F00FF00" keeps alpha 0x7F (127), just under half of 255, with full green.
     */
    @Override
    public ColorPalette hintstepCellNumbersColor(String newHexColor){
        return hintstepCellNumbersColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 27.
     */
    @Override
    public int hintBoardHighlightColor() {
        return hintBoardHighlightColor;
    }
    /**
     * Produces a copy with slot 27 replaced. This instance keeps the old value for any code still
     * reading it.
     */
    @Override
    public ColorPalette hintBoardHighlightColor(final int newValue){
        // newValue is the twenty-seventh argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            newValue,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "cyan" is a recognized name and parses to 0xFF00FFFF.
     */
    @Override
    public ColorPalette hintBoardHighlightColor(String newHexColor){
        return hintBoardHighlightColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 28.
     */
    @Override
    public int popupWindowBlur() {
        return popupWindowBlur;
    }
    /**
     * Returns a palette with slot 28 set to newValue. As with every slot, alpha comes only from
     * the top byte of the int passed in.
     */
    @Override
    public ColorPalette popupWindowBlur(final int newValue){
        // newValue is the twenty-eighth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            newValue,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Eight-digit input such as "#99000000" gives black at alpha 0x99 (153), stored as 0x99000000.
     */
    @Override
    public ColorPalette popupWindowBlur(String newHexColor){
        return popupWindowBlur(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 29.
     */
    @Override
    public int hintstepsPopupBackground() {
        return hintstepsPopupBackground;
    }
    /**
     * Copies the palette with slot 29 replaced.
     */
    @Override
    public ColorPalette hintstepsPopupBackground(final int newValue){
        // newValue is the twenty-ninth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            newValue,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "magenta" is a recognized name and parses to 0xFFFF00FF.
     */
    @Override
    public ColorPalette hintstepsPopupBackground(String newHexColor){
        return hintstepsPopupBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 30.
     */
    @Override
    public int hintstepsPopupBorderColor() {
        return hintstepsPopupBorderColor;
    }
    /**
     * Builds a copy with a new slot 30; slot 29 before it and slot 31 after it keep this
     * instance's values.
     */
    @Override
    public ColorPalette hintstepsPopupBorderColor(final int newValue){
        // newValue is the thirtieth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            newValue,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Nine or more hex digits after '#', such as "#FFFF00000", are rejected with
     * IllegalArgumentException, since only lengths of six or eight digits are handled.
     */
    @Override
    public ColorPalette hintstepsPopupBorderColor(String newHexColor){
        return hintstepsPopupBorderColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 31.
     */
    @Override
    public int hintstepForeground() {
        return hintstepForeground;
    }
    /**
     * Produces a palette differing only in slot 31.
     */
    @Override
    public ColorPalette hintstepForeground(final int newValue){
        // newValue is the thirty-first argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            newValue,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "lightgray" is a recognized name and parses to 0xFFCCCCCC.
     */
    @Override
    public ColorPalette hintstepForeground(String newHexColor){
        return hintstepForeground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 32.
     */
    @Override
    public int fieldDescForeground() {
        return fieldDescForeground;
    }
    /**
     * Returns a copy with slot 32 replaced.
     */
    @Override
    public ColorPalette fieldDescForeground(final int newValue){
        // newValue is the thirty-second argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            newValue,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#20FFFFFF" gives white with alpha 0x20 (32), stored as 0x20FFFFFF.
     */
    @Override
    public ColorPalette fieldDescForeground(String newHexColor){
        return fieldDescForeground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 33.
     */
    @Override
    public int hoverHighlightBackground() {
        return hoverHighlightBackground;
    }
    /**
     * Builds a copy in which slot 33 is newValue and the rest match this instance.
     */
    @Override
    public ColorPalette hoverHighlightBackground(final int newValue){
        // newValue is the thirty-third argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            newValue,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "darkgray" is a recognized name and parses to 0xFF444444.
     */
    @Override
    public ColorPalette hoverHighlightBackground(String newHexColor){
        return hoverHighlightBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 34.
     */
    @Override
    public int clockTextColor() {
        return clockTextColor;
    }
    /**
     * Copies everything except slot 34, which sits just before the three scoreDialog slots.
     */
    @Override
    public ColorPalette clockTextColor(final int newValue){
        // newValue is the thirty-fourth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            newValue,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#000000" becomes 0xFF000000 (-16777216), opaque black, not the int 0; only eight-digit
     * "#00000000" yields 0.
     */
    @Override
    public ColorPalette clockTextColor(String newHexColor){
        return clockTextColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 35.
     */
    @Override
    public int scoreDialogStatusColor() {
        return scoreDialogStatusColor;
    }
    /**
     * Produces a palette with slot 35, the first scoreDialog slot, replaced.
     */
    @Override
    public ColorPalette scoreDialogStatusColor(final int newValue){
        // newValue is the thirty-fifth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            newValue,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Each call parses once. Reusing a color across many slots can be done by parsing it once with
     * Color.parseColor and passing the int to the int overloads.
     */
    @Override
    public ColorPalette scoreDialogStatusColor(String newHexColor){
        return scoreDialogStatusColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 36.
     */
    @Override
    public int scoreDialogLabelColor() {
        return scoreDialogLabelColor;
    }
    /**
     * Returns a copy with slot 36 set to newValue.
     */
    @Override
    public ColorPalette scoreDialogLabelColor(final int newValue){
        // newValue is the thirty-sixth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            newValue,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#A0A0A0" gives 0xFFA0A0A0; the missing alpha byte becomes 0xFF.
     */
    @Override
    public ColorPalette scoreDialogLabelColor(String newHexColor){
        return scoreDialogLabelColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 37.
     */
    @Override
    public int scoreDialogValueColor() {
        return scoreDialogValueColor;
    }
    /**
     * Builds a copy with slot 37, the last scoreDialog slot, changed.
     */
    @Override
    public ColorPalette scoreDialogValueColor(final int newValue){
        // newValue is the thirty-seventh argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            newValue,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * Text parsed here lands in slot 37 only; no other slot is touched even when two slots held
     * the same color before.
     */
    @Override
    public ColorPalette scoreDialogValueColor(String newHexColor){
        return scoreDialogValueColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 38.
     */
    @Override
    public int scoreGraphLineColor() {
        return scoreGraphLineColor;
    }
    /**
     * Produces a palette with slot 38, the first of seven scoreGraph slots, replaced.
     */
    @Override
    public ColorPalette scoreGraphLineColor(final int newValue){
        // newValue is the thirty-eighth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            newValue,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#FF00FF" parses to 0xFFFF00FF, the same int the name "magenta" produces.
     */
    @Override
    public ColorPalette scoreGraphLineColor(String newHexColor){
        return scoreGraphLineColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 39.
     */
    @Override
    public int scoreGraphThisTime() {
        return scoreGraphThisTime;
    }
    /**
     * Copies the palette with slot 39 set to newValue.
     */
    @Override
    public ColorPalette scoreGraphThisTime(final int newValue){
        // newValue is the thirty-ninth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            newValue,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#10000000" yields black at alpha 16, stored as 0x10000000.
     */
    @Override
    public ColorPalette scoreGraphThisTime(String newHexColor){
        return scoreGraphThisTime(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 40.
     */
    @Override
    public int scoreGraphAverageTime() {
        return scoreGraphAverageTime;
    }
    /**
     * Returns a new palette with slot 40 replaced; slots 39 and 41 are copied as they are.
     */
    @Override
    public ColorPalette scoreGraphAverageTime(final int newValue){
        // newValue is the fortieth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            newValue,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "navy" is a recognized name and parses to 0xFF000080.
     */
    @Override
    public ColorPalette scoreGraphAverageTime(String newHexColor){
        return scoreGraphAverageTime(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 41.
     */
    @Override
    public int scoreGraphBestTime() {
        return scoreGraphBestTime;
    }
    /**
     * Builds a copy with a new slot 41.
     */
    @Override
    public ColorPalette scoreGraphBestTime(final int newValue){
        // newValue is the forty-first argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            newValue,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#00000000" yields the int 0: alpha 0 and all color bytes 0.
     */
    @Override
    public ColorPalette scoreGraphBestTime(String newHexColor){
        return scoreGraphBestTime(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 42.
     */
    @Override
    public int scoreGraphStatsColor() {
        return scoreGraphStatsColor;
    }
    /**
     * Produces a palette differing from this one only in slot 42.
     */
    @Override
    public ColorPalette scoreGraphStatsColor(final int newValue){
        // newValue is the forty-second argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            newValue,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "teal" is a recognized name and parses to 0xFF008080.
     */
    @Override
    public ColorPalette scoreGraphStatsColor(String newHexColor){
        return scoreGraphStatsColor(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 43.
     */
    @Override
    public int scoreGraphCircleBorder() {
        return scoreGraphCircleBorder;
    }
    /**
     * Returns a copy with slot 43 replaced.
     */
    @Override
    public ColorPalette scoreGraphCircleBorder(final int newValue){
        // newValue is the forty-third argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            newValue,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#E0E0E0" and "#ffe0e0e0" both yield 0xFFE0E0E0; case and the explicit FF alpha make no
     * difference.
     */
    @Override
    public ColorPalette scoreGraphCircleBorder(String newHexColor){
        return scoreGraphCircleBorder(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 44.
     */
    @Override
    public int scoreGraphAxisLine() {
        return scoreGraphAxisLine;
    }
    /**
     * Copies the palette with slot 44, the last scoreGraph slot, set to newValue.
     */
    @Override
    public ColorPalette scoreGraphAxisLine(final int newValue){
        // newValue is the forty-fourth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            newValue,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "olive" is a recognized name and parses to 0xFF808000.
     */
    @Override
    public ColorPalette scoreGraphAxisLine(String newHexColor){
        return scoreGraphAxisLine(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 45.
     */
    @Override
    public int gamePauseOverlayBackground() {
        return gamePauseOverlayBackground;
    }
    /**
     * Builds a copy with slot 45 changed and the other 49 colors carried over.
     */
    @Override
    public ColorPalette gamePauseOverlayBackground(final int newValue){
        // newValue is the forty-fifth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            newValue,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#CC000000" gives black at alpha 204, stored as 0xCC000000 (-872415232).
     */
    @Override
    public ColorPalette gamePauseOverlayBackground(String newHexColor){
        return gamePauseOverlayBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 46.
     */
    @Override
    public int roundedButtonBackground() {
        return roundedButtonBackground;
    }
    /**
     * Produces a palette with slot 46 replaced; slot 47 next to it is copied as it is.
     */
    @Override
    public ColorPalette roundedButtonBackground(final int newValue){
        // newValue is the forty-sixth argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            newValue,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "silver" is a recognized name and parses to 0xFFC0C0C0.
     */
    @Override
    public ColorPalette roundedButtonBackground(String newHexColor){
        return roundedButtonBackground(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 47.
     */
    @Override
    public int roundedButtonBorder() {
        return roundedButtonBorder;
    }
    /**
     * Returns a copy in which only slot 47 is different.
     */
    @Override
    public ColorPalette roundedButtonBorder(final int newValue){
        // newValue is the forty-seventh argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            newValue,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "#808080" yields 0xFF808080, the same int as the name "gray" would not give, since "gray"
     * maps to 0xFF888888; names and hex spellings are not interchangeable.
     */
    @Override
    public ColorPalette roundedButtonBorder(String newHexColor){
        return roundedButtonBorder(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 48.
     */
    @Override
    public int classicalQuestionMark() {
        return classicalQuestionMark;
    }
    /**
     * Builds a copy with slot 48 set to newValue.
     */
    @Override
    public ColorPalette classicalQuestionMark(final int newValue){
        // newValue is the forty-eighth argument, third from the end.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            newValue,
            this.sameValueIndicatorOuter,
            this.sameValueIndicatorInner);
    }
    /**
     * "purple" is a recognized name and parses to 0xFF800080.
     */
    @Override
    public ColorPalette classicalQuestionMark(String newHexColor){
        return classicalQuestionMark(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 49.
     */
    @Override
    public int sameValueIndicatorOuter() {
        return sameValueIndicatorOuter;
    }
    /**
     * Produces a palette with slot 49 replaced; slot 50 is copied from this instance.
     */
    @Override
    public ColorPalette sameValueIndicatorOuter(final int newValue){
        // newValue is the forty-ninth argument, second to last.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            newValue,
            this.sameValueIndicatorInner);
    }
    /**
     * "#FFFF0000" and "#FF0000" give the same stored int, 0xFFFF0000, because the explicit alpha
     * equals the default.
     */
    @Override
    public ColorPalette sameValueIndicatorOuter(String newHexColor){
        return sameValueIndicatorOuter(Color.parseColor(newHexColor));
    }

    /**
     * Returns slot 50, the last stored color.
     */
    @Override
    public int sameValueIndicatorInner() {
        return sameValueIndicatorInner;
    }
    /**
     * Returns a copy whose final slot is newValue, with slots 1 to 49 copied from this instance.
     */
    @Override
    public ColorPalette sameValueIndicatorInner(final int newValue){
        // newValue is the fiftieth and last argument.
        return new ImmutableColorPalette( 
            this.insetBorder,
            this.insetGroupBorder,
            this.boardBorder,
            this.boardPauseBlur,
            this.boardBackground,
            this.boardPencilMark,
            this.selectedCell,
            this.hintCell,
            this.inputTextColor,
            this.givenTextColor,
            this.marksTextColor,
            this.symbolButtonBackground,
            this.symbolButtonBorder,
            this.symbolButtonText,
            this.gameBackground,
            this.menuTextColor,
            this.statusTextDefault,
            this.statusTextOk,
            this.statusTextError,
            this.statusTextInvisibleError,
            this.statusTextSolved,
            this.hintPopupBackground,
            this.hintPopupForeground,
            this.hintPopupButtonBackground,
            this.hintPopupButtonForeground,
            this.hintstepCellNumbersColor,
            this.hintBoardHighlightColor,
            this.popupWindowBlur,
            this.hintstepsPopupBackground,
            this.hintstepsPopupBorderColor,
            this.hintstepForeground,
            this.fieldDescForeground,
            this.hoverHighlightBackground,
            this.clockTextColor,
            this.scoreDialogStatusColor,
            this.scoreDialogLabelColor,
            this.scoreDialogValueColor,
            this.scoreGraphLineColor,
            this.scoreGraphThisTime,
            this.scoreGraphAverageTime,
            this.scoreGraphBestTime,
            this.scoreGraphStatsColor,
            this.scoreGraphCircleBorder,
            this.scoreGraphAxisLine,
            this.gamePauseOverlayBackground,
            this.roundedButtonBackground,
            this.roundedButtonBorder,
            this.classicalQuestionMark,
            this.sameValueIndicatorOuter,
            newValue);
    }
    /**
     * "aqua" is a recognized name and parses to 0xFF00FFFF, the same as "cyan". Like every String
     * overload here, it parses first and then delegates to its int twin.
     */
    @Override
    public ColorPalette sameValueIndicatorInner(String newHexColor){
        return sameValueIndicatorInner(Color.parseColor(newHexColor));
    }
}
