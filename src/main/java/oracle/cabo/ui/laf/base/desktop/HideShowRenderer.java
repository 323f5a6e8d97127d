package oracle.cabo.ui.laf.base.desktop;

/**
 * x
 */
public class HideShowRenderer extends HtmlLafRenderer
{
}
