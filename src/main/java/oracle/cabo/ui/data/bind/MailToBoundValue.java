package oracle.cabo.ui.data.bind;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue that returns a mailto: URI.
 */
public class MailToBoundValue
  implements BoundValue
{
  /**
   * @return Returns the to.
   */
  public String getTo()
  {
    return _to;
  }

  /**
   * @param to The to to set.
   */
  public void setTo(String to)
  {
    _to = to;
  }

  /**
   * @param toBinding The toBinding to set.
   */
  public void setToBinding(BoundValue toBinding)
  {
    _toBinding = toBinding;
  }

  /**
   * @return Returns the cc.
   */
  public String getCc()
  {
    return _cc;
  }

  /**
   * @param cc The cc to set.
   */
  public void setCc(String cc)
  {
    _cc = cc;
  }

  /**
   * @param ccBinding The ccBinding to set.
   */
  public void setCcBinding(BoundValue ccBinding)
  {
    _ccBinding = ccBinding;
  }

  /**
   * @return Returns the subject.
   */
  public String getSubject()
  {
    return _subject;
  }

  /**
   * @param subject The subject to set.
   */
  public void setSubject(String subject)
  {
    _subject = subject;
  }

  /**
   * @param subjectBinding The subjectBinding to set.
   */
  public void setSubjectBinding(BoundValue subjectBinding)
  {
    _subjectBinding = subjectBinding;
  }

  /**
   * @return Returns the body.
   */
  public String getBody()
  {
    return _body;
  }

  /**
   * @param body The body to set.
   */
  public void setBody(String body)
  {
    _body = body;
  }

  /**
   * @param bodyBinding The bodyBinding to set.
   */
  public void setBodyBinding(BoundValue bodyBinding)
  {
    _bodyBinding = bodyBinding;
  }

  /**
   * Computes the value for this BoundValue.
   */
  public Object getValue(RenderingContext context)
  {
    // The "to" value decides everything. If it resolves to null, no URI is produced at all, even
    // when cc, subject or body are set.
    Object to = _getValue(context, _to, _toBinding);

    if (to == null)
      return null;

    StringBuffer buffer = new StringBuffer(30);

    buffer.append("mailto:");

    // "to" and cc go through _appendObject, so a String[] binding becomes a list. Subject and body
    // are always taken as strings.
    _appendObject(buffer, to);

    // Records whether '?' has been written, so later parameters are joined with '&'. Parameters
    // always appear in the order cc, subject, body.
    boolean hasQueryParams = false;

    Object cc = _getValue(context, _cc, _ccBinding);

    if (cc != null)
    {
      buffer.append("?cc=");
      _appendObject(buffer, cc);
      hasQueryParams = true;
    }

    String subject = _getString(context, _subject, _subjectBinding);
    
    if (subject != null)
    {
      if (hasQueryParams)
        buffer.append('&');
      else
        buffer.append('?');

      buffer.append("subject=");
      EncoderUtils.appendUIXQueryParameter(buffer, subject);
      hasQueryParams = true;
    }

    String body = _getString(context, _body, _bodyBinding);

    if (body != null)
    {
      if (hasQueryParams)
        buffer.append('&');
      else
        buffer.append('?');

      buffer.append("body=");
      // The body is not passed straight to the encoder because its line breaks are written
      // differently for each agent OS.
      _appendStringWithLineFeeds(context, buffer, body);
    }

    return buffer.toString();
  }
  
  /**
   * Appends the encoded string, writing its line breaks as "%0D" for
   * agent OS 2 and as "%0D%0A" for agent OS 1.  For any other agent OS
   * the string is encoded unchanged.
   */
  private static void _appendStringWithLineFeeds(RenderingContext context,
                                                 StringBuffer buffer,
                                                 String string)
  {
    int agent = context.getAgent().getAgentOS();    
    
    // Only agent OS 1 and 2 get line-break rewriting. Any other agent encodes the body in one
    // piece.
    if ((agent != Agent.OS_WINDOWS) &&
        (agent != Agent.OS_MACOS))
    {
      EncoderUtils.appendUIXQueryParameter(buffer, string);
      return;
    }
      
    // Each "\n" or "\r\n" becomes one encoded break, and a lone "\r" stays in the text. For
    // example, "a\r\nb" on agent 1 gives encoded "a", then "%0D%0A", then encoded "b".
    int linefeedIndex = -1, startIndex = 0;               
    do
    {
      linefeedIndex = string.indexOf('\n', startIndex);
      
      if (linefeedIndex >= 0)
      {
        String subString = null;
          
        // a preceding carriage return is dropped along with the linefeed
        if ((linefeedIndex > 0) && 
            (string.charAt(linefeedIndex-1) == '\r'))
        {
          subString = string.substring(startIndex, linefeedIndex-1);                                    
        }
        else
        {
          subString = string.substring(startIndex, linefeedIndex);                    
        }
        EncoderUtils.appendUIXQueryParameter(buffer, subString);          

        if (agent == Agent.OS_MACOS)
          buffer.append("%0D");
        else  
          buffer.append("%0D%0A");

        // Scanning resumes after the linefeed. startIndex stays 0 only when the string holds no
        // linefeed.
        startIndex = linefeedIndex + 1;
      }
    } while (linefeedIndex >= 0);
          
    // When no line break was found, the whole string is encoded once. Otherwise only the text
    // after the last linefeed remains.
    if (startIndex == 0)
      EncoderUtils.appendUIXQueryParameter(buffer, string);
    else      
      EncoderUtils.appendUIXQueryParameter(buffer, string.substring(startIndex));      
  }
    
  /**
   * Appends a value.  Arrays are flattened.
   */
  static private void _appendObject(
    StringBuffer buffer,
    Object       obj
    )
  {
    if (obj == null)
      return;

    // Only String[] is flattened. Any other array falls through to toString().
    if (obj instanceof String[])
    {
      String[] strings = (String[]) obj;

      for (int i = 0; i < strings.length; i++)
      {
        // Entries are joined by an encoded ", ", so {"a","b"} gives "a%2C%20b".
        if (i != 0)
          buffer.append("%2C%20");

        EncoderUtils.appendUIXQueryParameter(buffer, strings[i]);
      }
    }
    else
    {
      EncoderUtils.appendUIXQueryParameter(buffer, obj.toString());
    }
  }

  /**
   * Retrieves the wrapped value.
   */
  static private String _getString(
    RenderingContext context,
    String           string,
    BoundValue       binding
    )
  {
    // A set binding always wins over the literal, even when the binding returns null, which drops
    // the parameter.
    if (binding != null)
    {
      Object o = binding.getValue(context);

      // A non-String binding result is converted with toString().
      return (o == null) ? null : o.toString();
    }
    else
    {
      return string;
    }
  }

  /**
   * Retrieves the wrapped value.
   */
  static private Object _getValue(
    RenderingContext context,
    String           literalValue,
    BoundValue       bindingValue
    )
  {
    // A set binding always wins over the literal, even when it returns null.
    if (bindingValue != null)
    {
      return bindingValue.getValue(context);
    }
    else
    {
      return literalValue;
    }
  }

  private String         _to;
  private String         _cc;
  private String         _body;
  private String         _subject;
  private BoundValue     _toBinding;
  private BoundValue     _ccBinding;
  private BoundValue     _bodyBinding;
  private BoundValue     _subjectBinding;
}
