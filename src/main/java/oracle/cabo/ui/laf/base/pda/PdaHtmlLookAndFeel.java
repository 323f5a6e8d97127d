/*
 * Builds its RendererManager lazily on first request. A factory maps each UIX component name to a
 * PackageRendererInstantiator that searches the package list, and the HTML namespace uses
 * HTMLRendererFactory. The package list is fixed in the constructor, with a subclass's package
 * first, and the translation bundle is registered there too. The same manager serves every facet.
 */
package oracle.cabo.ui.laf.base.pda;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.PackageRendererInstantiator;
import oracle.cabo.ui.laf.base.desktop.BaseDesktopLookAndFeel;

/**
 * The base look and feel of PDAs, which the PDA looks and feels extend: for
 * each component of the UIX namespace it registers the renderer of this
 * package, or else that of the base XHTML package, or else that of the base
 * desktop one, and the HTML namespace renders its elements as they are.  A
 * subclass can name a package of its own, searched first.  A renderer class
 * is loaded when its component is first rendered.  PDAs have the default
 * facet only.  The pages are HTML, written as the desktop looks and feels
 * write theirs.
 */
public class PdaHtmlLookAndFeel extends LookAndFeel
{
  /**
   * Creates the look and feel, with the translations of the looks and
   * feels.
   */
  public PdaHtmlLookAndFeel()
  {
    this(null);
  }

  /**
   * Creates the look and feel, with the renderers of the package in place
   * of those of the base packages.
   * @param rendererPackage the name of a package that holds renderers, or
   *   null for none
   */
  protected PdaHtmlLookAndFeel(String rendererPackage)
  {
    // Without a package, the shared base array is used as it is, so it must never be modified.
    if (rendererPackage == null)
    {
      _packages = _BASE_PACKAGES;
    }
    else
    {
      _packages = new String[_BASE_PACKAGES.length + 1];
      // The trailing dot lets a simple class name be appended directly: "x.y" and
      // "TextInputRenderer" give "x.y.TextInputRenderer", which is tried before the three base
      // packages.
      _packages[0] = rendererPackage + ".";
      System.arraycopy(_BASE_PACKAGES, 0, _packages, 1,
                       _BASE_PACKAGES.length);
    }

    registerBundle(UIConstants.MARLIN_NAMESPACE, _BUNDLE_NAME);
  }

  /**
   * Returns "base.pda".
   */
  public String getId()
  {
    return _BASE_PDA_ID;
  }

  /**
   * Returns "base".
   */
  public String getFamily()
  {
    return _FAMILY;
  }

  /**
   * Returns "base-pda.xss".
   */
  public String getStyleSheetName()
  {
    return _STYLE_SHEET_NAME;
  }

  /**
   * Returns the default facet only.
   */
  public Enumeration getSupportedFacets()
  {
    Vector facets = new Vector(1);
    facets.addElement(_DEFAULT_FACET);
    return facets.elements();
  }

  /**
   * Returns the RendererManager of the default facet, whatever the facet.
   */
  public synchronized RendererManager getRendererManager(String facet)
  {
    // Built once under the method's lock; later calls, for any facet, get the same manager.
    if (_manager == null)
    {
      RendererFactoryImpl factory = new RendererFactoryImpl();
      String[] renderers = BaseDesktopLookAndFeel.getRendererNames();
      // Both name lists hold name and class pairs in turn, so their length must be even.
      for (int i = 0; i < renderers.length; i += 2)
      {
        factory.registerRenderer(renderers[i],
                                 new PackageRendererInstantiator(_packages,
                                                                 renderers[i + 1]));
      }

      // Registered after the desktop names so that the listed components map to their PDA classes;
      // lovInput, for example, ends as TextInputRenderer, searched first in the subclass package
      // if there is one, then in the PDA, XHTML and desktop packages.
      for (int i = 0; i < _PDA_RENDERERS.length; i += 2)
      {
        factory.registerRenderer(_PDA_RENDERERS[i],
                                 new PackageRendererInstantiator(_packages,
                                                                 _PDA_RENDERERS[i + 1]));
      }

      _manager = new BaseDesktopLookAndFeel.HtmlRendererManager();
      _manager.registerFactory(UIConstants.MARLIN_NAMESPACE, factory);
      _manager.registerFactory(_HTML_NAMESPACE,
                               HTMLRendererFactory.getRendererFactory());
    }

    return _manager;
  }

  /**
   * Package prefixes searched in order, each ending in a dot.
   */
  private final String[] _packages;
  /**
   * Null until getRendererManager() first runs; guarded by that method's synchronization.
   */
  private RendererManager _manager;

  private static final String _BASE_PDA_ID = "base.pda";
  private static final String _FAMILY = "base";
  private static final String _STYLE_SHEET_NAME = "base-pda.xss";
  private static final String _DEFAULT_FACET = "default";

  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  private static final String _HTML_NAMESPACE =
    "http://www.w3.org/TR/REC-html40";

  // The packages searched for a renderer class, in turn
  private static final String[] _BASE_PACKAGES =
  {
    "oracle.cabo.ui.laf.base.pda.",
    "oracle.cabo.ui.laf.base.xhtml.",
    "oracle.cabo.ui.laf.base.desktop.",
  };

  // The components that PDAs render otherwise than the desktop looks and
  // feels (see BaseDesktopLookAndFeel.getRendererNames()), and the simple
  // class names of their renderers, in turn.  The list of values window
  // needs scripts, which PDAs do not run: a list of values input is a text
  // input there, a list of values choice a choice.
  private static final String[] _PDA_RENDERERS =
  {
    "dateButton",             "DateButtonRenderer",
    "globalButton",           "GlobalButtonRenderer",
    "globalButtonBar",        "GlobalButtonBarRenderer",
    "lovChoice",              "ChoiceRenderer",
    "lovInput",               "TextInputRenderer",
  };
}
