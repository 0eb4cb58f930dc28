package RalneVio;

public class SPYSampleXMLGenerationSchemaOrDTDAssignment
{
	/**
	 * Selects how generated sample XML references its schema or DTD, if at all.
	 */
	public static final long spySampleXMLGen_AssignRelatively = 0;		/**< Relatively, if Schema/DTD File can be located **/
	public static final long spySampleXMLGen_AssignAbsolutely = 1;		/**< As absolute URL **/
	public static final long spySampleXMLGen_DoNotAssign = 2;		/**< Do not assign Schema or DTD **/
}
