/*
 * Base class for background services that take their logger, tracker and feature configuration
 * from the running RalteMexApplication and forward every Logger and TrackerDao call to those
 * objects. The fields start as null and are filled only when onStartCommand runs
 * initDataAccessObjects. Any logging or tracking before the first start command hits a null
 * reference. A subclass that overrides initDataAccessObjects must call the super method, or
 * onStartCommand throws.
 */
package com.raltemex.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.raltemex.app.analytics.TrackerDao;
import com.raltemex.app.features.FeatureConfiguration;
import com.raltemex.app.logging.Logger;

/**
 * Service for Sudoku infrastructure.
 */
public abstract class RalteMexService extends Service implements Logger, TrackerDao {

  /** Controls data for the application's executing features. **/
  private FeatureConfiguration featureConfiguration;

  /** Provides a way to log different tasks and events. **/
  private Logger logger;
  /** Provides a way to track meaningful events. **/
  private TrackerDao tracker;

  /**
   * All three references stay null here because the application objects are fetched later, on each
   * start command, not at construction.
   */
  public RalteMexService() {
    super();

    featureConfiguration = null;

    logger = null;
    tracker = null;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service is reached only through start
    // intents.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    super.onStartCommand(intent, flags, startId);

    // The cast requires the manifest's application class to be RalteMexApplication, or it throws
    // ClassCastException.
    initDataAccessObjects((RalteMexApplication) getApplication());

    // Only the logger is checked, as the sign that the base initDataAccessObjects ran. An override
    // that skips super leaves it null and fails here, not at the first log call.
    if (logger == null) {
      throw new IllegalStateException("initDataAccessObjects(RalteMexApplication) has been overridden without calling super method.");
    }
    
    // START_NOT_STICKY means that if the process is killed after this returns, the service is not
    // recreated until another start intent arrives.
    return START_NOT_STICKY;
  }

  /**
   * Runs on every start command, so the fields are reloaded each time from the application.
   * Subclasses extend it to fetch their own objects.
   */
  protected void initDataAccessObjects(RalteMexApplication application) {
    logger = application.getLogger();
    tracker = application.getTrackerDao();

    featureConfiguration = application.getFeatureConfiguration();
  }

  public FeatureConfiguration getFeatureConfiguration() {
    return featureConfiguration;
  }

  /**
   * Each Logger method returns what the wrapped logger returns, not this service, so chained calls
   * continue on the application's logger.
   */
  @Override
  public Logger verbose(Object message) {
    return logger.verbose(message);
  }

  @Override
  public Logger debug(Object message) {
    return logger.debug(message);
  }

  @Override
  public Logger info(Object message) {
    return logger.info(message);
  }

  @Override
  public Logger warning(Object message) {
    return logger.warning(message);
  }

  @Override
  public Logger error(Object object) {
    return logger.error(object);
  }

  /**
   * Tracking methods pass their arguments unchanged to the application's tracker and add no state
   * of their own.
   */
  @Override
  public void trackPuzzleStarted(int levelVariation, long puzzleNumber, boolean selected) {
    tracker.trackPuzzleStarted(levelVariation, puzzleNumber, selected);
  }

  @Override
  public void trackPuzzlePause(int levelVariation, long puzzleNumber) {
    tracker.trackPuzzlePause(levelVariation, puzzleNumber);
  }

  @Override
  public void trackPuzzleClear(int solvedCount) {
    tracker.trackPuzzleClear(solvedCount);
  }

  @Override
  public void trackSettingsChange(int levelVariation, String changedOption) {
    tracker.trackSettingsChange(levelVariation, changedOption);
  }

  @Override
  public void trackPuzzleSolved(int levelVariation, long puzzleNumber, int durationInSeconds, int errorCount, int hintCount, boolean paused, boolean selected) {
    tracker.trackPuzzleSolved(levelVariation, puzzleNumber, durationInSeconds, errorCount, hintCount, paused, selected);
  }

  @Override
  public void trackPuzzlePrint(int levelVariation, long puzzleNumber) {
    tracker.trackPuzzlePrint(levelVariation, puzzleNumber);
  }

  @Override
  public void trackStoreOpened(int levelVariation, int solvedCount) {
    tracker.trackStoreOpened(levelVariation, solvedCount);
  }

  @Override
  public void trackStorePurchase(String sku, int levelVariation, int solvedCount) {
    tracker.trackStorePurchase(sku, levelVariation, solvedCount);
  }

  @Override
  public void trackStoreRate(int levelVariation, long puzzleNumber, int creditCount, int solvedCount) {
    tracker.trackStoreRate(levelVariation, puzzleNumber, creditCount, solvedCount);
  }
}
