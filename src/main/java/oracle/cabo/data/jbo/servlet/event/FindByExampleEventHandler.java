/*
 * Builds a query-by-example filter from the configured criteria rows and applies it to the
 * viewObject on the context, returning a null result. Each CriteriaRow becomes one
 * ViewCriteriaRow. For each of its attributes, the name, comparison and value are resolved through
 * the BindingContext. The value is then rewritten according to the attribute's SQL type: quoting
 * or wildcards for character columns, a number check for numeric columns, parsing for dates, and
 * finally wrapping in the attribute's domain class.
 */
package oracle.cabo.data.jbo.servlet.event;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import oracle.cabo.data.jbo.CriteriaAttribute;
import oracle.cabo.data.jbo.CriteriaRow;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.Formatter;
import oracle.cabo.ui.validate.ServerValidater;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.DomainInterface;

/**
 * Applies a ViewCriteria built from the configured criteria rows to the
 * current ViewObject.
 */

public class FindByExampleEventHandler extends BaseEventHandler
  implements JboServletConstants
{
  public FindByExampleEventHandler()
  {
    super();
  }

  public CriteriaRow[] getCriteriaRows()
  {
    return _criteriaRows;
  }

  public void setCriteriaRows(CriteriaRow[] rows)
  {
    _criteriaRows = rows;
  }

  protected EventResult handleEventImpl(BajaContext context,
                                        Page        page,
                                        PageEvent   pageEvent)
    throws Throwable
  {
    EventResult result = null; // default

    ViewObject viewObject =
      (ViewObject) context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
      
    BindingContext bindingContext =
      (BindingContext) context.getProperty(
              "http://xmlns.oracle.com/uix/bc4j", BindingContext.class);
    
    ViewCriteria viewCriteria = viewObject.createViewCriteria();
    CriteriaRow[] criteriaRows = getCriteriaRows();
    // Precondition: the criteria rows must be set; a null array throws here. All ViewCriteriaRows
    // are added to the same ViewCriteria.
    for(int ctr = 0; ctr < criteriaRows.length; ctr++)
    {
      ViewCriteriaRow criteriaRow = viewCriteria.createViewCriteriaRow();
      // With ignoreCase the column is upper-cased on the query side, and the string value is
      // upper-cased below so both sides match.
      criteriaRow.setUpperColumns(criteriaRows[ctr].getIgnoreCase());
      CriteriaAttribute[] criteriaAttrs = criteriaRows[ctr].getAttributes();
      for(int ctr2 = 0; ctr2 < criteriaAttrs.length; ctr2++)
      {
        String name = criteriaAttrs[ctr2].getName(bindingContext);
        String comp = criteriaAttrs[ctr2].getComparison(bindingContext);
        Object val = criteriaAttrs[ctr2].getValue(bindingContext);
        
        // Precondition: each criteria name must exist on the view object, because def is
        // dereferenced right away.
        AttributeDef def = viewObject.findAttributeDef(name);
        int sqlType = def.getSQLType();
        if(val instanceof String)
        {
          String valStr = (String)val;
          // An empty string becomes null instead of being rewritten.
          if(valStr.length() > 0)
          {
            if(criteriaRows[ctr].getIgnoreCase())
            {
              val = valStr.toUpperCase();
            }
            if(sqlType == java.sql.Types.CHAR ||
              sqlType == java.sql.Types.LONGVARCHAR ||
              sqlType == java.sql.Types.VARCHAR)
            {
              if("equals".equals(comp))
              {
                // Example: "equals" with O'Brien becomes ='O''Brien', with the quote doubled so
                // the value stays one literal; "contains" with smith becomes *smith*; other
                // comparisons keep the text as typed.
                val = "='"+((String)val).replace("'", "''")+"'";
              }
              else if("contains".equals(comp))
              {
                val = "*"+val+"*";
              }
            }
            else if(sqlType == Types.BIT ||
                    sqlType == Types.TINYINT ||
                    sqlType == Types.SMALLINT ||
                    sqlType == Types.INTEGER ||
                    sqlType == Types.BIGINT ||
                    sqlType == Types.FLOAT ||
                    sqlType == Types.REAL ||
                    sqlType == Types.DOUBLE ||
                    sqlType == Types.NUMERIC ||
                    sqlType == Types.DECIMAL)
            {
              // A value that is not a number matches nothing
              try
              {
                // Only for the check, wildcards in non-equals input are turned into digits: "12%"
                // becomes "12*" and then "120", which parses, while "abc" fails. The value itself
                // stays unchanged.
                String numAsStr = valStr;
                if(!"equals".equals(comp))
                  numAsStr = numAsStr.replace('%','*').replace('*','0');
                Double.valueOf(numAsStr);
              }
              catch(NumberFormatException nfe)
              {
                // This condition replaces the user's text, so input like "1x" gives an empty match
                // rather than an error.
                val = "= NULL";
              }
            }
          }
          else
          {
            val = null;
          }
        }
        try
        {
          ServerValidater validater = criteriaAttrs[ctr2].getValidater();
          // Date, time and timestamp columns with no validater of their own fall back to the
          // short-format date validater, parsing with the request's locale.
          if((sqlType == Types.DATE ||
            sqlType == Types.TIME ||
            sqlType == Types.TIMESTAMP) &&
            (validater == null))
          {
            validater = _DEFAULT_DATE_VALIDATER;
          }
          if(validater instanceof Formatter && val instanceof String)
          {
            val = ((Formatter)validater).parseString((String)val,context.getLocaleContext());
          }
          // A parsed Date is turned into a Timestamp with the same millisecond value.
          if(val instanceof Date)
            val = new Timestamp(((Date)val).getTime());

          Class cls = def.getJavaType();
          // Domain classes are built reflectively from a constructor whose parameter is exactly
          // the value's runtime class; for example, a String value needs a String constructor.
          if(DomainInterface.class.isAssignableFrom(cls))
          {
            if(val != null)
            {
              Constructor<?> cons = cls.getConstructor(val.getClass());
              if(cons != null)
              {
                val = cons.newInstance(val);
              }
            }
          }
        }
        catch(ParseException pe)
        {
        }
        catch(InvocationTargetException nme)
        {
        }
        // A ParseException or InvocationTargetException ends the conversion steps early, and val
        // keeps whatever form it had reached.
        criteriaRow.setAttribute(name,val);
      }
      viewCriteria.insertRow(criteriaRow);
    }
    // The whole set of rows is applied in one call, after all rows are built.
    viewObject.applyViewCriteria(viewCriteria);
    return result;
  }


  /**
   * Fallback validater for date-like columns when a criteria attribute has none, using the SHORT
   * date format style.
   */
  static private final DateValidater _DEFAULT_DATE_VALIDATER =
    new DateValidater(-1, DateFormat.SHORT);

  private CriteriaRow[] _criteriaRows;
}
