package com.raltemex.app;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.raltemex.app.ads.AdProvider;
import com.raltemex.app.ads.GoogleAdProvider;
import com.raltemex.app.analytics.GoogleTracker;
import com.raltemex.app.analytics.TrackerDao;
import com.raltemex.app.billing.BillingProviderType;
import com.raltemex.app.credits.CreditsDao;
import com.raltemex.app.credits.sharedprefs.SharedPrefsCredits;
import com.raltemex.app.features.FeatureConfiguration;
import com.raltemex.app.features.SharedPreferencesFeatureConfiguration;
import com.raltemex.app.logging.Logger;
import com.raltemex.app.media.Imager;
import com.raltemex.app.media.JobPrinter;
import com.raltemex.app.media.imaging.ViewImager;
import com.raltemex.app.media.printing.FlexibleBitmapPrinter;
import com.raltemex.app.media.printing.GcpUriPrinter;
import com.raltemex.app.media.printing.ShareUriPrinter;
import com.raltemex.app.rankings.data.RankingDao;
import com.raltemex.app.rankings.data.hardcoded.HardcodedRankings;
import com.raltemex.app.rating.RatingLauncher;
import com.raltemex.app.rating.RatingLauncherFactory;
import com.raltemex.app.scores.ScoresDao;
import com.raltemex.app.scores.filedb.FileScoresDatabase;
import com.raltemex.app.services.firstrun.CheckExtremePurchaseService;
import com.raltemex.app.settings.BoardSettings;
import com.raltemex.app.settings.GameSettings;
import com.raltemex.app.settings.InterfaceSettings;
import com.raltemex.app.settings.sharedprefs.SharedPrefsBoardSettings;
import com.raltemex.app.settings.sharedprefs.SharedPrefsGameSettings;
import com.raltemex.app.settings.sharedprefs.SharedPrefsInterfaceSettings;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.jni.serialization.NativeGameSerializer;
import com.raltemex.puzzle.serialization.Serializer;

/**
 * Application level class for RalteMex. Tied to the Android SDK's application lifecycle, and will be started up when any activity is required.
 */
public class RalteMexApplication extends Application implements BuildConfiguration {

  /** Shared preferences name for the feature configuration. **/
  private static final String FEATURE_CONFIGURATION_PREFERENCES = "feature-configuration";
  /** Shared preferences name for the game settings. **/
  private static final String GAME_SETTINGS_PREFERENCES = "game-prefs";
  /** Shared preferences name for the board settings. **/
  private static final String BOARD_SETTINGS_PREFERENCES = "board-prefs";
  /** Shared preferences name for the interface settings. **/
  private static final String INTERFACE_SETTINGS_PREFERENCES = "interface-prefs";
  /** Shared preferences name for the credits count. **/
  private static final String CREDITS_PREFERENCES = "credits";

  /** Encapsulates access to features that can be specifically enabled. **/
  private FeatureConfiguration featureConfiguration;
  /** Encapsulates access to write and read user game settings. **/
  private GameSettings gameSettings;
  /** Encapsulates access to write and read user board settings. **/
  private BoardSettings boardSettings;
  /** Encapsulates access to write and read user interface settings. **/
  private InterfaceSettings interfaceSettings;

  /** Defines the way to print images. **/
  private JobPrinter<Bitmap> bitmapPrinter;
  /** Defines a way to create an image from a view. **/
  private Imager<View> viewImager;

  /** Provides a way to track information from the application to an external source. **/
  private TrackerDao trackerDao;
  /** Provides a way to look at the user's credit information. **/
  private CreditsDao creditsDao;
  /** Provides a way to store the best scores of a single user. **/
  private ScoresDao scoresDao;
  /** Provides a way to valuate how the user fares with individual scores. **/
  private RankingDao rankingDao;
  /** Launches the rating UI if possible. **/
  private RatingLauncher ratingLauncher;
  /** Defines a way for the application to save/load game states. **/
  private Serializer<GameStateBundle> gameSerializer;
  /** Defines the provider for the advertisements to display. **/
  private AdProvider adProvider;

  /**
   * Begin management of all the application's classes (as data access objects).
   */
  @Override
  public void onCreate() {
    // Runs first. Every getter below returns null until this method has finished, so nothing may
    // read them earlier. Each component gets its own private preferences file, so renaming one of
    // the file names above leaves values already stored in the old file behind.
    super.onCreate();

    // Set up the application's feature configuration.
    featureConfiguration = new SharedPreferencesFeatureConfiguration(getSharedPreferences(FEATURE_CONFIGURATION_PREFERENCES, MODE_PRIVATE));
    // Set up the application's game settings.
    gameSettings = new SharedPrefsGameSettings(getSharedPreferences(GAME_SETTINGS_PREFERENCES, MODE_PRIVATE));
    // Set up the application's board settings.
    boardSettings = new SharedPrefsBoardSettings(getSharedPreferences(BOARD_SETTINGS_PREFERENCES, MODE_PRIVATE));
    // Set up the application's interface settings.
    interfaceSettings = new SharedPrefsInterfaceSettings(getSharedPreferences(INTERFACE_SETTINGS_PREFERENCES, MODE_PRIVATE));

    // Print bitmaps using individual printers.
    bitmapPrinter = new FlexibleBitmapPrinter(new GcpUriPrinter(), new ShareUriPrinter());
    // Image views with the view imager.
    viewImager = new ViewImager(0.2f);

    // Tracking is done with Google's tracker.
    trackerDao = new GoogleTracker(this);

    // The credits instance will be a shared preferences implementation.
    creditsDao = new SharedPrefsCredits(getSharedPreferences(CREDITS_PREFERENCES, MODE_PRIVATE));

    // The scores database will be file based.
    scoresDao = new FileScoresDatabase(this);

    // Rankings are hardcoded.
    rankingDao = new HardcodedRankings();

    // Create the rating launcher.
    ratingLauncher = new RatingLauncherFactory().newRatingLauncher(this);

    // The serializer will make use of the native layer.
    gameSerializer = new NativeGameSerializer();

    // Use google's ad provider.
    adProvider = new GoogleAdProvider();

    // Start the first run service on the first run.
    if (featureConfiguration.checkFirstRun()) {
      // Started after every field is assigned, so anything the service reads from this application
      // is already set. checkFirstRun needs featureConfiguration to have been built just above.
      startService(new Intent(this, CheckExtremePurchaseService.class));
    }
  }

  /**
   * Each getter returns the one instance built in onCreate and shared by every caller. It is null
   * if called before onCreate.
   */
  public FeatureConfiguration getFeatureConfiguration() {
    return featureConfiguration;
  }

  public GameSettings getGameSettings() {
    return gameSettings;
  }

  public BoardSettings getBoardSettings() {
    return boardSettings;
  }

  public InterfaceSettings getInterfaceSettings() {
    return interfaceSettings;
  }

  public JobPrinter<Bitmap> getBitmapPrinter() {
    return bitmapPrinter;
  }

  public Imager<View> getViewImager() {
    return viewImager;
  }

  /**
   * LOGGER is a constant from BuildConfiguration and is not created in onCreate, so it is
   * available even before onCreate has run.
   */
  public Logger getLogger() {
    return LOGGER;
  }

  public TrackerDao getTrackerDao() {
    return trackerDao;
  }

  public CreditsDao getCreditsDao() {
    return creditsDao;
  }

  public ScoresDao getScoresDao() {
    return scoresDao;
  }

  public RankingDao getRankingDao() {
    return rankingDao;
  }

  public RatingLauncher getRatingLauncher() {
    return ratingLauncher;
  }

  /**
   * BILLING_PROVIDER is a constant from BuildConfiguration and is fixed at build time, not chosen
   * in onCreate.
   */
  public BillingProviderType getBillingProviderType() {
    return BILLING_PROVIDER;
  }

  /**
   * All callers share one NativeGameSerializer instance.
   */
  public Serializer<GameStateBundle> getGameSerializer() {
    return gameSerializer;
  }

  public AdProvider getAdProvider() {
    return adProvider;
  }
}
