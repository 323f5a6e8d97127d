/*
 * Turns UIX validater elements into validater objects, or into BoundValues that produce them at
 * render time. The factory registers itself for both validater types, and getParser hands back a
 * fresh leaf Parser whose getNodeValue picks a builder by element local name. Each builder reads
 * attributes through BoundValueUtils. A data-bound attribute yields a BoundValue that resolves and
 * builds at render time, while a literal string builds the validater once at parse time. Bound
 * wml, regExp, date and utf8Length validaters are kept in static maps keyed by resolved value,
 * each created by a synchronized method before the first BoundValue that reads it is returned.
 */
package oracle.cabo.ui.xml.parse;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.ToBooleanBoundValue;
import oracle.cabo.ui.data.bind.ToIntegerBoundValue;
import oracle.cabo.ui.validate.ByteLengthValidater;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.ColorValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.RegExpValidater;
import oracle.cabo.ui.validate.ServerValidater;
import oracle.cabo.ui.validate.Utf8LengthValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

import org.xml.sax.Attributes;

public class ClientValidaterFactory implements ParserFactory
{
  /**
   * Returns the single instance built when the class initializes, so callers can share one factory
   * instead of constructing their own.
   */
  static public ClientValidaterFactory sharedInstance()
  {
    return _sInstance;
  }

  
  public ClientValidaterFactory()
  {
  }


  /**
   * Both the client and server validater types map to this same factory, so a lookup for either
   * type reaches the same element handling.
   */
  public void registerSelf(ParserManager manager)
  {
    // Registered under the UIX ui namespace only; elements from other namespaces do not reach this
    // factory through these registrations.
    manager.registerFactory(
      ClientValidater.class,
       "http://xmlns.oracle.com/uix/ui",
                              this);

    manager.registerFactory(
      ServerValidater.class,
       "http://xmlns.oracle.com/uix/ui",
                              this);
  }

             
  /**
   * Namespace and localName are ignored here; a new Parser is returned on every call, and the
   * element name is only examined later in getNodeValue.
   */
  public NodeParser getParser(
                            ParseContext context,
                            String       namespace, 
                            String       localName)
  {
    return new Parser();
  }



  private static class Parser extends LeafNodeParser
  {
    @Override
    protected Object getNodeValue(
                          ParseContext context,
                          String       nsURI, 
                          String       localName,
                          Attributes   atts)
    {
      // Exact, case-sensitive match on the local name; for date, -1 for both defaults means a date
      // element with no pattern and no recognized style produces null.
      if ("wml".equals(localName))
        return _createWMLValidater(context, atts);
      if ("regExp".equals(localName))
        return _createRegExpValidater(context, atts);
      if ("decimal".equals(localName))
        return _createDecimalValidater(context, atts);
      if ("date".equals(localName))
        return __getDateValidater(context, atts, -1, -1);
      if ("color".equals(localName))
        return _createColorValidater(context, atts);
      if ("utf8Length".equals(localName))
        return _createUtf8Validater(context, atts);
      if ("byteLength".equals(localName))
        return _createByteLengthValidater(context, atts);

      // Any other element name is logged and yields null rather than a validater.
      logUnexpectedElement(context, nsURI, localName);
      return null;
    }


    private static Object _createWMLValidater(ParseContext context,
                                            Attributes atts)
    {
      // Only a BoundValue or a String result is handled below; any other result, such as a missing
      // attribute, falls through to the final null.
      Object pattern =
        BoundValueUtils.getAttributeWithDataBindings(context, atts, "pattern");
      
      if (pattern instanceof BoundValue)
      {
        // The cache map is created now at parse time so the getValue below never reads a null map.
        _createCachedWMLPatterns();
        final BoundValue pbv = (BoundValue)pattern;
        return 
          new BoundValue()
            {
              public Object getValue(RenderingContext context)
              {
                // The pattern is resolved on every render; a null result yields no validater for
                // that render.
                Object p = pbv.getValue(context);                  
                if (p == null) return null;
                    
                String ps = p.toString();
                    
                // Keyed by the string form, so two bindings that both resolve to "[0-9]+" share
                // one WMLPatternValidater.
                Object validater = _sCachedWMLPatterns.get(ps);
                if (validater == null)
                {
                  validater = new WMLPatternValidater(ps);
                  _sCachedWMLPatterns.put(ps, validater);
                }
                return validater;
              }
            };
      }

      //Trusted strings.
      if (pattern instanceof String)
        return new WMLPatternValidater((String)pattern);

      // Reached when the pattern attribute is neither bound nor a literal string.
      return null;
    }
    
    
    private static Object _createRegExpValidater(ParseContext context,
                                                 Attributes atts)
    {
      Object pattern =
        BoundValueUtils.getAttributeWithDataBindings(context, atts, "pattern");
      
      //Data-bound pattern: validaters are cached per resolved pattern.
      if (pattern instanceof BoundValue)
      {
        // Must run before the BoundValue is returned, because its getValue reads the shared map
        // directly.
        _createCachedRegExpPatterns();
        final BoundValue pbv = (BoundValue)pattern;
        return 
          new BoundValue()
            {
              public Object getValue(RenderingContext context)
              {
                // A null resolved pattern returns null without touching the cache.
                Object p = pbv.getValue(context);                  
                if (p == null) return null;
                    
                String ps = p.toString();
                    
                Object validater = _sCachedRegExpPatterns.get(ps);
                if (validater == null)
                {
                  validater = new RegExpValidater(ps);
                  _sCachedRegExpPatterns.put(ps, validater);
                }
                return validater;
              }
            };
      }

      //Trusted strings.
      if (pattern instanceof String)
        return new RegExpValidater((String)pattern);

      // No usable pattern attribute, so no validater is made.
      return null;
    }
    
    
    private Object _createDecimalValidater(ParseContext context, 
                                    Attributes atts)
    {
      // The four limits are read below only as literal text via atts.getValue, so any data-bound
      // form of them is not evaluated.
      BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "maxPrecision");
      BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "maxScale");
      BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "maxValue");
      BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "minValue");

      // Created before any parsing, so the method returns a validater even when every attribute is
      // absent or invalid.
      DecimalValidater validater = new DecimalValidater();
    
      // Each limit is parsed in its own try, so one bad value only logs and skips its setter; with
      // maxScale="2.5" and maxPrecision="10", precision is still set and scale is left unset.
      try
      {
        String maxPrecisionString = atts.getValue("maxPrecision");
        if (maxPrecisionString != null)
          validater.setMaxPrecision(Integer.parseInt(maxPrecisionString));
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxPrecision\" must be an integer.");
      }
    
      try
      {
        String maxScaleString = atts.getValue("maxScale");
        if (maxScaleString != null)
          validater.setMaxScale(Integer.parseInt(maxScaleString));
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxScale\" must be an integer.");
      }

      try
      {
        // Parsed as a double, so "1e3" is accepted as 1000.0.
        String maxValueString = atts.getValue("maxValue");
        if (maxValueString != null)
          validater.setMaxValue(Double.parseDouble(maxValueString));
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxValue\" must be a double.");
      }
    
      try
      {
        String minValueString = atts.getValue("minValue");
        if (minValueString != null)
          validater.setMinValue(Double.parseDouble(minValueString));
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"minValue\" must be a double.");
      }

      return validater;
    }


    /**
     * Both attributes are normalized into BoundValues so the returned BoundValue has a single
     * resolution path for every combination of literal and bound input.
     */
    private static Object _createColorValidater(ParseContext context, 
                                                Attributes atts)
    {
      Object patternsObject = BoundValueUtils.getAttributeWithDataBindings(
                                                  context, atts, "patterns");
      Object allowsTransparent = BoundValueUtils.getAttributeWithDataBindings(
                                       context, atts, "allowsTransparent");

      //1. Calculate the patterns
      if (!(patternsObject instanceof BoundValue))
      {
        // A missing patterns attribute is wrapped as a null FixedBoundValue rather than parsed.
        if (patternsObject != null)
        {
          //Trusted string - only the developer writes this directly.
          patternsObject = XMLUtils.parseNameTokens(patternsObject.toString());
        }
        patternsObject = new FixedBoundValue(patternsObject);
      }

      //2. Calculate allows transparent
      //We cannot count on the resolved return being a Boolean object.
      //So, we wrap it in a conversion.
      if (!(allowsTransparent instanceof BoundValue))
      {
        // A literal or missing allowsTransparent value is wrapped so that ToBooleanBoundValue can
        // convert it the same way as a bound one.
        allowsTransparent = new FixedBoundValue(allowsTransparent);
      }

      ToBooleanBoundValue tbv = new ToBooleanBoundValue(
                                         (BoundValue)allowsTransparent);

      //3. Create a ColorValidater.
      final BoundValue pbv = (BoundValue)patternsObject;
      final BoundValue tbvc = tbv; //copy to final so we can access from inner class.
      return new BoundValue()
      {
        public Object getValue(RenderingContext context)
        {
          // A bound patterns value must resolve to a String[] or null, otherwise this cast throws
          // ClassCastException.
          String[] patterns = (String[])pbv.getValue(context);
          // Boolean.TRUE.equals makes a null or non-Boolean result count as false.
          boolean allowsTransparent = 
                 Boolean.TRUE.equals(tbvc.getValue(context));

          // A new ColorValidater is built on every render; unlike the other bound cases, nothing
          // is cached here.
          return new ColorValidater(patterns, allowsTransparent);
        }
      };

    }


    private Object _createUtf8Validater(ParseContext context,
                                          Attributes atts)
    {
      // maximumBytes may be bound or a literal; the two branches below handle each.
      Object limitValue = BoundValueUtils.getAttributeWithDataBindings(
                                      context, atts, "maximumBytes");
      
      if (limitValue instanceof BoundValue)
      {
        /* Use a "converted" BoundValue so that we can
           safely type specific parameters to our validater.
           Furthermore, we dynamically understand integers: the limit can be
           set at runtime! */
        _createCachedUtf8Validaters();
        // The bound limit is converted to an Integer, which also serves as the cache key.
        ToIntegerBoundValue pbv = new ToIntegerBoundValue((BoundValue)limitValue);
        return
          new BoundValue()
            {
              public Object getValue(RenderingContext context)
              {
                // A null converted limit yields no validater for that render.
                Object p = pbv.getValue(context);                  
                if (p == null) return null;
                    
                //Negative limits are clamped to zero.
                Object validater = _sCachedUtf8Validaters.get(p);
                if (validater == null)
                {
                  // For a resolved limit of -5, the validater is built with 0 but cached under the
                  // key -5, so later renders resolving to -5 reuse it.
                  int limitValue = Math.max(0, (Integer)p);
                  validater = new Utf8LengthValidater(limitValue);
                  _sCachedUtf8Validaters.put(p, validater);
                }
                return validater;
              }
            };
      }
      
      //Trusted strings.
      if (limitValue instanceof String)
      {
        try
        {
          // A literal limit is parsed once at parse time; text such as "ten" logs the warning and
          // ends in null.
          int max = Integer.parseInt((String)limitValue);
          return new Utf8LengthValidater(max);
        }
        catch (NumberFormatException nfe)
        {
          //failure exits below.
          logWarning(context, "\"maximumBytes\" must be an integer.");
        }
      }

      // Reached when the limit is absent, unparseable or of another type.
      return null;
    }


    private Object _createByteLengthValidater(ParseContext context,
                                             Attributes atts)
    {
      // The encoding is read only as literal text, and it must be present; a missing encoding
      // yields null.
      BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "encoding");
      final String encoding = getRequiredAttribute(context, atts, "encoding");

      if (encoding == null)
        return null;
    
      try
      {
        // The encoding is checked once at parse time, so an unsupported name returns null before
        // maximumBytes is read.
        CaboHttpUtils.validateEncoding(encoding);
      }
      catch (UnsupportedEncodingException e)
      {
        logWarning(context, "The encoding \"" + encoding + "\" is not a " +
              "supported encoding.");
        return null;
      }

      Object limitValue = BoundValueUtils.getAttributeWithDataBindings(
                                      context, atts, "maximumBytes");

      // Unlike utf8Length, this bound branch caches nothing and builds a fresh validater per
      // render.
      if (limitValue instanceof BoundValue)
      {
        /* Use a "converted" BoundValue so that we can
           safely type specific parameters to our validater.
           Furthermore, we dynamically understand integers: the limit can be
           set at runtime! */
        ToIntegerBoundValue pbv = new ToIntegerBoundValue((BoundValue)limitValue);
        return
          new BoundValue()
            {
              public Object getValue(RenderingContext context)
              {
                // ToIntegerBoundValue output is treated as a Number; null means no validater for
                // this render.
                Number value = (Number)pbv.getValue(context);                  
                if (value == null) return null;
                    
                //Negative limits are clamped to zero.
                int limitValue = Math.max(0, value.intValue());
                
                // The constructor declares UnsupportedEncodingException even though the encoding
                // passed the check above, so the catch is still required.
                try
                {
                  return new ByteLengthValidater(limitValue, encoding);
                }
                catch (UnsupportedEncodingException e)
                {
                  //No logging - rare case
                  return null;
                }
              }
            };
      }

      //Trusted strings.
      if (limitValue instanceof String)
      {
        try
        {
          // A literal limit is parsed at parse time; a non-integer logs a warning and the method
          // returns null.
          int max = Integer.parseInt((String)limitValue);
          return new ByteLengthValidater(max, encoding);
        }
        catch (NumberFormatException nfe)
        {
          //failure exits below.
          logWarning(context, "\"maximumBytes\" must be an integer.");
        }
        catch (UnsupportedEncodingException e)
        {
          //this case is handled above.
          //No logging - rare case
        }
      }

      return null;
    }
  }
  
  

  /**
   * Package-level and static so other parsers in this package can supply their own default styles;
   * a pattern attribute always takes precedence over any style attributes.
   */
  static Object __getDateValidater(ParseContext context, Attributes atts,
                                   int defaultTimeStyle, int defaultDateStyle)
  {
    Object pattern =
      BoundValueUtils.getAttributeWithDataBindings(context, atts, "pattern");
    
    //Data-bound pattern: validaters are cached per resolved pattern.
    if (pattern instanceof BoundValue)
    {
      // The shared date cache must exist before the returned BoundValue can read it.
      _createCachedDatePatterns();
      final BoundValue pbv = (BoundValue)pattern;
      return 
        new BoundValue()
          {
            public Object getValue(RenderingContext context)
            {
              Object p = pbv.getValue(context);                  
              if (p == null) return null;
                  
              String ps = p.toString();
                  
              // Keyed by the resolved pattern string, so renders resolving to the same pattern
              // reuse one DateValidater.
              Object validater = _sCachedDatePatterns.get(ps);
              if (validater == null)
              {
                validater = new DateValidater(ps);
                _sCachedDatePatterns.put(ps, validater);
              }
              return validater;
            }
          };
    }

    //Trusted strings.
    if (pattern instanceof String)
      return new DateValidater((String)pattern);

    // The styles are read only as literal text, so a bound style is not evaluated.
    BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "timeStyle");
    BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, atts, "dateStyle");

    int timeStyle = _getDateFormatStyle(atts.getValue("timeStyle"));
    int dateStyle = _getDateFormatStyle(atts.getValue("dateStyle"));
    // The defaults apply only when neither style is recognized; timeStyle="short" with no
    // dateStyle passes (SHORT, -1) and the defaults are ignored.
    if ((timeStyle == -1) && 
        (dateStyle == -1))
    {
      timeStyle = defaultTimeStyle;
      dateStyle = defaultDateStyle;
    }

    // Null when both styles are still -1, for example a date element parsed through getNodeValue
    // with no pattern and no style.
    if ((timeStyle != -1) || (dateStyle != -1))
      return new DateValidater(timeStyle, dateStyle);

    return null;
  }

  
  // Maps a style name to a date format style; -1 means undefined.
  private static int _getDateFormatStyle(String style)
  {
    // A missing attribute counts as undefined, so it can let the caller's defaults apply.
    if ( style == null )
    {
      return -1;
    }

    if ( "full".equals(style) )
    {
      return DateFormat.FULL;
    }
    else if ( "long".equals(style) )
    {      
      return DateFormat.LONG;
    }
    else if ( "medium".equals(style) )
    {
      return DateFormat.MEDIUM;
    }
    else if ( "shortish".equals(style) )
    {
      // -2 is not -1, so "shortish" counts as a given style: it suppresses the defaults and makes
      // the caller build a DateValidater.
      return -2;
    }
    else if ( "short".equals(style) )
    {
      return DateFormat.SHORT;
    }
    else
    {
      // Unrecognized names, including different letter case such as "Short", are treated the same
      // as a missing attribute.
      return -1;
    }
  }



  /**
   * Synchronized with a null check, so concurrent first callers create only one map, and later
   * calls leave the existing map and its entries in place.
   */
  static synchronized void _createCachedDatePatterns()
  {
    if (_sCachedDatePatterns == null)
      _sCachedDatePatterns = new OptimisticHashMap(11);
  }

  static synchronized void _createCachedWMLPatterns()
  {
    if (_sCachedWMLPatterns == null)
      _sCachedWMLPatterns = new OptimisticHashMap(11);
  }

  static synchronized void _createCachedRegExpPatterns()
  {
    if (_sCachedRegExpPatterns == null)
      _sCachedRegExpPatterns = new OptimisticHashMap(11);
  }

  static synchronized void _createCachedUtf8Validaters()
  {
    if (_sCachedUtf8Validaters == null)
      _sCachedUtf8Validaters = new OptimisticHashMap(11);
  }

  /**
   * Created once at class initialization; returned by sharedInstance.
   */
  private static final ClientValidaterFactory _sInstance = new ClientValidaterFactory();
  /**
   * Static caches shared by every Parser and every render; keys are resolved pattern strings, or
   * Integer limits for the UTF-8 cache, and the shown code never removes entries.
   */
  static OptimisticHashMap _sCachedDatePatterns;
  static OptimisticHashMap _sCachedWMLPatterns;
  static OptimisticHashMap _sCachedRegExpPatterns;
  static OptimisticHashMap _sCachedUtf8Validaters;
}
