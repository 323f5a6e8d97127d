/*
 * Builds the JavaScript strings that open, validate and close a list-of-values window for one
 * input field, and writes per-source event-name scripts. Callers fill an instance through the long
 * constructor, the setters or setFieldsFromNode, then ask getOLWScript or getVTFScript for a
 * script. Both of those feed the same field state through getParams, which turns it into a
 * single-quoted key/value object such as {'F':'f1','N':'n'}. Values pass through _quoteIt for
 * escaping and quoting, and _addParam drops any value equal to the "0" sentinel. The two static
 * methods need only a RenderingContext: one emits the _lovClose function, the other emits, once
 * per event source, the encoded LOV event names.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Instances are mutable holders: every script method reads the fields as they are at call time, so
 * a setter called after a script is built does not change that script.
 */
public class LovOpenWindow
  implements UIConstants
{
  public LovOpenWindow()
  {
  }

  /**
   * Sets every field except the action flag, the search text and the encoded field id, which keep
   * their defaults (false, null, null) until their own setters are called.
   */
  public LovOpenWindow(
    String      formName,
    boolean     isSubmitted,
    boolean     doPrepare,
    String      fieldId,
    String      fieldName,
    String      transName,
    String      destination,
    String      initial,
    String      selected,
    String      validate)
  {
    setFieldId(fieldId);
    setFormName(formName);
    setSubmitted(isSubmitted);
    setPrepare(doPrepare);
    setFieldName(fieldName);
    setTransName(transName);
    setDest(destination);
    setInit(initial);
    setSelect(selected);
    setValidate(validate);
  }

  /**
   * Fills the same fields as the long constructor from a node's attributes; the action flag,
   * search text and encoded field id are left untouched.
   */
  public void setFieldsFromNode(
    RenderingContext  context,
    UINode            node
    )
  {
    setFieldId(
      (String)node.getAttributeValue(context, ID_ATTR));
    // The form name comes from the enclosing form, not from the node.
    setFormName(BaseLafRenderer.getParentFormName(context));
    // Each of the two flags is true only when its attribute is Boolean.TRUE; a missing attribute
    // or any other value gives false.
    setSubmitted(
      Boolean.TRUE.equals(node.getAttributeValue(
        context,
        FORM_SUBMITTED_ATTR)));
    setPrepare(
      Boolean.TRUE.equals(node.getAttributeValue(
        context,
        SUBMIT_PREPARE_ATTR)));
    setDest(
      (String)node.getAttributeValue(context, DESTINATION_ATTR));
    setInit(
      (String)node.getAttributeValue(context, ON_LOV_INIT_ATTR));
    setSelect(
      (String)node.getAttributeValue(context, ON_LOV_SELECT_ATTR));
    setValidate(
      (String)node.getAttributeValue(context, ON_LOV_VALIDATE_ATTR));

    String name =
      (String)node.getAttributeValue(context, NAME_ATTR);
    setFieldName(name);

    if (name != null)
    {
      String tName = context.transformName(name);

      // The transformed name is kept only when it differs from the raw name; a null trans name
      // makes getParams omit the T key and makes getVTFScript fall back to the field name.
      if (name.equals(tName))
        tName = null;

      setTransName(tName);
    }
    else // not so likely
    {
      setTransName(null);
    }
  }

  /**
   * Sets the action flag exactly as setAction does; when set, the flag makes getParams add the A
   * and M keys.
   */
  public void isAction(
    boolean     action)
  {
    setAction(action);
  }

  public void setAction(
    boolean     action)
  {
    _isAction = action;
  }

  public boolean isSubmitted()
  {
    return _isSubmitted;
  }

  /**
   * Stored apart from the field id; scripts carry it only when it is non-null and differs from
   * _fieldId.
   */
  public void setEncodedFieldId(
    String      fieldId)
  {
    _encFieldId = fieldId;
  }

  public void setFieldId(
    String      fieldId)
  {
    _fieldId = fieldId;
  }

  public void setFieldName(
    String      fieldName)
  {
    _fieldName = fieldName;
  }

  public void setFormName(
    String      formName)
  {
    _formName = formName;
  }

  public void setPrepare(
    boolean     prepare)
  {
    _doPrepare = prepare;
  }

  /**
   * The search text is emitted, under key M, only when the action flag is set.
   */
  public void setSearchText(
    String      searchText)
  {
    _searchText = searchText;
  }

  public void setSubmitted(
    boolean     submitted)
  {
    _isSubmitted = submitted;
  }

  public void setTransName(
    String      transName)
  {
    _transName = transName;
  }

  public void setDest(
    String      dest)
  {
    _dest = dest;
  }

  public void setInit(
    String      init)
  {
    _init = init;
  }

  public void setSelect(
    String      select)
  {
    _select = select;
  }

  public void setValidate(
    String      validate)
  {
    _onLovValidate = validate;
  }

/*
** Joins the values with spaces and builds the open-window script.
*/
public String getOLWScript(
  RenderingContext  context,
  String[]          values,
  boolean           indirect)
{
  // The capacity counts each value plus one separator, so {"a","bc"} gives 5 for the 4-character
  // "a bc"; every element must be non-null, since its length is read.
  int len = 0;

  if (values != null)
  {
    for (int i = 0; i < values.length; i++)
      len += values[i].length() + 1;

    StringBuffer buf = new StringBuffer(len);

    for (int i = 0; i < values.length; i++)
    {
      if (i > 0)
        buf.append(' ');

      buf.append(values[i]);
    }

    return getOLWScript(context, buf.toString(), indirect, true);
  }

  // A null array takes the null-value path, which with func true gives a prefix starting "return
  // _LovInputOLW(0,".
  return getOLWScript(context, (String)null, indirect, true);
}

/**
 * This form always passes func as true, so a null value yields the returning variant of the call.
 */
public String getOLWScript(
  RenderingContext  context,
  String            value,
  boolean           indirect)
{
  return getOLWScript(context, value, indirect, true);
}

/**
 * a note on indirect:
 * true     the call is closed plainly
 * false    a trailing 1 is passed to the call
 */
public String getOLWScript(
  RenderingContext  context,
  String            value,
  boolean           indirect,
  boolean           func)
{
  // The prefix is the call opening up to the params object: a value gives "_LovInputOLW('a bc',",
  // and a null value gives 0 as the first argument, preceded by "return " only when func is true.
  String prefix;
  String suffix;

  if (value != null)
  {
    // The value is escaped and quoted here, so it's becomes 'it\'s'.
    value = _quoteIt(value, null);

    int len = _OLWFUNC.length() + value.length() + 1;
    StringBuffer buf = new StringBuffer(len);
    buf.append(_OLWFUNC);
    buf.append(value);
    buf.append(_COMMA);
    prefix = buf.toString();
  }
  else
  {
    String base;

    if (func)
    {
      base = _NSOLWFUNC;
    }
    else
    {
      base = _NRSOLWFUNC;
    }

    int len = base.length();
    StringBuffer buf = new StringBuffer(len);
    buf.append(base);
    prefix = buf.toString();
  }

 // Example: null value, func and indirect true, form name f1, field name n and no destination
 // gives return _LovInputOLW(0,{'F':'f1','N':'n','D':''}); after an error is logged for the
 // missing destination.
 return getParams(
   context, 
   prefix, 
   ((indirect) ? 
     _INDIRECT_POST_SCRIPT : _DIRECT_POST_SCRIPT));
}

/**
 * Serializes the current fields into one object literal between prefix and postfix, in the fixed
 * key order F, N, L, T, D, I, S, then A and M when the action flag is set, then R, P and E.
 */
public String getParams(
  RenderingContext  context,
  String            prefix,
  String            postfix)
{
  if (prefix == null)
    prefix = "";

  if (postfix == null)
    postfix = "";

  String dest = "";
  if (_dest != null)
  {
    try
    {
      // The destination is URL-encoded with the page's output encoding; if that encoding is
      // unsupported, the raw destination is used.
      String encoding = BaseLafUtils.getOutputEncoding(context);
      dest = EncoderUtils.encodeURL(
        _dest,
        encoding,
        false);
    }
    catch (UnsupportedEncodingException uee)
    {
      dest = _dest;
    }
  }
  else
  {
    // A missing destination is only logged; dest stays empty, so the object still carries 'D':''
    // because an empty string quotes to '' rather than to the 0 sentinel.
    context.getErrorLog().log(
      "You must have the destination set to open an lov dialog",
      null,
      1);
  }

  String formName = _quoteIt(_formName, _NULL_VAL);
  String fieldId = _quoteIt(_fieldId, _NULL_VAL);
  String fieldName = _quoteIt(_fieldName, _NULL_VAL);
  String transName = _quoteIt(_transName, _NULL_VAL);
  String destStr = _quoteIt(dest, _NULL_VAL);

  // Init and select are script expressions, so they go in unquoted; a null one becomes the 0
  // sentinel and is dropped.
  String selectStr = ((_select == null) ? _NULL_VAL : _select);
  String initStr = ((_init == null) ? _NULL_VAL : _init);

  String searchText = _quoteIt(_searchText, _NULL_VAL);
  // False flags map to "0", the same string as the null sentinel, so _addParam omits them and only
  // true flags appear, as 1.
  String isSubmitted = _isSubmitted ? _TRUE_VAL : _FALSE_VAL;

  String isPrepared = _doPrepare ? _TRUE_VAL : _FALSE_VAL;

  // Capacity is only a first guess (five characters per possible key for quotes, colon and comma);
  // the field id is not counted, and the buffer grows if the guess is short.
  int len = prefix.length() +
            formName.length() +
            fieldName.length() +
            transName.length() +
            destStr.length() +
            initStr.length() +
            selectStr.length() +
            searchText.length() +
            ((_isAction) ? 1 : 0) +
            3 + 
            (_PARAM_KEYS.length * 5) +
            postfix.length() ;

  StringBuffer buf = new StringBuffer(len);

  buf.append(prefix);
  buf.append("{");

  // The first call passes true so no leading comma is written; after anything is written the
  // returned flag is false, and each later write then starts with a comma.
  boolean needsComma =
    _addParam(buf, _PARAM_KEYS[_FORM_NAME], formName, true);

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_FIELD_NAME], fieldName, needsComma);

  needsComma =
    _addParam(buf, _PARAM_KEYS[_FIELD_ID], fieldId, needsComma); 

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_TRANS_NAME], transName, needsComma);

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_DEST], destStr, needsComma);

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_INIT], initStr, needsComma);

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_SELECT], selectStr, needsComma);

  if (_isAction)
  {
    needsComma = 
      _addParam(buf, _PARAM_KEYS[_IS_ACTION], _TRUE_VAL, needsComma);

    needsComma = 
      _addParam(buf, _PARAM_KEYS[_MATCH_TEXT], searchText, needsComma);
  }

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_IS_SUBMITTED], isSubmitted, needsComma);

  needsComma = 
    _addParam(buf, _PARAM_KEYS[_PREPARE], isPrepared, needsComma);

  // The encoded id goes under E only when it differs from the plain id, so an identical value is
  // never sent twice.
  if (_encFieldId != null)
  {
    if (!_encFieldId.equals(_fieldId))
    {
      String encFieldId = _quoteIt(_encFieldId, _NULL_VAL);
  
      needsComma = 
        _addParam(buf, _PARAM_KEYS[_ENC_FIELD_ID], encFieldId, needsComma);
    
    }
  }

  // nothing was added, so add the last key to keep the object non-empty
  if (needsComma)
    _addParam(buf, _PARAM_KEYS[_PARAM_KEYS.length - 1], _TRUE_VAL, true);

  buf.append("}");
  buf.append(postfix);

  return buf.toString();
}

public boolean getPrepare()
{
  return _doPrepare;
}

/**
 * Builds return _LovInputVTF(value,validate,field,prepare,submitted[,...]); value must be
 * non-null, since its length is read after quoting.
 */
public String getVTFScript(
  RenderingContext  context,
  String            value,
  boolean           hasEvent,
  boolean           prepare)
{
  value = _quoteIt(value, null);

  // With an event the params object is not built at all, so neither the destination check nor its
  // error log runs on that path.
  String params = 
    hasEvent ? "" : getParams(context, null, null);

  String formName = _quoteIt(_formName, _NULL_VAL);
  String transName = _quoteIt(_transName, _NULL_VAL);

  // _quoteIt returns the dft reference itself for null input, so this identity test catches
  // exactly a null _transName and falls back to the quoted field name.
  if (transName == _NULL_VAL)
    transName = _quoteIt(_fieldName, _NULL_VAL);

  String onLovValidate =
    _onLovValidate == null ? _NULL_VAL : _onLovValidate;

  int len =  _VTFFUNC.length() +
             + value.length() 
             + onLovValidate.length()
             + formName.length() 
             + transName.length()
             + params.length()
             + _PAREN_SEMI.length()
             + 30; // as many commas and parens as I can find

  StringBuffer buf = new StringBuffer(len);

  buf.append(_VTFFUNC);
  buf.append(value);
  buf.append(_COMMA);
  buf.append(onLovValidate);

  if (hasEvent)
  {
    buf.append(",_getInputField(event)");
  }
  else
  {
    // Without an event the field is found by form and name, so form f1 and name n give
    // document.forms['f1']['n'].
    buf.append(",document.forms[");
    buf.append(formName);
    buf.append("][");
    buf.append(transName);
    buf.append("]");
  }

  // The prepare argument comes from the parameter, not from _doPrepare, while the submitted flag
  // comes from the field.
  buf.append(prepare ? ",1" : ",0");
  buf.append(_isSubmitted ? ",1" : ",0");

  // The trailing arguments differ: without an event the params object follows; with an event only
  // a differing encoded id is added, after a (void 0) placeholder for the source argument.
  if (!hasEvent)
  {
    buf.append(_COMMA);
    buf.append(params);
  }
  else if (_encFieldId != null)
  {
      if (!_encFieldId.equals(_fieldId))
      {
        buf.append(_COMMA);
        // the source parameter
        buf.append("(void 0)");
        buf.append(",");

        buf.append(_QUOTE);
        buf.append(_encFieldId);
        buf.append(_QUOTE);
      }
  }
    
  buf.append(_PAREN_SEMI);

  return buf.toString();
}

public static void renderLovCloseScript(
  RenderingContext context)
  throws IOException
{
  // Writes the _lovClose function under the shared _OP_SCRIPT key; that function submits with
  // submitForm, or with _submitPartialChange when pt is truthy, passing f, 0 and p.
  XhtmlLafRenderer.renderScriptOnce(
    context, 
    _CLOSE_TEXT, 
    _OP_SCRIPT);
}

/**
 * Emits at most one script per event source per context, using a map kept as a context property
 * under _EV_SCRIPT to record the sources already handled.
 */
public static void renderLovEventNamesScript(
  RenderingContext  context,
  String            eventSource)
  throws IOException
{
  if (eventSource == null)
    return;

  Map tracker = (Map)context.getProperty(
    "http://xmlns.oracle.com/uix/ui",
    _EV_SCRIPT);

  if (tracker == null)
  {
    tracker = new HashMap();
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      _EV_SCRIPT,
      tracker);
  }

  Object tracked = tracker.get(eventSource);

  if (Boolean.TRUE.equals(tracked))
    return;

  FormEncoder encoder = context.getFormEncoder();

  // Each LOV event name is passed through the form encoder; a result different from the plain name
  // means the client must use the encoded name.
  Object pEncoded = encoder.encodeClientParameter(
                        eventSource,
                        _LOV_EV_TYPE_VAL,
                        _PREPARE_VAL);

  Object uEncoded = encoder.encodeClientParameter(
                        eventSource,
                        _LOV_EV_TYPE_VAL,
                        _UPDATE_VAL);
  
  Object fEncoded = encoder.encodeClientParameter(
                        eventSource,
                        _LOV_EV_TYPE_VAL,
                        _FILTER_VAL);
  
  Object sEncoded = encoder.encodeClientParameter(
                        eventSource,
                        _LOV_EV_TYPE_VAL,
                        _SELECT_VAL);

  Object vEncoded = encoder.encodeClientParameter(
                        eventSource,
                        _LOV_EV_TYPE_VAL,
                        _VALIDATE_VAL);

  boolean isEncPrepare = !(_PREPARE_VAL.equals(pEncoded));
  boolean isEncUpdate  = !(_UPDATE_VAL.equals(uEncoded));
  boolean isEncFilter  = !(_FILTER_VAL.equals(fEncoded));
  boolean isEncSelect  = !(_SELECT_VAL.equals(sEncoded));
  boolean isEncValidate  = !(_VALIDATE_VAL.equals(vEncoded));

  // The script is written only when one of the first four names changed; a changed validate name
  // alone writes nothing, though it is included when the script is written. With only prepare
  // changed for source s the output is var _lovEvents_s={p:'...'};
  if (isEncPrepare || isEncUpdate || isEncFilter || isEncSelect)
  {
    OutputMethod outputMethod = context.getOutputMethod();
    boolean needsComma = false;
    outputMethod.startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(context);
    XhtmlLafRenderer.renderScriptTypeAttribute(context);

    outputMethod.writeText("var _lovEvents_");
    // The event source becomes part of the variable name exactly as given.
    outputMethod.writeText(eventSource);
    outputMethod.writeText(_EQUALS_BEGIN);

    if (isEncPrepare)
    {
      outputMethod.writeText(_P_COLON_NAME);
      outputMethod.writeText(pEncoded);
      outputMethod.writeText(_QUOTE);
      needsComma = true;
    }

    if (isEncUpdate)
    {
      if (needsComma)
        outputMethod.writeText(_COMMA);

      outputMethod.writeText(_U_COLON_NAME);
      outputMethod.writeText(uEncoded);
      outputMethod.writeText(_QUOTE);
      needsComma = true;
    }

    if (isEncFilter)
    {
      if (needsComma)
        outputMethod.writeText(_COMMA);

      outputMethod.writeText(_F_COLON_NAME);
      outputMethod.writeText(fEncoded);
      outputMethod.writeText(_QUOTE);
      needsComma = true;
    }

    if (isEncSelect)
    {
      if (needsComma)
        outputMethod.writeText(_COMMA);

      outputMethod.writeText(_S_COLON_NAME);
      outputMethod.writeText(sEncoded);
      outputMethod.writeText(_QUOTE);
      needsComma = true;
    }

    if (isEncValidate)
    {
      if (needsComma)
        outputMethod.writeText(_COMMA);

      outputMethod.writeText(_V_COLON_NAME);
      outputMethod.writeText(vEncoded);
      outputMethod.writeText(_QUOTE);
      // don't care any longer.
    }

    outputMethod.writeText(_END_BRACE_SEMI);
    outputMethod.endElement("script");
  }

  // The source is marked as handled even when nothing was written, so later calls skip the
  // encoding work.
  tracker.put(eventSource, Boolean.TRUE);
}

/**
 * Appends 'name':value unless value is null or the 0 sentinel; the incoming flag is true only
 * before anything has been written.
 */
private boolean _addParam(
  StringBuffer  buf,
  String        name,
  String        value,
  boolean       needsComma)
{
  if ((value != null) && !value.equals(_NULL_VAL))
  {
    if (!needsComma)
      buf.append(_COMMA);

    needsComma = false;

    buf.append(_QUOTE);
    buf.append(name);
    buf.append(_QUOTE);
    buf.append(':');
    buf.append(value);
  }

  return needsComma;
}

/**
 * Escapes every single quote with a backslash and wraps the result in single quotes, so a'b
 * becomes 'a\'b'; a null input returns dft itself, which getVTFScript compares by identity.
 */
private static String _quoteIt(
  String str,
  String dft)
{
  String ret = dft;

  if (str != null)
  {
    int quoteIndex = str.indexOf(_QUOTE);
    if (quoteIndex >= 0)
    {
      // The loop copies each run before a quote and then the escaped quote, and the tail after the
      // last quote is added at the end.
      StringBuffer sb = new StringBuffer(str.length() + 2);
      {
      int fromIndex = 0;
      int quoteLen = _QUOTE.length();
      while (quoteIndex >= 0)
      {
        sb.append(str.substring(fromIndex, quoteIndex));
        sb.append(_ESC_QUOTE);
        fromIndex = quoteIndex + quoteLen;
        quoteIndex = str.indexOf(_QUOTE, fromIndex);
      }
      sb.append(str.substring(fromIndex));
      str = sb.toString();
      }
    }
    StringBuffer sb = new StringBuffer(
      str.length() + (2 * _QUOTE.length())
    );
    sb.append(_QUOTE);
    sb.append(str);
    sb.append(_QUOTE);
    ret = sb.toString();
  }

  return ret;
}

/**
 * Field state read by getParams and getVTFScript; null strings become the 0 sentinel and are
 * omitted.
 */
private String _encFieldId  = null;
private String _fieldId    = null;
private String _formName   = null;
private String _fieldName  = null;
private String _transName  = null;
private String _searchText = null;
private String _dest       = null;
private String _init       = null;
private String _select     = null;
private String _onLovValidate = null;

private boolean _isAction   = false;
private boolean _isSubmitted = false;
private boolean _doPrepare   = false;

private static final String _QUOTE = "'";
private static final String _ESC_QUOTE = "\\'";
private static final String _COMMA = ",";

/**
 * Single-letter keys of the params object, indexed by the constants below; the last entry, X, has
 * no constant and serves only as the filler key when no other key was written.
 */
private static final String[] _PARAM_KEYS =
{
  "F",
  "N",
  "L",
  "T",
  "D",
  "I",
  "S",
  "A",
  "R",
  "M",
  "P",
  "E",
  "X"
};

private static final int _FORM_NAME   = 0;
private static final int _FIELD_NAME  = 1;
private static final int _FIELD_ID    = 2;
private static final int _TRANS_NAME  = 3;
private static final int _DEST        = 4;
private static final int _INIT        = 5;
private static final int _SELECT      = 6;
private static final int _IS_ACTION   = 7;
private static final int _MATCH_TEXT  = 8;
private static final int _IS_SUBMITTED= 9;
private static final int _PREPARE     = 10;
private static final int _ENC_FIELD_ID= 11;

/**
 * _addParam treats "0" as absent, so a false flag, or any field whose value is exactly "0", is
 * never written.
 */
private static final String _NULL_VAL = "0";
private static final String _TRUE_VAL = "1";
private static final String _FALSE_VAL= "0";

private static final String _OLWFUNC = "_LovInputOLW(";
private static final String _NSOLWFUNC = "return _LovInputOLW(0,";
private static final String _NRSOLWFUNC = "_LovInputOLW(0,";

private static final String _INDIRECT_POST_SCRIPT = ");";
private static final String _DIRECT_POST_SCRIPT = ",1);";
private static final String _VTFFUNC = "return _LovInputVTF(";
private static final String _PAREN_SEMI = ");";

private static final String _CLOSE_TEXT = "function _lovClose(f,p,pt)"
  +"{var s=submitForm;if(pt)s=_submitPartialChange;return s(f,0,p);}";

private static final String _LOV_EV_TYPE_VAL = "event";
private static final String _PREPARE_VAL  = "lovPrepare";
private static final String _UPDATE_VAL   = "lovUpdate";
private static final String _FILTER_VAL   = "lovFilter";
private static final String _SELECT_VAL   = "lovSelect";
private static final String _VALIDATE_VAL = "lovValidate";

private static final String _EQUALS_BEGIN   = "={";
private static final String _P_COLON_NAME   = "p:'";
private static final String _U_COLON_NAME   = "u:'";
private static final String _F_COLON_NAME   = "f:'";
private static final String _S_COLON_NAME   = "s:'";
private static final String _V_COLON_NAME   = "v:'";
private static final String _END_BRACE_SEMI = "};";

/**
 * Identity-only keys, one for the close script and one for the per-source tracking map.
 */
private static final Object _OP_SCRIPT = new Object();
private static final Object _EV_SCRIPT = new Object();

}
