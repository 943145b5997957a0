package app.worker;

/**
 * Stands in for ExoPlayer's AnalyticsListener as the app/worker actions (AnalyticsCollector's
 * listener events) call it. The actions keep none of the event's arguments, so no call can be
 * matched to a real onXxx callback; this holds just the names they call. Nothing outside app/worker
 * uses these actions.
 */
public interface AnalyticsEventListener {
    void cancelAll();

    void cancelPending();

    void clearAll();

    void clearCache();

    void clearEntries();

    void dismiss();

    void dismissAll();

    void expandFull();

    void expandHalf();

    void expandPartial();

    void finishFailure();

    void finishHide();

    void finishSilently();

    void finishSuccess();

    void finishSync();

    void hide();

    void initialize();

    void load();

    void loadMore();

    void notifyUpdated();

    void pauseTimer();

    void pauseWork();

    void prepare();

    void prepareHide();

    void prepareSync();

    void refresh();

    void refreshView();

    void release();

    void reloadData();

    void reset();

    void restart();

    void retry();

    void retryLater();

    void showBanner();

    void showDialog();

    void showSnackbar();

    void showTooltip();

    void sync();
}
