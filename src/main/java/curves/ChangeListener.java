package curves;

import value.ValueCallback;

import java.util.ArrayList;

public interface ChangeListener {
    /**
     * ElementPath comes first and last. The list sits between time and noteLabel.
     */
    void onChange(ElementPath ln, int time, ArrayList matrix, ElementPath noteLabel);

    void onResult(ValueCallback curves, Object value);
}
