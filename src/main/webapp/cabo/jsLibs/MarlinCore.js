// The script library of partial page responses (see PartialPageUtils).

// Shows the URL in place of the page whose partial page request this
// response answers, or in place of this page if it is not in a frame.
function _partialRedirect(url)
{
  var page = (window.parent && (window.parent != window)) ? window.parent
                                                          : window;
  page.location.href = url;
}
