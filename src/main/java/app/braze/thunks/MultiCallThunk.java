/*
 * Packs six deferred calls into one Function0, and the int kind, fixed in the constructor, selects
 * which one runs on invoke. Kinds 0, 1, 2 and 4 and the default pass the stored value straight to
 * a static helper and return its result. Kind 3 instead reads a color state from a holder and
 * either builds a shader from it or returns null.
 */
package app.braze.thunks;

import android.app.Activity;
import android.graphics.Shader;

import brush.ShaderHolder;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.managers.b0_2;
import com.braze.models.cards.Card;
import com.braze.models.response.ServerResponse;
import com.braze.requests.v_2;
import com.google.android.gms.tasks.Task;

import compose.MutableState;
import compose.MutableStateValue;

import geometry.ColorValue;

import graphics.ShaderFactory;

import kotlin.jvm.functions.Function0;

/**
 * kind fixes value's type: 0 ServerResponse, 1 Activity, 2 TriggerAction, 3 ShaderHolder, 4 Task, any other Card; a
 * mismatch fails with ClassCastException.
 */
public final class MultiCallThunk implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * Value comes first and kind second, the reverse of the field order, and nothing checks that
     * the two match before invoke.
     */
    public MultiCallThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return v_2.a((ServerResponse) value);
            case 1:
                return BrazeActivityLifecycleCallbackListener.e((Activity) value);
            case 2:
                return com.braze.triggers.managers.TriggerManager.g((com.braze.triggers.actions.TriggerAction) value);
            case 3:
                {
                    ShaderHolder holder = (ShaderHolder) value;
                    MutableState valueState = holder.valueState;
                    Shader shader;
                    // 값이 미지정이거나 비어 있으면 셰이더를 만들지 않는다
                    if (((ColorValue) ((MutableStateValue) valueState).getValue()).packedValue == 9205357640488583168L
                            || ColorValue.isEmpty(((ColorValue) ((MutableStateValue) valueState).getValue()).packedValue)) {
                        shader = null;
                    } else {
                        ShaderFactory factory = holder.shaderFactory;
                        // The packed color value that passed both checks is reused as the size
                        // argument to createShader.
                        long size = ((ColorValue) ((MutableStateValue) valueState).getValue()).packedValue;
                        shader = factory.createShader(size);
                    }
                    // When no shader is built, null is returned rather than thrown, so callers of
                    // kind 3 must accept a null result.
                    return shader;
                }
            case 4:
                return b0_2.a((Task) value);
            default:
                return Card.h((Card) value);
        }
    }
}
