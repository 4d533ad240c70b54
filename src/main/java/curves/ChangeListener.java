package curves;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface ChangeListener {
    /**
     * KeyPath comes first and last. The list sits between time and noteLabel.
     */
    void onChange(KeyPath ln, int time, ArrayList matrix, KeyPath noteLabel);

    void onResult(LottieValueCallback curves, Object value);
}
