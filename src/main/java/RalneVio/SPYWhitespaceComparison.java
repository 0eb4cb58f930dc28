package RalneVio;

/**
 * Constants choosing how whitespace is treated when strings are compared.
 */
public class SPYWhitespaceComparison
{
	/**
	 * Whitespace: Compare strings as is
	**/
	public static final long spyCompareAsIs = 0;

	/**
	 * Whitespace: Compare normalized strings (replace multiple whitespace by a single whitespace)
	**/
	public static final long spyCompareNormalized = 1;

	/**
	 * Whitespace: Ignore all whitespace
	**/
	public static final long spyStripAll = 2;
}
