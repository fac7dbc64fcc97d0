#!/usr/bin/env python3
"""The local stand-in server: one HTTP program on 127.0.0.1 serving what the app's jobs call.

    python3 stubs/server/server.py --port 8080

--port 0 picks a free port. The first line on stdout is "listening on 127.0.0.1:<port>".
UDP datagrams to the same port (the speed test's packet-loss pings) are sent back as they came.
Endpoints live in the endpoints_*.py modules beside this file (one per part); each registers its
routes with router.route. Answers are computed from the requests and from the plain data files in
data/; what the server is sent (results, reports) is kept under --state-dir.
"""
import argparse
import glob
import importlib
import os
import socket
import sys
import tempfile
import threading
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

import router  # noqa: E402


class Context:
    def __init__(self, data_dir, state_dir):
        self.data_dir = data_dir
        self.state_dir = state_dir
        self.port = 0

    def data_path(self, name):
        return os.path.join(self.data_dir, name)

    def state_path(self, name):
        return os.path.join(self.state_dir, name)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StandIn/1"
    # An answer's head and body leave as written: on a kept-alive connection, Nagle's algorithm
    # would hold the body for the client's delayed ACK and add ~40 ms to each timed round trip.
    disable_nagle_algorithm = True

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def _read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            chunks = []
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    break
                chunks.append(self.rfile.read(size))
                self.rfile.readline()
            return b"".join(chunks)
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def _dispatch(self):
        body = self._read_body()
        request = router.Request(self.command, self.path, self.headers, body,
                                 self.client_address[0], self.server.context)
        fn, found = router.find(self.command, request.path)
        try:
            if fn is None:
                if found:
                    response = router.text("method not allowed\n", 405)
                    response.headers["Allow"] = ", ".join(found)
                else:
                    response = router.text("not found: %s\n" % request.path, 404)
            else:
                response = fn(request, found)
        except Exception as e:  # a handler's fault is the client's 500, never the server's end
            traceback.print_exc()
            response = router.text("error: %s\n" % e, 500)
        self._write(response)

    def _write(self, response):
        body = response.body
        if isinstance(body, tuple):
            length, parts = body
        else:
            length, parts = len(body), [body]
        self.send_response(response.status)
        for name, value in response.headers.items():
            self.send_header(name, value)
        self.send_header("Content-Length", str(length))
        self.end_headers()
        if self.command == "HEAD":
            return
        try:
            for part in parts:
                self.wfile.write(part)
        except (BrokenPipeError, ConnectionResetError):
            self.close_connection = True

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = do_OPTIONS = _dispatch


def answer_pings(sock):
    while True:
        data, sender = sock.recvfrom(2048)
        sock.sendto(data, sender)


def load_endpoints():
    for path in sorted(glob.glob(os.path.join(HERE, "endpoints_*.py"))):
        importlib.import_module(os.path.splitext(os.path.basename(path))[0])


def main(argv=None):
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    parser.add_argument("--data-dir", default=os.path.join(HERE, "data"))
    parser.add_argument("--state-dir", default=None,
                        help="where posted results and reports are kept (default: a new temp dir)")
    parser.add_argument("--verbose", action="store_true")
    args = parser.parse_args(argv)
    state_dir = args.state_dir or tempfile.mkdtemp(prefix="standin-")
    os.makedirs(state_dir, exist_ok=True)
    context = Context(os.path.abspath(args.data_dir), state_dir)
    load_endpoints()
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    httpd.context = context
    httpd.verbose = args.verbose
    context.port = httpd.server_address[1]
    pings = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    pings.bind(("127.0.0.1", context.port))
    threading.Thread(target=answer_pings, args=(pings,), daemon=True).start()
    print("listening on 127.0.0.1:%d" % context.port, flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
