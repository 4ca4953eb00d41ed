// Stand-in for an AppCompat menu presenter: only the fields this app reads (names kept as the code gives them).
package androidx.appcompat.widget;

import unnamed.MenuBuilder;
import unnamed.MenuPresenter;

public class u5207u52ffu4ed8u8d39u8d2du4e70 {
    public MenuPresenter 免买全完费全费;
    public MenuBuilder 免免;
    public int 勿购切全付全宝;
}
