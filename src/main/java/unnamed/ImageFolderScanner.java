/*
 * Gathers image file paths from one directory into a shared static list, which only grows, so each
 * scan adds to whatever earlier scans left.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects the paths of the images in one folder into imagePaths; callers clear it first.
 */
public class ImageFolderScanner {

    public static ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Adds each .jpg, .jpeg or .png file of the folder; a missing folder adds nothing.
     */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is absent or is not a directory, so this is the
        // empty case.
        if (files == null) return;
        for (File file : files) {
            // Lowercasing first lets a name such as b.PNG pass the .png test.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                imagePaths.add(file.getPath());
            }
        }
    }
}
