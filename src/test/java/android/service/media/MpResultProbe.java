package android.service.media;

/** Test helper: a media-browser result that keeps what is sent (onResultSent is package-private). */
public class MpResultProbe extends MediaBrowserService.Result<Object> {
    public Object sent;

    public MpResultProbe() {
        // Result is an inner class of MediaBrowserService, so it needs an enclosing instance. This
        // throwaway service with empty overrides supplies one.
        new MediaBrowserService() {
            public BrowserRoot onGetRoot(String pkg, int uid, android.os.Bundle hints) {
                return null;
            }

            public void onLoadChildren(String id, Result result) {
            }
        }.super(null);
    }

    /**
     * Lives in Result's own package so it can override this package-private method.
     */
    void onResultSent(Object result, int flags) {
        sent = result;
    }
}
