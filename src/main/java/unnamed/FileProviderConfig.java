/*
 * Holds the FileProvider authority that the camera capture's content URIs must carry.
 */
package unnamed;

/**
 * The authority of the FileProvider declared in AndroidManifest.xml; both must stay the same.
 */
public class FileProviderConfig {
    public static final String authority = "com.quick.photo.frame.mahadevphotoframe.fileprovider";
}
