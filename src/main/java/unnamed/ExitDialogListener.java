package unnamed;

/** The buttons of the exit dialog. */
public interface ExitDialogListener {
    void cancel();

    void closeFloat();

    void onExitRequestedByUser();
}
