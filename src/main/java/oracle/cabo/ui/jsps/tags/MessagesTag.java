/*
 * Gives BaseNamedChildTag "messages" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * messages
 * <P>
 *
 */
public class MessagesTag extends BaseNamedChildTag
{
    protected String getChildName()
    {
        return "messages";
    }
}
