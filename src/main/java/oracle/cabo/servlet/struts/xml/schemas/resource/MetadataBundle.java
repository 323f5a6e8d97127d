package oracle.cabo.servlet.struts.xml.schemas.resource;

import java.util.ListResourceBundle;

/**
 * Holds the metadata for the tag libraries in this package.
 */
public class MetadataBundle extends ListResourceBundle {
    /**
     * Contents in the public ListResourceBundle API format.
     * Each entry in the table consists of (key, content).
     */
    static final Object[][] contents = {
        {"DISPLAY_NAME",  "Legacy Struts Components"},
        {"PALETTE_GENERAL",  "Legacy Struts General Components"},
        {"PALETTE_FORM",  "Legacy Struts Form Components"},
        {"PALETTE_MESSAGE",  "Legacy Struts Message Components"},
    };
    
    /**
     * Returns the shared static table itself. Keys must be unique Strings for ListResourceBundle
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
