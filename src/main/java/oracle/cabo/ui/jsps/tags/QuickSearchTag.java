/*
 * Gives BaseNamedChildTag "quickSearch" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * quickSearch
 * <P>
 *

 */

public class QuickSearchTag extends BaseNamedChildTag
{
    protected String getChildName()
    {
        return "quickSearch";
    }
}
