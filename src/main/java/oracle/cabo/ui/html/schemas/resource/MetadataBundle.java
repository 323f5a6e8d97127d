/*
 * Resource bundle with one entry, mapping DISPLAY_NAME to the display name of the HTML components.
 */
package oracle.cabo.ui.html.schemas.resource;

import java.util.ListResourceBundle;

public class MetadataBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {{"DISPLAY_NAME",  "HTML Components"  }
                                     };
}
