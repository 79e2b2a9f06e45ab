#!/usr/bin/env python3
"""Stand-in for the app's own HTTP server, for local runs and tests.

Not the real service: everything lives in memory (uploaded files go to the data folder) and is
lost when it stops.  It answers every path the app calls, with the request and response fields
the app's code uses.

  python3 stubs/server/server.py [--port 8080] [--data target/server-data]

Listens on 127.0.0.1 only.  API calls are POST (form-urlencoded or multipart/form-data); every
reply is flat JSON {"isSuccess": bool, "respCode": str, "respMsg": str, ...}.  respCode "0000" is
success, "9004" means the `sessionNo` request header is missing or stale, "1001" is any other
refusal.  /user/login hands out the session in a `sessionNo` response header.
Verification codes are "sent" by printing a line to stdout (stand-in for the SMS gateway).
Order messages are also pushed to the user's queue through the RabbitMQ management HTTP API
when a broker is running (skipped quietly otherwise).
"""
import argparse
import base64
import email.parser
import email.policy
import hashlib
import itertools
import json
import math
import os
import random
import struct
import threading
import time
import urllib.parse
import urllib.request
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

OK, SESSION_EXPIRED, FAIL = "0000", "9004", "1001"
PAGE_SIZE = 10
LATEST_VERSION = "1.1.0"
CODE_LIFETIME = 600  # seconds a verification code stays valid

# Order status wire codes (as util/ExpressJson reads them).
WAIT_SEND, WAIT_RECEIVE, OVER, CANCEL = 1, 2, 3, 4

# Seed data: logistics companies with their rate tables (first kg, each further kg), and banks.
COMPANIES = [
    {"lgcNo": "EX01", "name": "Swift Express", "valuationRate": "0.01", "same": (10, 2), "other": (18, 6)},
    {"lgcNo": "EX02", "name": "Steady Freight", "valuationRate": "0.005", "same": (8, 1.5), "other": (12, 4)},
    {"lgcNo": "EX03", "name": "Cloud Courier", "valuationRate": "0.02", "same": (12, 3), "other": (20, 8)},
]
BANKS = [
    {"cnapsNo": "100000000011", "bankName": "First Example Bank"},
    {"cnapsNo": "100000000022", "bankName": "Second Example Bank"},
    {"cnapsNo": "100000000033", "bankName": "Example Savings Bank"},
    {"cnapsNo": "100000000044", "bankName": "Example Farmers Bank"},
]
ORDER_FIELDS = ("lgcNo sendArea sendAddr sendName sendLocation revArea revAddr revName revLocation itemType "
                "itemName itemWeight freightType monthSettleName monthSettleNo monthSettleCard cod goodPrice "
                "codName codCardNo codCardCnapsNo codBank goodValuation goodValuationRate takeTime takeAddr "
                "orderNote takeLocation").split()

LOCK = threading.Lock()
IDS = itertools.count(1)
USERS = {}      # id -> user dict (phone, pw, realName, headImage, queues, addrs, cards, msgs)
SESSIONS = {}   # sessionNo -> user id
CODES = {}      # (phone, businessType) -> (code, time sent)
ORDERS = {}     # orderNo -> order dict
FEEDBACK = []
ARGS = None


class Fail(Exception):
    """A refused call; the message goes to respMsg."""


class Req:
    """One API call: form fields (name -> [values]), uploaded files, session, caller, reply headers."""

    def __init__(self, form, files, sid, host):
        self.form, self.files, self.sid, self.host = form, files, sid, host
        self.user = USERS.get(SESSIONS.get(sid))
        self.headers_out = {}

    def get(self, key, default=""):
        return (self.form.get(key) or [default])[0].strip()

    def all(self, key):
        return [v.strip() for v in self.form.get(key, []) if v.strip()]


ROUTES = {}


def api(path, login=True):
    def register(fn):
        ROUTES[path] = (fn, login)
        return fn
    return register


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def need(r, *keys):
    for k in keys:
        if not r.get(k):
            raise Fail("缺少参数 " + k)


def page(items, r, key):
    try:
        n = max(1, int(r.get("pageNo", "1")))
    except ValueError:
        n = 1
    return {key: items[(n - 1) * PAGE_SIZE:n * PAGE_SIZE], "isLastPage": n * PAGE_SIZE >= len(items)}


def int_arg(r, key):
    try:
        return int(r.get(key))
    except ValueError:
        raise Fail("参数不正确 " + key)


def hash_pw(pw):
    return hashlib.sha256(pw.encode()).hexdigest()


def find_user(phone):
    return next((u for u in USERS.values() if u["phone"] == phone), None)


def check_code(phone, kind, code):
    sent = CODES.get((phone, kind))
    if not sent or sent[0] != code or time.time() - sent[1] > CODE_LIFETIME:
        raise Fail("验证码不正确或已过期")
    del CODES[(phone, kind)]


def save_upload(data, prefix):
    name = "%s_%s.jpg" % (prefix, uuid.uuid4().hex[:12])
    with open(os.path.join(ARGS.data, name), "wb") as f:
        f.write(data)
    return "/upload/" + name


def png(width, height, rgb):
    """A solid-colour PNG, built in code."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


BANNER_PNGS = {"/banner/%d.png" % (i + 1): png(320, 120, c)
               for i, c in enumerate([(230, 90, 40), (40, 140, 220), (60, 170, 90)])}


def page_html(title, text):
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            "content=\"width=device-width\"><title>%s</title></head><body><h2>%s</h2><p>%s</p>"
            "<p>(local stand-in server)</p></body></html>" % (title, title, text)).encode()


PAGES = {
    "/agreement.html": page_html("用户协议", "使用本应用即表示您同意本协议的全部条款。"),
    "/kd_about_us.html": page_html("关于我们", "快递寄件与查询客户端。"),
    "/kd_recommend_app.html": page_html("推荐应用", "把本应用推荐给您的朋友。"),
}
APK_BYTES = b"PK\x03\x04 stand-in apk, version " + LATEST_VERSION.encode() + b"\n"


# ---------------------------------------------------------------- messages and push

def publish(queues, payload):
    """Send payload to each queue via the broker's management API; quiet when it is down."""
    url = ARGS.mq_api.rstrip("/") + "/api/exchanges/%2F/amq.default/publish"
    auth = base64.b64encode(("%s:%s" % (ARGS.mq_user, ARGS.mq_password)).encode()).decode()

    def run():
        for q in queues:
            body = json.dumps({"properties": {}, "routing_key": q, "payload": payload,
                               "payload_encoding": "string"}).encode()
            req = urllib.request.Request(url, body, {"Content-Type": "application/json",
                                                      "Authorization": "Basic " + auth})
            try:
                urllib.request.urlopen(req, timeout=2).read()
            except OSError:
                pass
    threading.Thread(target=run, daemon=True).start()


def notify(order, text):
    """Record an order message for the sender and any registered receiver, and push it."""
    order["history"].append((now(), text))
    users = [USERS[order["owner"]]] + [u for u in USERS.values()
                                        if u["phone"] in order["revPhones"] and u["id"] != order["owner"]]
    for u in users:
        msg = {"id": next(IDS), "msgCode": 500, "msgContent": "订单 %s %s" % (order["orderNo"], text),
               "msgData": order["orderNo"], "readed": False, "jumpType": "order", "createTime": now()}
        u["msgs"].insert(0, msg)
        unread = sum(not m["readed"] for m in u["msgs"])
        push = {"msgId": msg["id"], "msgCode": 500, "msgContent": msg["msgContent"],
                "msgData": msg["msgData"], "jumpType": "order", "msgCount": unread}
        publish(sorted(u["queues"]), json.dumps(push, ensure_ascii=False))


# ---------------------------------------------------------------- users

@api("/vcode/send", login=False)
def vcode_send(r):
    phone, kind = r.get("phone"), r.get("businessType")
    if not phone.isdigit():
        raise Fail("手机号码不正确")
    if kind not in ("1", "2", "3"):
        raise Fail("业务类型不正确")
    known = find_user(phone) is not None
    if kind in ("1", "3") and known:
        raise Fail("该手机号已注册")
    if kind == "2" and not known:
        raise Fail("该手机号未注册")
    code = "%04d" % random.randrange(10000)
    CODES[(phone, kind)] = (code, time.time())
    print("SMS to %s: verification code %s (businessType %s)" % (phone, code, kind), flush=True)


@api("/user/regist", login=False)
def user_regist(r):
    need(r, "userName", "passWord", "validateCode")
    phone = r.get("userName")
    if find_user(phone):
        raise Fail("该手机号已注册")
    check_code(phone, "1", r.get("validateCode"))
    uid = next(IDS)
    USERS[uid] = {"id": uid, "phone": phone, "pw": hash_pw(r.get("passWord")), "realName": phone,
                  "headImage": "", "queues": set(), "addrs": [], "cards": [], "msgs": []}


@api("/user/login", login=False)
def user_login(r):
    u = find_user(r.get("userName"))
    if not u or u["pw"] != hash_pw(r.get("passWord")):
        raise Fail("用户名或密码错误")
    sid = uuid.uuid4().hex
    SESSIONS[sid] = u["id"]
    r.headers_out["sessionNo"] = sid
    queue = u["realName"] + r.get("token")
    u["queues"].add(queue)
    unread = [m for m in u["msgs"] if not m["readed"]]
    return {"respNo": 1, "ureadCount": sum(m["msgCode"] == 500 for m in unread), "allUreadCount": len(unread),
            "userInfo": {"realName": u["realName"], "phone": u["phone"], "headImage": u["headImage"], "jifen": 0,
                         "queueName": queue, "couponsCount": 0, "cardCount": len(u["cards"])}}


@api("/user/layout", login=False)
def user_logout(r):
    SESSIONS.pop(r.sid, None)


@api("/user/cpwd", login=False)
def user_cpwd(r):
    need(r, "phone", "nwPassWord", "validateCode")
    u = find_user(r.get("phone"))
    if not u:
        raise Fail("该手机号未注册")
    check_code(u["phone"], "2", r.get("validateCode"))
    u["pw"] = hash_pw(r.get("nwPassWord"))


@api("/user/cphone")
def user_cphone(r):
    need(r, "nwPhone", "passWord", "validateCode")
    phone = r.get("nwPhone")
    if r.user["pw"] != hash_pw(r.get("passWord")):
        raise Fail("密码错误")
    if find_user(phone):
        raise Fail("该手机号已注册")
    check_code(phone, "3", r.get("validateCode"))
    r.user["phone"] = phone


@api("/user/head_image")
def user_head_image(r):
    if not r.files.get("headImage"):
        raise Fail("缺少头像文件")
    r.user["headImage"] = save_upload(r.files["headImage"], "head%d" % r.user["id"])
    return {"headImage": r.user["headImage"]}


# ---------------------------------------------------------------- addresses and cards

def find_item(items, item_id):
    return next((x for x in items if str(x["id"]) == item_id), None)


def fix_defaults(user, chosen=None):
    """Keep exactly one default address per type: the chosen one, else the current one, else the newest."""
    for t in (1, 2):
        same = [x for x in user["addrs"] if x["addrType"] == t]
        keep = chosen if chosen in same else next((x for x in same if x["defaulted"]), same[0] if same else None)
        for x in same:
            x["defaulted"] = x is keep


@api("/addr/list")
def addr_list(r):
    kind = int_arg(r, "addrType")
    rows = [a for a in r.user["addrs"] if a["addrType"] == kind]
    return page(sorted(rows, key=lambda a: not a["defaulted"]), r, "addrList")


def addr_save(r, a):
    for key in ("area", "addr", "location", "name"):
        if key in r.form:
            a[key] = r.get(key)
    phones = r.all("phone[]") + r.all("phone")
    if phones:
        a["phones"] = phones[:3]
    if r.get("addrType"):
        if r.get("addrType") not in ("1", "2"):
            raise Fail("地址类型不正确")
        a["addrType"] = int(r.get("addrType"))
    if not (a["area"] and a["addr"] and a["name"] and a["phones"]):
        raise Fail("请填写完整的地址、姓名和电话")
    return a if r.get("defaulted") in ("1", "true") else None


@api("/addr/add")
def addr_add(r):
    need(r, "addrType")
    a = {"id": next(IDS), "addrType": 0, "defaulted": False, "area": "", "addr": "", "location": "",
         "name": "", "phones": []}
    chosen = addr_save(r, a)
    r.user["addrs"].insert(0, a)
    fix_defaults(r.user, chosen)


@api("/addr/change")
def addr_change(r):
    a = find_item(r.user["addrs"], r.get("addrId"))
    if not a:
        raise Fail("地址不存在")
    old = dict(a)
    try:
        fix_defaults(r.user, addr_save(r, a))
    except Fail:
        a.update(old)
        raise


@api("/addr/del")
def addr_del(r):
    a = find_item(r.user["addrs"], r.get("addrId"))
    if not a:
        raise Fail("地址不存在")
    r.user["addrs"].remove(a)
    fix_defaults(r.user)


@api("/card/banks", login=False)
def card_banks(r):
    word = r.get("keyword")
    return {"bankList": [b for b in BANKS if word in b["bankName"]]}


def card_save(r, c):
    need(r, "cardNo", "name", "cnapsNo")
    bank = next((b for b in BANKS if b["cnapsNo"] == r.get("cnapsNo")), None)
    if not bank:
        raise Fail("开户行不正确")
    c.update(cardNo=r.get("cardNo"), name=r.get("name"), cnapsNo=bank["cnapsNo"], bankName=bank["bankName"])


@api("/card/list")
def card_list(r):
    return page(r.user["cards"], r, "cardList")


@api("/card/add")
def card_add(r):
    c = {"id": next(IDS)}
    card_save(r, c)
    r.user["cards"].insert(0, c)


@api("/card/change")
def card_change(r):
    c = find_item(r.user["cards"], r.get("id"))
    if not c:
        raise Fail("银行卡不存在")
    card_save(r, c)


@api("/card/del")
def card_del(r):
    c = find_item(r.user["cards"], r.get("cardId"))
    if not c:
        raise Fail("银行卡不存在")
    r.user["cards"].remove(c)


# ---------------------------------------------------------------- logistics

def company(lgc_no):
    c = next((c for c in COMPANIES if c["lgcNo"] == lgc_no), None)
    if not c:
        raise Fail("物流公司不存在")
    return c


@api("/lgc/list", login=False)
def lgc_list(r):
    return {"lgcList": [{k: c[k] for k in ("lgcNo", "name", "valuationRate")} for c in COMPANIES]}


@api("/lgc/freight", login=False)
def lgc_freight(r):
    need(r, "sendAddr", "revAddr", "weight")
    c = company(r.get("lgcNo"))
    try:
        weight = float(r.get("weight"))
    except ValueError:
        raise Fail("重量不正确")
    if weight <= 0:
        raise Fail("重量不正确")
    # Area texts are province+city+county; province names differ in their first two characters.
    first, extra = c["same"] if r.get("sendAddr")[:2] == r.get("revAddr")[:2] else c["other"]
    return {"price": "%.2f" % (first + extra * max(0, math.ceil(weight) - 1))}


@api("/lgc/track", login=False)
def lgc_track(r):
    o = ORDERS.get(r.get("orderNo"))
    if not o or (o["lgcNo"] and r.get("lgcNo") and o["lgcNo"] != r.get("lgcNo")):
        raise Fail("未查到该运单的物流信息")
    return {"trackList": [{"time": t, "context": text, "ftime": t} for t, text in reversed(o["history"])]}


# ---------------------------------------------------------------- orders

def own_order(r, editable=False):
    o = ORDERS.get(r.get("orderNo"))
    if not o or o["owner"] != r.user["id"]:
        raise Fail("订单不存在")
    if editable and o["status"] != WAIT_SEND:
        raise Fail("订单已处理，不能修改")
    return o


def order_fill(r, o):
    """Take the form of /order/add or /order/update (an update keeps what it does not send), then any
    photo0..photo2 parts."""
    for key in ("sendArea", "sendAddr", "sendName", "revArea", "revAddr", "revName", "itemName"):
        if not r.get(key):
            raise Fail("缺少参数 " + key)
    if not r.all("sendPhone[]") or not r.all("revPhone[]"):
        raise Fail("请填写寄件人和收件人电话")
    if r.get("lgcNo"):
        company(r.get("lgcNo"))
    photos = [r.files[k] for k in sorted(r.files) if k.startswith("photo") and r.files[k]]
    if len(o["images"]) + len(photos) > 3:
        raise Fail("最多三张照片")
    for key in ORDER_FIELDS:
        if key in r.form or key not in o:
            o[key] = r.get(key)
    o["sendPhones"], o["revPhones"] = r.all("sendPhone[]")[:3], r.all("revPhone[]")[:3]
    for data in photos:
        o["images"].append({"id": next(IDS), "filePath": save_upload(data, "order")})


@api("/order/add")
def order_add(r):
    no = time.strftime("%Y%m%d") + "%06d" % next(IDS)
    o = {"orderNo": no, "owner": r.user["id"], "status": WAIT_SEND, "createTime": now(), "history": [],
         "images": [], "seq": next(IDS)}
    order_fill(r, o)
    ORDERS[no] = o
    notify(o, "已提交，等待揽件")
    return {"orderNo": no}


@api("/order/update")
def order_update(r):
    o = own_order(r, editable=True)
    order_fill(r, o)
    notify(o, "已修改")


@api("/order/cancel")
def order_cancel(r):
    o = own_order(r, editable=True)
    o["status"] = CANCEL
    notify(o, "已取消")


@api("/order/image_del")
def order_image_del(r):
    for o in ORDERS.values():
        img = find_item(o["images"], r.get("imageId"))
        if img and o["owner"] == r.user["id"]:
            if o["status"] != WAIT_SEND:
                raise Fail("订单已处理，不能修改")
            o["images"].remove(img)
            try:
                os.remove(os.path.join(ARGS.data, os.path.basename(img["filePath"])))
            except OSError:
                pass
            return
    raise Fail("图片不存在")


@api("/order/list")
def order_list(r):
    to_me = r.get("orderType") == "1"
    mine = [o for o in ORDERS.values()
            if (r.user["phone"] in o["revPhones"] if to_me else o["owner"] == r.user["id"])]
    mine.sort(key=lambda o: -o["seq"])
    status = int_arg(r, "status") if r.get("status") else 0
    side = "send" if to_me else "rev"
    rows = [{"orderNo": o["orderNo"], "status": o["status"], "createTime": o["createTime"],
             "area": o[side + "Area"], "addr": o[side + "Addr"], "name": o[side + "Name"],
             "phones": o[side + "Phones"], "filePath": o["images"][0]["filePath"] if o["images"] else ""}
            for o in mine if status in (0, o["status"])]
    count = lambda s: sum(o["status"] == s for o in mine)
    out = page(rows, r, "orderList")
    out.update(totalCount=len(mine), dealingCount=count(WAIT_SEND), sendCount=count(WAIT_RECEIVE),
               completeCount=count(OVER), cancelCount=count(CANCEL), respTime=now())
    return out


@api("/order/info")
def order_info(r):
    o = ORDERS.get(r.get("orderNo"))
    if not o or (o["owner"] != r.user["id"] and r.user["phone"] not in o["revPhones"]):
        raise Fail("订单不存在")
    info = {k: o[k] for k in ORDER_FIELDS + ["orderNo", "status", "createTime", "sendPhones", "revPhones"]}
    return {"orderInfo": info, "imagesList": o["images"]}


# ---------------------------------------------------------------- messages, misc

@api("/msg/list")
def msg_list(r):
    want_orders = r.get("msgCode") == "500"
    return page([m for m in r.user["msgs"] if (m["msgCode"] == 500) == want_orders], r, "msgList")


@api("/msg/read")
def msg_read(r):
    m = find_item(r.user["msgs"], r.get("msgId"))
    if not m:
        raise Fail("消息不存在")
    m["readed"] = True


@api("/banner/list", login=False)
def banner_list(r):
    return {"banners": [{"bannerId": i + 1, "bannerName": "活动 %d" % (i + 1), "imageURI": path,
                         "jumpType": "url", "jumpAddr": "/kd_about_us.html"}
                        for i, path in enumerate(sorted(BANNER_PNGS))]}


@api("/feedback/add", login=False)
def feedback_add(r):
    need(r, "type", "info")
    FEEDBACK.append({"type": r.get("type"), "info": r.get("info"), "name": r.get("name"),
                     "phone": r.get("phone"), "user": r.user and r.user["id"], "time": now()})


@api("/version/update", login=False)
def version_update(r):
    if r.get("appVersion").endswith(LATEST_VERSION):
        raise Fail("已是最新版本")
    return {"version": LATEST_VERSION, "address": "http://%s/download/app.apk" % r.host}


# ---------------------------------------------------------------- HTTP

def parse_body(ctype, body):
    """Return (form: name -> [str], files: name -> bytes) for urlencoded or multipart bodies."""
    form, files = {}, {}
    if ctype.startswith("multipart/form-data"):
        head = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n")
        boundary = (head.get_param("boundary") or "").encode("latin-1")
        for chunk in body.split(b"--" + boundary)[1:]:
            if chunk.startswith(b"--"):
                break
            raw_head, _, data = chunk[2:].partition(b"\r\n\r\n")
            part = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(raw_head + b"\r\n\r\n")
            name, data = part.get_param("name", header="content-disposition"), data[:-2]
            if part.get_param("filename", header="content-disposition") is not None:
                files[name] = data
            else:
                form.setdefault(name, []).append(data.decode(part.get_content_charset() or "utf-8", "replace"))
    else:
        form = urllib.parse.parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True)
    return form, files


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, data, ctype, headers=None):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", ""):
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return body
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_POST(self):
        route = ROUTES.get(urllib.parse.urlsplit(self.path).path)
        if not route:
            return self.reply(404, b"not found", "text/plain")
        form, files = parse_body(self.headers.get("Content-Type", ""), self.read_body())
        fn, login = route
        with LOCK:
            r = Req(form, files, self.headers.get("sessionNo", ""),
                    self.headers.get("Host") or "127.0.0.1:%d" % ARGS.port)
            out = {"isSuccess": True, "respCode": OK, "respMsg": "成功"}
            if login and not r.user:
                out = {"isSuccess": False, "respCode": SESSION_EXPIRED, "respMsg": "登录已失效，请重新登录"}
            else:
                try:
                    out.update(fn(r) or {})
                except Fail as e:
                    out = {"isSuccess": False, "respCode": FAIL, "respMsg": str(e)}
        self.reply(200, json.dumps(out, ensure_ascii=False).encode(), "application/json; charset=utf-8",
                   r.headers_out)

    def do_GET(self):
        path = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path)
        if path in PAGES:
            return self.reply(200, PAGES[path], "text/html; charset=utf-8")
        if path in BANNER_PNGS:
            return self.reply(200, BANNER_PNGS[path], "image/png")
        if path == "/download/app.apk":
            return self.reply(200, APK_BYTES, "application/vnd.android.package-archive")
        name = os.path.basename(path)
        if path == "/upload/" + name and os.path.isfile(os.path.join(ARGS.data, name)):
            with open(os.path.join(ARGS.data, name), "rb") as f:
                return self.reply(200, f.read(), "image/jpeg")
        self.reply(404, b"not found", "text/plain")


def main():
    global ARGS
    p = argparse.ArgumentParser(description="Stand-in for the app's server, for local runs and tests.")
    p.add_argument("--port", type=int, default=8080)
    p.add_argument("--data", default=os.path.join("target", "server-data"), help="folder for uploaded images")
    p.add_argument("--mq-api", default="http://127.0.0.1:15672", help="RabbitMQ management API base URL")
    p.add_argument("--mq-user", default="admin")
    p.add_argument("--mq-password", default="MQ_PASSWORD_PLACEHOLDER")
    ARGS = p.parse_args()
    os.makedirs(ARGS.data, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", ARGS.port), Handler)
    print("stand-in server on http://127.0.0.1:%d (data in %s)" % (ARGS.port, ARGS.data), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
