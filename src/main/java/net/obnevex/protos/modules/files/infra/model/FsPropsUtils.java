/*
 * Names the file property keys as string constants. isSpecialFileField tells whether a given name
 * is one of the keys it lists among its cases.
 */
package net.obnevex.protos.modules.files.infra.model;

public class FsPropsUtils {

    /**
     * These must stay compile-time constant strings because isSpecialFileField uses them as switch
     * case labels.
     */
    public static final String NAME = "name";
    public static final String DRIVE = "drive";
    public static final String CLASSIFIER = "classifier";
    public static final String CONTENT_ID = "contentId";
    public static final String CONTENT_STORED_SIZE = "contentStoredSize";
    public static final String CONTENT_ORIGINAL_SIZE = "contentOriginalSize";
    public static final String CREATION_DATE = "creationDate";
    public static final String MODIFICATION_DATE = "modificationDate";
    public static final String CREATION_USER = "creationUser";
    public static final String MODIFICATION_USER = "modificationUser";
    public static final String OWNER_USER = "ownerUser";
    public static final String ID = "id";
    public static final String TENANT = "tenant";
    public static final String CONTENT_TYPE = "contentType";
    public static final String FILE_NAME = "fileName";
    public static final String CONTENT_VOLUME = "contentVolume";
    public static final String THUMBNAIL_ID = "thumbnailId";

    public static final String CONTENT_COMPRESSED = "contentCompressed";
    public static final String CONTENT_COMPRESSION_ALGO = "contentCompressionAlgo";

    /**
     * A String switch matches by exact, case-sensitive equality, so "name" gives true but "Name"
     * gives false. A null name throws NullPointerException before any case is checked.
     * "contentVolume" is not among the cases and gives false.
     */
    public static boolean isSpecialFileField(String name) {
        switch (name) {
            case NAME:
            case DRIVE:
            case CLASSIFIER:
            case CONTENT_ID:
            case CONTENT_STORED_SIZE:
            case CONTENT_ORIGINAL_SIZE:
            case CREATION_DATE:
            case MODIFICATION_DATE:
            case CREATION_USER:
            case MODIFICATION_USER:
            case OWNER_USER:
            case ID:
            case TENANT:
            case CONTENT_TYPE:
            case FILE_NAME:
            case CONTENT_COMPRESSED:
            case CONTENT_COMPRESSION_ALGO:
            case THUMBNAIL_ID:
                return true;
        }
        return false;
    }
}
