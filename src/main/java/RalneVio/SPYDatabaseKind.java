/*
 * Names database kinds as long constants numbered 0 through 7 in declaration order, with no state
 * or methods.
 */
package RalneVio;

/**
 * enum SPYDatabaseKind (public)
 * Type of databases
**/
public class SPYDatabaseKind
{
	public static final long spyDB_Access = 0;
	public static final long spyDB_SQLServer = 1;
	public static final long spyDB_Oracle = 2;
	public static final long spyDB_Sybase = 3;
	public static final long spyDB_MySQL = 4;
	public static final long spyDB_DB2 = 5;
	public static final long spyDB_Other = 6;
	/**
	 * Unspecified takes 7, one past the catch-all Other at 6.
	 */
	public static final long spyDB_Unspecified = 7;
}
