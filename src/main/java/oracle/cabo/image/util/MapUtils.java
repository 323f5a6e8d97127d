package oracle.cabo.image.util;

import java.io.PrintWriter;

/**
 * Collection of methods for image map generation
 */
public class MapUtils
{

  private MapUtils()
  {
    // prevent instantiation
  }

  /**
   * Write out an image map for the tabs of a tab bar image,
   * implying that there is a one-to-one mapping of the list of tabs
   * to the list of tab areas.
   */
  public static void writeTabBarImageMap(
    MapArea   tabAreas[],
    Tab       tabs[],
    String    mapName,
    PrintWriter out)
  {
    // With a null array nothing is written, not even an empty map, and out is not flushed.
    if ( (tabAreas == null) ||
         (tabs == null) )
    {
      return;
    }

    // Lengths are checked before anything is written, so a mismatch leaves the output untouched.
    if (tabAreas.length != tabs.length)
    {
      throw new IllegalArgumentException(_TAB_BAR_ARGS_ERROR);
    }

    out.print("<map name=\"");
    // A null map name falls back to "tabs-map".
    out.print(mapName == null ? _DEFAULT_TAB_BAR_MAP_NAME : mapName);
    out.println("\">");

    for (int i = 0; i < tabs.length; i++)
    {
      Tab tab  = tabs[i];

      // Skipped tabs still consume their index, so tabAreas[i] always pairs with tabs[i].
      if (tab.isDisabled())
      {
        // skip disabled tabs
        continue;
      }

      // Only a DestinationTab can carry a destination, so plain Tabs are always skipped.
      String destination = null;

      if (tab instanceof DestinationTab)
      {
        destination = ((DestinationTab) tab).getDestination();
      }

      if (destination == null)
      {
        // skip tabs for which there is no associated destination
        continue;
      }

      MapArea area = tabAreas[i];

      // Write out the area element for the tab in the
      // tab bar
      out.print("<area shape=\"");
      out.print(area.getShape());
      out.print("\" coords=\"");
      out.print(area.getCoordinatesString());
      out.print("\" alt=\"");
      // Only the alt text is escaped. A null text gives an empty alt="".
      _encodeText(out, tab.getText());
      out.print("\" href=\"");
      out.print(destination);
      // The attribute is omitted for ACCESS_KEY_UNDEFINED. print(char) writes the key character
      // itself.
      if (tab.getAccessKey() != Tab.ACCESS_KEY_UNDEFINED)
      {
        out.print("\" accessKey=\"");
        out.print(tab.getAccessKey());
      }

      out.println("\" />");
    }

    out.println("</map>");
    out.flush();
  }

  /**
   * Writes out the given text with the following escaping:
   *
   * <pre>
   *     &    &amp;
   *     <    &lt;
   *     >    &gt;
   *     "    &quot;
   * </pre>
   *
   * @param o  the writer to write to
   * @param s  the text to encode
   */
  private static void _encodeText(PrintWriter o, String s)
  {
    if (s == null)
    {
      return;
    }

    int length = s.length();
    int firstSpecial;

    // Relatively simple search for one of the special
    // characters &, <, >, "
    for (firstSpecial = 0; firstSpecial < length; firstSpecial ++)
    {
      char nextChar = s.charAt(firstSpecial);

      if ( (nextChar == '&') ||
           (nextChar == '<') ||
           (nextChar == '>') ||
           (nextChar == '\"')
        )
      {
        break;  // immediately
      }
    }

    if (firstSpecial == length)
    {
      // if nothing special was found, we need look no further
      o.print(s);
      return;
    }

    // Restarting at 0 is harmless, because the prefix before firstSpecial has no special
    // characters.
    for (int i = 0; i < length; i ++)
    {
      char nextChar = s.charAt(i);

      if (nextChar == '&')
      {
        o.print("&amp;");
      }
      else if (nextChar == '<')
      {
        o.print("&lt;");
      }
      else if (nextChar == '>')
      {
        o.print("&gt;");
      }
      else if (nextChar == '\"')
      {
        o.print("&quot;");
      }
      else
      {
        o.print(nextChar);
      }
    }
  }
 
  // Default map name to use on tab bar image
  private static final String _DEFAULT_TAB_BAR_MAP_NAME = "tabs-map";


  // Error message for invalid arguments being passed to
  // writeTabBarImageMap
  private static final String _TAB_BAR_ARGS_ERROR =
                                "Could not generate image map for tab bar - " +
                                "invalid lengths";

}
