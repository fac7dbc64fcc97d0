"""The stand-in server's router: endpoint modules register handlers here.

A handler takes a Request and returns a Response. Routes are matched in the order they were
registered; a pattern is a regular expression matched against the whole path (no query).
"""
import re
import urllib.parse

ROUTES = []


def route(method, pattern):
    """Decorator: register fn(request, match) for METHOD and the path regex PATTERN."""
    compiled = re.compile(pattern + r"\Z")

    def register(fn):
        ROUTES.append((method.upper(), compiled, fn))
        return fn
    return register


def find(method, path):
    """The handler and match for method and path; (None, allowed-methods) when nothing matches."""
    allowed = []
    for m, pattern, fn in ROUTES:
        match = pattern.match(path)
        if match:
            if m == method:
                return fn, match
            allowed.append(m)
    return None, allowed


class Request:
    def __init__(self, method, target, headers, body, client_ip, context):
        self.method = method
        parsed = urllib.parse.urlsplit(target)
        self.path = parsed.path
        self.query = urllib.parse.parse_qs(parsed.query, keep_blank_values=True)
        self.headers = headers
        self.body = body
        self.client_ip = client_ip
        self.context = context

    def arg(self, name, default=None):
        """The first value of a query (or form body) parameter."""
        values = self.query.get(name)
        if values:
            return values[0]
        return self.form().get(name, [default])[0]

    def form(self):
        ctype = self.headers.get("Content-Type", "")
        if self.body and "application/x-www-form-urlencoded" in ctype:
            try:
                return urllib.parse.parse_qs(self.body.decode("utf-8", "replace"), keep_blank_values=True)
            except ValueError:
                return {}
        return {}

    def base_url(self):
        """http://host:port of this server as the client reached it (Host header)."""
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.context.port
        return "http://" + host

    def host_and_port(self):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.context.port
        if ":" not in host:
            host += ":80"
        return host


class Response:
    """status, headers dict, and a body: bytes, str, or (length, iterable of bytes) for streaming."""

    def __init__(self, status=200, body=b"", content_type="text/plain; charset=utf-8", headers=None):
        self.status = status
        self.headers = dict(headers or {})
        self.headers.setdefault("Content-Type", content_type)
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.body = body


def text(body, status=200, content_type="text/plain; charset=utf-8"):
    return Response(status, body, content_type)


def json_response(obj, status=200):
    import json
    return Response(status, json.dumps(obj), "application/json; charset=utf-8")
