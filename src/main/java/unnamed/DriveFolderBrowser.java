/*
 * Abstract state for a drive folder view: it tracks the current folder, selected file and page
 * index, and sorts listings with a comparator built around this browser.
 */
package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Collections;
import java.util.List;

public abstract class DriveFolderBrowser extends BaseBrowser {

    public DriveFolderFile currentFolder = null;
    public DriveFolderFile selectedFile = null;
    public int pageIndex = 0;
    public final DriveFileComparator folderComparator = new DriveFileComparator(this);

    /**
     * 排序列表，名称为空的首项（上级目录）保持在最前面
     */
    public final void sortFolderFirst(List<DriveFolderFile> list) {
        DriveFolderFile parentDir = null;
        if (list.size() > 0 && list.get(0).name == null) {
            parentDir = list.remove(0);
        }
        // Only index 0 is checked before sorting, so [nameless, x, y] sorts just x and y, then the
        // nameless entry goes back to the front.
        Collections.sort(list, folderComparator);
        if (parentDir != null) {
            list.add(0, parentDir);
        }
    }

    public abstract String buildLabel(MultiTypeWrapper wrapper);
}
