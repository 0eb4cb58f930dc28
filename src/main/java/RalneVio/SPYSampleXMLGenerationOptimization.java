package RalneVio;

/**
 * Constants holding how much optional content generated sample XML includes, from 0 upward.
 */
public class SPYSampleXMLGenerationOptimization
{

	public static final long spySampleXMLGen_Optimized = 0;		/**< Optimized: Mandatory components only **/
	public static final long spySampleXMLGen_NonMandatoryElements = 1;		/**< Optimized: Also include choices, etc. **/
	public static final long spySampleXMLGen_Everything = 2;		/**< Deep: Non-Optimized **/
}
