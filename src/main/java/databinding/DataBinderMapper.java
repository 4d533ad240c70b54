/*
 * Abstract mapper whose id-to-name lookup knows only BR._all; any other id, such as a variable's,
 * maps to null.
 */
package databinding;

/**
 * DataBinderMapper under another name: hands on to androidx.databinding.DataBinderMapper. The app's
 * mapper names no variables but _all.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    @Override
    public String convertBrIdToString(int localId) {
        return localId == com.tellania.app.BR._all ? "_all" : null;
    }
}
