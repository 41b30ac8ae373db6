# Backend stand-in: stands for the app's remote servers (Constant.BASE_URL behind ApiService,
# RetrofitClient.BASE_URL behind HomeService), for the Firestore signal collections, the logo host
# and the web pages the register reply links. Standard library only.
"""
Start:  python3 stubs/backend/server.py --port 8765        (binds 127.0.0.1 only)
Options: --port N (default 8765), --seed N (default 20240601), --now EPOCH_SECONDS (fix the clock;
default: the real time at start), --quiet (no request log). The same seed gives the same daily stock
closes, screener, option and signal results on any day; timestamps, intraday paths and the
quarter-based guru figures follow the clock.

Every answer is computed from the request and from data.json (symbols, crypto pairs, gurus,
insiders, texts) plus price histories generated at start from a fixed seed (--seed, default
20240601). Nothing is a canned reply. Requests are matched by the last path segment(s), so any
base-URL prefix works (http://127.0.0.1:8765/search and http://127.0.0.1:8765/api/v1/search are the
same). GET endpoints read the query string, POST endpoints a JSON body. Unless noted, replies are
HTTP 200 with the envelope {"code": 200, "msg": "success", "data": ...}; an unknown symbol gives
{"code": 404, "msg": "...", "data": null}.

ApiService (Constant.BASE_URL)
  GET  search?query=<text>&crypto=<0|1>
         symbol prefix / name substring match; crypto=1 searches the crypto pairs only.
         data: {"stocks": [{"sym", "name"}]}
  GET  quote?sym&period&interval[&isCache]
         the app's pairs (ChartPeriod, ChartInterval): period 1d 5d 1mo 3mo 6mo 1y 5y max;
         interval 1m 5m 15m 1h (intraday, periods up to 1mo) or 1d 1wk 1mo. Stocks trade
         9:30-16:00 New York on weekdays (1d at 1m = 390 bars); crypto trades around the clock.
         Intraday bars exist for the last month; longer periods use daily bars.
         data: {"ts": [epoch s], "o": [], "h": [], "l": [], "c": [], "v": [], "pc": close before
         the window (null when none)}
  GET  stat?sym       data: StatBean.Data: {name, previous_close, open, day_low, day_high, bid, ask,
         beta, trailing_pe, target_mean_price, fifty_two_week_low/high, ex_dividend_date,
         regular_market_price, regular_market_change, regular_market_change_percent: {raw, fmt};
         volume, average_volume, market_cap: {raw, fmt, longFmt}; trailing_eps: number}
  GET  analysis?sym   data: {value 0..300, supportLevel, resistantLevel, title, description}
  GET  filter?f&s&o&r           (f, s: comma-separated tokens; o: sort; r: page from 1)
  GET  premium_screener?f&o&r   (f: a premium preset such as ta_hotstocks, plus any tokens)
         data: {"pages": n, "stockResults": [{symbol, company, price, change, volume, pe,
         marketCap}]}, 10 rows a page, all values display text.
         Tokens (f and s are read alike, every token must hold):
           <group>_<field>_<u|o><number>  u = under, o = over, e.g. sh_price_u5, fa_pe_o10
             sh_price ($)  sh_curvol / sh_avgvol (thousand shares)  sh_relvol (x)
             fa_pe  fa_eps ($)  fa_mktcap ($ millions)  fa_div (%)  fa_beta
             ta_change  ta_perf1w  ta_perf4w  ta_perf52w (all %)  ta_rsi  ta_sma20 / ta_sma50 /
             ta_sma200 (% the price stands above the average, negative below)  ta_high52w (%
             below the 52-week high)  ta_low52w (% above the 52-week low)
           sec_<sector>   e.g. sec_technology, sec_healthcare, sec_financial, sec_energy
           signals: ta_topgainers ta_toplosers ta_mostactive ta_unusualvolume ta_newhigh ta_newlow
             ta_overbought ta_oversold ta_goldencross ta_deathcross ta_gapup ta_gapdown
             ta_uptrend ta_downtrend
           premium presets (also accepted by filter): ta_premarketgainer ta_premarketloser
             ta_monsters ta_hotstocks ta_topmover ta_breakout ta_bestmover
         o: price change volume pe marketcap (the result columns); a leading '-' sorts
         descending. Without o, a preset keeps its own ranking and other results come by market
         cap, largest first.
  POST option_screener  body {"api": "oi"|"ov", "sign": "+"|"-"|other, "change_percent", "page"}
         ov: stocks whose option volume is at least change_percent % above average; sign "+"
         price up, "-" price down, else any; largest volume ratio first. oi: open-interest change
         of at least change_percent % in the sign's direction; largest change first.
         data: {"page", "page_size": number of pages (0 = none), "items": [{sym, name, price,
         change_percent, option_volume, avg_option_volume, volume_ratio} (ov) | {sym, name, price,
         change_percent, open_interest, oi_change, oi_change_percent, call_open_interest,
         put_open_interest, put_call_ratio} (oi)]}, 10 rows a page
  GET  notifications_v2?type=<mask> (FREE 1, STOCK 2, OPTION 4, CRYPTO 8), crypto_notifications
         data: [{"timestamp": epoch s, "type": "1" free|"2" stock|"3" option|"4" crypto,
         "playload": {"title", "msg", "symbol"}}], newest first, at most 60
  GET  register?b_id=<package>&a_v=<version>    data: RegisterBean.DataBean (config and the five
       premium_* blocks)

HomeService (RetrofitClient.BASE_URL); envelope {"code": 200, "message": "success", "msg":
"success", "data": ...}
  POST avadar_stocks_signal_list_and_v2
         {"method": "popular"|"top"|"largest", "body": {"offset", "count", "sort"}}
           data: {"totalCount", "list": [GurusBean]}
         {"method": "portfolios_top", "body": {"offset", "count", "manager": <bName>}}
           data: {"totalCount", "list": [GurusStockInfo]} (holdings, largest value first)
         {"method": "portfolios_largest", "body": {... "manager"}}
           data: {"totalCount", "buys_list": [...], "sells_list": [...]} (largest trades first)
  POST avadar_infaction_and_v2  {"type": 1 latest|2 top insiders|3 top 10% owners,
         "filter": 2 buys|3 sells|other all}   data: {"internalDealList": [InternalDeal]}, at
         most 20

Firestore replacement
  GET  firestore/<collection>   collections: stock_signals, option_signals, crypto_signals (the
         names in res/values/strings.xml). The client orders the documents itself.
         Reply (no envelope): a JSON list of document maps, one per document:
           {"_id": "<document id>", "ticker": "AAPL", "ticker_text", "b_p", "s_p", "t_p",
            "status": 1 open|2 closed at target|3 stopped or expired, "type": 1 working|2 long
            term, "publish": bool, "free": bool, "start_date": TS, "close_date": TS (closed
            only), "status_text", "description_text", "order" (only on pinned documents),
            "b_p_items": [numbers], "s_p_items": [numbers], "archive_s_p_items": [numbers]}
         where TS = {"_seconds": <epoch seconds>, "_nanoseconds": 0}, i.e. a Firestore Timestamp.
         "_id" is the document id, not a field. JSON integers stand for Long values, other
         numbers for Double.

Other hosts
  GET  logo/<SYMBOL>.png  (any *.png path) a 64x64 solid PNG whose colour follows the name
  GET  pages/<name>.html  (any *.html path) a plain page; the register reply links offer,
       hot_stocks and premium_ana_bs; other names get a generic page
"""

import argparse
from array import array
import calendar
import datetime as dt
import json
import math
import os
import random
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_ROWS = 10
STOCK_DAYS = 1320          # a little over five years of sessions
CRYPTO_DAYS = 1830         # about five years of days
INTRADAY_DAYS = 23         # intraday bars exist for about one month


# ----------------------------------------------------------------------------- time

def _nth_weekday(year, month, weekday, n):
    d = dt.date(year, month, 1)
    d += dt.timedelta(days=(weekday - d.weekday()) % 7)
    return d + dt.timedelta(weeks=n - 1)


def ny_offset_hours(day):
    """New York's UTC offset on that date (DST from the 2nd Sunday of March to the 1st of Nov)."""
    start = _nth_weekday(day.year, 3, 6, 2)
    end = _nth_weekday(day.year, 11, 6, 1)
    return -4 if start <= day < end else -5


def session_open_ts(day):
    return calendar.timegm((day.year, day.month, day.day, 9, 30, 0)) - ny_offset_hours(day) * 3600


def utc_day_ts(day):
    return calendar.timegm((day.year, day.month, day.day, 0, 0, 0))


def ts_date(ts):
    return dt.datetime.fromtimestamp(ts, dt.timezone.utc).date()


def ny_date(ts):
    d = ts_date(ts)
    local = ts + ny_offset_hours(d) * 3600
    return ts_date(local)


def last_session(now_ts):
    """The latest weekday session that has closed (16:00 New York) by now."""
    d = ny_date(now_ts)
    while True:
        if d.weekday() < 5 and session_open_ts(d) + 390 * 60 <= now_ts:
            return d
        d -= dt.timedelta(days=1)


def quarter_of(day):
    return (day.month - 1) // 3 + 1


def quarter_end(year, q):
    month = q * 3
    return dt.date(year, month, calendar.monthrange(year, month)[1])


def last_quarters(now_ts, n):
    """The last n completed calendar quarters, oldest first, as (year, q)."""
    d = ts_date(now_ts)
    y, q = d.year, quarter_of(d) - 1
    if q == 0:
        y, q = y - 1, 4
    out = []
    for _ in range(n):
        out.append((y, q))
        q -= 1
        if q == 0:
            y, q = y - 1, 4
    return list(reversed(out))


# ----------------------------------------------------------------------------- formatting

def rnd(x):
    if x is None:
        return None
    a = abs(x)
    if a >= 1:
        return round(x, 2)
    if a >= 0.01:
        return round(x, 4)
    return round(x, 6)


def fmt_price(x):
    if x is None:
        return None
    a = abs(x)
    if a >= 1:
        return "%.2f" % x
    if a >= 0.01:
        return "%.4f" % x
    return "%.6f" % x


def fmt_big(x):
    if x is None:
        return None
    a = abs(x)
    for div, suffix in ((1e12, "T"), (1e9, "B"), (1e6, "M"), (1e3, "K")):
        if a >= div:
            return "%.2f%s" % (x / div, suffix)
    return "%d" % round(x)


def fmt_signed_big(x):
    s = fmt_big(x)
    return s if x < 0 else "+" + s


def fmt_pct(x, signed=True):
    if x is None:
        return None
    return ("%+.2f%%" if signed else "%.2f%%") % x


def fmt_long(x):
    return "{:,}".format(int(round(x)))


def sv(raw, fmt=None):
    """A StatBean SummaryValue {raw, fmt}."""
    if raw is None:
        return {"raw": None, "fmt": None}
    return {"raw": rnd(raw) if isinstance(raw, float) else raw, "fmt": fmt if fmt is not None else fmt_price(raw)}


def svol(raw):
    """A StatBean SummaryVolume {raw, fmt, longFmt}."""
    if raw is None:
        return {"raw": None, "fmt": None, "longFmt": None}
    raw = int(round(raw))
    return {"raw": raw, "fmt": fmt_big(raw), "longFmt": fmt_long(raw)}


def clamp(x, lo=-1.0, hi=1.0):
    return max(lo, min(hi, x))


def num(value, default, cast=int):
    """A request value as a number (cast(float(value))), or default when missing or not a number."""
    try:
        return cast(float(value))
    except (TypeError, ValueError):
        return default


def public(row):
    """The row without its internal "_" keys."""
    return {k: v for k, v in row.items() if not k.startswith("_")}


# ----------------------------------------------------------------------------- market data

class Instrument:
    """One symbol: reference data, daily bars and lazily generated minute bars."""

    def __init__(self, ref, crypto):
        self.ref = ref
        self.sym = ref["sym"]
        self.name = ref["name"]
        self.crypto = crypto
        self.days = []      # session dates (stocks) / UTC dates (crypto)
        self.ts = []        # bar start, epoch seconds
        self.minutes = []   # minutes in each day's bar
        self.o, self.h, self.l, self.c, self.v = [], [], [], [], []
        self.metrics = {}


class Market:

    def __init__(self, data, seed, now_ts):
        self.seed = seed
        self.now = now_ts
        self.data = data
        self.instruments = {}
        self.stocks = []
        self.cryptos = []
        self._intraday = {}
        self._lock = threading.Lock()
        last = last_session(now_ts)
        sessions = []
        d = last
        while len(sessions) < STOCK_DAYS:
            if d.weekday() < 5:
                sessions.append(d)
            d -= dt.timedelta(days=1)
        self.sessions = list(reversed(sessions))
        today = ts_date(now_ts)
        self.crypto_days = [today - dt.timedelta(days=i) for i in range(CRYPTO_DAYS - 1, -1, -1)]
        for ref in data["stocks"]:
            inst = Instrument(ref, False)
            self._generate_daily(inst, self.sessions, ref["price"], ref["sigma"], 252,
                                 ref["avgvol_m"] * 1e6)
            self.instruments[inst.sym] = inst
            self.stocks.append(inst)
        for ref in data["crypto"]:
            inst = Instrument(ref, True)
            self._generate_daily(inst, self.crypto_days, ref["price"], ref["sigma"], 365,
                                 ref["usd_volume_m"] * 1e6 / ref["price"])
            self.instruments[inst.sym] = inst
            self.cryptos.append(inst)
        for inst in self.stocks + self.cryptos:
            inst.metrics = compute_metrics(inst)

    def get(self, sym):
        if not sym:
            return None
        return self.instruments.get(sym.strip().upper())

    # -- daily bars

    def _generate_daily(self, inst, days, last_price, sigma, per_year, avg_volume):
        rng = random.Random("%s:daily:%s" % (self.seed, inst.sym))
        n = len(days)
        sig = sigma / math.sqrt(per_year)
        drift = rng.gauss(0.08, 0.12) / per_year
        inst.days = days
        if inst.crypto:
            inst.ts = [utc_day_ts(d) for d in days]
            elapsed = max(1, (self.now - inst.ts[-1]) // 60)
            inst.minutes = [1440] * (n - 1) + [int(min(1440, elapsed))]
        else:
            inst.ts = [session_open_ts(d) for d in days]
            inst.minutes = [390] * n
        log_c, o, h, l, v = [], [], [], [], []
        prev = 0.0
        vol_state = 0.0
        for i in range(n):
            frac = inst.minutes[i] / (1440.0 if inst.crypto else 390.0)
            vol_state = 0.94 * vol_state + 0.35 * rng.gauss(0, 1)
            s = sig * math.exp(0.25 * vol_state) * math.sqrt(frac)
            gap = rng.gauss(0, 0.3 * s) if not inst.crypto else 0.0
            ret = drift * frac + rng.gauss(0, s)
            if rng.random() < 0.012:
                ret += rng.gauss(0, 4 * s)
            lo_ = prev + gap
            lc = lo_ + ret
            hi = max(lo_, lc) + abs(rng.gauss(0, 0.45 * s))
            lw = min(lo_, lc) - abs(rng.gauss(0, 0.45 * s))
            log_c.append(lc)
            o.append(lo_)
            h.append(hi)
            l.append(lw)
            surprise = abs(ret - drift) / max(s, 1e-9)
            v.append(avg_volume * frac * math.exp(rng.gauss(-0.05, 0.3)) * (0.75 + 0.25 * surprise))
            prev = lc
        shift = math.log(last_price) - log_c[-1]
        inst.c = [math.exp(x + shift) for x in log_c]
        inst.o = [math.exp(x + shift) for x in o]
        inst.h = [math.exp(x + shift) for x in h]
        inst.l = [math.exp(x + shift) for x in l]
        if inst.crypto:
            base = avg_volume * last_price
            inst.v = [max(1.0, x * base / avg_volume / p) for x, p in zip(v, inst.c)]
        else:
            inst.v = [max(100.0, x) for x in v]
        inst.v = [float(int(x)) for x in inst.v]

    # -- minute bars

    def intraday(self, inst, i):
        """Minute bars of day i, drawn as a bridge from the day's open to its close that touches
        the day's high and low, so they aggregate back to the daily bar."""
        key = (inst.sym, i)
        with self._lock:
            got = self._intraday.get(key)
        if got is not None:
            return got
        n = inst.minutes[i]
        rng = random.Random("%s:minute:%s:%d" % (self.seed, inst.sym, inst.ts[i]))
        O, H, L, C, V = inst.o[i], inst.h[i], inst.l[i], inst.c[i], inst.v[i]
        walk = [0.0]
        for _ in range(n):
            walk.append(walk[-1] + rng.gauss(0, 1))
        bridge = [walk[k] - walk[-1] * k / n for k in range(n + 1)]
        line = [O + (C - O) * k / n for k in range(n + 1)]
        up = [(H - line[k]) / bridge[k] for k in range(n + 1) if bridge[k] > 1e-12]
        dn = [(line[k] - L) / -bridge[k] for k in range(n + 1) if bridge[k] < -1e-12]
        a = min(up) if up else 0.0
        b = min(dn) if dn else 0.0
        path = [line[k] + (a * bridge[k] if bridge[k] > 0 else b * bridge[k]) for k in range(n + 1)]
        spread = (H - L) / math.sqrt(max(n, 1)) * 0.4
        weights = []
        for k in range(n):
            x = (k + 0.5) / n
            shape = 1.0 + (1.8 * (2 * x - 1) ** 2 if not inst.crypto else 0.0)
            weights.append(shape * math.exp(rng.gauss(0, 0.35)))
        total = sum(weights)
        vols = [int(V * w / total) for w in weights]
        vols[-1] += int(V) - sum(vols)
        ts0 = inst.ts[i]
        ts, o, h, l, c = [], [], [], [], []
        for k in range(n):
            op, cl = path[k], path[k + 1]
            ts.append(ts0 + 60 * k)
            o.append(op)
            c.append(cl)
            h.append(min(H, max(op, cl) + abs(rng.gauss(0, spread))))
            l.append(max(L, min(op, cl) - abs(rng.gauss(0, spread))))
        got = (array("q", ts), array("d", o), array("d", h), array("d", l), array("d", c), array("d", vols))
        with self._lock:
            if len(self._intraday) > 800:
                self._intraday.clear()
            self._intraday[key] = got
        return got


# ----------------------------------------------------------------------------- metrics

def _mean(xs):
    return sum(xs) / len(xs) if xs else 0.0


def sma(xs, n, end=None):
    end = len(xs) if end is None else end
    part = xs[max(0, end - n):end]
    return _mean(part)


def rsi(closes, n=14, end=None):
    end = len(closes) if end is None else end
    start = max(1, end - 5 * n)
    gain = loss = 0.0
    first = True
    for i in range(start, end):
        d = closes[i] - closes[i - 1]
        g, lo = max(d, 0.0), max(-d, 0.0)
        if first:
            gain, loss, first = g, lo, False
        else:
            gain = (gain * (n - 1) + g) / n
            loss = (loss * (n - 1) + lo) / n
    if loss == 0:
        return 100.0
    return 100.0 - 100.0 / (1.0 + gain / loss)


def atr(inst, n=14, end=None):
    end = len(inst.c) if end is None else end
    trs = []
    for i in range(max(1, end - n), end):
        trs.append(max(inst.h[i] - inst.l[i], abs(inst.h[i] - inst.c[i - 1]), abs(inst.l[i] - inst.c[i - 1])))
    return _mean(trs)


def compute_metrics(inst):
    c, h, l, v = inst.c, inst.h, inst.l, inst.v
    year = 365 if inst.crypto else 252
    last, prev = c[-1], c[-2]
    m = {"price": last, "prev": prev}
    m["change"] = (last / prev - 1) * 100
    m["change_abs"] = last - prev
    m["gap"] = (inst.o[-1] / prev - 1) * 100
    m["curvol"] = v[-1]
    m["avgvol"] = _mean(v[-64:-1])
    m["relvol"] = v[-1] / m["avgvol"] if m["avgvol"] else 0.0
    for key, n in (("perf1w", 5), ("perf4w", 21), ("perf13w", 63), ("perf52w", year)):
        m[key] = (last / c[-1 - n] - 1) * 100
    for n in (20, 50, 200):
        m["sma%d_val" % n] = sma(c, n)
        m["sma%d" % n] = (last / m["sma%d_val" % n] - 1) * 100
    m["rsi"] = rsi(c)
    m["high52"] = max(h[-year:])
    m["low52"] = min(l[-year:])
    m["high52w"] = (1 - last / m["high52"]) * 100
    m["low52w"] = (last / m["low52"] - 1) * 100
    m["high20"] = max(h[-21:-1])
    m["low20"] = min(l[-21:-1])
    m["atr"] = atr(inst)
    m["dollarvol"] = last * m["avgvol"]
    ref = inst.ref
    if inst.crypto:
        m["mktcap"] = ref["supply"] * last
        m["pe"] = m["eps"] = m["beta"] = None
        m["div"] = 0.0
        m["sector"] = "Crypto"
    else:
        m["mktcap"] = ref["shares_m"] * 1e6 * last
        m["eps"] = ref["eps"]
        m["pe"] = last / ref["eps"] if ref["eps"] > 0 else None
        m["beta"] = ref["beta"]
        m["div"] = ref["div"]
        m["sector"] = ref["sector"]
    m["mktcap_m"] = m["mktcap"] / 1e6
    m["curvol_k"] = m["curvol"] / 1e3
    m["avgvol_k"] = m["avgvol"] / 1e3
    return m


# ----------------------------------------------------------------------------- quote

INTRADAY_STEP = {"1m": 60, "5m": 300, "15m": 900, "1h": 3600}
DAILY_GROUP = {"1d": "day", "1wk": "week", "1mo": "month"}
PERIOD_DAYS = {"1d": 1, "5d": 5, "1mo": 30, "3mo": 91, "6mo": 182, "1y": 365, "5y": 1826}


def _aggregate(rows):
    ts = [r[0] for r in rows]
    return (ts[0], rows[0][1], max(r[2] for r in rows), min(r[3] for r in rows), rows[-1][4],
            sum(r[5] for r in rows))


def _group(rows, keyfn):
    out, cur, cur_key = [], [], None
    for r in rows:
        k = keyfn(r)
        if cur and k != cur_key:
            out.append(_aggregate(cur))
            cur = []
        cur_key = k
        cur.append(r)
    if cur:
        out.append(_aggregate(cur))
    return out


def quote(market, sym, period, interval):
    inst = market.get(sym)
    if inst is None:
        return None
    period = (period or "1d").lower()
    interval = (interval or "1d").lower()
    step = INTRADAY_STEP.get(interval)
    n = len(inst.c)
    rows, pc = [], None
    if step is not None:
        if inst.crypto:
            start = (market.now - PERIOD_DAYS[period] * 86400) // step * step
            first = max(0, next(i for i in range(n) if inst.ts[i] + inst.minutes[i] * 60 > start))
            for i in range(first, n):
                rows.extend(zip(*market.intraday(inst, i)))
            before = [r for r in rows if r[0] < start]
            rows = [r for r in rows if r[0] >= start]
            if before:
                pc = before[-1][4]
            elif first > 0:
                pc = inst.c[first - 1]
            rows = _group(rows, lambda r: r[0] // step)
        else:
            if period == "1mo":
                cut = inst.days[-1] - dt.timedelta(days=30)
                first = next(i for i in range(n) if inst.days[i] > cut)
            else:
                first = n - PERIOD_DAYS[period]
            first = max(first, n - INTRADAY_DAYS)
            pc = inst.c[first - 1] if first > 0 else None
            for i in range(first, n):
                day_rows = list(zip(*market.intraday(inst, i)))
                t0 = inst.ts[i]
                rows.extend(_group(day_rows, lambda r, t0=t0: (r[0] - t0) // step))
    else:
        group = DAILY_GROUP.get(interval, "day")
        if period == "max":
            first = 0
        else:
            days = PERIOD_DAYS.get(period, 365)
            cut = inst.days[-1] - dt.timedelta(days=days)
            first = next(i for i in range(n) if inst.days[i] > cut)
        pc = inst.c[first - 1] if first > 0 else None
        rows = list(zip(inst.ts[first:], inst.o[first:], inst.h[first:], inst.l[first:],
                        inst.c[first:], inst.v[first:]))
        dates = {inst.ts[i]: inst.days[i] for i in range(first, n)}
        if group == "week":
            rows = _group(rows, lambda r: dates[r[0]].isocalendar()[:2])
        elif group == "month":
            rows = _group(rows, lambda r: (dates[r[0]].year, dates[r[0]].month))
    return {
        "ts": [int(r[0]) for r in rows],
        "o": [rnd(r[1]) for r in rows],
        "h": [rnd(r[2]) for r in rows],
        "l": [rnd(r[3]) for r in rows],
        "c": [rnd(r[4]) for r in rows],
        "v": [int(r[5]) for r in rows],
        "pc": rnd(pc),
        "sym": inst.sym,
        "period": period,
        "interval": interval,
    }


# ----------------------------------------------------------------------------- stat, analysis

def stat(market, sym):
    inst = market.get(sym)
    if inst is None:
        return None
    m = inst.metrics
    price = m["price"]
    spread = max(price * 0.0004, 0.01 if price >= 1 else 0.0001)
    out = {
        "name": inst.name,
        "sym": inst.sym,
        "previous_close": sv(m["prev"]),
        "open": sv(inst.o[-1]),
        "day_low": sv(inst.l[-1]),
        "day_high": sv(inst.h[-1]),
        "bid": sv(price - spread),
        "ask": sv(price + spread),
        "beta": sv(m["beta"], None if m["beta"] is None else "%.2f" % m["beta"]),
        "trailing_pe": sv(m["pe"], None if m["pe"] is None else "%.2f" % m["pe"]),
        "trailing_eps": m["eps"],
        "fifty_two_week_low": sv(m["low52"]),
        "fifty_two_week_high": sv(m["high52"]),
        "volume": svol(m["curvol"]),
        "average_volume": svol(m["avgvol"]),
        "market_cap": svol(m["mktcap"]),
        "regular_market_price": sv(price),
        "regular_market_change": sv(m["change_abs"], fmt_price(m["change_abs"]) if price < 1 else "%.2f" % m["change_abs"]),
        "regular_market_change_percent": {"raw": round(m["change"] / 100, 6), "fmt": fmt_pct(m["change"], False)},
        "target_mean_price": sv(None),
        "ex_dividend_date": sv(None),
    }
    ana = analysis(market, sym)
    if not inst.crypto:
        out["target_mean_price"] = sv(price * (1 + (ana["value"] - 150) / 1000.0 + 0.05))
        if m["div"] > 0:
            # quarterly payers: the last ex-date is the middle of the quarter's second month
            d = inst.days[-1]
            q_month = ((d.month - 1) // 3) * 3 + 2
            ex = dt.date(d.year, q_month, 14)
            if ex > d:
                ex = dt.date(d.year - 1, 11, 14) if q_month == 2 else dt.date(d.year, q_month - 3, 14)
            out["ex_dividend_date"] = {"raw": utc_day_ts(ex), "fmt": ex.isoformat()}
    return out


def rating_title(value):
    if value <= 60:
        return "Strong Sell"
    if value <= 120:
        return "Sell"
    if value <= 180:
        return "Neutral"
    if value <= 240:
        return "Buy"
    return "Strong Buy"


def analysis(market, sym):
    inst = market.get(sym)
    if inst is None:
        return None
    m = inst.metrics
    score = (0.25 * clamp(m["sma20"] / 5) + 0.25 * clamp(m["sma50"] / 10) + 0.2 * clamp(m["sma200"] / 20)
             + 0.15 * clamp((m["rsi"] - 50) / 25) + 0.15 * clamp(m["perf4w"] / 15))
    value = round(clamp(150 + 150 * score, 0, 300), 1)
    price = m["price"]
    support = min(inst.l[-20:])
    if support >= price:
        support = price - 2 * m["atr"]
    resistance = max(inst.h[-20:])
    if resistance <= price:
        resistance = max(inst.h[-60:])
    if resistance <= price:
        resistance = price + 2 * m["atr"]
    title = rating_title(value)
    words = []
    for n in (20, 50, 200):
        words.append("%s its %d-day average (%s)" % ("above" if m["sma%d" % n] >= 0 else "below", n,
                                                     fmt_price(m["sma%d_val" % n])))
    desc = ("%s trades at $%s, %s, %s and %s. RSI(14) is %.1f and the 4-week performance is %s. "
            "Support is near $%s and resistance near $%s; the overall reading is %s."
            % (inst.sym, fmt_price(price), words[0], words[1], words[2], m["rsi"], fmt_pct(m["perf4w"]),
               fmt_price(support), fmt_price(resistance), title.lower()))
    return {"value": value, "supportLevel": rnd(support), "resistantLevel": rnd(resistance),
            "title": title, "description": desc, "sym": inst.sym}


# ----------------------------------------------------------------------------- screener

FIELDS = {
    "sh_price": "price", "sh_curvol": "curvol_k", "sh_avgvol": "avgvol_k", "sh_relvol": "relvol",
    "fa_pe": "pe", "fa_eps": "eps", "fa_mktcap": "mktcap_m", "fa_div": "div", "fa_beta": "beta",
    "ta_change": "change", "ta_perf1w": "perf1w", "ta_perf4w": "perf4w", "ta_perf52w": "perf52w",
    "ta_rsi": "rsi", "ta_sma20": "sma20", "ta_sma50": "sma50", "ta_sma200": "sma200",
    "ta_high52w": "high52w", "ta_low52w": "low52w",
}

# the result columns' sort arrows (MySortArrowView ids sort_<name>)
SORT_FIELDS = {"price": "price", "change": "change", "volume": "curvol", "pe": "pe", "marketcap": "mktcap"}


def _top(stocks, key, n, cond=lambda m: True, reverse=True):
    pool = [s for s in stocks if cond(s.metrics) and s.metrics.get(key) is not None]
    pool.sort(key=lambda s: s.metrics[key], reverse=reverse)
    return [s.sym for s in pool[:n]]


def build_signal_sets(stocks):
    """Each signal or preset as an ordered list of symbols (the order is the preset's ranking)."""
    sets = {
        "ta_topgainers": _top(stocks, "change", 12, lambda m: m["change"] > 0),
        "ta_toplosers": _top(stocks, "change", 12, lambda m: m["change"] < 0, reverse=False),
        "ta_mostactive": _top(stocks, "curvol", 12),
        "ta_unusualvolume": _top(stocks, "relvol", 40, lambda m: m["relvol"] >= 1.3),
        "ta_newhigh": _top(stocks, "high52w", 40, lambda m: m["high52w"] <= 5, reverse=False),
        "ta_newlow": _top(stocks, "low52w", 40, lambda m: m["low52w"] <= 8, reverse=False),
        "ta_overbought": _top(stocks, "rsi", 40, lambda m: m["rsi"] >= 60),
        "ta_oversold": _top(stocks, "rsi", 40, lambda m: m["rsi"] <= 40, reverse=False),
        "ta_goldencross": _top(stocks, "mktcap", 60, lambda m: m["sma50_val"] > m["sma200_val"]),
        "ta_deathcross": _top(stocks, "mktcap", 60, lambda m: m["sma50_val"] < m["sma200_val"]),
        "ta_gapup": _top(stocks, "gap", 40, lambda m: m["gap"] >= 0.5),
        "ta_gapdown": _top(stocks, "gap", 40, lambda m: m["gap"] <= -0.5, reverse=False),
        "ta_uptrend": _top(stocks, "perf13w", 60, lambda m: m["price"] > m["sma50_val"] > m["sma200_val"]),
        "ta_downtrend": _top(stocks, "perf13w", 60, lambda m: m["price"] < m["sma50_val"] < m["sma200_val"],
                             reverse=False),
        "ta_premarketgainer": _top(stocks, "gap", 10, lambda m: m["gap"] > 0),
        "ta_premarketloser": _top(stocks, "gap", 10, lambda m: m["gap"] < 0, reverse=False),
        "ta_monsters": _top(stocks, "relvol", 10, lambda m: m["eps"] is not None and m["eps"] > 0),
        "ta_hotstocks": _top(stocks, "perf4w", 10, lambda m: m["eps"] is not None and m["eps"] > 0),
        "ta_topmover": _top(stocks, "perf13w", 10, lambda m: m["perf13w"] > 0),
        "ta_breakout": _top(stocks, "high52w", 10, lambda m: m["price"] >= 0.95 * m["high20"]
                            and m["price"] > m["sma50_val"], reverse=False),
    }
    for s in stocks:
        s.metrics["movescore"] = s.metrics["dollarvol"] * abs(s.metrics["change"])
    sets["ta_bestmover"] = _top(stocks, "movescore", 10, lambda m: m["price"] > 10)
    return sets


def parse_tokens(*values):
    out = []
    for value in values:
        if not value or value.lower() == "null":
            continue
        for tok in value.replace(";", ",").split(","):
            tok = tok.strip().lower()
            if tok and tok != "null":
                out.append(tok)
    return out


def token_test(token, signal_sets):
    """A predicate over an Instrument for one token, plus the preset ranking it carries (or None)."""
    parts = token.split("_")
    if len(parts) >= 3 and parts[-1][:1] in ("u", "o"):
        field = "_".join(parts[:-1])
        try:
            limit = float(parts[-1][1:])
        except ValueError:
            limit = None
        key = FIELDS.get(field)
        if key is not None and limit is not None:
            under = parts[-1][0] == "u"

            def test(inst, key=key, limit=limit, under=under):
                x = inst.metrics.get(key)
                return x is not None and (x < limit if under else x > limit)
            return test, None
    if token.startswith("sec_"):
        want = token[4:]

        def test(inst, want=want):
            return want in inst.metrics["sector"].lower()
        return test, None
    if token in signal_sets:
        members = signal_sets[token]
        return (lambda inst, members=frozenset(members): inst.sym in members), members
    return (lambda inst: False), None


def screen(market, f, s, o, r):
    tokens = parse_tokens(f, s)
    tests, ranking = [], None
    for tok in tokens:
        test, order = token_test(tok, market.signal_sets)
        tests.append(test)
        if order is not None and ranking is None:
            ranking = order
    rows = [inst for inst in market.stocks if all(t(inst) for t in tests)]
    o = o or ""
    key = SORT_FIELDS.get(o.lstrip("-"))
    if key is not None:
        present = [i for i in rows if i.metrics[key] is not None]
        missing = [i for i in rows if i.metrics[key] is None]
        present.sort(key=lambda i: i.metrics[key], reverse=o.startswith("-"))
        rows = present + missing
    elif ranking is not None:
        pos = {sym: k for k, sym in enumerate(ranking)}
        rows.sort(key=lambda i: pos.get(i.sym, len(pos)))
    else:
        rows.sort(key=lambda i: -i.metrics["mktcap"])
    page = max(1, num(r, 1))
    pages = (len(rows) + PAGE_ROWS - 1) // PAGE_ROWS
    part = rows[(page - 1) * PAGE_ROWS: page * PAGE_ROWS]
    results = []
    for inst in part:
        m = inst.metrics
        results.append({
            "symbol": inst.sym, "company": inst.name, "price": fmt_price(m["price"]),
            "change": fmt_pct(m["change"]), "volume": fmt_big(m["curvol"]),
            "pe": "%.2f" % m["pe"] if m["pe"] is not None else "-", "marketCap": fmt_big(m["mktcap"]),
        })
    return {"pages": pages, "page": page, "total": len(rows), "stockResults": results}


# ----------------------------------------------------------------------------- options

def build_option_stats(market):
    out = {}
    for inst in market.stocks:
        m = inst.metrics
        rng = random.Random("%s:options:%s" % (market.seed, inst.sym))
        avg_ov = max(200.0, m["avgvol"] * rng.uniform(0.004, 0.02))
        ratio = (m["relvol"] ** 1.5) * math.exp(rng.gauss(0.25, 0.55)) * (1 + abs(m["change"]) / 4)
        ov = avg_ov * ratio
        oi = avg_ov * rng.uniform(4, 10)
        oi_chg_pct = rng.gauss(0, 12) + 2 * m["change"]
        oi_chg = oi * oi_chg_pct / (100 + oi_chg_pct)
        call_frac = clamp(0.5 + 0.15 * math.tanh(m["perf4w"] / 10) + rng.gauss(0, 0.06), 0.1, 0.9)
        out[inst.sym] = {"avg_ov": avg_ov, "ov": ov, "ratio": ratio, "oi": oi, "oi_chg": oi_chg,
                         "oi_chg_pct": oi_chg_pct, "call_oi": oi * call_frac, "put_oi": oi * (1 - call_frac)}
    return out


def option_screener(market, body):
    api = body.get("api", "ov")
    sign = {"+": 1, "-": -1}.get(body.get("sign"), 0)  # options_o[iv]_and.json: "+", "-", "all"
    threshold = num(body.get("change_percent"), 0.0, float)
    page = max(1, num(body.get("page"), 1))
    rows = []
    for inst in market.stocks:
        m, st = inst.metrics, market.option_stats[inst.sym]
        if api == "oi":
            if abs(st["oi_chg_pct"]) < threshold:
                continue
            if sign and (st["oi_chg_pct"] > 0) != (sign > 0):
                continue
            rows.append((abs(st["oi_chg_pct"]), {
                "sym": inst.sym, "name": inst.name, "price": fmt_price(m["price"]),
                "change_percent": fmt_pct(m["change"]), "open_interest": fmt_big(st["oi"]),
                "oi_change": fmt_signed_big(st["oi_chg"]), "oi_change_percent": fmt_pct(st["oi_chg_pct"]),
                "call_open_interest": fmt_big(st["call_oi"]), "put_open_interest": fmt_big(st["put_oi"]),
                "put_call_ratio": "%.2f" % (st["put_oi"] / st["call_oi"])}))
        else:
            if (st["ratio"] - 1) * 100 < threshold:
                continue
            if sign and (m["change"] > 0) != (sign > 0):
                continue
            rows.append((st["ratio"], {
                "sym": inst.sym, "name": inst.name, "price": fmt_price(m["price"]),
                "change_percent": fmt_pct(m["change"]), "option_volume": fmt_big(st["ov"]),
                "avg_option_volume": fmt_big(st["avg_ov"]), "volume_ratio": "%.2fx" % st["ratio"]}))
    rows.sort(key=lambda x: -x[0])
    pages = (len(rows) + PAGE_ROWS - 1) // PAGE_ROWS
    items = [x[1] for x in rows[(page - 1) * PAGE_ROWS: page * PAGE_ROWS]]
    return {"api": "oi" if api == "oi" else "ov", "page": page, "page_size": pages, "total": len(rows),
            "items": items}


# ----------------------------------------------------------------------------- alerts

TYPE_FREE, TYPE_STOCK, TYPE_OPTION, TYPE_CRYPTO = "1", "2", "3", "4"
TYPE_MASK = {TYPE_FREE: 1, TYPE_STOCK: 2, TYPE_OPTION: 4, TYPE_CRYPTO: 8}


def _h(*parts):
    return zlib.crc32(":".join(str(p) for p in parts).encode())


def build_alerts(market):
    alerts = []
    for inst in market.stocks + market.cryptos:
        n = len(inst.c)
        for t in range(n - 30, n):
            c, o, prev = inst.c[t], inst.o[t], inst.c[t - 1]
            hi20, lo20 = max(inst.h[t - 20:t]), min(inst.l[t - 20:t])
            avgv = _mean(inst.v[t - 20:t])
            events = []
            verb = "trades at" if inst.ts[t] + inst.minutes[t] * 60 > market.now or inst.minutes[t] < 1440 and inst.crypto else "closed at"
            if c > hi20:
                events.append(("Breakout Alert", "%s %s $%s, above its 20-day high of $%s."
                               % (inst.sym, verb, fmt_price(c), fmt_price(hi20)), 1))
            if c < lo20:
                events.append(("Breakdown Alert", "%s %s $%s, below its 20-day low of $%s."
                               % (inst.sym, verb, fmt_price(c), fmt_price(lo20)), -1))
            if inst.v[t] > 1.8 * avgv:
                events.append(("Unusual Volume", "%s traded %s, %.1fx its 20-day average volume."
                               % (inst.sym, fmt_big(inst.v[t]), inst.v[t] / avgv), 1 if c >= prev else -1))
            gap = (o / prev - 1) * 100
            if not inst.crypto and abs(gap) >= 1.2:
                events.append(("Gap %s" % ("Up" if gap > 0 else "Down"), "%s opened %s from the previous close of $%s."
                               % (inst.sym, fmt_pct(gap), fmt_price(prev)), 1 if gap > 0 else -1))
            if inst.crypto and abs(c / prev - 1) >= 0.04:
                events.append(("Big Move", "%s moved %s in a day to $%s."
                               % (inst.sym, fmt_pct((c / prev - 1) * 100), fmt_price(c)), 1 if c > prev else -1))
            for k, (title, msg, direction) in enumerate(events):
                span = inst.minutes[t]
                when = inst.ts[t] + 60 * (_h(inst.sym, t, k) % max(1, span))
                if when > market.now:
                    continue
                if inst.crypto:
                    kind = TYPE_CRYPTO
                else:
                    kind = TYPE_FREE if _h(inst.sym, t, k, "free") % 3 == 0 else TYPE_STOCK
                alerts.append({"timestamp": int(when), "type": kind,
                               "playload": {"title": "%s %s" % (inst.sym, title), "msg": msg, "symbol": inst.sym}})
                if not inst.crypto and title in ("Unusual Volume", "Breakout Alert", "Breakdown Alert") \
                        and _h(inst.sym, t, k, "opt") % 2 == 0:
                    side = "Call" if direction > 0 else "Put"
                    st = market.option_stats[inst.sym]
                    alerts.append({"timestamp": int(when) + 60, "type": TYPE_OPTION, "playload": {
                        "title": "%s Unusual %s Activity" % (inst.sym, side),
                        "msg": "%s %s volume ran %.1fx its average after the %s."
                               % (inst.sym, side.lower(), max(1.2, st["ratio"]), title.lower()),
                        "symbol": inst.sym}})
    alerts.sort(key=lambda a: -a["timestamp"])
    return alerts


def alerts_for(market, mask, limit=60):
    return [a for a in market.alerts if TYPE_MASK[a["type"]] & mask][:limit]


# ----------------------------------------------------------------------------- signals

def norm_cdf(x):
    return 0.5 * (1 + math.erf(x / math.sqrt(2)))


def bs_price(spot, strike, years, sigma, call):
    years = max(years, 1.0 / 365)
    d1 = (math.log(spot / strike) + 0.5 * sigma * sigma * years) / (sigma * math.sqrt(years))
    d2 = d1 - sigma * math.sqrt(years)
    if call:
        return spot * norm_cdf(d1) - strike * norm_cdf(d2)
    return strike * norm_cdf(-d2) - spot * norm_cdf(-d1)


def third_friday(year, month):
    return _nth_weekday(year, month, 4, 3)


def option_expiry(day, days=30):
    d = day + dt.timedelta(days=days)
    exp = third_friday(d.year, d.month)
    if exp < d:
        y, mth = (d.year + 1, 1) if d.month == 12 else (d.year, d.month + 1)
        exp = third_friday(y, mth)
    return exp


def nice_strike(price, up):
    step = 1 if price < 50 else 5 if price < 300 else 10
    return (math.ceil(price / step) if up else math.floor(price / step)) * step


def _ts_doc(seconds):
    return {"_seconds": int(seconds), "_nanoseconds": 0}


def build_signals(market, kind):
    """Breakout (and, for options, breakdown) signals over the last ~150 bars, followed forward to
    their targets or stops."""
    insts = market.cryptos if kind == "crypto" else [s for s in market.stocks if s.metrics["price"] >= 5]
    docs = []
    for inst in insts:
        n = len(inst.c)
        last_event = -999
        look, spacing = (10, 8) if inst.crypto else (20, 15)
        for t in range(n - 150, n):
            c = inst.c[t]
            hi20, lo20 = max(inst.h[t - look:t]), min(inst.l[t - look:t])
            up = c > hi20 and c > sma(inst.c, 50, t + 1)
            down = kind == "option" and c < lo20 and c < sma(inst.c, 50, t + 1)
            if not (up or down) or t - last_event < spacing:
                continue
            last_event = t
            close_ts = inst.ts[t] + inst.minutes[t] * 60
            if close_ts > market.now:
                continue
            a = atr(inst, 14, t + 1)
            long_term = _h(kind, inst.sym, t) % (2 if inst.crypto else 3) == 0
            sigma = inst.ref["sigma"]
            if kind == "option":
                call = bool(up)
                expiry = option_expiry(inst.days[t], 100 if long_term else 30)
                strike = nice_strike(c, call)
                exp_ts = session_open_ts(expiry) + 390 * 60

                def value_at(i, strike=strike, call=call, exp_ts=exp_ts):
                    years = (exp_ts - (inst.ts[i] + inst.minutes[i] * 60)) / (365 * 86400.0)
                    return bs_price(inst.c[i], strike, years, sigma, call)

                def best_at(i, strike=strike, call=call, exp_ts=exp_ts):
                    years = (exp_ts - (inst.ts[i] + inst.minutes[i] * 60)) / (365 * 86400.0)
                    return bs_price(inst.h[i] if call else inst.l[i], strike, years, sigma, call)

                entry = max(0.05, value_at(t))
                targets = [entry * 1.5, entry * 2.0, entry * 2.5]
                stop = entry * (0.35 if long_term else 0.5)
                end_ts = exp_ts
                text = "%s %s $%s %s" % (inst.sym, expiry.strftime("%m/%d/%Y"), strike, "Call" if call else "Put")
            else:
                entry = c
                g = max(0.03, 1.5 * a / c)
                targets = [c * (1 + g), c * (1 + 2 * g), c * (1 + 3 * g)]
                stop = c - (3.5 if long_term else 2) * a
                end_ts = close_ts + (120 if long_term else 40) * 86400
                text = inst.name

                def value_at(i):
                    return inst.c[i]

                def best_at(i):
                    return inst.h[i]
            hits, peak, status, close_i = [], entry, 1, None
            for i in range(t + 1, n):
                bar_end = inst.ts[i] + inst.minutes[i] * 60
                if bar_end > market.now:
                    break
                best, val = best_at(i), value_at(i)
                peak = max(peak, best)
                while len(hits) < 3 and best >= targets[len(hits)]:
                    hits.append(targets[len(hits)])
                if len(hits) == 3:
                    status, close_i = 2, i
                    break
                if val <= stop or bar_end >= end_ts:
                    status, close_i = (2 if hits else 3), i
                    break
            doc = {
                "_id": "%s-%s-%d" % (kind, inst.sym.lower().replace("-", ""), inst.ts[t]),
                "ticker": inst.sym,
                "ticker_text": text,
                "b_p": rnd(entry),
                "s_p": rnd(targets[-1]),
                "t_p": rnd(peak),
                "status": status,
                "type": 2 if long_term and kind != "option" else 1,
                "publish": _h(kind, inst.sym, t, "pub") % 17 != 0,
                "free": _h(kind, inst.sym, t, "free") % 4 == 0,
                "start_date": _ts_doc(close_ts),
                "b_p_items": [rnd(entry)],
                "s_p_items": [rnd(x) for x in (hits if status != 1 else targets)],
                "archive_s_p_items": [rnd(x) for x in hits],
            }
            gain = (peak / entry - 1) * 100
            if status == 1:
                doc["status_text"] = "Target %d hit" % len(hits) if hits else "Open"
            elif status == 2:
                doc["status_text"] = "Closed: %d target%s hit" % (len(hits), "" if len(hits) == 1 else "s")
            else:
                doc["status_text"] = "Closed: stopped out" if value_at(close_i) <= stop else "Closed: expired"
            if close_i is not None:
                doc["close_date"] = _ts_doc(inst.ts[close_i] + inst.minutes[close_i] * 60)
            if up:
                doc["description_text"] = ("Breakout above the %d-day high of $%s on %s; best move since entry %s."
                                           % (look, fmt_price(hi20), inst.days[t].isoformat(), fmt_pct(gain)))
            else:
                doc["description_text"] = ("Breakdown below the %d-day low of $%s on %s; best move since entry %s."
                                           % (look, fmt_price(lo20), inst.days[t].isoformat(), fmt_pct(gain)))
            docs.append(doc)
    open_docs = sorted([d for d in docs if d["status"] == 1 and d["publish"]],
                       key=lambda d: -d["start_date"]["_seconds"])
    for k, d in enumerate(open_docs[:2]):
        d["order"] = k + 1
    return docs


# The collections the app reads (res/values/strings.xml *_signal_collection) and their kind.
COLLECTIONS = {"stock_signals": "stock", "option_signals": "option", "crypto_signals": "crypto"}


# ----------------------------------------------------------------------------- insiders, gurus

def build_deals(market):
    deals = []
    people = market.data["insiders"]
    for inst in market.stocks:
        rng = random.Random("%s:insider:%s" % (market.seed, inst.sym))
        n = len(inst.c)
        for _ in range(rng.randint(1, 3)):
            t = n - 1 - rng.randrange(0, 90)
            person = people[rng.randrange(len(people))]
            owner = person["relationship"] == "10% Owner"
            buy = rng.random() < (0.5 if owner else 0.35)
            price = inst.c[t] * (1 + rng.gauss(0, 0.004))
            budget = min(rng.uniform(2e6, 4e7) if owner else rng.uniform(1e5, 6e6),
                         inst.metrics["mktcap"] * (0.004 if owner else 0.0008))
            shares = max(100, int(budget / price / 100) * 100)
            total = shares * price
            verb = "bought" if buy else "sold"
            deals.append({
                "date": inst.days[t].isoformat(), "holder": person["name"],
                "holderRelationship": person["relationship"], "dealType": "Buy" if buy else "Sell",
                "totalCost": "$" + fmt_big(total), "cost": "$" + fmt_price(price), "symbol": inst.sym,
                "shares": fmt_long(shares),
                "message": "%s (%s) %s %s shares of %s at $%s, worth $%s." % (
                    person["name"], person["relationship"], verb, fmt_long(shares), inst.sym,
                    fmt_price(price), fmt_big(total)),
                "shortMessage": "%s %s @ $%s" % ("Bought" if buy else "Sold", fmt_big(shares), fmt_price(price)),
                "_total": total, "_ts": inst.ts[t],
            })
    return deals


INSIDER_ROWS = 20


def insider_list(market, body):
    kind = num(body.get("type"), 1)
    flt = num(body.get("filter"), 0)
    deals = market.deals
    if flt == 2:
        deals = [d for d in deals if d["dealType"] == "Buy"]
    elif flt == 3:
        deals = [d for d in deals if d["dealType"] == "Sell"]
    if kind == 2:
        deals = sorted([d for d in deals if d["holderRelationship"] != "10% Owner"], key=lambda d: -d["_total"])
    elif kind == 3:
        deals = sorted([d for d in deals if d["holderRelationship"] == "10% Owner"], key=lambda d: -d["_total"])
    else:
        deals = sorted(deals, key=lambda d: (-d["_ts"], -d["_total"]))
    return {"internalDealList": [public(d) for d in deals[:INSIDER_ROWS]]}


def _close_on(inst, day):
    """Close of the last bar on or before the date."""
    best = None
    for i in range(len(inst.days) - 1, -1, -1):
        if inst.days[i] <= day:
            best = inst.c[i]
            break
    return best if best is not None else inst.c[0]


def build_gurus(market, base_url):
    quarters = last_quarters(market.now, 13)
    q_year, q_num = quarters[-1]
    q_label = "Q%d %d" % (q_num, q_year)
    q_int = utc_day_ts(quarter_end(q_year, q_num))
    gurus = []
    for g in market.data["gurus"]:
        holdings = []
        for h in g["holdings"]:
            inst = market.get(h["sym"])
            if inst is None:
                continue
            qcloses = [_close_on(inst, quarter_end(y, q)) for y, q in quarters]
            holdings.append((inst, h, qcloses))
        value = sum(h["shares"] * inst.metrics["price"] for inst, h, _ in holdings)
        values_q = [sum(h["shares"] * qc[k] for inst, h, qc in holdings) for k in range(len(quarters))]
        perf_hist = [round((values_q[k] / values_q[k - 1] - 1) * 100, 2) for k in range(len(quarters) - 8, len(quarters))]
        perf_1y = (value / values_q[-5] - 1) * 100
        perf_3y = (value / values_q[-13] - 1) * 100 if len(values_q) >= 13 else perf_1y
        weights = sorted([h["shares"] * inst.metrics["price"] / value for inst, h, _ in holdings], reverse=True)
        turnover_mv = sum(abs(h["shares"] - h["prev_shares"]) * inst.metrics["price"] for inst, h, _ in holdings)
        mw = _mean([inst.metrics["perf52w"] for inst, h, _ in holdings])
        initials = "".join(w[0] for w in g["manager"].split()).upper()
        gurus.append({
            "fund_id": g["id"], "fundName": g["fund"], "quarter": q_label, "quarter_int": q_int,
            "bName": g["manager"], "imageUrl": "%slogo/%s.png" % (base_url, initials),
            "AUM": int(value), "AUM_str": "$" + fmt_big(value), "top20Conc": round(sum(weights[:20]) * 100, 2),
            "turnover": round(turnover_mv / value * 100, 2), "turnoverMV": round(turnover_mv / 1e6, 2),
            "nPositions": len(holdings), "weightedPerformance": round(perf_1y, 2),
            "change_in_per": "%.2f" % perf_1y, "change_in_per_mw": "%.2f" % mw,
            "weighted3YPerfTop20": round(perf_3y, 2), "PerfTop20_of_3Y": round(perf_3y / 3, 2),
            "weighted3YPerfTop50": round(perf_3y, 2), "PerfTop50_of_3Y": round(perf_3y / 3, 2),
            "perfHistory": perf_hist, "fundRank": 0, "FIELD": 1,
            "_followers": g["followers"], "_holdings": holdings, "_quarters": quarters,
        })
    ranked = sorted(gurus, key=lambda x: -x["weightedPerformance"])
    for k, x in enumerate(ranked):
        x["fundRank"] = int(round(50 - 30.0 * k / max(1, len(ranked) - 1)))
    return gurus


def holding_info(g, inst, h, qcloses):
    quarters = g["_quarters"]
    price = inst.metrics["price"]
    value = h["shares"] * price
    chang = int(h["shares"] - h["prev_shares"])
    if h["prev_shares"] <= 0:
        change_in_shares = "New"
    else:
        change_in_shares = fmt_pct((h["shares"] / h["prev_shares"] - 1) * 100)
    avg_q = _mean(qcloses[-2:])
    own = [h["prev_shares"]] * 7 + [h["shares"]]
    return {
        "symbol": inst.sym, "latestQtr": g["quarter"], "latestQtrInt": g["quarter_int"],
        "quarter": g["quarter"], "quarterInt": g["quarter_int"], "formType": "13F-HR",
        "stockName": inst.name, "PP": round(value / g["AUM"] * 100, 2),
        "priceHistory": [rnd(x) for x in qcloses[-8:]], "ownHistory": [float(x) for x in own],
        "avgPrice": rnd(avg_q), "avgPriceBought": rnd(h["avg_cost"]), "change_in_shares": change_in_shares,
        "change_in_avg": fmt_pct((avg_q / h["avg_cost"] - 1) * 100), "value": int(value / 1e3),
        "valueStr": "$" + fmt_big(value), "adjustedShares": int(h["shares"]),
        "adjustedShares_str": fmt_big(h["shares"]), "chang": chang,
        "changStr": fmt_signed_big(chang) if chang else "0", "priceNow": rnd(price),
        "color": 1.0 if chang > 0 else -1.0 if chang < 0 else 0.0,
        "percentChange": round((price / h["avg_cost"] - 1) * 100, 2), "managerId": g["fund_id"],
        "_trade": abs(chang) * price, "_quarters": len(quarters),
    }


def gurus_request(market, body, base_url):
    method = body.get("method", "popular")
    inner = body.get("body") or {}
    offset = max(0, num(inner.get("offset"), 0))
    count = max(1, num(inner.get("count"), 10))
    gurus = build_gurus(market, base_url)
    if method.startswith("portfolios"):
        g = next((x for x in gurus if x["bName"] == inner.get("manager")), None)
        infos = [holding_info(g, inst, h, qc) for inst, h, qc in g["_holdings"]] if g else []
        clean = lambda rows: [public(r) for r in rows]
        if method == "portfolios_largest":
            buys = sorted([i for i in infos if i["chang"] > 0], key=lambda i: -i["_trade"])
            sells = sorted([i for i in infos if i["chang"] < 0], key=lambda i: -i["_trade"])
            return {"totalCount": len(buys) + len(sells), "buys_list": clean(buys[offset:offset + count]),
                    "sells_list": clean(sells[offset:offset + count])}
        infos.sort(key=lambda i: -i["value"])
        return {"totalCount": len(infos), "list": clean(infos[offset:offset + count])}
    if method == "top":
        gurus.sort(key=lambda x: -x["weightedPerformance"])
    elif method == "largest":
        gurus.sort(key=lambda x: -x["AUM"])
    else:
        gurus.sort(key=lambda x: -x["_followers"])
    return {"totalCount": len(gurus), "list": [public(x) for x in gurus[offset:offset + count]]}


# ----------------------------------------------------------------------------- register

def register(market, package, base_url):
    cfg = market.data["register"]
    package = package or ""
    pages = base_url + "pages/"
    out = {
        "config": {
            "homeBanner": {"imageUrl": "%simg/banner_%s.png" % (base_url, package.split(".")[-1] or "app"),
                           "link": pages + cfg["home_banner_link_page"] + ".html"},
            "evaluateDialogText": dict(cfg["evaluate"]),
            "launchJumpPurchase": package not in ("", "com.saga.stock.screener.stockscreener"),
        },
    }
    for key, feat in cfg["features"].items():
        guide = []
        if "collection" in feat:
            closed = [d for d in market.signals[feat["collection"]] if d["status"] != 1 and d["publish"]]
            closed.sort(key=lambda d: -(d["t_p"] / d["b_p"]))
            for d in closed[:3]:
                guide.append({"title": "%s closed %s" % (d["ticker"], fmt_pct((d["t_p"] / d["b_p"] - 1) * 100)),
                              "url": pages + "premium_ana_bs.html",
                              "items": [{"itemTitle": "Entry", "itemValue": "$" + fmt_price(d["b_p"]), "widthRatio": 0.5},
                                        {"itemTitle": "Best", "itemValue": "$" + fmt_price(d["t_p"]), "widthRatio": 0.5}]})
        else:
            for sym in market.signal_sets["ta_topgainers"][:3]:
                m = market.get(sym).metrics
                guide.append({"title": "%s %s today" % (sym, fmt_pct(m["change"])), "url": pages + "hot_stocks.html",
                              "items": [{"itemTitle": "Price", "itemValue": "$" + fmt_price(m["price"]), "widthRatio": 0.5},
                                        {"itemTitle": "RSI", "itemValue": "%.1f" % m["rsi"], "widthRatio": 0.5}]})
        guide_json = [{"type": 1, "url": x["url"], "title": x["title"], "items": x["items"]} for x in guide]
        special = feat.get("special_product")
        out[key] = {
            "b": {"is_show": False, "dialog_show": True, "push_special_show": bool(special),
                  "upgrade_special_show": bool(special), "is_discount_banner_show": True},
            "guide_banner": {"isShow": bool(guide_json), "jsonString": json.dumps(guide_json)},
            "guideData": {"itemList": guide, "isShow": bool(guide)},
            "special_dialog_text": {"title": "Limited Offer: %s" % feat["name"],
                                    "msg": "Get %s at a discount for a limited time." % feat["name"],
                                    "sub_msg": "Payment is handled by the store and renews until cancelled.",
                                    "butText": "Get Limited Time Offer!", "product_id": special} if special else None,
            "dialog": {"dialog_title": "Unlock %s" % feat["name"],
                       "dialog_msg": "%s is a premium feature." % feat["name"], "dialog_butText": "Upgrade"},
            "discount_banner_text": {"title": "%s on sale" % feat["name"], "msg": "Limited time discount",
                                     "butText": "View"},
            "testimonial": {"isShow": True, "testimonials": [
                {"title": t[0], "msg": t[1], "writer": t[2], "score": t[3]} for t in cfg["testimonials"]]},
            "feature_text": {"feature": list(cfg["features_text"]), "texts": [
                {"text": txt, "items": [{"title": txt, "message": "Included with %s." % feat["name"]}]}
                for txt in cfg["features_text"]]},
            "premium_contents": [{"title": p[0], "sub_title": p[1], "price": p[2], "but": p[3], "product_id": p[4]}
                                 for p in feat["products"]],
            "sig_sort_index": {"working_mask_index": 1, "long_term_mask_index": 1, "close_mask_index": 10000},
            "isNotification_show": True,
        }
    return out


# ----------------------------------------------------------------------------- search

def search(market, query, crypto):
    pool = market.cryptos if crypto == "1" else market.stocks
    q = (query or "").strip().upper()
    scored = []
    for inst in pool:
        sym = inst.sym.upper()
        name = inst.name.upper()
        if not q:
            continue  # an empty query matches nothing; the app shows its default list then
        if sym == q or sym.split("-")[0] == q:
            rank = (0, len(sym))
        elif sym.startswith(q):
            rank = (1, len(sym))
        elif q in name:
            rank = (2, name.index(q))
        else:
            continue
        scored.append((rank, sym, inst))
    scored.sort(key=lambda x: (x[0], x[1]))
    return {"stocks": [{"sym": inst.sym, "name": inst.name} for _, _, inst in scored[:20]]}


# ----------------------------------------------------------------------------- png, html

def png(name, size=64):
    h = zlib.crc32(name.upper().encode())
    r, g, b = 60 + (h & 0x7F), 60 + ((h >> 8) & 0x7F), 60 + ((h >> 16) & 0x7F)
    row = b"\x00" + bytes((r, g, b)) * size
    raw = row * size

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def html_page(market, name):
    key = name.lower().replace("-", "_")
    title, paras = market.data["pages"].get(key, [key.replace("_", " ").title(), [
        "This page (%s) is served by the backend stand-in." % name]])
    esc = lambda s: s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    body = "".join("<p>%s</p>" % esc(p) for p in paras)
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            "content=\"width=device-width, initial-scale=1\"><title>%s</title></head><body><h1>%s</h1>%s"
            "<p><small>Updated %s</small></p></body></html>"
            % (esc(title), esc(title), body, ts_date(market.now).isoformat())).encode()


# ----------------------------------------------------------------------------- http

class Handler(BaseHTTPRequestHandler):
    market = None
    quiet = False
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write("backend: %s %s\n" % (self.address_string(), fmt % args))

    def base_url(self):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        return "http://%s/" % host

    def send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, obj, status=200):
        self.send(status, json.dumps(obj, separators=(",", ":")).encode(), "application/json; charset=utf-8")

    def ok(self, data, home=False):
        env = {"code": 200, "msg": "success", "data": data}
        if home:
            env["message"] = "success"
        self.send_json(env)

    def fail(self, code, msg, home=False):
        env = {"code": code, "msg": msg, "data": None}
        if home:
            env["message"] = msg
        self.send_json(env)

    def read_body(self):
        """The JSON object a POST carries (Retrofit @Body), {} when none."""
        length = int(self.headers.get("Content-Length") or 0)
        try:
            obj = json.loads(self.rfile.read(length).decode("utf-8")) if length else {}
        except ValueError:
            return {}
        return obj if isinstance(obj, dict) else {}

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def route(self, method):
        parts = urlsplit(self.path)
        segs = [unquote(s) for s in parts.path.split("/") if s]
        q = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        body = self.read_body() if method == "POST" else {}
        m = self.market
        last = segs[-1] if segs else ""
        try:
            if last.lower().endswith(".png"):
                return self.send(200, png(last[:-4]), "image/png")
            if last.lower().endswith(".html") or last.lower().endswith(".htm"):
                return self.send(200, html_page(m, last.rsplit(".", 1)[0]), "text/html; charset=utf-8")
            if segs[-2:-1] == ["firestore"]:
                docs = m.signals.get(last)
                if docs is None:
                    return self.send_json({"error": "unknown collection %s" % last}, 404)
                return self.send_json(docs)
            if last == "search":
                return self.ok(search(m, q.get("query"), q.get("crypto")))
            if last in ("quote", "stat", "analysis"):
                sym = q.get("sym")
                data = (quote(m, sym, q.get("period"), q.get("interval")) if last == "quote"
                        else stat(m, sym) if last == "stat" else analysis(m, sym))
                return self.ok(data) if data else self.fail(404, "unknown symbol %s" % sym)
            if last in ("filter", "premium_screener"):
                return self.ok(screen(m, q.get("f"), q.get("s"), q.get("o"), q.get("r")))
            if last == "option_screener":
                return self.ok(option_screener(m, body))
            if last == "notifications_v2":
                return self.ok(alerts_for(m, num(q.get("type"), 1)))
            if last == "crypto_notifications":
                return self.ok(alerts_for(m, 8))
            if last == "register":
                return self.ok(register(m, q.get("b_id"), self.base_url()))
            if last == "avadar_stocks_signal_list_and_v2":
                return self.ok(gurus_request(m, body, self.base_url()), home=True)
            if last == "avadar_infaction_and_v2":
                return self.ok(insider_list(m, body), home=True)
            return self.fail(404, "no endpoint %s" % parts.path)
        except Exception as e:  # a stand-in: report, do not die
            import traceback
            traceback.print_exc()
            return self.fail(500, "server error: %s" % e)


def build_market(seed, now_ts):
    with open(os.path.join(HERE, "data.json"), encoding="utf-8") as fh:
        data = json.load(fh)
    market = Market(data, seed, now_ts)
    market.signal_sets = build_signal_sets(market.stocks)
    market.option_stats = build_option_stats(market)
    market.alerts = build_alerts(market)
    market.deals = build_deals(market)
    market.signals = {name: build_signals(market, kind) for name, kind in COLLECTIONS.items()}
    return market


def main():
    ap = argparse.ArgumentParser(description="Backend stand-in for the stock scanner app.")
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--seed", type=int, default=20240601)
    ap.add_argument("--now", type=int, default=None, help="fix the clock (epoch seconds), for repeatable data")
    ap.add_argument("--quiet", action="store_true")
    args = ap.parse_args()
    now_ts = args.now if args.now else int(dt.datetime.now(dt.timezone.utc).timestamp())
    now_ts -= now_ts % 60
    Handler.market = build_market(args.seed, now_ts)
    Handler.quiet = args.quiet
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    sys.stderr.write("backend stand-in listening on http://127.0.0.1:%d/\n" % args.port)
    sys.stderr.flush()
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
