/*
 * Callback with two modes. Kind 0 forwards a listener, an ad list and the unboxed Boolean argument
 * to e_2.a. Other kinds run an n0.h0_2 action, built from the captured list, against the incoming
 * o1_2.a_2 scope with the scope's Z flag raised, then read the captured state and return Unit.
 */
package ads;

import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import i1.d4_2;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v2.o1_2;

public final class SelectionUpdater implements Function1 {

    public final int kind;
    public final Object state;
    public final Object list;

    public SelectionUpdater(int kind, Object state, Object list) {
        this.kind = kind;
        this.state = state;
        this.list = list;
    }
    
    @Override
    public final Object invoke(Object object) {
        
    	switch (this.kind) {
    	case 0:
    		// booleanValue() throws NullPointerException when the argument is null.
    		return com.tnkfactory.ad.off.e_2.a((AdEventListener)this.state, (AdListVo)this.list, ((Boolean)object).booleanValue());
    	default:
    		d4_2 state = (MutableState)this.state;
    		ArrayList list = (ArrayList) this.list;
    		o1_2.a_2 scope = (o1_2.a_2)object;
    		n0.h0_2 action = new n0.h0_2(list, 0);
    		// Z is true only while the action runs and is cleared as soon as the action returns.
    		scope.Z = true;
    		action.invoke(scope);
    		scope.Z = false;       
    		state.getValue();
    		return Unit.INSTANCE;
    	}
        
    }
    
}
