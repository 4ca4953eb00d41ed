package unnamed;

/** The calls a player makes on its controller window. */
public interface FloatWindow {
    void show();

    void hide();

    void setLocked(boolean locked);

    boolean isLocked();

    void prepare();

    void reset();

    void refreshLayout();

    void onExitRequested();

    boolean isFloatShowing();
}
