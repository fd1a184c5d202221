/*
 * Builds the game screen for portrait or landscape and returns it with the controller that drives
 * it. Each build inflates a game layout chosen by handedness plus a pause layout, colours both
 * from the palette, creates board, symbol and menu views through the injected factories, and wires
 * all three to one GameController as their click listener. The controller also gets a map from
 * menu labels to callbacks on the input listener. The hidden pause view and the game view are
 * stacked in one FrameLayout, which is the view returned.
 */
package com.raltemex.app.game;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltemex.app.GameController;
import com.raltemex.app.R;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.board.GameBoardViewFactory;
import com.raltemex.app.game.menu.GameMenuClickListener;
import com.raltemex.app.game.menu.GameMenuItem;
import com.raltemex.app.game.menu.GameMenuView;
import com.raltemex.app.game.menu.GameMenuViewFactory;
import com.raltemex.app.game.pencil.GamePencil;
import com.raltemex.app.game.symbols.GameSymbolView;
import com.raltemex.app.game.symbols.GameSymbolViewFactory;
import com.raltemex.app.settings.BoardSettings;
import com.raltemex.app.settings.GameSettings;
import com.raltemex.app.settings.InterfaceSettings;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.game.Game;

import java.util.HashMap;
import java.util.Map;

public class GameViewFactory {

    private final ColorPalette colorPalette;
    private final GameBoardViewFactory boardViewFactory;
    private final GameMenuViewFactory menuViewFactory;
    private final GameSymbolViewFactory symbolViewFactory;

    public GameViewFactory(ColorPalette colorPalette, GameMenuViewFactory menuViewFactory, GameSymbolViewFactory symbolViewFactory, GameBoardViewFactory boardViewFactory) {
        this.colorPalette = colorPalette;
        this.menuViewFactory = menuViewFactory;
        this.symbolViewFactory = symbolViewFactory;
        this.boardViewFactory = boardViewFactory;
    }

    /**
     * Returns the merged root view paired with the controller, which acts as the GameViewDao for
     * later updates; the factory keeps neither, so the caller must hold the pair.
     */
    public Pair<View, GameViewDao> newPortraitGameView(Game game, Context context, BoardSettings boardSettings, GameSettings gameSettings, InterfaceSettings interfaceSettings, GamePencil pencil, GameViewInputListener listener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both left-handed and standard layouts must contain the frames, clock and status text
        // looked up here and in applyGameViewColors, or findViewById returns null and the later
        // calls fail.
        View gameView = inflater.inflate(interfaceSettings.getLeftHanded() ? R.layout.game_portrait_lefthand : R.layout.game_portrait, null);
        View pauseView = inflater.inflate(R.layout.game_pause, null);

        applyGameViewColors(gameView, colorPalette);
        applyPauseViewColors(pauseView, colorPalette);

        // The pause view is built and coloured now but starts hidden, so the screen first shows
        // only the game.
        pauseView.setVisibility(View.INVISIBLE);

        FrameLayout menuFrame = (FrameLayout) gameView.findViewById(R.id.menu_frame);
        FrameLayout boardFrame = (FrameLayout) gameView.findViewById(R.id.board_frame);
        FrameLayout symbolsFrame = (FrameLayout) gameView.findViewById(R.id.symbols_frame);

        GameBoardView boardView = boardViewFactory.newBoardView(context, boardSettings, game.getBoard(), colorPalette);
        boardView.setClickable(true);

        // Portrait passes 1 as the third argument where landscape passes 2; the symbols offered
        // come from the pencil.
        GameSymbolView symbolView = symbolViewFactory.newSymbolView(context, pencil.getAvailableSymbols(), 1, colorPalette);
        GameMenuView menuView = menuViewFactory.newMenuView(context, true, interfaceSettings.getLeftHanded(), colorPalette);

        // One controller per screen receives every view, the listener and the menu map, so board,
        // symbols and menu all report clicks to the same object.
        GameController gameController = new GameController(gameView, pauseView, boardView, symbolView, menuView, listener, buildMenuListenerMap(context, listener), gameSettings, boardSettings.getPencilMarkingIndicator(), colorPalette);

        boardView.setClickListener(gameController);
        symbolView.setClickListener(gameController);
        menuView.setClickListener(gameController);

        menuFrame.addView(menuView);

        // In portrait the symbol view fills its frame and is centred; landscape adds it with
        // default layout parameters.
        FrameLayout.LayoutParams symbolLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        symbolLayoutParams.gravity = Gravity.CENTER;
        symbolsFrame.addView(symbolView, symbolLayoutParams);

        boardFrame.addView(boardView);

        // mergeViews adds the pause view first and the game view second, so the game view is drawn
        // on top of the pause view.
        return new Pair<View, GameViewDao>(mergeViews(context, pauseView, gameView), gameController);
    }

    /**
     * Same steps as the portrait build, differing only in the layouts inflated, the symbol view's
     * third argument, the menu's second argument (false here, true in portrait) and the symbol
     * view's layout parameters.
     */
    public Pair<View, GameViewDao> newLandscapeGameView(Game game, Context context, BoardSettings boardSettings, GameSettings gameSettings, InterfaceSettings interfaceSettings, GamePencil pencil, GameViewInputListener listener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gameView = inflater.inflate(interfaceSettings.getLeftHanded() ? R.layout.game_landscape_lefthand : R.layout.game_landscape, null);
        View pauseView = inflater.inflate(R.layout.game_pause, null);

        applyGameViewColors(gameView, colorPalette);
        applyPauseViewColors(pauseView, colorPalette);

        pauseView.setVisibility(View.INVISIBLE);

        FrameLayout menuFrame = (FrameLayout) gameView.findViewById(R.id.menu_frame);
        FrameLayout boardFrame = (FrameLayout) gameView.findViewById(R.id.board_frame);
        FrameLayout symbolsFrame = (FrameLayout) gameView.findViewById(R.id.symbols_frame);

        GameBoardView boardView = boardViewFactory.newBoardView(context, boardSettings, game.getBoard(), colorPalette);
        boardView.setClickable(true);

        GameSymbolView symbolView = symbolViewFactory.newSymbolView(context, pencil.getAvailableSymbols(), 2, colorPalette);
        GameMenuView menuView = menuViewFactory.newMenuView(context, false, interfaceSettings.getLeftHanded(), colorPalette);

        GameController gameController = new GameController(gameView, pauseView, boardView, symbolView, menuView, listener, buildMenuListenerMap(context, listener), gameSettings, boardSettings.getPencilMarkingIndicator(), colorPalette);

        boardView.setClickListener(gameController);
        symbolView.setClickListener(gameController);
        menuView.setClickListener(gameController);

        menuFrame.addView(menuView);

        symbolsFrame.addView(symbolView);

        boardFrame.addView(boardView);

        return new Pair<View, GameViewDao>(mergeViews(context, pauseView, gameView), gameController);
    }

    public GameMenuViewFactory getMenuViewFactory() {
        return menuViewFactory;
    }

    public GameSymbolViewFactory getSymbolViewFactory() {
        return symbolViewFactory;
    }

    public GameBoardViewFactory getBoardViewFactory() {
        return boardViewFactory;
    }

    /**
     * Stacks the views in a new full-size FrameLayout in argument order, later ones drawn over
     * earlier ones; with no views the container is empty. A view that already has a parent makes
     * addView throw.
     */
    public View mergeViews(Context context, View... views) {

        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        for (View view : views) {
            container.addView(view);
        }

        return container;
    }

    /**
     * Maps each menu label, resolved from string resources with this context, to a callback that
     * forwards the click to one listener request and ignores the item, position and view; if two
     * labels resolved to the same text, the later put would replace the earlier entry.
     */
    private Map<String, GameMenuClickListener> buildMenuListenerMap(Context context, final GameViewInputListener listener) {

        Map<String, GameMenuClickListener> clickListenerMap = new HashMap<String, GameMenuClickListener>();
        clickListenerMap.put(context.getString(R.string.game_menu_how_doing), new GameMenuClickListener() {
            public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) { listener.puzzleCheckRequested(); }
        });
        clickListenerMap.put(context.getString(R.string.game_menu_hint), new GameMenuClickListener() {
            public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) { listener.puzzleHintRequested(); }
        });
        clickListenerMap.put(context.getString(R.string.game_menu_clear), new GameMenuClickListener() {
            public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) { listener.puzzleClearRequested(); }
        });
        clickListenerMap.put(context.getString(R.string.game_menu_print), new GameMenuClickListener() {
            public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) { listener.puzzlePrintRequested(); }
        });
        clickListenerMap.put(context.getString(R.string.game_menu_pause), new GameMenuClickListener() {
            public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) { listener.puzzlePauseRequested(); }
        });

        return clickListenerMap;
    }

    /**
     * Sets the screen background, the status text colour and the clock colour, then tints the
     * clock's icons to match its text.
     */
    public void applyGameViewColors(View view, ColorPalette colorPalette) {

        view.setBackgroundColor(colorPalette.gameBackground());

        ((TextView)view.findViewById(R.id.how_doing_text)).setTextColor(colorPalette.statusTextDefault());

        ((TextView)view.findViewById(R.id.clock)).setTextColor(colorPalette.clockTextColor());
        // getCompoundDrawables returns the left, top, right and bottom slots, with null where no
        // drawable is set, hence the check.
        for (Drawable clockDrawable : ((TextView)view.findViewById(R.id.clock)).getCompoundDrawables()) {
            if (null != clockDrawable)
                clockDrawable.setColorFilter(colorPalette.clockTextColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Colours the pause overlay backdrop, gives the resume box the board background colour, and
     * colours the paused label with givenTextColor and the paused time with the clock colour.
     */
    public void applyPauseViewColors(View view, ColorPalette colorPalette) {

        view.setBackgroundColor(colorPalette.gamePauseOverlayBackground());
        view.findViewById(R.id.pause_resume_box).setBackgroundColor(colorPalette.boardBackground());

        ((TextView)view.findViewById(R.id.puzzle_paused_text)).setTextColor(colorPalette.givenTextColor());
        ((TextView)view.findViewById(R.id.paused_time)).setTextColor(colorPalette.clockTextColor());

        // SRC_IN keeps each icon's shape but fills it with the label colour; empty slots are
        // skipped.
        for(Drawable resumeDrawable : ((Button)view.findViewById(R.id.resume_button)).getCompoundDrawables()) {
            if (null != resumeDrawable)
                resumeDrawable.setColorFilter(colorPalette.givenTextColor(), PorterDuff.Mode.SRC_IN);
        }
    }
}
