// Runs the scripts of a rendered page in a small stand-in of a browser's
// document, then the steps given, and prints what the page did, a line
// each: "submit", "alert", "open", "location", "frame", "close", "return"
// or "missing" (a script or image of the page that the web application
// lacks), followed by its value in JSON.  A submission records the form
// data after its "formdata" listeners ran: the fields (a name given more
// than once has an array of its values) and the URL-encoded body.
//
// node run-page.js WEBAPP_DIR CONTEXT_PATH PAGE_FILE STEP...
// Steps: click:KEY  blur:KEY  set:KEY=VALUE (URI-encoded)  submit:FORM
//        eval:SCRIPT
//        load:FILE (the partial page response that the hidden frame gets)
//        opener:QUERY (a window whose calls of _calsd() are recorded as
//        "opener" opened the page, whose URL has the query)
// A KEY is the ID or name of an element, or the text of a link; an event
// goes to the element or the nearest one around it with a handler, and a
// click without one follows a "javascript:" link.

const fs = require('fs');
const path = require('path');
const vm = require('vm');

const [webApp, contextPath, pageFile, ...steps] = process.argv.slice(2);
const VOID = ['area', 'base', 'br', 'col', 'hr', 'img', 'input', 'link',
              'meta', 'param'];

function record(kind, value)
{
  console.log(kind + ' ' + JSON.stringify(value === undefined ? null : value));
}

class Node
{
  constructor() { this.childNodes = []; this.parentNode = null; }
  get firstChild() { return this.childNodes[0] || null; }
  get nextSibling()
  {
    const siblings = this.parentNode ? this.parentNode.childNodes : [];
    return siblings[siblings.indexOf(this) + 1] || null;
  }
  get textContent() { return this.childNodes.map(c => c.textContent).join(''); }
  appendChild(child)
  {
    if (child.parentNode)
      child.parentNode.removeChild(child);
    child.parentNode = this;
    this.childNodes.push(child);
    return child;
  }
  removeChild(child)
  {
    this.childNodes.splice(this.childNodes.indexOf(child), 1);
    child.parentNode = null;
    return child;
  }
  replaceChild(child, old)
  {
    this.childNodes[this.childNodes.indexOf(old)] = child;
    child.parentNode = this;
    old.parentNode = null;
    return old;
  }
  all(test)
  {
    const found = [];
    const walk = (node) => node.childNodes.forEach(c =>
      { if ((c.nodeType == 1) && test(c)) found.push(c); walk(c); });
    walk(this);
    return found;
  }
  getElementsByTagName(tag)
  {
    return this.all(e => e.tagName == tag.toUpperCase());
  }
}

class Text extends Node
{
  constructor(data) { super(); this.nodeType = 3; this.data = data; }
  get textContent() { return this.data; }
}

class Element extends Node
{
  constructor(tag, attributes)
  {
    super();
    this.nodeType = 1;
    this.tagName = tag.toUpperCase();
    this.attributes = attributes || {};
    this.style = {};
  }
  getAttribute(name) { return (name in this.attributes) ? this.attributes[name] : null; }
  setAttribute(name, value) { this.attributes[name] = String(value); }
  get text() { return this.textContent; }
  get form()
  {
    let e = this.parentNode;
    while (e && (e.tagName != 'FORM'))
      e = e.parentNode;
    return e || null;
  }
  get checked() { return 'checked' in this.attributes; }
  set checked(on) { if (on) this.attributes.checked = 'checked'; else delete this.attributes.checked; }
  get value()
  {
    if (this.tagName == 'SELECT')
    {
      const option = this.options.find(o => o.selected) || this.options[0];
      return option ? option.value : '';
    }
    if ((this.tagName == 'OPTION') && !('value' in this.attributes))
      return this.textContent;
    return this.attributes.value || '';
  }
  set value(value) { this.attributes.value = String(value); }
  get selected() { return 'selected' in this.attributes; }
  set selected(on) { if (on) this.attributes.selected = ''; else delete this.attributes.selected; }
  get options()
  {
    // Setting an option puts it in place of the one there, or adds it at
    // the end; setting null removes it
    const select = this;
    return new Proxy(this.getElementsByTagName('option'), {set(list, key, option)
    {
      if (!/^\d+$/.test(key))
        return false;
      if (key < list.length)
        option ? select.replaceChild(option, list[key]) : select.removeChild(list[key]);
      else if (option)
        select.appendChild(option);
      return true;
    }});
  }
  addEventListener(type, listener)
  {
    (this.listeners = this.listeners || []).push([type, listener]);
  }
  get elements()
  {
    const fields = this.all(e => ['INPUT', 'SELECT', 'TEXTAREA', 'BUTTON'].includes(e.tagName));
    return new Proxy(fields, {get(list, key)
    {
      if (key in list)
        return list[key];
      // Controls of the same name are a list, whose value is no control's
      const named = list.filter(e => (e.name == key) || (e.id == key));
      return (named.length > 1) ? named : named[0];
    }});
  }
  submit()
  {
    let entries = [];
    for (const e of this.elements)
    {
      if (e.name && (e.tagName != 'BUTTON') &&
          (!['radio', 'checkbox'].includes(e.type) || e.checked))
        entries.push([e.name, e.value]);
    }
    const formData = {
      append(name, value) { entries.push([name, String(value)]); },
      delete(name) { entries = entries.filter(entry => entry[0] != name); }};
    for (const [type, listener] of this.listeners || [])
    {
      if (type == 'formdata')
        listener.call(this, {formData: formData});
    }
    const fields = {};
    for (const [name, value] of entries)
      fields[name] = (name in fields) ? [].concat(fields[name], value) : value;
    record('submit', {form: this.name, target: this.target, fields: fields,
                      body: new URLSearchParams(entries).toString()});
  }
  focus() {}
  get src() { return this.attributes.src || ''; }
  set src(url)
  {
    this.attributes.src = url;
    if (this.tagName == 'IFRAME')
      record('frame', url);
  }
}

for (const name of ['id', 'name', 'type', 'target', 'href', 'className'])
{
  Object.defineProperty(Element.prototype, name, {
    get() { return this.attributes[name] || ''; },
    set(value) { this.attributes[name] = String(value); }});
}

for (const event of ['click', 'change', 'submit', 'blur', 'focus', 'load'])
{
  Object.defineProperty(Element.prototype, 'on' + event, {
    get()
    {
      if (this['_on' + event] !== undefined)
        return this['_on' + event];
      const code = this.attributes['on' + event];
      return (code == null) ? null : new Function('event', code);
    },
    set(handler) { this['_on' + event] = handler; }});
}

class Document extends Node
{
  getElementById(id) { return this.all(e => e.id == id)[0] || null; }
  getElementsByName(name) { return this.all(e => e.name == name); }
  get body() { return this.getElementsByTagName('body')[0]; }
  get forms()
  {
    const forms = this.getElementsByTagName('form');
    return new Proxy(forms, {get(list, key)
    {
      const form = (key in list) ? list[key] : list.find(f => f.name == key);
      // A form gives its controls by name too
      return !(form instanceof Element) ? form : new Proxy(form, {get(f, name)
      {
        return (name in f) ? f[name] : f.elements[name];
      }});
    }});
  }
  createElement(tag) { return new Element(tag); }
  importNode(node, deep)
  {
    if (node.nodeType == 3)
      return new Text(node.data);
    const copy = new Element(node.tagName, Object.assign({}, node.attributes));
    if (deep)
      node.childNodes.forEach(c => copy.appendChild(this.importNode(c, true)));
    return copy;
  }
}

function decode(text)
{
  return text.replace(/&(#\d+|amp|lt|gt|quot|apos|nbsp);/g, (all, name) =>
    (name.charAt(0) == '#') ? String.fromCharCode(parseInt(name.substring(1), 10))
      : {amp: '&', lt: '<', gt: '>', quot: '"', apos: "'", nbsp: '\u00a0'}[name]);
}

// Parses the HTML that the renderers write, which ends each element that
// is not empty
function parse(html)
{
  const doc = new Document();
  const tags = /<!--[\s\S]*?-->|<![^>]*>|<\/(\w+)\s*>|<(\w+)((?:\s+[^\s=>\/]+(?:\s*=\s*(?:"[^"]*"|'[^']*'|[^\s>]+))?)*)\s*(\/?)>|[^<]+|</g;
  let current = doc;
  let match;
  while ((match = tags.exec(html)))
  {
    if (match[1])
    {
      let e = current;
      while ((e != doc) && (e.tagName != match[1].toUpperCase()))
        e = e.parentNode;
      if (e != doc)
        current = e.parentNode;
    }
    else if (match[2])
    {
      const attributes = {};
      const pairs = /([^\s=]+)(?:\s*=\s*(?:"([^"]*)"|'([^']*)'|([^\s>]+)))?/g;
      let pair;
      while ((pair = pairs.exec(match[3])))
        attributes[pair[1].toLowerCase()] = decode(pair[2] || pair[3] || pair[4] || '');
      const element = current.appendChild(new Element(match[2], attributes));
      const tag = match[2].toLowerCase();
      if ((tag == 'script') || (tag == 'style'))
      {
        const end = html.toLowerCase().indexOf('</' + tag, tags.lastIndex);
        element.appendChild(new Text(html.substring(tags.lastIndex, end)));
        tags.lastIndex = html.indexOf('>', end) + 1;
      }
      else if (!match[4] && !VOID.includes(tag))
      {
        current = element;
      }
    }
    else if (match[0].charAt(0) != '<' || match[0].length == 1)
    {
      current.appendChild(new Text(decode(match[0])));
    }
  }

  return doc;
}

// Returns the file of the web application that a URL of the page names
function webAppFile(url)
{
  return path.join(webApp, url.substring(contextPath.length).split(/[?#]/)[0]);
}

const page = parse(fs.readFileSync(pageFile, 'utf8'));
const pageURL = 'http://localhost' + contextPath + '/page.uix';
globalThis.window = globalThis;
globalThis.document = page;
globalThis.alert = (message) => record('alert', message);
globalThis.prompt = () => null;
globalThis.Option = function(text, value, defaultSelected, selected)
{
  const option = new Element('option', {value: value});
  option.appendChild(new Text(text));
  option.selected = selected;
  return option;
};
globalThis.history = {back() { record('location', 'back'); }};
globalThis.open = (url, name) =>
{
  record('open', url);
  return {focus() {}};
};
globalThis.close = () => record('close', null);
globalThis.location = {
  get href() { return pageURL; },
  set href(url) { record('location', url); },
  replace(url) { record('location', url); },
  search: ''};
page.location = globalThis.location;
page.referrer = '';

for (const image of page.getElementsByTagName('img'))
{
  if (image.src.startsWith(contextPath) && !fs.existsSync(webAppFile(image.src)))
    record('missing', image.src);
}

for (const script of page.getElementsByTagName('script'))
{
  const src = script.getAttribute('src');
  if (src && !fs.existsSync(webAppFile(src)))
    record('missing', src);
  else
    vm.runInThisContext(src ? fs.readFileSync(webAppFile(src), 'utf8') : script.text,
                        {filename: src || pageFile});
}

function find(key)
{
  return page.getElementById(key) || page.getElementsByName(key)[0] ||
         page.all(e => (e.tagName == 'A') && (e.textContent == key))[0];
}

for (const step of steps)
{
  const colon = step.indexOf(':');
  const action = step.substring(0, colon);
  const argument = step.substring(colon + 1);
  if (action == 'set')
  {
    const equals = argument.indexOf('=');
    find(argument.substring(0, equals)).value =
      decodeURIComponent(argument.substring(equals + 1));
  }
  else if (action == 'submit')
  {
    const form = page.forms[argument];
    record('return', form.onsubmit.call(form, {}));
  }
  else if (action == 'load')
  {
    const frame = page.getElementById('_pprFrame');
    frame.contentDocument = parse(fs.readFileSync(argument, 'utf8'));
    frame.onload.call(frame);
  }
  else if (action == 'opener')
  {
    globalThis.opener = {_calsd(source, time) { record('opener', [source, time]); }};
    globalThis.location.search = argument;
  }
  else if (action == 'eval')
  {
    record('return', vm.runInThisContext(argument));
  }
  else
  {
    const target = find(argument);
    let element = target;
    while (element && !element['on' + action])
      element = element.parentNode;
    if (element)
      record('return', element['on' + action].call(element, {target: target}));
    else if ((action == 'click') && target.href.startsWith('javascript:'))
      vm.runInThisContext(decodeURIComponent(target.href.substring(11)));
  }
}
