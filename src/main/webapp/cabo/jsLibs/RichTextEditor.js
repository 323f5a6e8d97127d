// The script library of rich text editors (see RichTextEditorRenderer).
// The proxy of an editor edits the document of its frame, "<id>_IFRAME",
// and keeps the editor's HTML in the field of the ID, which the form
// submits.

var _rteProxies = [];

// Creates the proxy of the editor of the field, in rich text mode ("R") or
// plain text mode ("T"), with the largest length of its text, none if not
// above 0.
function RichTextEditorProxy(formName, id, mode, maxLength, browser)
{
  this._id = id;
  this._rich = (mode == 'R');
  this._maxLength = maxLength;
  this._source = false;
  _rteProxies.push(this);
}

// Sets the message shown for a text longer than the largest length.
RichTextEditorProxy.prototype.setMaxLengthAlert = function(text)
{
  this._maxLengthAlert = text;
};

// Runs an editing command, such as "Bold", on the editor's selection.
RichTextEditorProxy.prototype.execHTMLCommand = function(command, value)
{
  _getRichTextDocument(this).execCommand(command, false, value);
  this.setContentOnBlur();
};

// Runs the command of a list, such as "FontName", with the list's value.
RichTextEditorProxy.prototype.setFontBarDropdown = function(listId, command)
{
  this.execHTMLCommand(command, document.getElementById(listId).value);
};

// Makes the selection a link to the URL that the user enters when asked.
RichTextEditorProxy.prototype.createHyperlink = function(question)
{
  var url = window.prompt(question, 'http://');
  if (url)
    this.execHTMLCommand('CreateLink', url);
};

// Shows the HTML source of the text if source is true, else the text.
RichTextEditorProxy.prototype.viewHtmlSource = function(source)
{
  var body = _getRichTextDocument(this).body;
  if (source)
    body.textContent = body.innerHTML;
  else
    body.innerHTML = body.textContent;

  this._source = source;
};

// Copies the HTML of a rich text editor to its field.
RichTextEditorProxy.prototype.setContentOnBlur = function()
{
  if (!this._rich)
    return;

  var body = _getRichTextDocument(this).body;
  document.getElementById(this._id).value = this._source ? body.textContent
                                                         : body.innerHTML;
};

// The handlers of the cells of the buttons, called on the cell: a button
// is raised under the mouse and sunk while pressed.
RichTextEditorProxy.prototype.onMouseOver = function()
{
  this.style.border = 'outset 2px';
};

RichTextEditorProxy.prototype.onMouseOut = function()
{
  this.style.border = 'solid 2px #C0C0C0';
};

RichTextEditorProxy.prototype.onMouseDown = function()
{
  this.style.border = 'inset 2px';
};

RichTextEditorProxy.prototype.onMouseUp = function()
{
  this.style.border = 'outset 2px';
};

// Copies the HTML of each rich text editor of the page to its field.
function storeIFrames()
{
  for (var i = 0; i < _rteProxies.length; i++)
    _rteProxies[i].setContentOnBlur();
}

// Accepts the texts of the page's editors, after copying them to their
// fields, unless one is longer than its editor's largest length.
function RichTextEditorFormat()
{
}

RichTextEditorFormat.prototype.validate = function(value)
{
  storeIFrames();
  for (var i = 0; i < _rteProxies.length; i++)
  {
    var proxy = _rteProxies[i];
    var field = document.getElementById(proxy._id);
    if ((proxy._maxLength > 0) && field &&
        (field.value.length > proxy._maxLength))
      return proxy._maxLengthAlert ||
             'The text is longer than ' + proxy._maxLength + ' characters';
  }

  return null;
};

// Returns the document that the editor of the proxy edits
function _getRichTextDocument(proxy)
{
  return document.getElementById(proxy._id + '_IFRAME').contentWindow.document;
}
