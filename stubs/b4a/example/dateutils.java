// Stand-in for the DateUtils library, written from its calls in this project: the whole years
// between two moments.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class dateutils {
	public static class _period {
		/**
		 * Only Years is set here; the library's period type also carries months, days, hours,
		 * minutes and seconds.
		 */
		public int Years;
	}

	public static String _process_globals() {
		return "";
	}

	public static _period _periodbetween(BA ba, long start, long end) {
		_period p = new _period();
		p.Years = java.time.Period.between(day(start), day(end)).getYears();
		return p;
	}

	private static LocalDate day(long ticks) {
		return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
