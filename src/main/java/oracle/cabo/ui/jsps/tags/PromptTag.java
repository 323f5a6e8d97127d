/*
 * Gives BaseNamedChildTag "prompt" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * prompt
 * <P>
 *

 */
public class PromptTag extends BaseNamedChildTag
{
    protected String getChildName()
    {
        return "prompt";
    }
}
