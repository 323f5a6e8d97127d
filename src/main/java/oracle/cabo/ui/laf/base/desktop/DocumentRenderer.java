package oracle.cabo.ui.laf.base.desktop;

/**
 * x
 */
public class DocumentRenderer extends HtmlLafRenderer
{
}
