package oracle.cabo.ui.laf.base.desktop;

/**
 * Constants of the renderers that write HTML for desktop browsers.
 */
public interface HtmlLafConstants extends BaseDesktopConstants
{
}
