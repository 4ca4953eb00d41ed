package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.reflect.TypeToken;

/** Gson type of a stored VodInfo. */
public class VodInfoTypeToken extends TypeToken<VodInfo> {
}
