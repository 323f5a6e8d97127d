package oracle.cabo.data.jbo.servlet.event;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.common.MOMProperties;
import oracle.jbo.common.PropertyMetadata;
import oracle.ord.im.OrdDomainIOInterface;
import oracle.ord.im.OrdDomainUtil;
import oracle.ord.im.OrdFileSource;
import oracle.ord.im.OrdHttpUploadFile;

/**
 * This class is only used reflectively,
 * so that we don't see any ClassNotFoundErrors when the orddomain
 * classes are not in the classpath
 */
class SetAttributeEventHandlerHelper
{
  /**
   * **Reflective call** fetches the uploadedfileref for the given
   * parameter name from the ord file upload map.
   */
  public static Object getUploadedFileRef(BajaContext bajaContext, String name)
    throws Throwable
  {
    // prevent NPE from happening
    if (name == null)
    {
      // The caller passes the raw request parameter, so a null value returns here before the map
      // is touched.
      return null;
    }
    final Map ufm =      (Map)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",        "ordFileUploadMap");
    // No upload map means the request carried no ord uploads.
    if (ufm == null) return null;

    return (OrdHttpUploadFile)ufm.get(name);
  }

  /**
   * **Reflective Call** handles supporting ordobject uploads. this`
   * method will call the streaming routine for the source contained
   * by `uploadedFileRef` and then set the attribute into the list
   * as the atribute.
   *
   * If the client didn't upload a file, this method does nothing.
   */
  public static void prehandleUploadedFileRef(        BajaContext bajaContext, AttributeList list, AttributeDef ad,        Object uploadedFileRef) throws Throwable
  {
    // Anything not obtained from getUploadedFileRef fails this cast with ClassCastException.
    final OrdHttpUploadFile ufr = (OrdHttpUploadFile)uploadedFileRef;


    // attempt to stream the attribute
    if (ufr.getOriginalFileName().equals("") ||
      ufr.getContentLength() <= 0)
    {
      //if there is no file name or no content, return without trying
      //to upload anything.
      return;
    }
    else
    {

    String basedir = _getBC4JTempDir((ApplicationModule)      bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule"));

    OrdFileSource s;

    try
    {
      // Any failure creating the temp file is rethrown as an IOException without the original
      // cause.
      s =        OrdDomainUtil.createTempFile(ufr.getInputStream(), ufr.getMimeType(), basedir);
    }
    catch (Exception e)
    {
      throw new IOException("Can not create temporary file.");
    }

    //The index attribute in the list is a content object of type OrdImage/OrdAudio/OrdDoc/OrdVideo
    //So set the content-source on the existing content object itself
    //that needs to be passed on to the db. So reuse this object and set the content source.
    OrdDomainIOInterface orddomain = (OrdDomainIOInterface)list.getAttribute(ad.getIndex());
    // The existing content object is reused so it can be given the new source. Only a missing
    // value gets a new instance built from the attribute definition.
    if(orddomain == null)
    {
      //No value yet: create this object and set it back on the list,
      //so it can be persisted.
      orddomain = (OrdDomainIOInterface)OrdDomainUtil.newInstance(ad);
    }
    orddomain.setContentSource(s);
    // The object is set back even when reused, so the list records the change.
    list.setAttribute(ad.getIndex(), orddomain);

    } // if

  }

  /**
   * Precedence for the temp directory is the session environment's "jbo.tmpdir", then
   * TEMPORARY_FILES_HOME, then user.dir plus a separator. A null or zero-length value counts as
   * unset.
   */
  private static String _getBC4JTempDir(ApplicationModule module)
  {
    String tempDir = null;
    if (module != null)
    {
      tempDir = (String)module.getSession().getEnvironment().get("jbo.tmpdir");
    }

    if (tempDir == null || tempDir.length() == 0)
    {
      tempDir = PropertyMetadata.TEMPORARY_FILES_HOME.getProperty();
      if (tempDir == null || tempDir.length() == 0)
      {
        // Default is the current working directory
        tempDir = new StringBuffer().append(System.getProperty("user.dir"))            .append(File.separatorChar)            .toString();
      }
    }

    // Every call writes the resolved directory into the global MOMProperties.
    MOMProperties.setProperty("jbo.tmpdir", tempDir);

    return tempDir;
  }
}
