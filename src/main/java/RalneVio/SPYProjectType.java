package RalneVio;

/**
 * Target IDEs of the project export
**/
public class SPYProjectType
{
	/**
	 * Values are positional codes from zero; keep order when adding targets.
	 */
	public static final long spyVisualStudioProject = 0;
	public static final long spyVisualStudio2003Project = 1;
	public static final long spyBorlandProject = 2;
	public static final long spyMonoMakefile = 3;
}
