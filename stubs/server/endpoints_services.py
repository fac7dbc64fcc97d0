"""Services endpoints of the stand-in server: the video test's config, HLS playlists and segments.

GET /video/config.json            the video test config (timings, the adaptive playlist of each
                                  asset, the renditions), from data/video/test.json and
                                  data/video/renditions.csv, with URLs on the host the client used
GET /video/app-config.json        the same test in the app's own config form (the video config the
                                  speed-test config hands the app): version, the adaptive and fixed
                                  stages' timings, the first asset's playlist and its renditions
GET /video/<asset>/master.m3u8    the master playlist: one variant per rendition (BANDWIDTH,
                                  RESOLUTION, CODECS)
GET /video/<asset>/<rendition>/index.m3u8
                                  the rendition's VOD media playlist (segments x segmentSeconds)
GET /video/<asset>/<rendition>/seg<i>.ts
                                  segment i: an MPEG-TS H.264 stream whose SPS carries the
                                  rendition's size, framesPerSecond access units with rising PTS,
                                  padded with filler NAL units to bitrate x segmentSeconds / 8 bytes

Every segment a client fetches is logged as one line of video_segments.jsonl in the state dir.
The pictures are not decodable video (the slices carry no picture data): the test plays them
without decoding, as the player does under Robolectric.
"""
import csv
import json
import threading
import time

from router import route, text, json_response, Response

_lock = threading.Lock()


def _test(ctx):
    with open(ctx.data_path("video/test.json")) as f:
        return json.load(f)


def _renditions(ctx):
    with open(ctx.data_path("video/renditions.csv")) as f:
        rows = list(csv.DictReader(f))
    for r in rows:
        for k in ("width", "height", "bitrate"):
            r[k] = int(r[k])
    return rows


def _rendition(ctx, name):
    for r in _renditions(ctx):
        if r["name"] == name:
            return r
    return None


def _asset_names(ctx):
    return [a["name"] for a in _test(ctx)["assets"]]


@route("GET", r"/video/config\.json")
def video_config(req, match):
    test = _test(req.context)
    base = req.base_url()
    return json_response({
        "durationMs": test["durationMs"],
        "startTimeoutMs": test["startTimeoutMs"],
        "timeoutMs": test["timeoutMs"],
        "video": {
            "adaptivePlaylistUrls": [
                {"name": a["name"], "displayName": a["displayName"],
                 "url": "%s/video/%s/master.m3u8" % (base, a["name"])}
                for a in test["assets"]],
            "renditions": [
                {"name": r["name"], "displayName": r["displayName"], "commonName": r["commonName"],
                 "resolution": {"widthPx": r["width"], "heightPx": r["height"]},
                 "bitrate": r["bitrate"], "urls": []}
                for r in _renditions(req.context)],
        },
    })


@route("GET", r"/video/app-config\.json")
def video_app_config(req, match):
    return json_response(app_config(req))


def app_config(req):
    """The video test in the app's config form; the config XML's <video> element carries it too."""
    test = _test(req.context)
    base = req.base_url()
    asset = test["assets"][0]["name"]
    stage = {"advancePercentage": test["advancePercentage"], "durationMs": test["durationMs"],
             "startTimeoutMs": test["startTimeoutMs"], "timeoutMs": test["timeoutMs"]}
    return {
        "version": test["version"],
        "adaptive": stage,
        "fixed": stage,
        "playlist": {
            "url": "%s/video/%s/master.m3u8" % (base, asset),
            "renditions": [
                {"friendlyName": r["displayName"], "name": r["name"], "bitrate": r["bitrate"],
                 "url": "%s/video/%s/%s/index.m3u8" % (base, asset, r["name"]),
                 "resolution": {"widthPx": r["width"], "heightPx": r["height"]}}
                for r in _renditions(req.context)],
        },
    }


@route("GET", r"/video/([^/]+)/master\.m3u8")
@route("HEAD", r"/video/([^/]+)/master\.m3u8")
def master_playlist(req, match):
    if match.group(1) not in _asset_names(req.context):
        return text("no such asset\n", 404)
    lines = ["#EXTM3U", "#EXT-X-VERSION:3"]
    for r in _renditions(req.context):
        lines.append('#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d,CODECS="avc1.42c01e"'
                     % (r["bitrate"], r["width"], r["height"]))
        lines.append("%s/index.m3u8" % r["name"])
    return text("\n".join(lines) + "\n", content_type="application/vnd.apple.mpegurl")


@route("GET", r"/video/([^/]+)/([^/]+)/index\.m3u8")
def media_playlist(req, match):
    if match.group(1) not in _asset_names(req.context) or _rendition(req.context, match.group(2)) is None:
        return text("no such playlist\n", 404)
    test = _test(req.context)
    seconds = test["segmentSeconds"]
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:%d" % seconds,
             "#EXT-X-MEDIA-SEQUENCE:0", "#EXT-X-PLAYLIST-TYPE:VOD"]
    for i in range(test["segments"]):
        lines.append("#EXTINF:%.3f," % seconds)
        lines.append("seg%d.ts" % i)
    lines.append("#EXT-X-ENDLIST")
    return text("\n".join(lines) + "\n", content_type="application/vnd.apple.mpegurl")


@route("GET", r"/video/([^/]+)/([^/]+)/seg(\d+)\.ts")
def segment(req, match):
    asset, name, index = match.group(1), match.group(2), int(match.group(3))
    test = _test(req.context)
    rendition = _rendition(req.context, name)
    if asset not in _asset_names(req.context) or rendition is None or index >= test["segments"]:
        return text("no such segment\n", 404)
    body = ts_segment(rendition["width"], rendition["height"], index, test["segmentSeconds"],
                      test["framesPerSecond"], rendition["bitrate"] * test["segmentSeconds"] // 8)
    with _lock:
        with open(req.context.state_path("video_segments.jsonl"), "a") as f:
            f.write(json.dumps({"received": int(time.time() * 1000), "asset": asset,
                                "rendition": name, "segment": index, "bytes": len(body)}) + "\n")
    return Response(200, body, "video/mp2t")


# --- H.264 elementary stream -------------------------------------------------------------------

class _Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits.extend((v >> (n - 1 - i)) & 1 for i in range(n))

    def ue(self, v):
        v += 1
        n = v.bit_length()
        self.u(n - 1, 0)
        self.u(n, v)

    def rbsp(self):
        self.bits.append(1)
        while len(self.bits) % 8:
            self.bits.append(0)
        return bytes(int("".join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))


def _nal(nal_type, rbsp, ref_idc=3):
    out = bytearray()
    zeros = 0
    for b in rbsp:  # emulation prevention
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return b"\x00\x00\x00\x01" + bytes([(ref_idc << 5) | nal_type]) + bytes(out)


def _sps(width, height):
    mbw, mbh = (width + 15) // 16, (height + 15) // 16
    b = _Bits()
    b.u(8, 66)            # profile_idc: baseline
    b.u(8, 0xC0)          # constraint_set0/1
    b.u(8, 30)            # level_idc
    b.ue(0)               # seq_parameter_set_id
    b.ue(0)               # log2_max_frame_num_minus4
    b.ue(2)               # pic_order_cnt_type
    b.ue(1)               # max_num_ref_frames
    b.u(1, 0)             # gaps_in_frame_num_value_allowed_flag
    b.ue(mbw - 1)
    b.ue(mbh - 1)
    b.u(1, 1)             # frame_mbs_only_flag
    b.u(1, 1)             # direct_8x8_inference_flag
    crop_right, crop_bottom = (mbw * 16 - width) // 2, (mbh * 16 - height) // 2
    if crop_right or crop_bottom:
        b.u(1, 1)
        b.ue(0)
        b.ue(crop_right)
        b.ue(0)
        b.ue(crop_bottom)
    else:
        b.u(1, 0)
    b.u(1, 0)             # vui_parameters_present_flag
    return _nal(7, b.rbsp())


def _pps():
    b = _Bits()
    b.ue(0)               # pic_parameter_set_id
    b.ue(0)               # seq_parameter_set_id
    b.u(1, 0)             # entropy_coding_mode_flag
    b.u(1, 0)             # bottom_field_pic_order_in_frame_present_flag
    b.ue(0)               # num_slice_groups_minus1
    b.ue(0)
    b.ue(0)               # num_ref_idx_l0/l1_default_active_minus1
    b.u(1, 0)
    b.u(2, 0)             # weighted_pred_flag, weighted_bipred_idc
    b.ue(0)
    b.ue(0)
    b.ue(0)               # pic_init_qp/qs_minus26, chroma_qp_index_offset (se 0 == ue 0)
    b.u(1, 1)             # deblocking_filter_control_present_flag
    b.u(1, 0)
    b.u(1, 0)             # constrained_intra_pred_flag, redundant_pic_cnt_present_flag
    return _nal(8, b.rbsp())


def _slice(idr, frame_num):
    b = _Bits()
    b.ue(0)               # first_mb_in_slice
    b.ue(7 if idr else 5)  # slice_type: I or P (all slices of the picture)
    b.ue(0)               # pic_parameter_set_id
    b.u(4, frame_num % 16)
    if idr:
        b.ue(0)           # idr_pic_id
    return _nal(5 if idr else 1, b.rbsp())


def _filler(size):
    if size < 6:
        return b""
    return b"\x00\x00\x00\x01\x0c" + b"\xff" * (size - 6) + b"\x80"


# --- MPEG-TS -----------------------------------------------------------------------------------

_PMT_PID, _VIDEO_PID = 0x1000, 0x100


def _crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for byte in data:
        crc ^= byte << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7) if crc & 0x80000000 else (crc << 1)
            crc &= 0xFFFFFFFF
    return crc


def _section(table_id, ext, body):
    length = 5 + len(body) + 4
    head = bytes([table_id, 0xB0 | (length >> 8), length & 0xFF, ext >> 8, ext & 0xFF, 0xC1, 0, 0])
    data = head + body
    return data + _crc32_mpeg(data).to_bytes(4, "big")


def _psi_packet(pid, section, counter):
    payload = b"\x00" + section
    header = bytes([0x47, 0x40 | (pid >> 8), pid & 0xFF, 0x10 | (counter & 0x0F)])
    return header + payload + b"\xff" * (184 - len(payload))


def _pes_packets(pes, pcr, counter):
    """The PES split into 188-byte packets; the first carries the PCR, the last is stuffed."""
    packets = []
    first = True
    while pes:
        fields = None
        if first:
            fields = bytes([0x10, (pcr >> 25) & 0xFF, (pcr >> 17) & 0xFF, (pcr >> 9) & 0xFF,
                            (pcr >> 1) & 0xFF, ((pcr & 1) << 7) | 0x7E, 0])
        room = 184 - (1 + len(fields) if fields is not None else 0)
        chunk, pes = pes[:room], pes[room:]
        adaptation = b""
        if fields is not None:
            adaptation = fields + b"\xff" * (room - len(chunk))
            adaptation = bytes([len(adaptation)]) + adaptation
        elif len(chunk) < room:
            total = room - len(chunk)
            adaptation = bytes([0]) if total == 1 else bytes([total - 1, 0]) + b"\xff" * (total - 2)
        control = 0x30 if adaptation else 0x10
        packets.append(bytes([0x47, (0x40 if first else 0) | (_VIDEO_PID >> 8), _VIDEO_PID & 0xFF,
                              control | (counter & 0x0F)]) + adaptation + chunk)
        counter += 1
        first = False
    return packets, counter


def _pts_bytes(pts):
    return bytes([0x21 | ((pts >> 29) & 0x0E), (pts >> 22) & 0xFF, 0x01 | ((pts >> 14) & 0xFE),
                  (pts >> 7) & 0xFF, 0x01 | ((pts << 1) & 0xFE)])


def ts_segment(width, height, index, seconds, fps, target_bytes):
    pat = _section(0x00, 1, bytes([0x00, 0x01, 0xE0 | (_PMT_PID >> 8), _PMT_PID & 0xFF]))
    pmt = _section(0x02, 1, bytes([0xE0 | (_VIDEO_PID >> 8), _VIDEO_PID & 0xFF, 0xF0, 0x00,
                                   0x1B, 0xE0 | (_VIDEO_PID >> 8), _VIDEO_PID & 0xFF, 0xF0, 0x00]))
    out = [_psi_packet(0, pat, index), _psi_packet(_PMT_PID, pmt, index)]
    frames = seconds * fps
    per_frame = max(0, target_bytes // frames - 60)
    counter = 0
    for f in range(frames):
        idr = f == 0
        es = b"\x00\x00\x00\x01\x09\xf0"  # access unit delimiter
        if idr:
            es += _sps(width, height) + _pps()
        es += _slice(idr, f) + _filler(per_frame)
        pts = 90000 * (index * seconds) + f * 90000 // fps + 9000
        pes = b"\x00\x00\x01\xe0\x00\x00\x80\x80\x05" + _pts_bytes(pts) + es
        packets, counter = _pes_packets(pes, pts, counter)
        out.extend(packets)
    return b"".join(out)
