/*
 * Tells the JSP translator to declare a scripting variable named by the tag's id attribute. The
 * variable's type comes from the subclass's getClassName, and it is visible only inside the tag
 * (NESTED).
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public abstract class BaseTagExtraInfo extends TagExtraInfo
{
  // ---------------------------------------------------------------------
  // ---                    Methods From TagExtraInfo
  // ---------------------------------------------------------------------
  public VariableInfo[] getVariableInfo(TagData data)
  {
    Object idValue = data.getAttribute(getAttributeName());
    // An id given as a request-time expression has no name at translation time, so no variable is
    // declared.
    if (idValue == null ||
        (idValue == TagData.REQUEST_TIME_VALUE))
    {
      // No id specified at translation time, so no variable info
      // is needed.
      return(null);
    }
    String id = idValue.toString();

    // The true argument makes the translator declare a new variable instead of reusing an existing
    // one.
    return(new VariableInfo[] {
        new VariableInfo(id,getClassName(),
                         true,
                         VariableInfo.NESTED) } );
  }

  protected abstract String getClassName();

  protected String getAttributeName()
  { return("id"); }
}
