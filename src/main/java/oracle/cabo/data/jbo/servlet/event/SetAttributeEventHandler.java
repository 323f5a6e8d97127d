package oracle.cabo.data.jbo.servlet.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.UnhandledException;
import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.data.jbo.util.OrdDomainUtilHelper;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.Formatter;
import oracle.cabo.ui.validate.ServerValidater;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * Writes request parameters into a BC4J attribute list. Scalar attributes are parsed and set in
 * prehandle. Struct attributes push a dirty flag in prehandle, and if it ends up set, posthandle
 * writes the struct back to its parent list. The nested handlers run only for struct attributes.
 */
public class SetAttributeEventHandler
  extends FindAttributeEventHandler
  implements JboServletConstants
{
  public SetAttributeEventHandler()
  {
    // The nested struct handler reads its automatic flag from the context property that
    // _prehandleStruct pushes, so it needs this binding before any event is handled.
    _setStructHandler.setAutomaticBinding(new AutomaticBinding());
    // make sure the new nested set struct handler is given
    // the nested event handlers we got from the super class
    super.setHandlers(new EventHandler[] {_setStructHandler});
  }

  public boolean getAutomatic()
  {
    return _automatic;
  }

  public void setAutomatic(boolean automatic)
  {
    _automatic = automatic;
  }

  public void setAutomaticBinding(Binding binding)
  {
    _automaticBinding = binding;
  }

  public String getParamName()
  {
    return _paramName;
  }

  public void setParamName(String paramName)
  {
    _paramName = paramName;
  }

  public ServerValidater getValidater()
  {
    return _validater;
  }

  public void setValidater(ServerValidater validater)
  {
    _validater = validater;
  }

  // if the page-def just calls setHandlers() to get all its handlers
  // in there, pass the nested ones to their own SetStructEventHandler,
  // so they will be processed when we process structs
  public void setHandlers(EventHandler[] handlers)
  {
    // Handlers go to the nested struct handler, so the superclass only ever holds
    // _setStructHandler, which the constructor installs through super.setHandlers.
    _setStructHandler.setHandlers(handlers);
  }

  protected EventResult handleEventImpl(
    BajaContext bajaContext,
    Page page,
    PageEvent event) throws Throwable
  {
    EventResult result = null;
    AttributeDef ad =       (AttributeDef)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrDef");
    // only structs (that are not ord domains) are passed on to the
    // nested handlers
    if (!OrdDomainUtilHelper.isOrdDomainType(ad))
    {
      // Only STRUCT reaches the superclass dispatch to the nested handlers. Every other SQL type,
      // and every ord domain, returns null without running them.
      switch (ad.getSQLType())
      {
        case Types.STRUCT:
        {
          result = super.handleEventImpl(bajaContext, page, event);
        };
        break;
      } // switch
    } // if
    return result;
  }

  /**
   * Called after models are provided to PageBindings and before
   * any event handlers are called. Attributes and Rows for the entire model
   * will be pushed on the context. However, since the model's QE will
   * not have been set, any attribute property binding refering to UI models
   * or lists (such as selected indices) will give unpredictable results. All
   * attribute property bindings have been prehandled.
   *
   *
   * @param bajaContext The current BajaContext which is guaranteed to have
   * the following properties set: UPath, Attribute, AttributeDef,
   * NestedAttributeDefs, AttributeList, and Row.
   * @param page The current Page.
   * @param event The PageEvent initiating this event.
   */
  protected void prehandleImpl(
    BajaContext bajaContext,
    Page page,
    PageEvent event,
    String forwardKey) throws Throwable
  {
    // remember the parent's list so we can use it in posthandle
    AttributeList current =   (AttributeList)bajaContext.getProperty(    "http://xmlns.oracle.com/uix/bc4j",    "attrList");
    // Pushed rather than set, so each nested struct level restores its own parent. It is read
    // before super.prehandleImpl runs and popped as the last step of posthandleImpl.
    BajaContextUtils.pushProperty(bajaContext, "http://xmlns.oracle.com/uix/bc4j", _PARENT_ATTR_LIST_PROPERTY, current);

    super.prehandleImpl(bajaContext, page, event, forwardKey);
    
    Row row =       (Row)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "row");
    AttributeDef[] nestedDefs =       (AttributeDef[])bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "nestedAttrDefs");
    // only drill in to one level for now
    AttributeDef base = nestedDefs[0];
    AttributeList list =       (AttributeList)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrList");
    AttributeDef ad =       (AttributeDef)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrDef");

    // only bother if the attribute is modifiable
    if (row.isAttributeUpdateable(base.getIndex()))
    {
      // Ord domains are tested before the SQL type switch, so they take the attribute path
      // whatever SQL type they report.
      if (OrdDomainUtilHelper.isOrdDomainType(ad))
      {
        // for ordobjects, we copy the source from the uploadedfileref
        _prehandleAttribute(bajaContext, page, event);
      } // if
      else switch (ad.getSQLType()) 
      {
          
      case Types.STRUCT:
        // _prehandleStruct pushes two properties that only _posthandleStruct pops. This dispatch
        // and the one in posthandleImpl must stay in step, or the context stack is left
        // unbalanced.
        _prehandleStruct(bajaContext, page, event);
        break;
        
      case Types.ARRAY:
        // for arrays we do nothing
        break;
        
      default:
        _prehandleAttribute(bajaContext, page, event);
        break;
      }
    }
  }

  /**
   * Called after all event handlers and after posthandleImpl() has been
   * called for all Bindings in the current Page model.
   *
   * @param bajaContext The current BajaContext.
   * @param page The current Page.
   * @param event The PageEvent initiating this event.
   */
  protected void posthandleImpl(
    BajaContext bajaContext,
    Page page,
    PageEvent event) throws Throwable
  {
    // The updateability test and dispatch below mirror prehandleImpl, so every push made there
    // meets its pop here.
    AttributeList list =       (AttributeList)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrList");
    AttributeDef ad =       (AttributeDef)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrDef");

    // only bother if the attribute is modifiable
    if (      ((Row)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j", "row"))        .isAttributeUpdateable(          ((AttributeDef[])bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",          "nestedAttrDefs"))[0].getIndex()))
    {
      if (OrdDomainUtilHelper.isOrdDomainType(ad))
      {
        _posthandleAttribute(bajaContext, page, event);
      }
      else switch (ad.getSQLType()) 
      {
          
      case Types.STRUCT:
        _posthandleStruct(bajaContext, page, event);
        break;
        
      case Types.ARRAY:
        // for arrays we do nothing
        break;
        
      default:
        _posthandleAttribute(bajaContext, page, event);
        break;
      } // switch
    } // if
    // The superclass posthandle runs after the struct write-back and before the parent list is
    // popped, which reverses the order used in prehandleImpl.
    super.posthandleImpl(bajaContext, page, event);
    
    BajaContextUtils.popProperty(bajaContext, "http://xmlns.oracle.com/uix/bc4j", _PARENT_ATTR_LIST_PROPERTY);

    return;
  }

  protected boolean getAutomatic(BindingContext bindingContext)
  {
    Boolean automatic = null;
    if (_automaticBinding != null)
    {
      // A non-null binding result overrides _automatic; a null result, or no binding, falls back
      // to it. A result that is not a Boolean throws ClassCastException.
      automatic = (Boolean)_automaticBinding.getValue(bindingContext);
    }
    return (automatic != null) ? automatic.booleanValue() : _automatic;
  }

  private void _prehandleAttribute(
    BajaContext bajaContext,
    Page page,
    PageEvent event) throws Throwable
  {
    final AttributeList list =       (AttributeList)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrList");
    final AttributeDef ad =       (AttributeDef)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrDef");
    final Row row =       (Row)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "row");
    AttributeDef[] nestedDefs =       (AttributeDef[])bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "nestedAttrDefs");

    // only drill in to one level for now
    AttributeDef nestedDef = nestedDefs[0];

    // look for the attribute's value on the request. First
    // see if we have a paramName, and if so, look for the
    // attribute's value there, otherwise on the fullAttrName.
    String fullAttrName = _getFullAttrDefName(bajaContext);

    String paramName  = getParamName();
    String nestedName = ad.getName();
    ServerValidater validater = getValidater();

    // use fullAttrName as the parm, not the nested name
    if (paramName == null)
    {
      // The fallback name is the dotted path of all nested defs, for example "Address.City".
      // Errors are still reported under the attribute's own name.
      paramName = fullAttrName;
    }

    // if OrdDomain, and the parameter contains a 
    // uploadedfileref, then set the attribute's value
    // from the uploadedfileref
    if (OrdDomainUtilHelper.isOrdDomainType(ad))
    {
      // The parameter's value, not its name, is the key looked up in the upload map. The result is
      // null when the helper failed to load or nothing was uploaded under that key.
      Object ufr =         _getUploadedFileRef(bajaContext, event.getParameter(paramName));
      // if there's no uploadedfileref (for example, if this was called
      // for a textfield_bc4j), don't try to replace the current value
      // attribute
      if (ufr == null)
      {
        return;
      } // if

      // attempt to stream the attribute
      try
      {
        _prehandleUploadedFileRef(bajaContext,  list, ad, ufr);
  
        // The struct is marked dirty only if streaming did not throw. A JboException is reported
        // as a validation error and leaves the flag alone.
        bajaContext.setProperty(          "http://xmlns.oracle.com/uix/bc4j",          _MARKED_DIRTY_PROPERTY,          Boolean.TRUE);
      }
      catch (JboException jboE)
      {
        processValidationError(          bajaContext, row, nestedName,          jboE          .getLocalizedMessage(bajaContext.getLocaleContext()          .getLocale()));
      } // catch
      return;
    }

    // Otherwise, do it the regular way.
    String attrValue = event.getParameter(paramName);

    // makes sure this gets added to errors! (and we process those)
    addValidationAttribute(        bajaContext, row, nestedName, fullAttrName,        attrValue);

    // A zero-length parameter counts as no value, so a blank field clears the attribute instead of
    // being parsed.
    if (attrValue != null && attrValue.length() == 0) attrValue = null;

    Object objValue = attrValue;
    Object[] stransClass = null;

    try
    {
      // Defaults apply only when no validater is configured. Types not listed keep the raw string,
      // or null.
      if (validater == null)
      {
        int type = ad.getSQLType();
        switch (type) 
        {
            
        case Types.TIME:
        case Types.TIMESTAMP:
        case Types.DATE:
          validater = _DEFAULT_DATE_VALIDATER;
          break;
          
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
          validater = _DEFAULT_INTEGER_VALIDATER;
          break;
          
        case Types.DOUBLE:
        case Types.FLOAT:
        case Types.REAL:
        case Types.NUMERIC:
        case Types.DECIMAL:
          validater = _DEFAULT_DECIMAL_VALIDATER;
          break;
          
        default:
          // intentionally empty
          break;
        }
      }

      // go ahead and validate/transform the data
      if (stransClass != null && stransClass.length > 0)
      {
        throw (Throwable)stransClass[0];
      }

      // Only Formatter validaters convert the string. A null value skips parsing and is set as
      // null.
      if (validater instanceof Formatter)
      {
        if (attrValue != null)
        {
          objValue =             ((Formatter)validater).parseString(              attrValue, bajaContext.getLocaleContext());
        }
      }

      if (objValue instanceof Date)
      {
        // Every parsed Date, including those for TIME and DATE columns, is stored as a
        // java.sql.Timestamp with its milliseconds kept.
        objValue = new Timestamp(((Date)objValue).getTime());
      }

      // Values are compared by toString, so a current 5 and a parsed Long 5 both print "5". Then
      // nothing is written and the dirty flag is not set.
      final Object current =         list.getAttribute(ad.getIndex());
      // null and mandatory values are always set; anything else
      // only when it differs from the current value
      if (objValue == null ||
          ad.isMandatory() ||
          (current != objValue &&
           (current == null ||
            objValue == null ||
            !current.toString().equals(objValue.toString()))))
      {
        // The flag is set before setAttribute. If setAttribute throws a JboException, the flag
        // stays TRUE and the error is recorded.
        bajaContext.setProperty(          "http://xmlns.oracle.com/uix/bc4j",          _MARKED_DIRTY_PROPERTY,          Boolean.TRUE);

        list.setAttribute(ad.getIndex(), objValue);
      }
    }
    catch (JboException jboE)
    {
      // JboExceptions are reported under the attribute's own name, in the request locale, rather
      // than propagated.
      processValidationError(        bajaContext, row, nestedName,        jboE        .getLocalizedMessage(bajaContext.getLocaleContext()        .getLocale()));
    }
    catch (ParseException pe)
    {
      // Parse failures are reported the same way. Any other Throwable propagates to the caller.
      processValidationError(        bajaContext, row, nestedName, pe.getLocalizedMessage());
    }
  }

  /**
   * Scalar attributes need no posthandle step, because all writing happens in _prehandleAttribute.
   */
  private void _posthandleAttribute(
    BajaContext bajaContext,
    Page page,
    PageEvent event)
  {
  }

  /**
   * A fresh FALSE flag is pushed for each struct level, so a struct reports only the changes made
   * within it. _posthandleStruct pops it.
   */
  private void _prehandleStruct(
    final BajaContext bajaContext,
    final Page page,
    final PageEvent event) throws Throwable
  {
    // make sure no one called setAttribute()
    // note we have to push this for each list we're doing a list for,
    // since the binding might be two or three levels deep
    BajaContextUtils.pushProperty(        bajaContext, "http://xmlns.oracle.com/uix/bc4j", _MARKED_DIRTY_PROPERTY,        Boolean.FALSE);

    // whether to make this struct automatic
    boolean automatic =       getAutomatic((BindingContext)        bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j", BindingContext.class));

    // AutomaticBinding, which is wired into _setStructHandler, reads this back for the nested
    // handlers.
    BajaContextUtils.pushProperty(        bajaContext, "http://xmlns.oracle.com/uix/bc4j", _AUTOMATIC_PROPERTY,        BooleanUtils.getBoolean(automatic));
  }

  /**
   * Called after all event handlers and after posthandleImpl() has been
   * called for all Bindings in the current Page model.
   *
   * If anyone called setAttribute() on the struct's list, we call
   * setAttribute() on the owner attribute of the parent list to trigger
   * the new state.
   *
   * @param bajaContext The current BajaContext.
   * @param page The current Page.
   * @param event The PageEvent initiating this event.
   */
  private void _posthandleStruct(
    final BajaContext bajaContext,
    final Page page,
    final PageEvent event)
  {
    // the struct's own list
    AttributeList ownerList =       (AttributeList)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrList");
    AttributeDef ad =       (AttributeDef)bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "attrDef");

    // Pops happen in reverse order of the pushes in _prehandleStruct.
    BajaContextUtils.popProperty(        bajaContext, "http://xmlns.oracle.com/uix/bc4j", _AUTOMATIC_PROPERTY);

    // need to get and pop this in posthandle since people might
    // setAttribute for each list, so we do the setAttribute calls
    // incrementally for safety.
    Boolean bool =       (Boolean)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",        _MARKED_DIRTY_PROPERTY);
    // The flag is read before the pop, because popping brings back the enclosing level's flag.
    BajaContextUtils.popProperty(        bajaContext, "http://xmlns.oracle.com/uix/bc4j", _MARKED_DIRTY_PROPERTY);

    if (Boolean.TRUE.equals(bool))
    {
      AttributeList list =         (AttributeList)bajaContext.getProperty(          "http://xmlns.oracle.com/uix/bc4j",          _PARENT_ATTR_LIST_PROPERTY);
      // After the pop, this marks the enclosing level dirty, so each outer struct in turn writes
      // itself back to its own parent.
      bajaContext.setProperty(        "http://xmlns.oracle.com/uix/bc4j", _MARKED_DIRTY_PROPERTY, Boolean.TRUE);

      // The struct's own list is written into its owner attribute in the parent list captured by
      // prehandleImpl.
      list.setAttribute(ad.getIndex(), ownerList);
    }
  }


  /**
   * Joins the names of all nested defs with '.'. Defs Address and City give "Address.City", and a
   * single def gives its bare name.
   */
  private String _getFullAttrDefName(BajaContext bajaContext)
  {
    AttributeDef[] nestedDefs =       (AttributeDef[])bajaContext.getProperty(        "http://xmlns.oracle.com/uix/bc4j",        "nestedAttrDefs");
    final int len = nestedDefs.length;
    StringBuffer sb = new StringBuffer(32);
    for (int i = 0; i < len; i++)
    {
      if (i > 0) sb.append('.');
      final AttributeDef nad = nestedDefs[i];
      final String name = nad.getName();
      sb.append(name);
    }
    return sb.toString();
  }

  private static Object _getUploadedFileRef(BajaContext bajaContext, String name)
    throws Throwable
  {
    // A null method means the helper did not load, which is treated the same as no upload.
    if (_sGetUploadedFileRef == null) return null;

    try
    {
      // The helper methods are static, so the invoke target is null.
      return _sGetUploadedFileRef.invoke(null, new Object[] {bajaContext, name});
    }
    catch (IllegalAccessException iae)
    {
      throw new UnhandledException(iae);
    }
    catch (InvocationTargetException ite)
    {
      throw new UnhandledException(ite);
    }
  }

  /**
   * sets the database value of attrDef to the contents of uploadedFileRef
   *
   * <b>Reflective call!</b>
   *
   */
  private static void _prehandleUploadedFileRef(        BajaContext bajaContext, AttributeList list, AttributeDef ad,        Object uploadedFileRef) throws Throwable
  {
    // Without the helper, uploads are skipped without any error.
    if (_sPrehandleUploadedFileRef == null) return;

    try
    {
      _sPrehandleUploadedFileRef.invoke(null, new Object[] {bajaContext, list, ad, uploadedFileRef});
    }
    catch (IllegalAccessException iae)
    {
      throw new UnhandledException(iae);
    }
    catch (InvocationTargetException ite)
    {
      throw new UnhandledException(ite);
    }
  }

  private final SetRegionEventHandler _setStructHandler =     new SetRegionEventHandler();

  private boolean _automatic;
  private Binding _automaticBinding;
  private String _paramName;
  private ServerValidater _validater;

  private static final DateValidater _DEFAULT_DATE_VALIDATER =
    new DateValidater(-1, DateFormat.SHORT);
  /**
   * The integer default parses with setParseIntegerOnly(true), and the decimal default parses with
   * it false.
   */
  private static final Dec _DEFAULT_INTEGER_VALIDATER =
    new Dec(true);
  private static final Dec _DEFAULT_DECIMAL_VALIDATER =
    new Dec(false);
  /**
   * Each key is a distinct Object, so it is compared by identity and cannot match any string-named
   * property.
   */
  private static final Object _PARENT_ATTR_LIST_PROPERTY = new Object();
  private static final Object _MARKED_DIRTY_PROPERTY = new Object();
  private static final Object _AUTOMATIC_PROPERTY = new Object();
  private static final String  _HELPER_CLASS_NAME=    "oracle.cabo.data.jbo.servlet.event.SetAttributeEventHandlerHelper";
  private static Method _sGetUploadedFileRef;
  private static Method _sPrehandleUploadedFileRef;
  static
  {
    try
    {
      // Loading the helper by name keeps this class loadable when the ord classes are absent. On
      // any failure, both methods end up null together.
      Class helperClass = ClassLoaderUtils.loadClass(_HELPER_CLASS_NAME);

      _sGetUploadedFileRef = helperClass.getMethod("getUploadedFileRef",      new Class[] {BajaContext.class, String.class});

      _sPrehandleUploadedFileRef =      helperClass.getMethod("prehandleUploadedFileRef",       new Class[] {BajaContext.class, AttributeList.class,               AttributeDef.class, Object.class});
    }
    // never swallow ThreadDeath
    catch (ThreadDeath d)
    {
      throw d;
    }
    // any other failure means orddomain uploads are not supported
    catch (Throwable ignored)
    {
      _sGetUploadedFileRef = null;
      _sPrehandleUploadedFileRef = null;
    }
  }

  private static class AutomaticBinding
    implements Binding
  {
    public Object getValue(BindingContext ctx)
    {
      // Returns the value pushed by the innermost _prehandleStruct. It is null when none has been
      // pushed, and then getAutomatic falls back to its own flag.
      return ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", _AUTOMATIC_PROPERTY);
    }
  }

  /**
   * This class extends DecimalValidater but supports one difference --
   * it can optionally parse integers only, by calling
   * setParseIntegerOnly(true) on its internal Format object.
   */
  private static class Dec
    extends DecimalValidater
  {
    public Dec(boolean intsOnly)
    {
      _intsOnly = intsOnly;
    }

    /**
     * Given a String, returns an object.
     * @param v the string to parse
     * @param loc the locale context
     * @exception ParseException thrown if parsing fails.
     */
    public Object parseString(String v, LocaleContext loc)
      throws ParseException
    {
      // NumberFormat.getInstance returns a new instance, so the changes below affect only this
      // parse.
      NumberFormat nf = NumberFormat.getInstance(loc.getLocale());
      if (nf instanceof DecimalFormat)
      {
        DecimalFormat df = (DecimalFormat)nf;
        df.setParseIntegerOnly(_intsOnly);

        // need to set alternate separators if configured
        char aGroupSep = loc.getDecimalFormatContext().getGroupingSeparator();
        char aDecSep = loc.getDecimalFormatContext().getDecimalSeparator();

        // A '\0' separator means the locale context has none configured. The symbols are replaced
        // only when a configured separator differs.
        if ((aGroupSep != '\0' &&
             aGroupSep != df.getDecimalFormatSymbols()                .getGroupingSeparator()) ||
            (aDecSep != '\0' &&
             aDecSep != df.getDecimalFormatSymbols().getDecimalSeparator()))
        {
          DecimalFormatSymbols dfs     = df.getDecimalFormatSymbols();

          if (aDecSep != '\0')
            dfs.setDecimalSeparator(aDecSep);

          if (aGroupSep != '\0')
            dfs.setGroupingSeparator(aGroupSep);

          // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back.
          df.setDecimalFormatSymbols(dfs);
        }
      } // if
      ParsePosition pp = new ParsePosition(0);
      Number n = nf.parse(v, pp);
      // The result is accepted only if the whole string was consumed. "12abc" stops at index 2 and
      // falls back to DecimalValidater, and with integers only, "1.5" stops at 1 and falls back
      // too.
      if (pp.getIndex() == v.length())
        return n;
      else
        return super.parseString(v, loc);
    }

    final private boolean _intsOnly;
  }
}
