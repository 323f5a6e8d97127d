package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Interface implemented to render a page.
 */
public interface PageRenderer
{
  /**
   * Asks a renderer to render the specified page.
   */
  public void renderPage(BajaContext context, Page pageToRender)
    throws IOException, ServletException;
}
