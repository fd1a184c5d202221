/*
 * Activity that keeps a reference to the application's game serializer. It takes the reference
 * when the base activity calls initDataAccessObjects, and onCreate only defers to the base class.
 */
package com.raltemex.app.activities;

import android.os.Bundle;

import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.serialization.Serializer;

public class PrintBoardActivity extends RalteMexActivity {

  public static final String SERIALIZED_GAME = "serialize-game";
  
  private Serializer<GameStateBundle> serializer;

  @Override
  protected void initDataAccessObjects(RalteMexApplication application) {
    // Calls super first so the base class loads its own application objects before the serializer
    // is added.
    super.initDataAccessObjects(application);

    serializer = application.getGameSerializer();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
