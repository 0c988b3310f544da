/*
 * Gives the starter module an empty process-globals sub that returns "".
 */
package garnerel.sac.conteo;

/**
 * The starter module: it holds no process globals of its own.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
