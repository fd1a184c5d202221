/*
 * Runs the puzzle screen: it loads or creates a Game, builds a portrait or landscape game view
 * into one frame, and answers the view's input callbacks and the dialogs' listener callbacks. The
 * game view is reached only through gameDao, which rebuildGameViews replaces on every rebuild, so
 * anything that must survive a rebuild goes through serializeGame and initGame(true). The play
 * clock is ticked by timerRunnable on handler; it is paused when a dialog, menu or print job takes
 * over, and resumed only if the view is not marked paused. Game state is saved into gameSettings
 * on instance-state save, on destroy, and before settings-driven rebuilds or restarts.
 */
package com.raltemex.app.activities;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.dialogs.AboutDialog;
import com.raltemex.app.dialogs.ClearPuzzleDialog;
import com.raltemex.app.dialogs.GameSettingsDialog;
import com.raltemex.app.dialogs.HelpDialog;
import com.raltemex.app.dialogs.NewPuzzleDialog;
import com.raltemex.app.dialogs.PuzzleInfoDialog;
import com.raltemex.app.dialogs.ScoreDialog;
import com.raltemex.app.dialogs.TimelessScoreDialog;
import com.raltemex.app.game.GameViewDao;
import com.raltemex.app.game.GameViewFactory;
import com.raltemex.app.game.GameViewInputListener;
import com.raltemex.app.game.board.GameBoardViewFactory;
import com.raltemex.app.game.menu.GameMenuItem;
import com.raltemex.app.game.menu.GameMenuViewFactory;
import com.raltemex.app.game.pencil.GamePencil;
import com.raltemex.app.game.symbols.GameSymbolViewFactory;
import com.raltemex.app.hints.HintPopupListener;
import com.raltemex.app.hints.HintViewFactory;
import com.raltemex.app.hints.PopupWindowFactory;
import com.raltemex.app.media.Imager;
import com.raltemex.app.media.JobPrinter;
import com.raltemex.app.media.PrintBoardView;
import com.raltemex.app.media.printing.PrinterJob;
import com.raltemex.app.rankings.data.RankingDao;
import com.raltemex.app.scores.LevelScore;
import com.raltemex.app.scores.PuzzleScore;
import com.raltemex.app.scores.ScoresDao;
import com.raltemex.app.settings.BoardSettings;
import com.raltemex.app.settings.GameSettings;
import com.raltemex.app.settings.InterfaceSettings;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.ProgressShowingAsyncTask;
import com.raltemex.app.util.palettes.ColorPalettes;
import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.PuzzleState;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.game.GivenGameCell;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.hints.Hint;
import com.raltemex.puzzle.jni.NativePuzzle;
import com.raltemex.puzzle.serialization.Serializer;

import java.io.IOException;
import java.text.NumberFormat;

public class MainActivity extends RalteMexActivity implements GameViewInputListener, GameSettingsDialog.GameSettingsListener,
		NewPuzzleDialog.NewPuzzleDialogListener, ScoreDialog.ScoreDialogListener,
		ClearPuzzleDialog.ClearPuzzleDialogListener, PuzzleInfoDialog.PuzzleInfoListener {
	
	/**
	 * Intent action handled by handleActions; when it is present, a puzzle is started from the two
	 * extras below.
	 */
	public static final String ACTION_NEW_PUZZLE = "new_puzzle";
	
	/**
	 * Int extra holding a LevelVariation id; when it is absent, handleActions falls back to the id
	 * of EASY.
	 */
	public static final String EXTRA_LEVEL_VARIATION = "level_variation";
	
	/**
	 * Long extra with the puzzle number; when it is absent, handleActions uses 0.
	 */
	public static final String EXTRA_PUZZLE_ID = "puzzle_id";
	
    /**
     * Accessor for the view currently shown; rebuildGameViews reassigns it, so it must not be
     * cached elsewhere across a rebuild.
     */
    private GameViewDao gameDao;
	private Game game;	
	/**
	 * Created together with the activity; timerRunnable is posted to it and removed from it.
	 */
	private Handler handler = new Handler();
	
	private HintViewFactory hintFactory;
	private PopupWindowFactory popupFactory;
	
	private GameSettings gameSettings;
	private BoardSettings boardSettings;
	private InterfaceSettings interfaceSettings;
	
	private GameViewFactory gameViewFactory;
	
	/**
	 * Decides how a chosen symbol is written into the board; it is kept in step with the
	 * pencil-marking setting here and in setGameSettings.
	 */
	private GamePencil pencil;
	
	private Serializer<GameStateBundle> gameSerializer;
	private JobPrinter<Bitmap> bitmapPrinter;
	private Imager<View> viewImager;
	private ScoresDao scores;
	private RankingDao rankings;
	
	/**
	 * The single container for the game view; rebuildGameViews empties it before adding the new
	 * view.
	 */
	private FrameLayout viewportFrame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((RalteMexApplication)getApplication()).getAdProvider().initializeAds(this);
		
		// The frame must exist before initGame, because rebuildGameViews adds the game view to it.
		initViewport();
		// The factories must be built before initGame, which uses gameViewFactory to create the
		// views.
		initFactories();
		
		// Restores the autosaved game, or starts a new one if restoring fails, before any intent
		// action is applied on top.
		initGame(true);
		
		handleActions();
	}
	
	/**
	 * Handles only ACTION_NEW_PUZZLE; any other action does nothing. A null action makes the
	 * string switch throw, and like any other exception here it is passed to error instead of
	 * escaping onCreate.
	 */
	private void handleActions() {
		Intent intent = getIntent();
		if (intent == null) return;
		
		try {
			switch(intent.getAction()) {
			case ACTION_NEW_PUZZLE:
				LevelVariation variation = LevelVariation.fromId(intent.getIntExtra(EXTRA_LEVEL_VARIATION, LevelVariation.EASY.getId()));				
				long puzzleId = intent.getLongExtra(EXTRA_PUZZLE_ID, 0);
				
				// An EXTREME request while that difficulty is disabled does not start a game; it
				// opens the new-puzzle dialog with the requested number and variation. Every other
				// case falls through to startGame.
				switch (variation) {
				case EXTREME:
					if (!getFeatureConfiguration().isExtremeDifficultyEnabled()) {
						showNewGameDialog(puzzleId, variation);
						return;
					}
				}
				
				startGame(variation, puzzleId);
			}
		} catch (Exception e) {
			error(e);
		}
	}
	
	@Override
	protected void initDataAccessObjects(RalteMexApplication app) {
		super.initDataAccessObjects(app);
		
	    scores = app.getScoresDao();
	    rankings = app.getRankingDao();
	    gameSerializer = app.getGameSerializer();
	    bitmapPrinter = app.getBitmapPrinter();
	    viewImager = app.getViewImager();
	    gameSettings = app.getGameSettings();
	    boardSettings = app.getBoardSettings();
	    interfaceSettings = app.getInterfaceSettings();
	    
	    // Marking setting on gives MARKING_PENCIL, off gives OVERWRITING_PENCIL.
	    pencil = boardSettings.getPencilMarking() ?
	    		GamePencil.MARKING_PENCIL : GamePencil.OVERWRITING_PENCIL;
	    
	    // The theme comes from night mode here; newColorPalette reads the same flag, so changing
	    // it needs the restart done in setGameSettings.
	    setTheme(interfaceSettings.isNightMode() ? 
	    		R.style.Theme_RalteMex_Dark :
		    	R.style.Theme_RalteMex_Light);
	}

	private void initViewport() {
		viewportFrame = new FrameLayout(this);
		viewportFrame.setLayoutParams(
				new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT));
		
		setContentView(viewportFrame);
	}

	private void initFactories() {
		GameSymbolViewFactory symbolFactory = new GameSymbolViewFactory(.4f);
		// The menu items are passed in this order: how-doing, hint, clear, print, pause.
		GameMenuViewFactory menuViewFactory = new GameMenuViewFactory(
				new GameMenuItem(
						getString(R.string.game_menu_how_doing), 
						getResources().getDrawable(R.drawable.ic_how_doing)),
				new GameMenuItem(
						getString(R.string.game_menu_hint), 
						getResources().getDrawable(R.drawable.ic_hint)),
				new GameMenuItem(
						getString(R.string.game_menu_clear), 
						getResources().getDrawable(R.drawable.ic_clear)),
				new GameMenuItem(
						getString(R.string.game_menu_print), 
						getResources().getDrawable(R.drawable.ic_print)),
				new GameMenuItem(
						getString(R.string.game_menu_pause), 
						getResources().getDrawable(R.drawable.ic_pause)));
		
		GameBoardViewFactory boardViewFactory = new GameBoardViewFactory();
		
		// The palette is built once here from the night-mode setting, so the views built later all
		// share it.
		gameViewFactory = new GameViewFactory(
				newColorPalette(), 
				menuViewFactory, 
				symbolFactory, 
				boardViewFactory);
		
		hintFactory = new HintViewFactory(this);
		popupFactory = new PopupWindowFactory(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Timers restart only when the puzzle is unsolved, the view is not user-paused and no
		// dialog is attached; otherwise the clock stays stopped until one of those ends.
		if (gameDao.getDisplayedStatus().getState() != PuzzleState.SOLVED
				&& !gameDao.isPaused()
				&& !hasAttachedDialogs()) {
			resumeTimers();
		}
	}

	@Override
	protected void onPause() {
		if (game != null) {
			pauseTimers();
		}
		
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The game is saved only if one was created; the save goes through gameSettings, where
		// initGame(true) reads it on the next launch.
		if (game != null) {
			try {
				saveGame();
			} catch (Serializer.SerializationException e) {
				error(e);
			}
		}
		
		super.onDestroy();
	}

	/**
	 * Saving first lets initGame(true) rebuild the views from the current state, including
	 * selection, hint and paused flag.
	 */
	private void reloadGame() throws Serializer.SerializationException {
		saveGame();
		initGame(true);
	}

	private void saveGame() throws Serializer.SerializationException {
		gameSettings.setSavedGame(serializeGame());
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The game is stored through gameSettings, not in outState; initGame(true) reads it back
		// from gameSettings.
		if (game != null) {
			try {
				saveGame();
			} catch (Serializer.SerializationException e) {
				error(e);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		DialogFragment dialog;
		String dialogTag;
		
		// The help, about and rate entries pause the timers before their UI opens; rate and
		// feedback show no dialog here and hand the item on to super. The dialog cases share the
		// show call at the end and return true.
		switch (item.getItemId()) {
		case android.R.id.home:
			dialog = PuzzleInfoDialog.newInstance(
					game.getLevelVariation(), 
					game.getPuzzleId());
			dialogTag = "Puzzle Info";
			break;
		case R.id.action_new_game:
			// The dialog is preselected with the ordinal of the last difficulty, which newGame
			// updates.
			dialog = NewPuzzleDialog.newInstance(gameSettings.getLastDifficulty().ordinal());
			dialogTag = "New Game";
			break;
		case R.id.action_settings:
			dialog = GameSettingsDialog.newInstance(
		    		gameSettings.getTimerMode(), 
		    		gameSettings.getHowDoingMode(), 
		    		boardSettings.getPencilMarking(), 
		    		interfaceSettings.getLeftHanded(), 
		    		boardSettings.getPencilMarkingIndicator(), 
		    		interfaceSettings.getPreventSleep(),
		    		interfaceSettings.isNightMode());
		    dialogTag = "Game Settings";
			break;
		case R.id.action_help:
			pauseTimers();
			dialog = new HelpDialog();
			dialogTag = "Help Dialog";
			break;
		case R.id.action_about:
			pauseTimers();
			dialog = new AboutDialog();
			dialogTag = "About Dialog";
			break;
		case R.id.action_rate:
			pauseTimers();
			launchRatingDialog();
			return super.onOptionsItemSelected(item);
		case R.id.action_feedback:
			sendFeedback();
			return super.onOptionsItemSelected(item);
		default:
			return super.onOptionsItemSelected(item);
		}
		
		dialog.show(getFragmentManager(), dialogTag);
		return true;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        
        ColorFilter filter = null;
        
        // In night mode each icon gets a negating matrix: every color channel becomes 255 minus
        // itself and alpha is kept, so a white icon (255) turns black (0). In day mode filter
        // stays null, which clears any filter.
        if (interfaceSettings.isNightMode()) {
        	float[] negative = new float[] {
        			-1.0f, 0, 0, 0, 255,
        			0, -1.0f, 0, 0, 255,
        			0, 0, -1.0f, 0, 255,
        			0, 0, 0, 1.0f, 0    	
        	};
        	
        	filter = new ColorMatrixColorFilter(negative);
        }
        
        inflater.inflate(R.menu.game_menu, menu);        
        for (int i = 0; i < menu.size(); ++i) {
        	Drawable icon = menu.getItem(i).getIcon();
        	if (icon != null) {
        		icon.setColorFilter(filter);
        	}
        }

        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public void resumeRequested() {
		// Resuming the game also restarts the timers; the status then shows the resumed message
		// with UNMODIFIED state.
		resumeGame();
		gameDao.updateStatus(new GameStatus(
				PuzzleState.UNMODIFIED,
				getString(R.string.game_status_resumed), null));
	}

	@Override
	public void puzzleCheckRequested() {
		// The error count rises only for the three contradiction states; any other state, solved
		// included, leaves it unchanged.
		switch(updateGameStatus()) {
		case VISIBLE_CONTRADICTIONS:
		case INVISIBLE_CONTRADICTIONS:
		case INVISIBLE_CONTRADICTION_COUNT:
			game.increaseErrorCount();
			break;
		default:
			break;
		}
	}

	@Override
	public void puzzleHintRequested() {
        Hint hint = game.getHint();
        
        // A null hint means none is available: nothing is shown and the hint count stays the same,
        // but the solved check still runs.
        if (hint != null) { 
            gameDao.applyHint(hint, hintPopupListener);
            game.increaseHintCount();
        }
        
        checkPuzzleSolved();
	}

	@Override
	public void puzzleClearRequested() {
		// The clock stops while the confirmation dialog is up; clearPuzzle or clearPencilMarks
		// runs only if the user confirms.
		pauseTimers();
		new ClearPuzzleDialog().show(getFragmentManager(), "Clear Puzzle");
	}

	@Override
	public void clearPuzzle() {
		// Given cells are skipped, so only user-entered values and marks are cleared.
		for (GameCell cell : game.getBoard().getCells() ) {
			if (cell instanceof GivenGameCell) continue;
			gameDao.clearCellValue(cell);
		}
		
		gameDao.updateStatus(new GameStatus(
				PuzzleState.UNMODIFIED,
				getString(R.string.game_status_cleared), null));
		
		// The solved-puzzle counter is passed to the tracker narrowed to int.
		trackPuzzleClear((int)gameSettings.getPuzzlesSolved());
	}

	@Override
	public void clearPencilMarks() {
		// Only cells reporting pencil marks are cleared; cells holding plain entered values are
		// left alone.
		for (GameCell cell : game.getBoard().getCells() ) {
			if (!cell.hasPencilMarks()) continue;
			gameDao.clearCellValue(cell);
		}
	}

	@Override
	public void puzzlePrintRequested() {
		// The game is fully paused and rotation locked until onPostExecute, so the activity is not
		// recreated while the job runs.
		pauseGame();
		lockOrientation();
		
		new ProgressShowingAsyncTask<Void>(
				this, 
				getString(R.string.print_progress_title), 
				getString(R.string.print_progress_desc)) {
			
			private String title;
			private String copyright;
			private View view;
			
			// Runs on the UI thread, so the title string and the print board view are built here
			// and then handed to doInBackground.
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
				title = getString(
						R.string.print_title_format, 
						getString(game.getLevelVariation().getStringId()), 
						NumberFormat.getInstance().format(game.getPuzzleId()));
				
				copyright = getString(R.string.print_copyright);
				
				view = new PrintBoardView(
						MainActivity.this, 
						gameViewFactory
							.getBoardViewFactory()
							.newBoardView(
								MainActivity.this, 
								boardSettings, 
								game.getBoard(), 
								ColorPalettes.fromContext(MainActivity.this)),
						title,
						copyright);
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				Bitmap image = viewImager.createImage(
						view, 
						1654, 
						2339,
						MainActivity.this);
				
				try {
					bitmapPrinter.print(
							new PrinterJob<>(
								image, 
								title, 
								copyright, 
								MainActivity.this));
					
					trackPuzzlePrint(game.getLevelVariation().getId(), game.getPuzzleId());
				} catch (IOException e) {
					MainActivity.this.error(e);
				}
				
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				unlockOrientation();
			}
			
		}.execute();
	}

	@Override
	public void puzzlePauseRequested() {
		pauseGame();
		trackPuzzlePause(game.getLevelVariation().getId(), game.getPuzzleId());
	}

	@Override
	public void cellValueChangeRequested(String symbol, int symbolIndex) {
		// The pencil decides whether symbolIndex is written as a mark or as a value; each entry is
		// followed by a solved check.
		pencil.mark(gameDao, symbolIndex);
		checkPuzzleSolved();
	}

	/**
	 * Returns the status that was shown. When fromAutosave is true it tries to deserialize the
	 * saved bundle; on success it breaks, and on a SerializationException or NullPointerException
	 * it reports the error and falls into case 2, which starts a fresh game from the last
	 * preferences. When fromAutosave is false it goes straight to case 2.
	 */
	private GameStatus initGame(boolean fromAutosave) {
		GameStatus status = null;
		Hint hint = null;
		int selectedIndex = -1;
		boolean paused = false;
		
		switch (fromAutosave ? 1 : 2) {
		case 1:
			try {
				GameStateBundle bundle = loadSerializedGame();
				
				game = bundle.getGame();
				status = bundle.getStatus();
				hint = bundle.getHint();
				selectedIndex = bundle.getSelectedCellIndex();
				paused = bundle.isPaused();
				
				break;
			} catch (Serializer.SerializationException | NullPointerException e) {
				error(e);
			}
		case 2:
			game = newGameUsingLastPrefs();
			// A fresh game's status is taken at 0 seconds of play; no hint, no selection (-1) and
			// not paused.
			status = game.getStatus(0);
			hint = null;
			selectedIndex = -1;
			paused = false;
			
			trackPuzzleStarted(
					game.getLevelVariation().getId(), game.getPuzzleId(), false);
			
			break;
		}
		
		// a restored game was made with the modes it was saved with: the settings' modes apply
		game.updateSettings(gameSettings.getTimerMode(), gameSettings.getHowDoingMode());
		
		// The views must exist before the selection and hint below are restored, since both go
		// through the new gameDao.
		rebuildGameViews(status);
		
		if (selectedIndex > -1) {
			gameDao.setSelectedCell(selectedIndex);
		}
		
		if (hint != null) {
			gameDao.applyHint(hint, hintPopupListener);
		}
		
		// A solved game reopens its score dialog only if one is not already attached under the
		// score tag, so no second copy appears. The zeros in the score are passed as given.
		if (status.getState() == PuzzleState.SOLVED) {
			if (!isScoreDialogShowing()) {
				try {
					showScoreDialog(status,
							new PuzzleScore(
									game.getPuzzleId(),
									game.getLevelVariation(),
									game.getErrorCount(),
									game.getHintCount(),
									0,
									0, 0,
									game.getPlayTime()),
							scores.getLevelScore(game.getLevelVariation()));
				} catch (IOException e) {
					error(e);
				}
			}
		} else if (paused) {
			pauseGame();
		} else {
			resumeGame();
			if (hasAttachedDialogs()) {
				info("activity has attached dialogs, pausing timers.");
				
				// KLUDGE: pause everything that we may have started.
				pauseTimers();
			} else {
				info("no attached dialogs found.");
			}
		}
		
		return status;
	}

	/**
	 * Reads whatever string gameSettings last stored; deserialize failures reach initGame as
	 * exceptions.
	 */
	private GameStateBundle loadSerializedGame() throws Serializer.SerializationException {
		return gameSerializer.deserialize(
				gameSettings.getSavedGame());
	}
	
	/**
	 * Packs the game with what the view shows (status, hint, selected cell index, paused flag),
	 * which is exactly what initGame(true) restores.
	 */
	public String serializeGame() throws Serializer.SerializationException {
		GameStateBundle bundle = new GameStateBundle(
				game,
				gameDao.getDisplayedStatus(), 
				gameDao.getDisplayedHint(), 
				gameDao.getSelectedCellIndex(),
				gameDao.isPaused());
		
		return gameSerializer.serialize(bundle);
	}
	
	/**
	 * Uses the stored last difficulty and modes, with puzzle number 0.
	 */
	public Game newGameUsingLastPrefs() { 
		return newGame(
				gameSettings.getLastDifficulty(),
				gameSettings.getTimerMode(),
				gameSettings.getHowDoingMode(), 0);
	}
	
	public Game newGame(LevelVariation difficulty, long puzzleNumber) {
		return newGame(
				difficulty, 
				gameSettings.getTimerMode(), 
				gameSettings.getHowDoingMode(), 
				puzzleNumber);
	}
	
	/**
	 * Stores the difficulty as the last one, so later new-game defaults follow it. Every game uses
	 * numeric symbols.
	 */
	public Game newGame(LevelVariation difficulty, 
			TimerMode timerMode, 
			HowDoingMode howDoingMode,
			long puzzleNumber) {
		
		gameSettings.setLastDifficulty(difficulty);
		
		return NativePuzzle.newGame(
				difficulty, 
				GameSymbols.NUMBERS, 
				timerMode, 
				howDoingMode,
				puzzleNumber, 
				false);
	}

	/**
	 * The subtitle is the level name and the puzzle number formatted for the current locale, e.g.
	 * a level name followed by 1,234.
	 */
	private void rebuildGameViews(GameStatus status) {
		ActionBar ab = getActionBar();
		ab.setTitle(getString(R.string.app_name));
		ab.setSubtitle(
				getString(game.getLevelVariation().getStringId()) +
				" " + NumberFormat.getInstance().format(game.getPuzzleId()));
		ab.setDisplayShowTitleEnabled(true);
		
		Pair<View, GameViewDao> pair;
		// The layout follows the current orientation, so a configuration change yields the
		// matching layout on rebuild.
		if (getResources().getConfiguration()
				.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
			pair = gameViewFactory.newPortraitGameView(
					game, this, boardSettings, gameSettings, interfaceSettings, pencil, this);
			
		} else {
			pair = gameViewFactory.newLandscapeGameView(
					game, this, boardSettings, gameSettings, interfaceSettings, pencil, this);
		}
		
		pair.first.setKeepScreenOn(interfaceSettings.getPreventSleep());
		
		// From here on every view call goes to the new accessor; it is primed with the given
		// status and the current play time.
		gameDao = pair.second;
		gameDao.updateStatus(status);
		gameDao.updateTimer(game.getPlayTime());
		
		updateTimerVisibility();
		
		// Removing old views first keeps exactly one game view in the frame.
		viewportFrame.removeAllViews();
		viewportFrame.addView(pair.first);
	}
	
	private void updateTimerVisibility() {
		// Only COMPETITIVE shows the timer; every other mode hides it.
		switch (gameSettings.getTimerMode()) {
		default:
			info("Hiding timer");
			gameDao.hideTimer();
			break;
		case COMPETITIVE:
			info("Showing timer");
			gameDao.showTimer();
			break;
		}
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		pauseTimers();
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		// A user pause wins: timers restart only if the view is not marked paused.
		if (!gameDao.isPaused()) {
			resumeTimers();
		}
		
		super.onPanelClosed(featureId, menu);
	}

	private PuzzleState updateGameStatus() {
		// Status is asked for with play time in whole seconds: 65400 ms gives 65.
		GameStatus status = game.getStatus((int)(game.getPlayTime() / 1000));
		gameDao.updateStatus(status);
		
        return status.getState();
	}

	/**
	 * Unlike pauseTimers, this also marks both the view and the game as paused, which keeps
	 * onResume, onPanelClosed and dialogDetached from restarting the clock.
	 */
	private void pauseGame() {
		pauseTimers();
		gameDao.pauseGame();
		game.setPaused(true);
	}

	/**
	 * Stops the tick and the game clock, then shows the frozen time; used for dialogs, menus and
	 * the clear and help flows.
	 */
	private void pauseTimers() {
		handler.removeCallbacks(timerRunnable);
		game.pauseTimer();
		updateGameTimer();
	}

	private void resumeGame() {
		gameDao.resumeGame();
		resumeTimers();
	}

	/**
	 * Posting the runnable first makes the tick loop run once the game clock is resumed.
	 */
	private void resumeTimers() {
		handler.post(timerRunnable);
		game.resumeTimer();
		updateGameTimer();
	}

	/**
	 * Posted by resumeTimers and removed by pauseTimers; each run refreshes the clock and
	 * reschedules itself. For example, at 2350 ms of play the next run comes 650 ms later, at 3000
	 * ms.
	 */
	private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
        	updateGameTimer();
        	// run again at the next whole second of play time
        	handler.postDelayed(
        			this, 1000L - game.getPlayTime() % 1000L);
        }
	};

	private void checkPuzzleSolved() {     
		// The game is asked for its status only once no cells are empty; on SOLVED the timer shows
		// the exact final time before puzzleSolved runs.
		if (gameDao.getEmptyCellCount() == 0) {
			GameStatus status = game.getStatus((int)(game.getPlayTime() / 1000));
			if (status.getState() == PuzzleState.SOLVED) {
				gameDao.updateTimer(game.getPlayTime());
				puzzleSolved(status);
			}
		}
	}
	
	private void puzzleSolved(GameStatus status) {
		// The clock stops first, so the play time recorded in the score and tracking is final.
		pauseTimers();
		
		trackPuzzleSolved(
				game.getLevelVariation().getId(), 
				game.getPuzzleId(), 
				(int)game.getPlayTime() / 1000, 
				game.getErrorCount(), 
				game.getHintCount(), 
				game.wasPaused(), 
				game.isSelected());
		
		gameDao.updateStatus(status);
		
		PuzzleScore puzzleScore = new PuzzleScore(
				game.getPuzzleId(),
				game.getLevelVariation(),
				game.getErrorCount(),
				game.getHintCount(),
				0,
				0, 
				0,
				game.getPlayTime());
		
		LevelScore levelScore;
		
		// The solved counter grows before the score is stored, so it counts even when the insert
		// fails.
		gameSettings.setPuzzlesSolved(gameSettings.getPuzzlesSolved() + 1);
		
		try {
			levelScore = scores.insert(puzzleScore);
		} catch (IOException e) {
			error(e);
			levelScore = new LevelScore(puzzleScore.getLevelVariation(), 0, 0, 0);
		}
		
		showScoreDialog(status, puzzleScore, levelScore);
	}

	private DialogFragment showScoreDialog(
			GameStatus status,
			PuzzleScore puzzleScore, 
			LevelScore levelScore) {
		
		DialogFragment dialog;
		
		// RELAXED shows only the status message; every other timer mode shows the full score with
		// rankings for the level.
		switch (gameSettings.getTimerMode()) {
		case RELAXED:
			dialog = TimelessScoreDialog.newInstance(status.getMessage());
			break;
		default:
			dialog = ScoreDialog.newInstance(
		            status, 
		            puzzleScore, 
		            levelScore, 
		            rankings.getRankingData(levelScore.getLevelVariation()));
			break;
		}
		
		// This tag must match the one used by getScoreDialog, or isScoreDialogShowing could not
		// find the dialog.
		dialog.show(
				getFragmentManager(), 
				"Score dialog");
		
		return dialog;
	}
	
	public DialogFragment getScoreDialog() {
		return (DialogFragment) getFragmentManager().findFragmentByTag(
                "Score dialog");
	}
	
	private boolean isScoreDialogShowing() {
		return getScoreDialog() != null;
	}

	private final HintPopupListener hintPopupListener = new HintPopupListener() {
		
		@Override
		public void showHintSteps(Hint hint, Cell sourceCell) {
			// Builds the steps view from the hint and the current marking indicator and palette,
			// and shows it centered over the content view.
			PopupWindow wnd = popupFactory
				.newPopupWindow(
					hintFactory.newLandscapeHintStepsView(
							hint.getSteps(),
							boardSettings.getPencilMarkingIndicator(),
							ColorPalettes.fromContext(MainActivity.this)),
					"Hint steps");
			
			wnd.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
			wnd.getContentView().invalidate();
		}
		
		@Override
		public void popupDismissed(Hint hint, Cell sourceCell) {
			// When the popup closes, the hint's value is written into its cell and a solved check
			// runs; only then is the hint display cleared with a null hint.
			gameDao.setCellValue(sourceCell, hint.getValue());
			checkPuzzleSolved();
			gameDao.applyHint(null, null);
		}
	};

	@Override
	public void setGameSettings(TimerMode timerMode,
			HowDoingMode howDoingMode, boolean pencilMarking,
			boolean leftHanded, PencilMarkingIndicator pencilMarkingIndicator,
			boolean preventSleep, boolean nightMode) {
		
		// Priority among the follow-up actions: a restart covers a rebuild, and a rebuild covers a
		// timer-visibility update, so at most one of them runs.
		boolean rebuildingViewsRequired = false;
		boolean updateTimerVisibilityRequired = false;
		boolean activityRestartRequired = false;
		
		// Enums are compared by ordinal; each changed setting is stored and tracked under its own
		// key.
		if (gameSettings.getTimerMode().ordinal() != timerMode.ordinal()) {
			info("Timer mode changed from " + 
					gameSettings.getTimerMode().name() + 
					" to " + timerMode.name());
			
			gameSettings.setTimerMode(timerMode);
			
			trackSettingsChange(
					game.getLevelVariation().getId(), "timer_mode");
			
			updateTimerVisibilityRequired = true;
		}
		
		if (gameSettings.getHowDoingMode().ordinal() != howDoingMode.ordinal()) {
			gameSettings.setHowDoingMode(howDoingMode);
			trackSettingsChange(game.getLevelVariation().getId(), "how_doing");
		}
		
		if (boardSettings.getPencilMarking() != pencilMarking) {
			boardSettings.setPencilMarking(pencilMarking);

			trackSettingsChange(
					game.getLevelVariation().getId(), "pencil_marking");
			
			// The active pencil must follow the new setting, and the rebuild makes the views use
			// it.
			pencil = pencilMarking ? 
					GamePencil.MARKING_PENCIL : GamePencil.OVERWRITING_PENCIL;

			rebuildingViewsRequired = true;
		}
		
		if (interfaceSettings.getLeftHanded() != leftHanded) {
			interfaceSettings.setLeftHanded(leftHanded);

			trackSettingsChange(
					game.getLevelVariation().getId(), "left_handed");
			
			rebuildingViewsRequired = true;
		}
		
		if (interfaceSettings.getPreventSleep() != preventSleep) {
			interfaceSettings.setPreventSleep(preventSleep);

			trackSettingsChange(
					game.getLevelVariation().getId(), "prevent_sleep");
			
			rebuildingViewsRequired = true;
		}
		
		if (boardSettings.getPencilMarkingIndicator() != pencilMarkingIndicator) {
			boardSettings.setPencilMarkingIndicator(pencilMarkingIndicator);

			trackSettingsChange(
					game.getLevelVariation().getId(), 
					"pencil_marking_indicator");
			
			rebuildingViewsRequired = true;
		}
		
		// Night mode changes the theme and palette, which are only set up while the activity is
		// being created, so this needs a restart.
		if (interfaceSettings.isNightMode() != nightMode) {
			interfaceSettings.setNightMode(nightMode);

			trackSettingsChange(
					game.getLevelVariation().getId(), "night_mode");
			
			activityRestartRequired = true;
		}
		
		// The game always receives the modes passed in, whether they changed or not.
		game.updateSettings(timerMode, howDoingMode);
		
		if (activityRestartRequired) {
			// Saving before finishing lets the restarted activity restore this game through
			// initGame(true).
			try {
				saveGame();
			} catch (Serializer.SerializationException e) {
				error(e);
			}
			
			Intent intent = getIntent();
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			startActivity(intent);
		} else if (rebuildingViewsRequired) {
			try {
				reloadGame();
			} catch (Serializer.SerializationException e) {
				error(e);
			}
		} else if (updateTimerVisibilityRequired) {
			updateTimerVisibility();
		}
	}



	@Override
	public void startGame(LevelVariation difficulty, long number) {
		game = newGame(difficulty, number);
		game.setSelected(number > 0);
		
		game.startTimer();
		
		trackPuzzleStarted(
				difficulty.getId(), game.getPuzzleId(), number > 0);
		
		rebuildGameViews(game.getStatus(0));
	}
	
	@Override
	public void dialogAttached(DialogFragment fragment) {
		super.dialogAttached(fragment);
		
		// Guards calls made while game is still null, before initGame has assigned it.
		if (game != null) {
			pauseTimers();
		}
	}
	
	@Override
	public void dialogDetached(DialogFragment fragment) {
		super.dialogDetached(fragment);
		
		// The clock restarts only if the view is not user-paused; dialogs that pause the whole
		// game stay paused.
		if (game != null && !gameDao.isPaused()) {			
			resumeTimers();
		}
	}

	@Override
	public void startNewPuzzle() {
		// Skips the autosave and starts a fresh game from the last preferences.
		initGame(false);
	}

	@Override
	public LevelScore resetStatistics(LevelVariation variation) {
		return scores.clear(variation);
	}

	private void sendFeedback() {
		// Opens a mail chooser addressed to the feedback address with a preset subject; if no app
		// can handle it, a short toast is shown instead.
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", getString(R.string.feedback_emails), null));
		intent.putExtra(
				Intent.EXTRA_SUBJECT, 
				getString(R.string.feedback_subject));

		try {
			startActivity(Intent.createChooser(
					intent,	getString(R.string.feedback_title)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this, 
					getString(R.string.feedback_no_clients), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void updateGameTimer() {
		if (game != null) {
			gameDao.updateTimer(game.getPlayTime());
		}
	}
	
	@Override
	public void sharePuzzleUrl(String puzzleUrl) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, puzzleUrl);
		shareIntent.setType(getString(R.string.mime_text_plain));
		
		startActivity(
				Intent.createChooser(
						shareIntent, 
						getString(R.string.share_puzzle_title)));
	}

	@Override
	public void copyPuzzleUrl(String puzzleUrl) {
		// Puts the URL on the clipboard as plain text and confirms with a short toast.
		ClipboardManager clipboard = 
				(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		ClipData data = ClipData.newPlainText("RalteMex Puzzle URL", puzzleUrl);
		
		clipboard.setPrimaryClip(data);
		Toast.makeText(this, "Puzzle URL copied to clipboard", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void showNewGameDialog() {
		// Defaults to puzzle number 0 and the last difficulty used.
		showNewGameDialog(0, gameSettings.getLastDifficulty());
	}
	
	private void showNewGameDialog(long puzzleNumber, LevelVariation variation) {
		NewPuzzleDialog.newInstance(puzzleNumber, variation.ordinal())
			.show(getFragmentManager(), "New Game");
	}

	/**
	 * In night mode the base palette is inverted and then the listed colors are overridden, with
	 * several text colors sharing one gray; in day mode the context palette is returned unchanged.
	 */
	public ColorPalette newColorPalette() {
		final String LIGHT_GRAY = "#909090";
		
		ColorPalette palette = ColorPalettes.fromContext(this);
		
		if (interfaceSettings.isNightMode()) {
			palette = ColorPalettes
					.invert(palette)
					.insetBorder("#404040")
					.boardBackground("#202020")
					.selectedCell("#404040")
					.gamePauseOverlayBackground("#60000000")
					.insetGroupBorder("#666699")
					.boardBorder("#666699")
					.boardPencilMark("#009900")
					.hintCell("#7788ff")
					.inputTextColor("#8989ff")
					.marksTextColor("#00df00")
					.givenTextColor(LIGHT_GRAY)
					.menuTextColor(LIGHT_GRAY)
					.clockTextColor(LIGHT_GRAY)
					.statusTextDefault(LIGHT_GRAY)
					.symbolButtonBorder("#5b5869")
					.symbolButtonText("#8989ff")
					.statusTextOk("#5555ff")
					.statusTextError("#c06060")
					.statusTextInvisibleError("#c06060")
					.statusTextSolved("#00a000")
					.hintPopupButtonBackground("#3360ff")
					.hintstepCellNumbersColor("#b0b3ff")
					.hintBoardHighlightColor("#0000ff")
					.hoverHighlightBackground("#a0a0f0")
					.scoreDialogLabelColor("#ff5555")
					.scoreDialogValueColor("#ff5555")
					.scoreGraphThisTime("#5555ff")
					.scoreGraphAverageTime("#ff55ff")
					.scoreGraphBestTime("#ff5555")
					.sameValueIndicatorOuter("#ff80ff")
					.sameValueIndicatorInner("#d080d0");
		}
		
		return palette;
	}

}
