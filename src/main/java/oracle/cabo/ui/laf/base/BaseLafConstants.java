package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.UIConstants;

/**
 * Constants shared by the renderers of the base look and feels.
 */
public interface BaseLafConstants extends UIConstants
{
  /**
   * A non-breaking space, as text.
   */
  public static final String NBSP_STRING = "\u00a0";

  /**
   * The Integer 0.
   */
  public static final Integer ZERO = Integer.valueOf(0);

  /**
   * Key of the rendering property holding the name of the form that the
   * nodes now rendered are in; a form renderer sets it while it renders its
   * contents.
   */
  public static final Object PARENT_FORM_NAME_PROPERTY = "parentFormName";
}
