package RalneVio;

/**
 * Type of image file.
**/
public class SPYImageKind
{
	/**
	 * The image is in PNG format
	**/
	public static final long spyImageType_PNG = 0;
	/**
	 * The image is in EMF format. Use this type if you supply a metafile.
	**/
	public static final long spyImageType_EMF = 1;

	/**
	 * Package-private constructor; only code in this package can create instances.
	 */
	SPYImageKind() {
	}
}
