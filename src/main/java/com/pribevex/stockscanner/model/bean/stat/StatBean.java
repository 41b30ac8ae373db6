/*
 * Maps a JSON stat response into Java objects with Gson: a message, a numeric code and a Data
 * payload of per-symbol quote statistics. Most Data fields are SummaryValue (a double raw value
 * plus a preformatted fmt string) or SummaryVolume (a long raw value plus fmt and longFmt). The
 * static helpers getEpsString and the two getFormatValue methods turn possibly absent values into
 * display text and substitute "N/A" for a missing value. Callers read the parsed tree through the
 * getters, and the setters let them fill or tag it after parsing.
 */
package com.pribevex.stockscanner.model.bean.stat;

import com.google.gson.annotations.SerializedName;

public class StatBean {

	@SerializedName("msg")
	private String msg;
	@SerializedName("code")
	private int code;
	@SerializedName("data")
	private Data data;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Payload of one stat response; most fields are nested objects rather than bare numbers, so
	 * any of them can be null when the key is missing from the JSON.
	 */
	public static class Data {

		@SerializedName("name")
		private String name;
		@SerializedName("previous_close")
		private SummaryValue previousClose;
		@SerializedName("market_cap")
		private SummaryVolume marketCap;
		@SerializedName("open")
		private SummaryValue open;
		@SerializedName("beta")
		private SummaryValue beta;
		@SerializedName("bid")
		private SummaryValue bid;
		@SerializedName("ask")
		private SummaryValue ask;
		@SerializedName("trailing_pe")
		private SummaryValue trailingPe;
		/**
		 * Declared as Object so Gson accepts whatever JSON shape arrives here (number, string or
		 * nested object) without failing; getEpsString renders it through toString.
		 */
		@SerializedName("trailing_eps")
		private Object trailingEps;
		@SerializedName("day_low")
		private SummaryValue dayLow;
		@SerializedName("day_high")
		private SummaryValue dayHigh;
		@SerializedName("fifty_two_week_low")
		private SummaryValue fiftyTwoWeekLow;
		@SerializedName("fifty_two_week_high")
		private SummaryValue fiftyTwoWeekHigh;
		@SerializedName("volume")
		private SummaryVolume volume;
		@SerializedName("ex_dividend_date")
		private SummaryValue exDividendDate;
		@SerializedName("average_volume")
		private SummaryVolume averageVolume;
		@SerializedName("target_mean_price")
		private SummaryValue targetMeanPrice;
		@SerializedName("regular_market_change")
		private SummaryValue regularMarketChange;
		@SerializedName("regular_market_change_percent")
		private SummaryValue regularMarketChangePercent;
		@SerializedName("regular_market_price")
		private SummaryValue regularMarketPrice;
		private String sym;

		public String getSym() {
			return sym;
		}

		public void setSym(String sym) {
			this.sym = sym;
		}

		public String getName() {
			return name;
		}

		public SummaryValue getPreviousClose() {
			return previousClose;
		}

		public SummaryVolume getMarketCap() {
			return marketCap;
		}

		public SummaryValue getOpen() {
			return open;
		}

		public SummaryValue getBeta() {
			return beta;
		}

		public SummaryValue getBid() {
			return bid;
		}

		public SummaryValue getAsk() {
			return ask;
		}

		public SummaryValue getTrailingPe() {
			return trailingPe;
		}

		public Object getTrailingEps() {
			return trailingEps;
		}

		/**
		 * Static and null-tolerant so callers can pass getTrailingEps() directly. A null reference
		 * gives "N/A", and so does any value whose toString is the literal text "null". Anything
		 * else is returned unchanged; for example, a Double of 2.5 yields "2.5".
		 */
		public static String getEpsString(Object object) {
			if (object == null) {
				return "N/A";
			} else {
				String epsString = object.toString();
				if (epsString.equals("null")) {
					return "N/A";
				}
				return epsString;
			}
		}

		public SummaryValue getDayLow() {
			return dayLow;
		}

		public SummaryValue getDayHigh() {
			return dayHigh;
		}

		public SummaryValue getFiftyTwoWeekLow() {
			return fiftyTwoWeekLow;
		}

		public SummaryValue getFiftyTwoWeekHigh() {
			return fiftyTwoWeekHigh;
		}

		public SummaryVolume getVolume() {
			return volume;
		}

		public SummaryValue getExDividendDate() {
			return exDividendDate;
		}

		public SummaryVolume getAverageVolume() {
			return averageVolume;
		}

		public SummaryValue getTargetMeanPrice() {
			return targetMeanPrice;
		}

		public SummaryValue getRegularMarketChange() {
			return regularMarketChange;
		}

		public SummaryValue getRegularMarketChangePercent() {
			return regularMarketChangePercent;
		}

		public SummaryValue getRegularMarketPrice() {
			return regularMarketPrice;
		}

		public void setPreviousClose(SummaryValue previousClose) {
			this.previousClose = previousClose;
		}

		public void setMarketCap(SummaryVolume marketCap) {
			this.marketCap = marketCap;
		}

		public void setOpen(SummaryValue open) {
			this.open = open;
		}

		public void setBeta(SummaryValue beta) {
			this.beta = beta;
		}

		public void setBid(SummaryValue bid) {
			this.bid = bid;
		}

		public void setAsk(SummaryValue ask) {
			this.ask = ask;
		}

		public void setTrailingPe(SummaryValue trailingPe) {
			this.trailingPe = trailingPe;
		}

		public void setTrailingEps(Object trailingEps) {
			this.trailingEps = trailingEps;
		}

		public void setDayLow(SummaryValue dayLow) {
			this.dayLow = dayLow;
		}

		public void setDayHigh(SummaryValue dayHigh) {
			this.dayHigh = dayHigh;
		}

		public void setFiftyTwoWeekLow(SummaryValue fiftyTwoWeekLow) {
			this.fiftyTwoWeekLow = fiftyTwoWeekLow;
		}

		public void setFiftyTwoWeekHigh(SummaryValue fiftyTwoWeekHigh) {
			this.fiftyTwoWeekHigh = fiftyTwoWeekHigh;
		}

		public void setVolume(SummaryVolume volume) {
			this.volume = volume;
		}

		public void setExDividendDate(SummaryValue exDividendDate) {
			this.exDividendDate = exDividendDate;
		}

		public void setAverageVolume(SummaryVolume averageVolume) {
			this.averageVolume = averageVolume;
		}

		public void setTargetMeanPrice(SummaryValue targetMeanPrice) {
			this.targetMeanPrice = targetMeanPrice;
		}

		public void setRegularMarketChange(SummaryValue regularMarketChange) {
			this.regularMarketChange = regularMarketChange;
		}

		public void setRegularMarketChangePercent(SummaryValue regularMarketChangePercent) {
			this.regularMarketChangePercent = regularMarketChangePercent;
		}

		public void setRegularMarketPrice(SummaryValue regularMarketPrice) {
			this.regularMarketPrice = regularMarketPrice;
		}

		/**
		 * Pair of a raw number for calculations and a server-formatted string for display.
		 */
		public static class SummaryValue {

			@SerializedName("raw")
			private double raw;
			@SerializedName("fmt")
			private String fmt;

			public double getRaw() {
				return raw;
			}

			public void setRaw(double raw) {
				this.raw = raw;
			}

			public String getFmt() {
				return fmt;
			}

			/**
			 * Checks in three steps: a missing object, then a missing fmt, then fmt equal to the
			 * text "null"; each gives "N/A". Any other fmt, including an empty string, is returned
			 * as is.
			 */
			public static String getFormatValue(SummaryValue summaryValue) {
				if (summaryValue == null) {
					return "N/A";
				}
				String format = summaryValue.getFmt();
				if (format == null) {
					return "N/A";
				} else {

					if (format.equals("null")) {
						return "N/A";
					}
					return format;
				}
			}

			public void setFmt(String fmt) {
				this.fmt = fmt;
			}
		}

		/**
		 * Counterpart of SummaryValue for whole-number quantities such as volume and market cap;
		 * raw is a long so counts above the int range still fit.
		 */
		public static class SummaryVolume {

			@SerializedName("raw")
			private long raw;
			@SerializedName("fmt")
			private String fmt;
			@SerializedName("longFmt")
			private String longFmt;

			public long getRaw() {
				return raw;
			}

			public void setRaw(long raw) {
				this.raw = raw;
			}

			public String getFmt() {
				return fmt;
			}

			/**
			 * Applies the same rules as SummaryValue.getFormatValue. It reads only fmt, never
			 * longFmt, so the short form is what gets displayed.
			 */
			public static String getFormatValue(SummaryVolume summaryVolume) {
				if (summaryVolume == null) {
					return "N/A";
				}
				String format = summaryVolume.getFmt();
				if (format == null) {
					return "N/A";
				} else {
					if (format.equals("null")) {
						return "N/A";
					}
					return format;
				}
			}

			public void setFmt(String fmt) {
				this.fmt = fmt;
			}

			public String getLongFmt() {
				return longFmt;
			}

			public void setLongFmt(String longFmt) {
				this.longFmt = longFmt;
			}
		}
	}
}
