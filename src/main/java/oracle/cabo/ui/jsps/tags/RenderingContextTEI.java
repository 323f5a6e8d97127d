/*
 * Reports ServletRenderingContext as the class name for BaseTagExtraInfo.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * renderingContext
 * <P>
 *

 */
public class RenderingContextTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.ServletRenderingContext";
  }
}
