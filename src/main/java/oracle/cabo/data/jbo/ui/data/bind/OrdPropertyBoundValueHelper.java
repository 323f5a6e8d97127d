/*
 * Reads the current attribute's value from the attrData data object as an ORD domain and returns
 * the property its OrdPropertyBoundValue names: width, height, contentType, attrName or url.
 * OrdPropertyBoundValue loads this class by name and calls getValue reflectively. Any other name,
 * a missing attrData or a null value gives null.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.data.jbo.def.RootAppModuleDef;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.ViewObject;
import oracle.jbo.common.PropertyMetadata;
import oracle.ord.html.OrdURLBuilder;
import oracle.ord.im.OrdDomainIOInterface;
import oracle.ord.im.OrdImageDomain;
import oracle.ord.im.OrdVideoDomain;

/**
 * Extracts a property from a ORDDomainIOInterface instance used by attr.value.
 *
 */
class OrdPropertyBoundValueHelper
{
  /**
   * Returns the property named by the given binding from the current
   * attribute's ORD domain value.
   */
  public static Object getValue(
    OrdPropertyBoundValue ordPropertyBoundValue,
    RenderingContext      context
    )
  {
    DataObject attr = (DataObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrData");

    String key = ordPropertyBoundValue.getName(context);

    if (attr == null)
      return null;

    // The value must implement OrdDomainIOInterface, otherwise this cast throws
    // ClassCastException.
    OrdDomainIOInterface value =
      (OrdDomainIOInterface)attr.selectValue(context, "value");
    if (value == null)
      return null;

    if ("width".equals(key))
    {
      int width = 0;
      
      try
      {
        // Only image and video domains supply a width; for other domain types it stays 0.
        if (value instanceof OrdImageDomain)
          { width = ((OrdImageDomain)value).getWidth(); }
        else if (value instanceof OrdVideoDomain)
          { width = ((OrdVideoDomain)value).getWidth(); }
      }
      catch (Exception ex) { width = 0; }

      // Zero, negative or failed reads give null; for example, a width of 640 gives Integer 640,
      // but a width of 0 gives null.
      return (width > 0) ? IntegerUtils.getInteger(width) : null;
    }
    else if ("height".equals(key))
    {
      int height = 0;

      try
      {
        if (value instanceof OrdImageDomain)
          { height = ((OrdImageDomain)value).getHeight(); }
        else if (value instanceof OrdVideoDomain)
          { height = ((OrdVideoDomain)value).getHeight(); }
      }
      catch (Exception ex) { height = 0; }

      // The same rule as for width applies: only a positive height is returned.
      return (height > 0) ? IntegerUtils.getInteger(height) : null;
    }
    else if ("contentType".equals(key))
    {
      String type = null;

      // Return the MIME type
      try
      {
        type = value.getMimeType();
      }
      catch (Exception ex) { type = null; }

      return type;
    }
    else if ("attrName".equals(key))
    {
      // Get the attribute name from the "attrDef"
      AttributeDef attrDef = (AttributeDef)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDef");

      // Precondition: an attrDef context property must be set.
      return attrDef.getName();
    }
    else if ("url".equals(key))
    {
      // The url branch needs rootAppModuleDef, viewObject, rowSet, row and attrDef all set in the
      // context.
      RootAppModuleDef rootDef = (RootAppModuleDef)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rootAppModuleDef");
      String rootName = rootDef.getName();

      ViewObject        rowSetViewObj = (ViewObject)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
      String            configName    = rootDef.getConfigName();

      // The pool name is the root definition's full name, a dot and the config name; for example,
      // app.RootModule and LocalCfg give app.RootModule.LocalCfg.
      String poolName = rootDef.getDefFullName() + "." + configName;

      String viewObjectFullName = ((RowSet)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSet")).getViewObject().getFullName();

      Row     row      = (Row)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "row");

      row.getKey().toStringFormat(false);

      String  attrName = ((AttributeDef)
        context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDef")).getName();

      // Use the session's retrieve path, falling back to the configured default
      String dadName   = (String)
        rowSetViewObj.getApplicationModule().getSession().getEnvironment().
                        get("ord.RetrievePath");

      // An empty retrieve path counts as unset, just like null.
      if ((dadName == null) || (dadName.length() == 0))
        dadName = PropertyMetadata.ORD_RETRIEVE_PATH.getProperty();

      // The builder combines the root name, view object full name, row, attribute name, retrieve
      // path and pool name into the media URL.
      OrdURLBuilder builder = new OrdURLBuilder(rootName, viewObjectFullName, row, attrName,
                                                dadName, poolName);

      return builder.getOrdDomainURL();
    }

    return null;
  }
}
