/*
 * Turns an agent element into a condition that holds only when the requesting agent matches every
 * attribute given. startElement only stores the type, application and os strings, and endElement
 * later maps each known string to an agent-check bound value. The three checks are then combined
 * with AND, so startElement must run before endElement for the same element.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IsAgentApplicationBoundValue;
import oracle.cabo.ui.data.bind.IsAgentOperatingSystemBoundValue;
import oracle.cabo.ui.data.bind.IsAgentTypeBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

class AgentBoundValueParser extends BaseNodeParser
{
  public AgentBoundValueParser()
  {
  }

  public void startElement(
    ParseContext  context,
    String        namespaceURI,
    String        localName,
    Attributes    attributes
    ) throws SAXParseException
  {
    _type = attributes.getValue(_TYPE_ATTRIBUTE);
    _app  = attributes.getValue(_APPLICATION_ATTRIBUTE);
    _os   = attributes.getValue(_OS_ATTRIBUTE);
  }

  public Object endElement(
    ParseContext  context,
    String        namespaceURI,
    String        localName
    ) throws SAXParseException
  {
    // Each part starts as always true, so an absent attribute does not restrict the match.
    BoundValue typeValue = FixedBoundValue.TRUE_VALUE;
    BoundValue appValue  = FixedBoundValue.TRUE_VALUE;
    BoundValue osValue   = FixedBoundValue.TRUE_VALUE;

    if (_type != null)
    {
      if ("desktop".equals(_type))
      {
        typeValue = new IsAgentTypeBoundValue(0);
      }
      else if ("pda".equals(_type))
      {
        typeValue = new IsAgentTypeBoundValue(2);
      }
      else if ("phone".equals(_type))
      {
        typeValue = new IsAgentTypeBoundValue(1);
      }
      else
      {
        // An unrecognized type only logs a warning and leaves its part true, which widens the
        // condition instead of failing; application and os below behave the same way.
        logWarning(context, "Agent Type not recognized.");
      }
    }

    if (_app != null)
    {
      if ("iexplorer".equals(_app))
      {
        appValue = new IsAgentApplicationBoundValue(2);
      }
      else if ("netscape".equals(_app))
      {
        appValue = new IsAgentApplicationBoundValue(1);
      }
      else if ("mozilla".equals(_app) ||
               "gecko".equals(_app))
      {
        // Both Mozilla and Gecko are mapped to the same agent
        appValue = new IsAgentApplicationBoundValue(3);
      }
      else if ("safari".equals(_app))
      {
        appValue = new IsAgentApplicationBoundValue(11);
      }
      else if ("ice".equals(_app))
      {
        appValue = new IsAgentApplicationBoundValue(5);
      }
      else
      {
        logWarning(context, "Agent Application not recognized.");
      }
    }

    if (_os != null)
    {
      if ("windows".equals(_os))
      {
        osValue = new IsAgentOperatingSystemBoundValue(1);
      }
      else if ("mac".equals(_os))
      {
        osValue = new IsAgentOperatingSystemBoundValue(2);
      }
      else if ("linux".equals(_os))
      {
        osValue = new IsAgentOperatingSystemBoundValue(3);
      }
      else if ("solaris".equals(_os))
      {
        osValue = new IsAgentOperatingSystemBoundValue(4);
      }
      else if ("palm".equals(_os))
      {
        osValue = new IsAgentOperatingSystemBoundValue(5);
      }
      else
      {
        logWarning(context, "Agent OS not recognized.");
      }
    }

    // For example, application="safari" alone yields AND(TRUE, IsAgentApplicationBoundValue(11),
    // TRUE).
    return new AndBoundValue(
      new BoundValue [] {typeValue, appValue, osValue}
    );
  }

  private String _type;
  private String _app;
  private String _os;

  static private final String _TYPE_ATTRIBUTE        = "type";
  static private final String _APPLICATION_ATTRIBUTE = "application";
  static private final String _OS_ATTRIBUTE          = "os";
}
