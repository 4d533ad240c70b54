/*
 * Click listener whose kind chooses the action. Kind 0 forwards the view to a MediaAdView helper.
 * Any other value makes a PasswordEditor's field switch between masked and plain text. The cursor
 * stays where it was, and the editor is then asked to refresh.
 */
package ads.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.kakao.adfit.ads.media.MediaAdView;

import ui.listeners.PasswordEditor;

public final class TogglePasswordListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public TogglePasswordListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:// kakao
                MediaAdView.n((MediaAdView) target, v);
                break;
            default:// 비밀번호 표시 전환
                final PasswordEditor editor = (PasswordEditor) target;

                final EditText inputForm = editor.editText;
                // A null field makes the click do nothing, including skipping refreshState.
                if (inputForm != null) {
                    // The position is captured before the switch so it can be put back afterwards.
                    // getSelectionEnd gives -1 when there is no selection, which the later check
                    // skips.
                    final int end = inputForm.getSelectionEnd();
                    // A masked field uses PasswordTransformationMethod, and clearing it to null
                    // shows plain text. Any other method, or none, switches the field back to
                    // masking.
                    if (inputForm.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        inputForm.setTransformationMethod(null);
                    } else {
                        inputForm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // 커서 위치를 복원
                    if (end >= 0) {
                        inputForm.setSelection(end);
                    }

                    editor.refreshState();
                }
                break;
        }
    }
}
