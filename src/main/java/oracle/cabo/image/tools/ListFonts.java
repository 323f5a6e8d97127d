package oracle.cabo.image.tools;

import java.awt.GraphicsEnvironment;

/**
 *  <p>Utility that outputs all of the names of the fonts available to
 *  the Java Virtual Machine.</p>
 */
public class ListFonts
{
  public static void main(String args[])
  {
    // All output, including the font names, goes to stderr.
    System.err.println(_GRAPHICS_INIT_MESSAGE);
    GraphicsEnvironment env = null;

    try
    {
      env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    }
    catch(Throwable t)
    {
      // Initializing the graphics environment can fail, for example
      // when no X server can be reached, so catch everything here.
      System.err.println(_GRAPHICS_ENVIRONMENT_ERROR);
      t.printStackTrace();
      // Returns without listing any fonts; the process still ends normally.
      return;
    }

    System.err.println(_GRAPHICS_DONE_MESSAGE);

    System.err.println(_FONTS_INIT_MESSAGE);
    String [] fontNames = env.getAvailableFontFamilyNames();

    if ((fontNames == null) || (fontNames.length == 0))
    {
      System.err.println(_FONTS_ERROR);
    }
    else
    {
      System.err.println(_FONTS_DONE_MESSAGE);

      for (int i = 0; i < fontNames.length; i++)
      {
        String fontName = fontNames[i];
        // A null result means no character needed escaping, so only the plain name is printed.
        String encodedFontName = _getEscapedName(fontName);

        if (encodedFontName == null)
        {
          System.err.println(fontName);
        }
        else
        {
          System.err.println(new StringBuffer().
            append(fontName).append(" (").
            append(encodedFontName).append(")").
            toString());
        }
      }
    }
  }

  /**
   * Returns escaped version of a font name if any values need to be escaped;
   * else null.
   */
  private static String _getEscapedName(String fontName)
  {
    int escapeCount = 0;
    int fontNameLength = fontName.length();

    for (int i = 0; i < fontNameLength; i++)
    {
       if (_shouldEscape(fontName.charAt(i)))
         escapeCount++;
    }

    if (escapeCount == 0)
      return null;

    // initial capacity: extra room for each escaped character
    // (the buffer grows if needed)
    int bufferLength = fontNameLength + (escapeCount * (2 + 4 + 1));

    // Each escaped char becomes "&#x", 4 hex digits and ";", which is 8 chars in place of 1, so 7
    // extra. For example, "Café" needs 4 + 7 = 11, exactly the length of "Caf&#x00e9;".
    StringBuffer sb = new StringBuffer(bufferLength);

    for (int i = 0; i < fontNameLength; i++)
    {
      char c = fontName.charAt(i);

      if (_shouldEscape(c))
        sb.append(_escape(c));
      else
        sb.append(c);
    }

    return sb.toString();
  }

  /**
   * Return the escaped form of the given character (&#x#;)
   */
  private static String _escape(char c)
  {
    // toHexString gives lowercase digits with no leading zeros, so the value is padded to 4. A
    // char never exceeds 0xFFFF, so it never has more than 4 digits. For example, 0xE9 becomes
    // "&#x00e9;".
    String numericValue = Integer.toHexString((int) c);
    StringBuffer sb = new StringBuffer(8);
    sb.append("&#x");

    for (int i = 0; i < (4 - numericValue.length()); i++)
    {
      sb.append("0");
    }

    sb.append(numericValue);
    sb.append(";");

    return sb.toString();
  }

  private static boolean _shouldEscape(char c)
  {
    // Everything outside 7-bit ASCII is escaped. Chars are UTF-16 units, so a supplementary
    // character is escaped as two surrogates.
    return (c > 127);
  }

  private static final String _GRAPHICS_ENVIRONMENT_ERROR =
    "Unable to initialize the graphics environment.  " +
    "This might be due to a failure " +
    "to connect to an X server.   " +
    "Please make sure that the DISPLAY environment variable is set " +
    "correctly and that the X server can be accessed";

  private static final String _FONTS_ERROR =
    "Unable to find any fonts.";

  private static final String _GRAPHICS_INIT_MESSAGE =
    "Initializing the graphics environment.";

  private static final String _GRAPHICS_DONE_MESSAGE =
    "Finished initializing the graphics environment.";

  private static final String _FONTS_INIT_MESSAGE =
    "Loading fonts.";

  private static final String _FONTS_DONE_MESSAGE =
    "Finished loading fonts.";
}
