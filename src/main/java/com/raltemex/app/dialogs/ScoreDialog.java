/*
 * Shows the end-of-game result in an alert dialog whose body is a FrameLayout container holding
 * either a score view or, when the level has a ranking time limit, a scrollable ranking graph.
 * newInstance packs the status, puzzle score, level score and ranking data into arguments.
 * onCreateDialog restores them into the atomic reference fields, from the saved state or from
 * those arguments, and builds both views. The positive button switches between the views, while
 * the negative button and the back key ask the listener for a new puzzle. The neutral button,
 * wired in onStart, confirms and then resets the level statistics through the listener and
 * rebuilds the score view. A banner ad is inserted above the dialog content when it is shown.
 */
package com.raltemex.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.app.rankings.data.RankingData;
import com.raltemex.app.rankings.graph.RankingGraphMark;
import com.raltemex.app.rankings.graph.RankingGraphPositioningStrategy;
import com.raltemex.app.rankings.graph.RankingGraphView;
import com.raltemex.app.scores.LevelScore;
import com.raltemex.app.scores.PuzzleScore;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.TimeUtils;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.game.GameStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ScoreDialog extends RalteMexDialog<ScoreDialog.ScoreDialogListener> {

   public final static String ARG_STATUS = "status";
   public final static String ARG_PUZZLE_SCORE = "puzzleScore";
   public final static String ARG_LEVEL_SCORE = "levelScore";
   public final static String ARG_RANKING_DATA = "rankingData";

   /**
    * Builds the dialog with every value it needs in its arguments bundle. The ranking list is
    * copied into an ArrayList because that is the type putParcelableArrayList takes.
    */
   public static ScoreDialog newInstance(GameStatus status, PuzzleScore puzzleScore,
                                         LevelScore levelScore, List<RankingData> rankingData) {
      final Bundle bundle = new Bundle();
      bundle.putParcelable(ARG_STATUS, status);
      bundle.putParcelable(ARG_PUZZLE_SCORE, puzzleScore);
      bundle.putParcelable(ARG_LEVEL_SCORE, levelScore);
      bundle.putParcelableArrayList(ARG_RANKING_DATA, new ArrayList<RankingData>(rankingData));
      final ScoreDialog dialog = new ScoreDialog();
      dialog.setArguments(bundle);
      return dialog;
   }

   /**
    * Hold the values read in onCreateDialog. The score view, graph view and state saving read them
    * from here, and a statistics reset replaces levelScore.
    */
   private final AtomicReference<GameStatus> status = new AtomicReference<GameStatus>();
   private final AtomicReference<PuzzleScore> puzzleScore = new AtomicReference<PuzzleScore>();
   private final AtomicReference<LevelScore> levelScore = new AtomicReference<LevelScore>();
   private final AtomicReference<List<RankingData>> rankingData =
      new AtomicReference<List<RankingData>>();

   // views
   private FrameLayout containerView;
   /**
    * scoreView and graphView are the current instances of the two bodies; graphView stays null
    * when the level has no ranking time limit. displayedView is whichever one setView last placed,
    * and it is compared by identity to decide what to show.
    */
   private View scoreView;
   private View graphView;
   private View displayedView;
   /**
    * Obtained from MainActivity in onAttach. createScoreView and createGraphView color their text
    * from it, so it must be set before onCreateDialog runs.
    */
   private ColorPalette colorPalette;

   public ScoreDialog() {
      super(ScoreDialogListener.class);
   }

   @Override
   public void onSaveInstanceState(final Bundle outState) {
      super.onSaveInstanceState(outState);
      // Writes the current values, including a levelScore replaced by a reset, under the argument
      // keys so that onCreateDialog can read either bundle the same way.
      outState.putParcelable(ARG_STATUS, status.get());
      outState.putParcelable(ARG_PUZZLE_SCORE, puzzleScore.get());
      outState.putParcelable(ARG_LEVEL_SCORE, levelScore.get());
      outState.putParcelableArrayList(ARG_RANKING_DATA, new ArrayList<RankingData>(rankingData.get()));
   }

   @Override
   public void onAttach(final Activity activity) {
      if (!(activity instanceof MainActivity)) {
         throw new IllegalStateException(
            "ScoreDialog can only be created while attached to MainActivity");
      }
      // Set before super.onAttach, which performs the base listener check and the dialogAttached
      // callback. This class additionally requires MainActivity, a narrower rule than the listener
      // check in the base class.
      this.colorPalette = ((MainActivity) activity).newColorPalette();
      super.onAttach(activity);
   }

   @Override
   public Dialog onCreateDialog(final Bundle savedInstanceState) {
      // restore the state from the saved instance, or from the arguments if there is none
      Bundle init = savedInstanceState;
      // A saved bundle with no entries is treated like none, and the dialog falls back to the
      // arguments from newInstance.
      if (init == null || init.isEmpty()) {
         init = getArguments();
      }

      status.set((GameStatus) init.getParcelable(ARG_STATUS));
      puzzleScore.set((PuzzleScore) init.getParcelable(ARG_PUZZLE_SCORE));
      levelScore.set((LevelScore) init.getParcelable(ARG_LEVEL_SCORE));
      rankingData.set(init.<RankingData>getParcelableArrayList(ARG_RANKING_DATA));

      containerView = createContainerView();
      final View scoreView = createScoreView();
      View graphView = null;
      // Only levels whose ranking time limit is positive get a graph. Otherwise graphView stays
      // null, and the positive button is disabled when the dialog is shown.
      if (levelScore.get().getLevelVariation().getRankingTimeLimit() > 0) {
         graphView = createGraphView();
      }

      final int positiveButtonText;
      // The comparison uses the fields from any earlier creation, before they are overwritten
      // below. On first creation displayedView and this.scoreView are both null, so the new score
      // view is shown. If this retained dialog was last showing its graph, the new graph view is
      // shown instead, with the matching button text.
      if (displayedView == this.scoreView) {
         setView(scoreView);
         positiveButtonText = R.string.score_dialog_graph;
      } else {
         setView(graphView);
         positiveButtonText = R.string.score_dialog_back_to_score;
      }

      this.scoreView = scoreView;
      this.graphView = graphView;

      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      // The positive button gets a null listener here and its real click listener in onShow, so a
      // click switches views instead of dismissing the dialog. The neutral button is handled the
      // same way in onStart.
      builder
         .setView(containerView)
         .setPositiveButton(positiveButtonText, null)
         .setNegativeButton(R.string.score_dialog_new_puzzle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
               // The negative button asks the activity for a new puzzle, after which the
               // AlertDialog dismisses itself.
               getListener().startNewPuzzle();
            }
         })
         .setNeutralButton("Reset", null)
         .setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode,
                                 final KeyEvent event) {
               boolean handled = false;
               switch (keyCode) {
                  // The base class makes the dialog non-cancelable, so back is handled here: it
                  // requests a new puzzle and cancels the dialog. Other keys return false and keep
                  // their default handling.
                  case KeyEvent.KEYCODE_BACK:
                     getListener().startNewPuzzle();
                     getDialog().cancel();
                     handled = true;
                     break;
               }
               return handled;
            }
         })
      ;

      final AlertDialog alertDialog = builder.create();
      alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(final DialogInterface dialog) {
            final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Runs once the dialog window exists, which insertAdvert needs for its decor view.
            insertAdvert();

            // Without a graph, the button reads as coming soon and is disabled. With one, a click
            // swaps views without dismissing the dialog.
            if (ScoreDialog.this.graphView == null) {
               positiveButton.setText(R.string.score_dialog_graph_coming_soon_btn);
               positiveButton.setEnabled(false);
            } else {
               positiveButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(final View v) {
                     toggleViews();
                  }
               });
            }
         }
      });

      return alertDialog;
   }

   @Override
   public void onStart() {
      super.onStart();
      // Guarded because getDialog can return null.
      final AlertDialog dlg = (AlertDialog) getDialog();
      if (dlg != null) {
         final Button neutralBtn = dlg.getButton(AlertDialog.BUTTON_NEUTRAL);
         // Replacing the neutral button's click listener keeps the score dialog open while a
         // second confirmation dialog is shown on top.
         neutralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               // Are you sure dialog
               final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
               builder.setMessage("Are you sure you want to reset the statistics for this level?");
               builder.setCancelable(true);
               builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(final DialogInterface dialog, final int which) {
                     final ScoreDialogListener listener = getListener();
                     // The listener returns the level's updated score, which replaces the stored
                     // one. The old score view still holds the previous numbers, so it is rebuilt
                     // from the new score and shown.
                     levelScore.set(
                        listener.resetStatistics(levelScore.get().getLevelVariation())
                     );
                     scoreView = createScoreView();
                     showScore();
                  }
               });
               builder.setNegativeButton("No", null);
               builder.create().show();
            }
         });
      }
   }

   /**
    * Toggle the view being displayed between the graph and the score.
    */
   public void toggleViews() {
      // An identity test, so any displayed view other than the current scoreView is treated as the
      // graph.
      if (displayedView == scoreView) {
         showGraph();
      } else {
         showScore();
      }
   }

   /**
    * Load the advert wrapper with contents and add it to the top of the dialog
    */
   public void insertAdvert() {
      // Finds the platform content view. When it is a ViewGroup, the inflated banner wrapper is
      // inserted at index 0 of its first child, so it sits above the dialog's own content.
      final Window window = getDialog().getWindow();
      final View androidContentView = window.getDecorView().findViewById(android.R.id.content);
      if (androidContentView instanceof ViewGroup) {
         final View adWrapper = window.getLayoutInflater().inflate(R.layout.banner_ad, null);
         // classic android hack
         adWrapper.setMinimumWidth(window.getDecorView().getMeasuredWidth());
         ((ViewGroup) ((ViewGroup) androidContentView).getChildAt(0)).addView(adWrapper, 0);
         // measure(0, 0) passes UNSPECIFIED specs, which measures the content again with the
         // wrapper inserted.
         androidContentView.measure(0, 0);
         final RalteMexApplication application = (RalteMexApplication) getActivity().getApplication();
         // The application's ad provider fills the ad_frame inside the wrapper.
         application.getAdProvider().installBannerAd(
            getActivity(),
            (FrameLayout) adWrapper.findViewById(R.id.ad_frame)
         );
      }
   }

   /**
    * Show the graph view in the dialog.
    */
   public void showGraph() {
      // Hides the neutral reset button while the graph is displayed; showScore makes it visible
      // again.
      setView(graphView);
      ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                                 .setText(R.string.score_dialog_back_to_score);
      ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
   }

   /**
    * Show the score view in the dialog.
    */
   public void showScore() {
      // Also called after a reset, to place the rebuilt score view.
      setView(scoreView);
      ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                                 .setText(R.string.score_dialog_graph);
      ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
   }

   /**
    * Create the container which is used for laying out the dialog views.
    *
    * @return The container for the dialog views.
    */
   private FrameLayout createContainerView() {
      return new FrameLayout(getActivity());
   }

   /**
    * Create the view containing the scores.
    *
    * @return The view containing the scores.
    */
   private View createScoreView() {
      // Inflated without a parent; setView later adds it to the container.
      final View scoreView = getActivity().getLayoutInflater().inflate(R.layout.puzzle_score, null);

      final TextView statusText = (TextView) scoreView.findViewById(R.id.status_text);
      final TextView gamesPlayedLabel = (TextView) scoreView.findViewById(R.id.games_played_label);
      final TextView gamesPlayed = (TextView) scoreView.findViewById(R.id.games_played);
      final TextView averageTimeLabel = (TextView) scoreView.findViewById(R.id.average_time_label);
      final TextView averageTime = (TextView) scoreView.findViewById(R.id.average_time);
      final TextView minTimeLabel = (TextView) scoreView.findViewById(R.id.min_time_label);
      final TextView minTime = (TextView) scoreView.findViewById(R.id.min_time);

      statusText.setText(wrapAtMiddleSpace(status.get().getMessage()));
      // Prefixes the layout's own label text with the level variation's name and a space.
      gamesPlayedLabel.setText(
         getString(levelScore.get().getLevelVariation().getStringId()) + " " +
         gamesPlayedLabel.getText()
      );
      gamesPlayed.setText(String.valueOf(levelScore.get().getCount()));
      // With no games played there is no average or best time, so both fields show a dash.
      if (levelScore.get().getCount() > 0) {
         averageTime.setText(TimeUtils.millisecondsToTime(levelScore.get().getAverageTime()));
         minTime.setText(TimeUtils.millisecondsToTime(levelScore.get().getBestTime()));
      } else {
         averageTime.setText("-");
         minTime.setText("-");
      }

      // set the theme
      statusText.setTextColor(colorPalette.scoreDialogStatusColor());
      for (TextView textView : Arrays.asList(gamesPlayedLabel, averageTimeLabel, minTimeLabel)) {
         textView.setTextColor(colorPalette.scoreDialogLabelColor());
      }
      for (TextView textView : Arrays.asList(gamesPlayed, averageTime, minTime)) {
         textView.setTextColor(colorPalette.scoreDialogValueColor());
      }

      return scoreView;
   }

   private String wrapAtMiddleSpace(final String s) {
      // Breaks the text at the first space at or after its middle. For "You solved it well"
      // (length 18), middle is 9 and the space is found at 10. The result is "You solved", then a
      // line starting " it well", with the space kept at the start of the second line.
      final int middle = s.length() / 2;
      final int nearSpace = s.indexOf(' ', middle);
      // no space in the second half, leave the text unwrapped
      if (nearSpace < 0) {
         return s;
      }
      return s.substring(0, nearSpace) + "\n" + s.substring(nearSpace);
   }

   /**
    * Create the view containing the graph.
    *
    * @return The view containing the graph.
    */
   private View createGraphView() {
      // A single mark at this game's play time, with its label and color taken from the palette.
      final RankingGraphMark[] marks = new RankingGraphMark[] {
         new RankingGraphMark(
            puzzleScore.get().getPlayTime(),
            getString(R.string.score_graph_this_time),
            colorPalette.scoreGraphThisTime()
         )
      };

      // Any error counts as a failure. The flag is passed to the graph and keeps the errors view
      // visible.
      final boolean isFailure = puzzleScore.get().getErrorCount() > 0;

      // create the graph view and add it to the graph frame
      View view = getActivity().getLayoutInflater().inflate(R.layout.score_graph, null);

      if (!isFailure) {
         view.findViewById(R.id.errors).setVisibility(View.GONE);
      }

      final List<RankingData> rankingDataList = rankingData.get();
      // The positioning strategy and the graph are built from the same ranking list.
      final RankingGraphView graphView = new RankingGraphView(
         getActivity(), colorPalette, new RankingGraphPositioningStrategy(rankingDataList),
         rankingDataList, isFailure, marks
      );

      final FrameLayout frame = (FrameLayout) view.findViewById(R.id.graph_frame);
      frame.addView(graphView);

      // The inflated layout is wrapped in a vertical-only ScrollView. That scroller is what
      // graphView holds and setView places.
      final ScrollView scroller = new ScrollView(getActivity());
      scroller.setHorizontalScrollBarEnabled(false);
      scroller.setVerticalScrollBarEnabled(true);
      scroller.addView(view);
      return scroller;
   }

   /**
    * Place the specified view in the container, replacing any existing view.
    *
    * @param view The view to place in the container.
    */
   private void setView(final View view) {
      // The container holds one child at a time, and displayedView records it for toggleViews and
      // for onCreateDialog.
      containerView.removeAllViews();
      containerView.addView(view);
      displayedView = view;
   }

   /**
    * Is the graph view being displayed? It is when the graph frame exists in the view, as we add it
    * when you swap views.
    *
    * @return If the graph view is being displayed.
    */
   public boolean isGraphShowing() {
      // graph_frame exists only in the score_graph layout, so finding it in the dialog means the
      // graph is in the view tree.
      return getDialog().findViewById(R.id.graph_frame) != null;
   }

   /**
    * Implement this interface in your activity or fragment and use it to start a new game.
    */
   public interface ScoreDialogListener extends DialogListener {
      /**
       * Reset the statistics for the specified level
       *
       * @param levelVariation Variation for the level we want to reset the statistics for
       * @return The updated score for the level.
       */
      LevelScore resetStatistics(LevelVariation levelVariation);

      /**
       * Start a new puzzle using the same parameters as the current game.
       */
      public void startNewPuzzle();
   }

}
