package vast;

/**
 * {@code AdParameters} interface defines <strong>AdParameters</strong>
 * element in raw VAST data structure.
 */
public interface AdParameters {

    /**
     * Returns whether ad parameters are xml encoded.
     *
     * @return {@code null} if the xml encoded attribute is not present
     */
    Boolean getXmlEncoded();
}
