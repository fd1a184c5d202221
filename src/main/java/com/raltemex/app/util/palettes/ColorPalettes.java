/*
 * Builds ColorPalette values in two ways. fromContext reads each slot's colour from the app's
 * colour resources, and invert derives a second palette from any palette by flipping the colour
 * channels of every slot. Both pass their ints straight to the positional ImmutableColorPalette
 * constructor, so each argument list must keep that constructor's slot order, and the two lists
 * must match each other. Neither method keeps state, and each call builds a new palette.
 */
package com.raltemex.app.util.palettes;

import android.content.Context;
import android.content.res.Resources;

import com.raltemex.app.R;
import com.raltemex.app.util.ColorPalette;

/**
 * Builds the palettes the views draw with: the light palette of the colour resources and its
 * inversion, which night mode starts from.
 */
public class ColorPalettes {

    /**
     * Reads one colour resource per palette slot, each named after its property in snake case
     * (insetBorder is R.color.inset_border), in the constructor's slot order.
     */
    public static ColorPalette fromContext(final Context context) {
        // The colours come from this context's resources, so any configuration qualifiers on the
        // colour resources decide what is read. The ints are taken once, so the returned palette
        // does not change with a later configuration; a new call picks up the new colours.
        final Resources res = context.getResources();
        // Every argument is an int ARGB colour, so the compiler cannot catch two swapped lines,
        // and a swap puts two colours in the wrong slots. Adding a slot means adding a colour
        // resource, a line here at the position of the new constructor parameter, and the matching
        // line in invert. An id with no colour resource behind it makes getColor throw
        // Resources.NotFoundException.
        return new ImmutableColorPalette(
            res.getColor(R.color.inset_border),
            res.getColor(R.color.inset_group_border),
            res.getColor(R.color.board_border),
            res.getColor(R.color.board_pause_blur),
            res.getColor(R.color.board_background),
            res.getColor(R.color.board_pencil_mark),
            res.getColor(R.color.selected_cell),
            res.getColor(R.color.hint_cell),
            res.getColor(R.color.input_text_color),
            res.getColor(R.color.given_text_color),
            res.getColor(R.color.marks_text_color),
            res.getColor(R.color.symbol_button_background),
            res.getColor(R.color.symbol_button_border),
            res.getColor(R.color.symbol_button_text),
            res.getColor(R.color.game_background),
            res.getColor(R.color.menu_text_color),
            res.getColor(R.color.status_text_default),
            res.getColor(R.color.status_text_ok),
            res.getColor(R.color.status_text_error),
            res.getColor(R.color.status_text_invisible_error),
            res.getColor(R.color.status_text_solved),
            res.getColor(R.color.hint_popup_background),
            res.getColor(R.color.hint_popup_foreground),
            res.getColor(R.color.hint_popup_button_background),
            res.getColor(R.color.hint_popup_button_foreground),
            res.getColor(R.color.hintstep_cell_numbers_color),
            res.getColor(R.color.hint_board_highlight_color),
            res.getColor(R.color.popup_window_blur),
            res.getColor(R.color.hintsteps_popup_background),
            res.getColor(R.color.hintsteps_popup_border_color),
            res.getColor(R.color.hintstep_foreground),
            res.getColor(R.color.field_desc_foreground),
            res.getColor(R.color.hover_highlight_background),
            res.getColor(R.color.clock_text_color),
            res.getColor(R.color.score_dialog_status_color),
            res.getColor(R.color.score_dialog_label_color),
            res.getColor(R.color.score_dialog_value_color),
            res.getColor(R.color.score_graph_line_color),
            res.getColor(R.color.score_graph_this_time),
            res.getColor(R.color.score_graph_average_time),
            res.getColor(R.color.score_graph_best_time),
            res.getColor(R.color.score_graph_stats_color),
            res.getColor(R.color.score_graph_circle_border),
            res.getColor(R.color.score_graph_axis_line),
            res.getColor(R.color.game_pause_overlay_background),
            res.getColor(R.color.rounded_button_background),
            res.getColor(R.color.rounded_button_border),
            res.getColor(R.color.classical_question_mark),
            res.getColor(R.color.same_value_indicator_outer),
            res.getColor(R.color.same_value_indicator_inner));
    }

    /**
     * Returns a copy whose every colour has its red, green and blue inverted and its alpha kept:
     * 0x80FF0000 becomes 0x8000FFFF.
     */
    public static ColorPalette invert(final ColorPalette palette) {
        // XOR with 0x00FFFFFF flips the low 24 bits, which hold red, green and blue, and leaves
        // the top alpha byte unchanged. So opaque near-black 0xFF202020 becomes near-white
        // 0xFFDFDFDF. XOR undoes itself, so inverting an inverted palette gives the first one
        // back. Colours near mid-grey barely move: 0xFF808080 becomes 0xFF7F7F7F, so a grey slot
        // looks almost the same in both palettes. Each argument is read through the getter of the
        // slot in the same position of fromContext's list.
        return new ImmutableColorPalette(
            0x00FFFFFF ^ palette.insetBorder(),
            0x00FFFFFF ^ palette.insetGroupBorder(),
            0x00FFFFFF ^ palette.boardBorder(),
            0x00FFFFFF ^ palette.boardPauseBlur(),
            0x00FFFFFF ^ palette.boardBackground(),
            0x00FFFFFF ^ palette.boardPencilMark(),
            0x00FFFFFF ^ palette.selectedCell(),
            0x00FFFFFF ^ palette.hintCell(),
            0x00FFFFFF ^ palette.inputTextColor(),
            0x00FFFFFF ^ palette.givenTextColor(),
            0x00FFFFFF ^ palette.marksTextColor(),
            0x00FFFFFF ^ palette.symbolButtonBackground(),
            0x00FFFFFF ^ palette.symbolButtonBorder(),
            0x00FFFFFF ^ palette.symbolButtonText(),
            0x00FFFFFF ^ palette.gameBackground(),
            0x00FFFFFF ^ palette.menuTextColor(),
            0x00FFFFFF ^ palette.statusTextDefault(),
            0x00FFFFFF ^ palette.statusTextOk(),
            0x00FFFFFF ^ palette.statusTextError(),
            0x00FFFFFF ^ palette.statusTextInvisibleError(),
            0x00FFFFFF ^ palette.statusTextSolved(),
            0x00FFFFFF ^ palette.hintPopupBackground(),
            0x00FFFFFF ^ palette.hintPopupForeground(),
            0x00FFFFFF ^ palette.hintPopupButtonBackground(),
            0x00FFFFFF ^ palette.hintPopupButtonForeground(),
            0x00FFFFFF ^ palette.hintstepCellNumbersColor(),
            0x00FFFFFF ^ palette.hintBoardHighlightColor(),
            0x00FFFFFF ^ palette.popupWindowBlur(),
            0x00FFFFFF ^ palette.hintstepsPopupBackground(),
            0x00FFFFFF ^ palette.hintstepsPopupBorderColor(),
            0x00FFFFFF ^ palette.hintstepForeground(),
            0x00FFFFFF ^ palette.fieldDescForeground(),
            0x00FFFFFF ^ palette.hoverHighlightBackground(),
            0x00FFFFFF ^ palette.clockTextColor(),
            0x00FFFFFF ^ palette.scoreDialogStatusColor(),
            0x00FFFFFF ^ palette.scoreDialogLabelColor(),
            0x00FFFFFF ^ palette.scoreDialogValueColor(),
            0x00FFFFFF ^ palette.scoreGraphLineColor(),
            0x00FFFFFF ^ palette.scoreGraphThisTime(),
            0x00FFFFFF ^ palette.scoreGraphAverageTime(),
            0x00FFFFFF ^ palette.scoreGraphBestTime(),
            0x00FFFFFF ^ palette.scoreGraphStatsColor(),
            0x00FFFFFF ^ palette.scoreGraphCircleBorder(),
            0x00FFFFFF ^ palette.scoreGraphAxisLine(),
            0x00FFFFFF ^ palette.gamePauseOverlayBackground(),
            0x00FFFFFF ^ palette.roundedButtonBackground(),
            0x00FFFFFF ^ palette.roundedButtonBorder(),
            0x00FFFFFF ^ palette.classicalQuestionMark(),
            0x00FFFFFF ^ palette.sameValueIndicatorOuter(),
            0x00FFFFFF ^ palette.sameValueIndicatorInner());
    }
}
