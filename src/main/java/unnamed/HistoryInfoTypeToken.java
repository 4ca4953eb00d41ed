package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.reflect.TypeToken;

/** Gson type of a VodInfo in the history list. */
public class HistoryInfoTypeToken extends TypeToken<VodInfo> {
}
