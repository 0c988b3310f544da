// Stand-in for the XUI Views utilities module: this project only starts it with the process.
package garnerel.sac.conteo;

public class xuiviewsutils {
	public static String _process_globals() {
		return "";
	}
}
