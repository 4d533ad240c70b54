// Stand-in for Compose runtime's StateObjectImpl (internal in the real
// runtime): o records the reader kinds that read the state object, as the composition's read
// observer (BaseLambdaDispatcher's kind 1) marks it.
package v1;

public class StateObjectImpl {
    private int readerKinds;

    public void o(int readerKind) {
        readerKinds |= readerKind;
    }
}
