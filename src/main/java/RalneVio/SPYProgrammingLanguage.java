package RalneVio;

/**
 * Programming languages for code generation (public)
**/
public class SPYProgrammingLanguage
{
	/**
	 * Minus one marks no language chosen; real languages start at zero.
	 */
	public static final long spyUndefinedLanguage = -1;
	public static final long spyJava = 0;
	public static final long spyCpp = 1;
	public static final long spyCSharp = 2;
}
