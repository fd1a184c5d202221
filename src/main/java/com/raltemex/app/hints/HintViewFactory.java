/*
 * Inflates the landscape layout for each hint step, fills it with the step number, the step count,
 * the message and a hint board with column-number and row-letter views, and stacks the steps in a
 * vertical list. Every step is sized from the activity's content height, so the content view must
 * already have been laid out. Before layout that height is 0, and every step and board would get
 * size 0.
 */
package com.raltemex.app.hints;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.board.BoardView;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.hints.HintStep;

public class HintViewFactory {
    private final Activity activity;
    
    public HintViewFactory(Activity activity) {
        this.activity = activity;
    }
    
    public View newLandscapeHintStepsView(
            HintStep[] steps,
            PencilMarkingIndicator pencilMarkingIndicator,
            ColorPalette colorPalette) {
        // Each step is at least 95% of the content height, so roughly one step fills the screen at
        // a time.
        int contentMinimumHeight = (int) (activity.findViewById(android.R.id.content).getHeight() * 0.95f);
        LinearLayout parentLayout = new LinearLayout(activity);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < steps.length; i++) {
            // Step numbers shown to the user start at 1.
            View hintStepView = newHintStepView(steps[i], i + 1, steps.length, pencilMarkingIndicator, colorPalette);
            hintStepView.setMinimumHeight(contentMinimumHeight);
            FrameLayout boardFrame = (FrameLayout)hintStepView.findViewById(R.id.board_frame);
            // The cast assumes the board frame sits inside a RelativeLayout in the hint step
            // layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)boardFrame.getLayoutParams();
            // The board is a square 90% of the step height, e.g. content 1000 gives steps of 950
            // and a board of 855.
            params.width = (int) (contentMinimumHeight * 0.90f);
            params.height = (int) (contentMinimumHeight * 0.90f);
            parentLayout.addView(hintStepView);
        }
        return parentLayout;
    }
    
    public View newHintStepView(
            HintStep hintStep,
            int stepNumber,
            int stepCount,
            PencilMarkingIndicator pencilMarkingIndicator,
            ColorPalette colorPalette) {
        View view = activity.getLayoutInflater().inflate(R.layout.hintstep_landscape, null, false);
        TextView stepNumberView = (TextView)view.findViewById(R.id.step_number);
        TextView stepCountView = (TextView)view.findViewById(R.id.step_count);
        TextView stepTextView = (TextView)view.findViewById(R.id.step_text);
        FrameLayout boardFrame = (FrameLayout)view.findViewById(R.id.board_frame);
        FrameLayout colNumbersFrame = (FrameLayout)view.findViewById(R.id.column_numbers_frame);
        FrameLayout rowLettersFrame = (FrameLayout)view.findViewById(R.id.row_letters_frame);
        // Each step gets its own board view built from that step's board.
        BoardView boardView =
                new HintBoardView(activity,
                    hintStep.getBoard(),
                    colorPalette);
        stepNumberView.setText(String.valueOf(stepNumber));
        stepCountView.setText(String.valueOf(stepCount));
        stepTextView.setText(hintStep.getMessage());
        boardFrame.addView(boardView);
        // The column-number and row-letter views come from the same board view, so they line up
        // with it.
        colNumbersFrame.addView(boardView.createColumnNumbersView());
        rowLettersFrame.addView(boardView.createRowLettersView());
        return view;
    }
}
