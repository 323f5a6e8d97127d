/*
 * Parses a page description from an XML stream while routing parse messages into a recording error
 * log. If the highest logged level counts as an error or a warning, it returns a page built from
 * the bundled error resource instead of the parsed page. Each recorded entry becomes a data
 * object, exposed during rendering under the controller namespace as "errors". The recording log
 * is installed on the context before parsing and removed afterwards, so nested parses can find an
 * enclosing log.
 */
package oracle.cabo.servlet.debug;

import java.io.IOException;

import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.DefaultUINodePageDescription;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.servlet.xml.BajaParseContext;
import oracle.cabo.servlet.xml.PageDescriptionUtils;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.LogEntry;
import oracle.cabo.share.error.RecordingErrorLog;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.provider.FixedDataProvider;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Page description that parses a page and, if errors or warnings
 * were logged while parsing, shows those log entries instead.
 **/
public class ParseErrorsPageDescription extends DefaultUINodePageDescription
{
  static public PageDescription createPageDescriptionOrErrors(
            BajaContext context,
            Page page,
            NameResolver nameResolver,
            InputStreamProvider provider,
            ParserManager manager)
    throws IOException
  {
    context.getErrorLog();
    // The recording log is also stored on the context as "__parsingLog" until _finishedWithLog
    // removes it.
    ErrorLog log = _getRecordingErrorLog(context);
    UINodePageDescription pageDesc = null;
    try
    {
      XMLProvider xmlProvider = (XMLProvider)context.getService(XMLProvider.class, 
        null);

      if (provider == null)
        throw new NullPointerException("No XMLProvider found");

      // The parse context reports into the recording log rather than the context's own log, which
      // is what lets the level check below see parse problems.
      BajaParseContext pc = new BajaParseContext(context, page, log);
      InputSource source = new InputSource(provider.openInputStream());
      try
      {
        source.setSystemId(provider.getDisplayName());
        XMLUtils.setResolver(pc, nameResolver);
        XMLUtils.setInputStreamProvider(pc, provider);
        pageDesc = PageDescriptionUtils.createPageDescription(pc,
                                                        xmlProvider,
                                                        source,
                                                        manager);
      }
      finally
      {
        // Close the input source.
        source.getByteStream().close();
      }
    }
    catch (SAXException parseException)
    {
      // A fatal parse failure leaves pageDesc null. This message is logged at whatever level
      // logMessage uses, so whether the error page appears depends on that level.
      log.logMessage("Failed to parse " + page);
    }

    // This must run before returning on any path that continues here, so the "__parsingLog"
    // property does not outlive this parse.
    _finishedWithLog(context, log);

    RecordingErrorLog recordingLog = (RecordingErrorLog)log;
    // Lower levels are more severe: 0 renders as "error" and 1 as "warning" in EntryDO. So a
    // highest level of 1 shows the error page by default.
    boolean errorPage = recordingLog.getHighestLevel() <= 1;
    if (errorPage)
    {
      ServletConfig servletConfig = (ServletConfig)context.getService(
        ServletConfig.class,
        null);
       if (servletConfig != null)
       {
        if (ConfigUtils.getBooleanInitParameter(servletConfig,
               "oracle.cabo.servlet.xml.NoErrorPageOnWarning", false))
        {
          // With the init parameter set, a warning-only parse (highest level 1) returns the parsed
          // page, and only level 0 triggers the error page.
          errorPage = (recordingLog.getHighestLevel() <= 0);
        }
      }
    }

    if (!errorPage)
      return pageDesc;

    LogEntry[] entries = recordingLog.getLogEntries();

    return _createErrorPageDescription(context, page, entries);
  }

  /**
   * Chooses an enclosing parse's log as the parent when one is already stored, otherwise the
   * context's error log, and installs the new recording log in its place.
   */
  private static RecordingErrorLog _getRecordingErrorLog(
    BajaContext context)
  {
    ErrorLog parentLog;
    Object log = context.getProperty("http://xmlns.oracle.com/uix/controller", 
                                    "__parsingLog");

    if (log instanceof ErrorLog)
      parentLog = (ErrorLog)log;
    else
      parentLog = context.getErrorLog();

    RecordingErrorLog recordingLog =
      new RecordingErrorLog(parentLog);

    context.setProperty("http://xmlns.oracle.com/uix/controller", 
                        "__parsingLog",
                        recordingLog);

    return recordingLog;
  }

  /**
   * Reads back the log installed by _getRecordingErrorLog. It restores that log's parent only when
   * the parent is itself a recording log from an outer parse; otherwise it clears the property to
   * null.
   */
  private static void _finishedWithLog(
    BajaContext context, 
    ErrorLog oldLog)
  {
    RecordingErrorLog recordingLog = (RecordingErrorLog)
      context.getProperty("http://xmlns.oracle.com/uix/controller", 
                        "__parsingLog");

    // Only restore the old log if it's a RecordingErrorLog
    ErrorLog errorLog = recordingLog.getErrorLog();
    if (!(errorLog instanceof RecordingErrorLog))
      errorLog = null;
      
    context.setProperty("http://xmlns.oracle.com/uix/controller", 
                        "__parsingLog",
                        errorLog);
  }

  private static PageDescription _createErrorPageDescription(
     BajaContext context,
     Page page,
     LogEntry[] entries)
  {
    ParseErrorsPageDescription pageDesc = null;
    // Resolves the error page resource relative to this class's package. The parsed result must be
    // a ParseErrorsPageDescription for the cast to succeed.
    NameResolver resolver = new ClassResourceNameResolver(
       ParseErrorsPageDescription.class);
    try
    {
      pageDesc = (ParseErrorsPageDescription) PageDescriptionUtils.
        createPageDescription(context,
                              page,
                              resolver,
                              resolver.getProvider(_ERROR_FILE_NAME));
      pageDesc._setLogEntries(entries);
    }
    catch (IOException ioe)
    {
      // On an I/O or parse failure the error is logged and null is returned, so callers may
      // receive no page at all.
      context.getErrorLog().logError(ioe);
    }
    catch (SAXException se)
    {
      context.getErrorLog().logError(se);
    }

    return pageDesc;
  }

  /**
   * Builds one EntryDO per entry and wraps the list in a dictionary keyed "errors". The error page
   * reaches it through the controller namespace name "errors". A null array leaves no provider.
   */
  private void _setLogEntries(LogEntry[] entries)
  {
    DataProvider provider;

    if (entries != null)
    {
      int count = entries.length;
      ListDataObjectList list = new ListDataObjectList (count);
      for (int i=0; i < count; i++)
      {
        EntryDO entryDO = new EntryDO(entries[i]);
        list.addItem(entryDO);
      }

      DictionaryData data = new DictionaryData("errors", list);

      provider = new FixedDataProvider("http://xmlns.oracle.com/uix/controller",
                                       "errors",
                                       data);
    }
    else
    {
      provider = null;
    }
    _provider = provider;
  }

  public ParseErrorsPageDescription()
  {
  }

  /**
   * Registers the entries provider on each render so the error page's bindings can resolve
   * "errors".
   */
  public void renderStarted(
    BajaContext context,
    Page       page,
    RenderingContext rc)
  {
    DataProvider provider = _provider;
    if (provider != null)
    {
      rc.addDataProvider(provider);
    }
  }

  private static class EntryDO implements DataObject
  {
    public EntryDO(LogEntry entry)
    {
      _entry = entry;
    }

    /**
     * Answers only the keys "message", "messageType" and "exception"; any other key yields null.
     */
    public Object selectValue(
      RenderingContext context,
      Object key)
    {
      if ("message".equals(key))
        return _entry.getMessage();

      if ("messageType".equals(key))
      {
        // Levels 2 and 3 map to "info", level 1 to "warning", and every other level, including 0,
        // to "error".
        switch (_entry.getLevel())
        {
          case 1:
            return "warning";
          case 2:
          case 3:
            return "info";
          default:
            return "error";
        }
      }

      if ("exception".equals(key))
      {
        Throwable t = _entry.getThrowable();
        // For example, an IOException with message "x" yields "java.io.IOException: x".
        return (t != null)? t.getClass().getName() + ": " + t.getMessage() : null;
      }

      return null;
    }

    private LogEntry _entry;
  }

  /**
   * Null until _setLogEntries runs with a non-null array.
   */
  private DataProvider _provider;

  /**
   * Resolved relative to this class by _createErrorPageDescription.
   */
  private static final String _ERROR_FILE_NAME = "error.uix";
}
