/*
 * Declares named colors for the game's screens, each as a trio: a getter returning a packed
 * AARRGGBB int and two setters, one taking that int and one a String, both returning a
 * ColorPalette so calls can chain. Adding a property means declaring all three members, and every
 * implementing class must then supply them.
 */
package com.raltemex.app.util;

import android.support.annotation.ColorInt;

public interface ColorPalette {
    //region Styles properties
    @ColorInt int scoreDialogValueColor();
    /**
     * Chaining example:
     * palette.scoreDialogValueColor(0xFF000000).scoreDialogLabelColor(0xFFFFFFFF) sets the next
     * color on the palette the first call returns; 0xFF000000 is opaque black, since the top byte
     * is alpha.
     */
    ColorPalette scoreDialogValueColor(@ColorInt int color);
    /**
     * The overloads differ only in parameter type, so an int argument selects the setter above and
     * a String argument this one.
     */
    ColorPalette scoreDialogValueColor(String color);

    @ColorInt int scoreDialogLabelColor();
    ColorPalette scoreDialogLabelColor(@ColorInt int color);
    ColorPalette scoreDialogLabelColor(String color);

    /**
     * The three score dialog properties cover value, label and status.
     */
    @ColorInt int scoreDialogStatusColor();
    ColorPalette scoreDialogStatusColor(@ColorInt int color);
    ColorPalette scoreDialogStatusColor(String color);

    /**
     * fieldDescForeground stands alone; the hint-step properties that follow use both hintstep and
     * hintsteps prefixes, which callers must spell exactly as declared.
     */
    @ColorInt int fieldDescForeground();
    ColorPalette fieldDescForeground(@ColorInt int color);
    ColorPalette fieldDescForeground(String color);

    @ColorInt int hintstepCellNumbersColor();
    ColorPalette hintstepCellNumbersColor(@ColorInt int color);
    ColorPalette hintstepCellNumbersColor(String color);

    @ColorInt int hintstepsPopupBorderColor();
    ColorPalette hintstepsPopupBorderColor(@ColorInt int color);
    ColorPalette hintstepsPopupBorderColor(String color);

    @ColorInt int hintstepForeground();
    ColorPalette hintstepForeground(@ColorInt int color);
    ColorPalette hintstepForeground(String color);

    @ColorInt int hintstepsPopupBackground();
    ColorPalette hintstepsPopupBackground(@ColorInt int color);
    ColorPalette hintstepsPopupBackground(String color);

    /**
     * Three symbol button properties: background, border and text.
     */
    @ColorInt int symbolButtonBackground();
    ColorPalette symbolButtonBackground(@ColorInt int color);
    ColorPalette symbolButtonBackground(String color);

    @ColorInt int symbolButtonBorder();
    ColorPalette symbolButtonBorder(@ColorInt int color);
    ColorPalette symbolButtonBorder(String color);

    @ColorInt int symbolButtonText();
    ColorPalette symbolButtonText(@ColorInt int color);
    ColorPalette symbolButtonText(String color);

    /**
     * Five status text properties follow, one each for invisible error, error, default, solved and
     * ok.
     */
    @ColorInt int statusTextInvisibleError();
    ColorPalette statusTextInvisibleError(@ColorInt int color);
    ColorPalette statusTextInvisibleError(String color);

    @ColorInt int statusTextError();
    ColorPalette statusTextError(@ColorInt int color);
    ColorPalette statusTextError(String color);

    @ColorInt int statusTextDefault();
    ColorPalette statusTextDefault(@ColorInt int color);
    ColorPalette statusTextDefault(String color);

    @ColorInt int statusTextSolved();
    ColorPalette statusTextSolved(@ColorInt int color);
    ColorPalette statusTextSolved(String color);

    @ColorInt int statusTextOk();
    ColorPalette statusTextOk(@ColorInt int color);
    ColorPalette statusTextOk(String color);

    /**
     * Seven score graph properties run from here to scoreGraphAxisLine, covering line, circle
     * border, stats, best, average and this time, and the axis.
     */
    @ColorInt int scoreGraphLineColor();
    ColorPalette scoreGraphLineColor(@ColorInt int color);
    ColorPalette scoreGraphLineColor(String color);

    @ColorInt int scoreGraphCircleBorder();
    ColorPalette scoreGraphCircleBorder(@ColorInt int color);
    ColorPalette scoreGraphCircleBorder(String color);

    @ColorInt int scoreGraphStatsColor();
    ColorPalette scoreGraphStatsColor(@ColorInt int color);
    ColorPalette scoreGraphStatsColor(String color);

    @ColorInt int scoreGraphBestTime();
    ColorPalette scoreGraphBestTime(@ColorInt int color);
    ColorPalette scoreGraphBestTime(String color);

    @ColorInt int scoreGraphAverageTime();
    ColorPalette scoreGraphAverageTime(@ColorInt int color);
    ColorPalette scoreGraphAverageTime(String color);

    @ColorInt int scoreGraphThisTime();
    ColorPalette scoreGraphThisTime(@ColorInt int color);
    ColorPalette scoreGraphThisTime(String color);

    @ColorInt int scoreGraphAxisLine();
    ColorPalette scoreGraphAxisLine(@ColorInt int color);
    ColorPalette scoreGraphAxisLine(String color);

    /**
     * Two rounded button properties, background and border.
     */
    @ColorInt int roundedButtonBackground();
    ColorPalette roundedButtonBackground(@ColorInt int color);
    ColorPalette roundedButtonBackground(String color);

    @ColorInt int roundedButtonBorder();
    ColorPalette roundedButtonBorder(@ColorInt int color);
    ColorPalette roundedButtonBorder(String color);

    /**
     * The game background and its pause overlay background are set separately.
     */
    @ColorInt int gameBackground();
    ColorPalette gameBackground(@ColorInt int color);
    ColorPalette gameBackground(String color);

    @ColorInt int gamePauseOverlayBackground();
    ColorPalette gamePauseOverlayBackground(@ColorInt int color);
    ColorPalette gamePauseOverlayBackground(String color);

    /**
     * Four board-related properties follow: board background and border, inset group border and
     * inset border.
     */
    @ColorInt int boardBackground();
    ColorPalette boardBackground(@ColorInt int color);
    ColorPalette boardBackground(String color);

    @ColorInt int boardBorder();
    ColorPalette boardBorder(@ColorInt int color);
    ColorPalette boardBorder(String color);

    @ColorInt int insetGroupBorder();
    ColorPalette insetGroupBorder(@ColorInt int color);
    ColorPalette insetGroupBorder(String color);

    @ColorInt int insetBorder();
    ColorPalette insetBorder(@ColorInt int color);
    ColorPalette insetBorder(String color);

    /**
     * Marks and clock text colors are independent of the menu text color set further down.
     */
    @ColorInt int marksTextColor();
    ColorPalette marksTextColor(@ColorInt int color);
    ColorPalette marksTextColor(String color);

    @ColorInt int clockTextColor();
    ColorPalette clockTextColor(@ColorInt int color);
    ColorPalette clockTextColor(String color);

    @ColorInt int classicalQuestionMark();
    ColorPalette classicalQuestionMark(@ColorInt int color);
    ColorPalette classicalQuestionMark(String color);

    /**
     * boardPencilMark is kept separate from marksTextColor, so each can be themed alone.
     */
    @ColorInt int boardPencilMark();
    ColorPalette boardPencilMark(@ColorInt int color);
    ColorPalette boardPencilMark(String color);

    @ColorInt int menuTextColor();
    ColorPalette menuTextColor(@ColorInt int color);
    ColorPalette menuTextColor(String color);

    /**
     * Both blur colors are packed ints with an alpha byte, so a value such as 0x80000000 describes
     * half-transparent black.
     */
    @ColorInt int boardPauseBlur();
    ColorPalette boardPauseBlur(@ColorInt int color);
    ColorPalette boardPauseBlur(String color);

    @ColorInt int popupWindowBlur();
    ColorPalette popupWindowBlur(@ColorInt int color);
    ColorPalette popupWindowBlur(String color);

    /**
     * selectedCell and the two same-value indicator colors, outer and inner, are separate
     * properties.
     */
    @ColorInt int selectedCell();
    ColorPalette selectedCell(@ColorInt int color);
    ColorPalette selectedCell(String color);

    @ColorInt int sameValueIndicatorOuter();
    ColorPalette sameValueIndicatorOuter(@ColorInt int color);
    ColorPalette sameValueIndicatorOuter(String color);

    @ColorInt int sameValueIndicatorInner();
    ColorPalette sameValueIndicatorInner(@ColorInt int color);
    ColorPalette sameValueIndicatorInner(String color);

    @ColorInt int hoverHighlightBackground();
    ColorPalette hoverHighlightBackground(@ColorInt int color);
    ColorPalette hoverHighlightBackground(String color);

    /**
     * Given and input text have separate colors.
     */
    @ColorInt int givenTextColor();
    ColorPalette givenTextColor(@ColorInt int color);
    ColorPalette givenTextColor(String color);

    @ColorInt int inputTextColor();
    ColorPalette inputTextColor(@ColorInt int color);
    ColorPalette inputTextColor(String color);

    /**
     * Four hint popup properties follow: foreground, background, and button background and
     * foreground.
     */
    @ColorInt int hintPopupForeground();
    ColorPalette hintPopupForeground(@ColorInt int color);
    ColorPalette hintPopupForeground(String color);

    @ColorInt int hintPopupBackground();
    ColorPalette hintPopupBackground(@ColorInt int color);
    ColorPalette hintPopupBackground(String color);

    @ColorInt int hintPopupButtonBackground();
    ColorPalette hintPopupButtonBackground(@ColorInt int color);
    ColorPalette hintPopupButtonBackground(String color);

    @ColorInt int hintPopupButtonForeground();
    ColorPalette hintPopupButtonForeground(@ColorInt int color);
    ColorPalette hintPopupButtonForeground(String color);

    /**
     * hintBoardHighlightColor and hintCell close the list as the last two trios.
     */
    @ColorInt int hintBoardHighlightColor();
    ColorPalette hintBoardHighlightColor(@ColorInt int color);
    ColorPalette hintBoardHighlightColor(String color);

    @ColorInt int hintCell();
    ColorPalette hintCell(@ColorInt int color);
    ColorPalette hintCell(String color);
    //endregion
}
