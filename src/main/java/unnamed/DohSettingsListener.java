package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;

/** The host of a parse: it starts the parse of a bean, stops its loading and takes the parsed result. */
public class DohSettingsListener {
    /** Set once a parse result went through, so later results of the same parse are dropped. */
    public boolean onClick;
    public boolean loading;
    public ParseBean bean;
    public String flag;
    public String url;
    public HashMap headers;

    public void onClick(ParseBean bean, boolean reload) {
        this.bean = bean;
        this.loading = true;
    }

    public void stopLoading() {
        loading = false;
    }

    public void attachData(String flag, String url, HashMap headers) {
        this.flag = flag;
        this.url = url;
        this.headers = headers;
    }

    public void saveDohSetting(String flag, String url, HashMap headers) {
        attachData(flag, url, headers);
    }

    public void refreshList() {
        onClick(bean, true);
    }
}
