/*
 * Derives the cache file name for a tab bar image from its properties. The name starts with the
 * prefix "t", then an explicit NAME_KEY value or the first letters of up to eight tab texts, then
 * the selected index, and ends with a base64 encoding of an XOR hash over the raw style
 * properties, direction and tabs. It reads only the dictionary as given, so it does not apply the
 * defaults that TabBarKey fills in.
 */
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.util.Tab;

public class TabBarNameProvider implements NameProvider, ImageConstants
{
  

  public TabBarNameProvider()
  {
  }

  //////////////////////////////////////////////////////////////////
  //
  // Implementation of NameProvider
  //
  //////////////////////////////////////////////////////////////////

  //
  // Uses the name if it's present, or builds one from the first
  // letters of the tab texts; then appends the selected index and
  // a hash of the keys that are used for this component in
  // TabBarKey.
  //
  public String getName(ImageContext env, 
                        Dictionary properties)
  {
    // An explicit name wins, and the tab texts are then not used for the name.
    String name = (String)properties.get(ImageConstants.NAME_KEY);

    if (name == null)
    {

      //see if tab info available
      Tab[] tabs = (Tab[])properties.get(TABS_KEY);

      // A null or empty tab array gives the name "empty".
      if (tabs != null && tabs.length != 0)
      {
        StringBuffer sBuf = new StringBuffer(_MAX_LENGTH);
        int length = tabs.length;

        // Only the first _MAX_LENGTH tabs are looked at, and tabs whose text is null or empty add
        // nothing, so texts "Home", "", "Reports" give "HR".
        for (int i = 0; i < length && i < _MAX_LENGTH; i++)
        {
          String label = tabs[i].getText();

          if (label != null && label.length() > 0)
            sBuf.append(label.charAt(0));
        }

        name = sBuf.toString();
      }
      else 
        name = "empty";
    }

    //get the selected index
    String selectedIndex = "";

    Object objIndex = properties.get(ImageConstants.SELECTED_INDEX_KEY);

    if (objIndex != null) 
    {
      // The value is assumed to be an Integer; it is unboxed here.
      int index = (Integer)objIndex;

      //skip -1
      if (index != -1)
        selectedIndex = Integer.toString(index);
    }
    
    //hashcode
    String hashCode = CacheUtils.base64Encode(_hashCode(env, properties));

    // For example, NAME_KEY "nav" with selected index 2 gives "t" + "nav" + "2" followed by the
    // encoded hash.
    return _PREFIX + name + selectedIndex + hashCode;
  }

  /////////////////////////////////////////////////////////////////////
  // Declaration of private methods
  /////////////////////////////////////////////////////////////////////
  private int _hashCode(ImageContext env, Dictionary properties)
  {

    // Values are read without defaults, so a missing entry simply adds nothing to the hash.
    Object    foreground = properties.get(FOREGROUND_KEY);
    Object    background = properties.get(BACKGROUND_KEY);
    Object    font = properties.get(FONT_KEY);
    Object    disabledForeground = properties.get(DISABLED_FOREGROUND_KEY);
    Object    disabledBackground = properties.get(DISABLED_BACKGROUND_KEY);
    Object    disabledFont = properties.get(DISABLED_FONT_KEY);
    Object    selectedForeground = properties.get(SELECTED_FOREGROUND_KEY);
    Object    selectedBackground = properties.get(SELECTED_BACKGROUND_KEY);
    Object    selectedFont = properties.get(SELECTED_FONT_KEY);
    Object    surroundingColor = properties.get(SURROUNDING_COLOR_KEY);
    Object    disabled = properties.get(DISABLED_KEY);
    Object    textAntialias = properties.get(TEXT_ANTIALIAS_KEY);
    
    int       direction = CacheUtils.getReadingDirection(env, properties); 

    int       tmp = 0;

    if (foreground != null)  tmp = tmp ^ foreground.hashCode();
    if (background != null)  tmp = tmp ^ background.hashCode();
    if (font != null)        tmp = tmp ^ font.hashCode();

    if (disabledForeground != null) tmp = tmp ^ disabledForeground.hashCode();
    if (disabledBackground != null) tmp = tmp ^ disabledBackground.hashCode();
    if (disabledFont != null)       tmp = tmp ^ disabledFont.hashCode();
        
    if (selectedForeground != null) tmp = tmp ^ selectedForeground.hashCode();
    if (selectedBackground != null) tmp = tmp ^ selectedBackground.hashCode();
    if (selectedFont != null)       tmp = tmp ^ selectedFont.hashCode();
        
    if (surroundingColor != null) tmp = tmp ^ surroundingColor.hashCode();
    if (disabled != null)         tmp = tmp ^ disabled.hashCode();
    if (textAntialias != null)    tmp = tmp ^ textAntialias.hashCode();
    
    // Direction is always mixed in, as it is resolved from the context even when the dictionary
    // lacks it.
    tmp = tmp ^ direction;

    Tab[] tabs = (Tab[]) properties.get(TABS_KEY);

    if (tabs != null)
    {
      // XOR is order-independent, and two tabs with equal hashes cancel each other out.
      for (int i = 0; i < tabs.length; i++)
        tmp = tmp ^ tabs[i].hashCode();
    }

    return tmp;
  }

  /////////////////////////////////////////////////////////////////////
  // Declaration of private variables
  /////////////////////////////////////////////////////////////////////
  private static final String _PREFIX = "t";
  /**
   * Caps both the number of tabs scanned and the initial buffer size, so the letter part of the
   * name is at most eight characters.
   */
  private static final int _MAX_LENGTH = 8;
}
