/*
 * Resolves a possibly dotted attribute name, such as "address.city", one segment at a time against
 * the structDef on the context, and keeps one layer of context properties per segment while the
 * chained handlers run. prehandle gets the name and pushes a depth counter. prehandleNested then
 * splits the name and calls prehandleImpl for each segment; a STRUCT segment pushes its struct so
 * the next segment resolves inside it. posthandle reads the counter and unwinds the same number of
 * layers, innermost first. Both phases resolve the name again, so they must see the same name for
 * pushes and pops to balance.
 */
package oracle.cabo.data.jbo.servlet.event;

import java.sql.Types;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.data.jbo.util.OrdDomainUtilHelper;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.StructureDef;
import oracle.jbo.domain.Struct;

public class FindAttributeEventHandler
  extends ChainingEventHandler
  implements JboServletConstants
{
  public FindAttributeEventHandler()
  {
    super();
  }

  /**
   * Returns only the fixed name; the handlers call getName(BindingContext), which prefers the
   * binding's value.
   */
  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Sets the name Binding used for finding the attribute name
   */
  public void setNameBinding(Binding nameBinding)
  {
    // When set and its value is non-null, the binding's value overrides the fixed name on each
    // event.
    _nameBinding = nameBinding;
  }
  
  protected void prehandle(BajaContext context,
                           Page        page,
                           PageEvent   pageEvent)
    throws Throwable
  {
    // When no name resolves, nothing is pushed, and posthandle must then also see null so it pops
    // nothing.
    BindingContext bindingContext = 
      (BindingContext)context.getProperty("http://xmlns.oracle.com/uix/bc4j", BindingContext.class);
    String name = getName(bindingContext);
    if (name != null)
    {
      // The counter is an int[] so prehandleNested can raise it in place without pushing again; it
      // starts at 0 and goes up by one per name segment.
      BajaContextUtils.pushProperty(context,
                                    "http://xmlns.oracle.com/uix/bc4j",
                                    _NAME_DEPTH_PROPERTY,
                                    new int[] {0});

      prehandleNested(context, page, pageEvent, name);
    }
  }


  // Runs AFTER the inner content is handled.
  protected void posthandle(BajaContext context,
                            Page        page,
                            PageEvent   pageEvent)
    throws Throwable
  {
    BindingContext bindingContext = 
      (BindingContext)context.getProperty("http://xmlns.oracle.com/uix/bc4j", BindingContext.class);
    String name = getName(bindingContext);
    if (name != null)
    {
      // The counter holds how many segment layers were pushed, for example 3 for "a.b.c"; a
      // missing counter or 0 means there are no layers to unwind.
      int[] depth = (int[])context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                               _NAME_DEPTH_PROPERTY);
      if ((depth != null) && (depth[0] > 0))
        posthandleNested(context, page, pageEvent);

      BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", _NAME_DEPTH_PROPERTY);
    }
  }
  
  protected void prehandleNested(
    BajaContext context,
    Page page,
    PageEvent pageEvent,
    String name
    )
    throws Throwable
  {
    // Precondition: prehandle must already have pushed the counter, otherwise depth is null and
    // the increment throws.
    int[] depth =
      (int[]) context.getProperty("http://xmlns.oracle.com/uix/bc4j", _NAME_DEPTH_PROPERTY);
    depth[0]++;

    // Example: "a.b.c" gives currName "a" and recurses on "b.c", then "b" and "c"; a name without
    // a dot is a single segment.
    int dotPos = name.indexOf('.');
    String currName = (dotPos != -1) ? name.substring(0, dotPos) : name;

    prehandleImpl(context, page, pageEvent, currName);

    // The recursion comes after prehandleImpl, so a STRUCT segment's pushed structDef and attrList
    // are what the next segment is resolved against.
    if (dotPos >= 0)
    {
      String nextName = name.substring(dotPos + 1);
      prehandleNested(context, page, pageEvent, nextName);
    }
  }

  protected void posthandleNested(
    BajaContext context,
    Page page,
    PageEvent pageEvent
    )
    throws Throwable
  {
    AttributeDef attrDef =
      (AttributeDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDef");

    int[] depth = (int[]) context.getProperty("http://xmlns.oracle.com/uix/bc4j", _NAME_DEPTH_PROPERTY);
    // Decrementing before posthandleImpl makes each call undo the most recent segment, so the
    // context stacks unwind in reverse push order.
    --depth[0];

    posthandleImpl(context, page, pageEvent);

    if (depth[0] > 0)
    {
      posthandleNested(context, page, pageEvent);
    }
  }
  
  /**
   * Pushes the attribute definition for the given name onto the context and,
   * for struct attributes, the struct's attribute list and structure
   * definition.
   */
  protected void prehandleImpl(BajaContext context,
                               Page        page,
                               PageEvent   pageEvent,
                               String      name)
    throws Throwable
  {
    // For the first segment these come from outer handlers; for later ones, from the previous
    // STRUCT segment. A missing structDef throws NullPointerException here.
    StructureDef structDef = (StructureDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "structDef");
    AttributeList attrList = (AttributeList)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrList");
    AttributeDef attrDef = structDef.findAttributeDef(name);
    
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrDef", attrDef);
    
    // The nestedAttrDefs path grows by one entry per segment, so for "a.b" the inner handlers see
    // [a, b].
    _pushNestedAttrDef(context, attrDef);

    // ORD domain attributes are classed as plain attributes before the SQL type is checked, so no
    // struct layer is pushed for them.
    Object attrType = null;
    if (OrdDomainUtilHelper.isOrdDomainType(attrDef))
    {
      attrType = _ATTR_TYPE_OTHER;
    }
    else
    {
      switch (attrDef.getSQLType())
      {
        case Types.ARRAY:
          _pushArray(context, attrList, attrDef);
          attrType = _ATTR_TYPE_ARRAY;
          break;
        case Types.STRUCT:
          _pushStruct(context, attrList, attrDef);
          attrType = _ATTR_TYPE_STRUCT;
          break;
        default:
          attrType = _ATTR_TYPE_OTHER;
          break;
      }
    }
    // posthandleImpl compares this marker by identity against the private marker objects to decide
    // which extra properties it must pop.
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", _ATTR_TYPE_PROPERTY, attrType);
  }
  
  protected void posthandleImpl(BajaContext context,
                                Page        page,
                                PageEvent   pageEvent)
    throws Throwable
  {
    AttributeDef attrDef = (AttributeDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "attrDef");

    // Pops happen in the reverse of prehandleImpl's push order: struct properties, then the type
    // marker, then the path, then attrDef.
    Object attrType = context.getProperty("http://xmlns.oracle.com/uix/bc4j", _ATTR_TYPE_PROPERTY);
    if (attrType == _ATTR_TYPE_STRUCT)
    {
      _popStruct(context);
    }
    else if (attrType == _ATTR_TYPE_ARRAY)
    {
      _popArray(context);
    }
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", _ATTR_TYPE_PROPERTY);
    _popNestedAttrDef(context);
    
    
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrDef");
  }
  
  /**
   * Example: if the binding is unset or yields null and _name is "dept", the result is "dept"; if
   * both are null, the result is null and the handlers skip all pushes.
   */
  protected String getName(BindingContext bindingContext)
  {
    String name = null;

    if (_nameBinding != null)
    {
      // The cast assumes the binding yields a String; any other type throws ClassCastException.
      name = (String) _nameBinding.getValue(bindingContext);
    }
    if (name == null)
    {
      name = _name;
    }

    return name;
  }

  private void _pushStruct(BajaContext   context,
                           AttributeList attrList,
                           AttributeDef  attrDef)
  {
    // Prefers the struct already held at the attribute's index in the current list; a missing list
    // or a null value falls through to a new instance.
    Struct struct = (attrList != null) ?
                      (Struct)attrList.getAttribute(attrDef.getIndex()) : null;

    if (struct == null)
    {
      // There is no Struct currently available on the given AttributeList,
      // so construct a new one:
      Class javaType = attrDef.getJavaType();
      try
      {
        // Needs an accessible no-argument constructor on the attribute's Java type; reflective
        // failures are rethrown wrapped in UnhandledException.
        struct = (Struct)javaType.newInstance();
      }
      catch (IllegalAccessException iae)
      {
        throw new UnhandledException(iae);
      }
      catch (InstantiationException ie)
      {
        throw new UnhandledException(ie);
      }
    }

    StructureDef structureDef = struct.getStructureDef();

    // The struct becomes the attrList that inner handlers read and write, and its structDef
    // becomes the lookup table for the next name segment.
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList", struct);
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef", structureDef);
  }

  private void _pushArray(BajaContext   context,
                          AttributeList attrList,
                          AttributeDef  attrDef)
  {
  }

  
  private void _pushNestedAttrDef(BajaContext context, AttributeDef attrDef)
  {
    // A new array one element longer is pushed each time and the previous array is left as it was,
    // so popping brings back the outer path.
    AttributeDef[] nestedAttrDefs =
      (AttributeDef[]) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "nestedAttrDefs");

    int currLength = (nestedAttrDefs != null) ? nestedAttrDefs.length : 0;

    AttributeDef[] newNestedAttrDefs =
      new AttributeDef[currLength + 1];

    if (nestedAttrDefs != null)
    {
      System.arraycopy(nestedAttrDefs, 0, newNestedAttrDefs, 0, currLength);
    }

    newNestedAttrDefs[currLength] = attrDef;

    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "nestedAttrDefs", newNestedAttrDefs);
  }

  private void _popNestedAttrDef(BajaContext context)
  {
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "nestedAttrDefs");
  }


  private void _popArray(BajaContext context)
  {
  }

  private void _popStruct(BajaContext context)
  {
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef");
    // Pops in the reverse of _pushStruct's push order.
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "attrList");
  }
  private String _name;
  private Binding _nameBinding;

  /**
   * These are private identity keys, so other classes can't read these context properties or
   * collide with them.
   */
  private static final Object _ATTR_TYPE_PROPERTY = new Object();
  private static final Object _ATTR_TYPE_LOCAL_PROPERTY = new Object();
  private static final Object _ATTR_TYPE_STRUCT = new Object();
  private static final Object _ATTR_TYPE_ARRAY = new Object();
  private static final Object _ATTR_TYPE_OTHER = new Object();
  private static final Object _NAME_DEPTH_PROPERTY = new Object();
  private static final Object _NAME_DEPTH_LOCAL_PROPERTY = new Object();
}
