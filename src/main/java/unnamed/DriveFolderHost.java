package unnamed;

/** The drive browser of the drive screen; its label is the open folder's name. */
public class DriveFolderHost extends DriveFolderBrowser {
    @Override
    public String buildLabel(MultiTypeWrapper wrapper) {
        // With no folder open the label is "/".
        return currentFolder == null ? "/" : currentFolder.name;
    }
}
