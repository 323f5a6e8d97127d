package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.tagext.Tag;

/**
 * Marker interface for tags that correspond to UIX constructs.
 * @see UINodeTag
 * @see UINodeEnvelopeTag
 */
public interface UIXTag extends Tag
{
}
