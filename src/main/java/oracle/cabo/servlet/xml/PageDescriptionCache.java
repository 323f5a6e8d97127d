package oracle.cabo.servlet.xml;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;

/**
 * Finds, and keeps, the descriptions of the pages of a UIXPageBroker.
 */
public interface PageDescriptionCache
{
  /**
   * Returns the description of a page, or null if there is no such page.
   */
  public PageDescription getPageDescription(BajaContext context, Page page);
}
