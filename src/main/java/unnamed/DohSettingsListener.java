package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;

/** The play screen's parse host: it starts the parse of a bean through its controller, ends the screen's loading and plays a parsed result. */
public class DohSettingsListener {
    /** Set once a parse result went through, so later results of the same parse are dropped. */
    public boolean resultHandled;
    public final ParseController controller;

    public DohSettingsListener(ParseController controller, View loadingView) {
        this.controller = controller;
        // The controller's loading view becomes this view, so stopLoading hides it.
        controller.loadingView = loadingView;
    }

    /** The bean becomes the controller's current one; only a reload parses with it. */
    public void onClick(ParseBean bean, boolean reload) {
        // Stored even without a reload, so a later reloadParse uses this bean.
        controller.parseBean = bean;
        // run is called directly here, not posted to another thread.
        if (reload) new ParseTask(controller, bean, controller.webUrl, 0).run();
    }

    public void stopLoading() {
        controller.loadingView.setVisibility(View.GONE);
    }

    public void playParsed(String flag, String url, HashMap headers) {
        // The argument order differs: playUrl takes url before flag.
        controller.playUrl(url, flag, headers);
    }

    public void onParseSuccess(String flag, String url, HashMap headers) {
        // resultHandled is neither read nor set on this path.
        playParsed(flag, url, headers);
    }

    public void reloadParse() {
        // Parses again with the current bean; if none was set, a null bean is passed.
        onClick(controller.parseBean, true);
    }
}
